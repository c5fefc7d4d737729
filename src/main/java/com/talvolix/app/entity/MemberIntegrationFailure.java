package com.talvolix.app.entity;

/** Error reply of the points list; no field of it is read. */
public class MemberIntegrationFailure {
}
