package com.talvolix.app.entity;

/** Reply of a share count; no field of it is read. */
public class ShareUpdate {
}
