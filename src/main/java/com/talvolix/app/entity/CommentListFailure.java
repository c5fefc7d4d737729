package com.talvolix.app.entity;

/** Error reply of the comment list; no field of it is read. */
public class CommentListFailure {
}
