/*
 * Wraps one comment_list of CommentListObject entries; it stays null until set, and the getter
 * hands back that same list.
 */
package com.talvolix.app.entity;

import java.util.ArrayList;

public class CommentList {
    private ArrayList<CommentListObject> comment_list;

    public ArrayList<CommentListObject> getComment_list() {
        return comment_list;
    }

    public void setComment_list(ArrayList<CommentListObject> comment_list) {
        this.comment_list = comment_list;
    }
}
