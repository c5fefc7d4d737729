package com.talvolix.app.entity;

/** A member's profile; no field of it is read. */
public class MemberGetProfile {
}
