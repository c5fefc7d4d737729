package com.talvolix.app.entity;

/** Reply of a password change; no field of it is read. */
public class MemberChangePassword {
}
