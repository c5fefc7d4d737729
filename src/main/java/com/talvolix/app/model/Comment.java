/*
 * Holds one comment's message, publish date and user name as plain strings with getters and
 * setters; pubdate stays a string and nothing here parses or formats it.
 */
package com.talvolix.app.model;

public class Comment {
    private String msg;
    private String pubdate;
    private String username;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
