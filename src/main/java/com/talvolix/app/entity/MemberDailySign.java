package com.talvolix.app.entity;

/** Reply of the daily sign-in; no field of it is read. */
public class MemberDailySign {
}
