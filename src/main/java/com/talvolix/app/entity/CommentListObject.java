package com.talvolix.app.entity;

/** A comment of the comment list; no field of it is read. */
public class CommentListObject {
}
