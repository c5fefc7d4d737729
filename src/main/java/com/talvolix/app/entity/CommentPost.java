package com.talvolix.app.entity;

/** Reply of a comment post; no field of it is read. */
public class CommentPost {
}
