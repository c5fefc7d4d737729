/*
 * Holds one comment's id, author, times, text, avatar and vote counts. Only the two vote counts
 * have setters, so they alone can be changed after the object is built.
 */
package com.talvolix.app.entity;

/**
 * One comment of the older comment list: its pid (the comment's id), author, time, text and votes.
 */
public class CommentListObject {
    private String pid;
    private String author;
    private String dateline;
    /**
     * dateline and time_past are both strings, and nothing here converts between them.
     */
    private String time_past;
    private String message;
    private String avatar;
    private int support_counts;
    private int against_counts;

    public String getPid() {
        return pid;
    }

    public String getAuthor() {
        return author;
    }

    public String getDateline() {
        return dateline;
    }

    public String getTime_past() {
        return time_past;
    }

    public String getMessage() {
        return message;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSupport_counts() {
        return support_counts;
    }

    public void setSupport_counts(int support_counts) {
        this.support_counts = support_counts;
    }

    public int getAgainst_counts() {
        return against_counts;
    }

    public void setAgainst_counts(int against_counts) {
        this.against_counts = against_counts;
    }
}
