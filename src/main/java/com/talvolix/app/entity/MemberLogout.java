package com.talvolix.app.entity;

/** Reply of a logout; no field of it is read. */
public class MemberLogout {
}
