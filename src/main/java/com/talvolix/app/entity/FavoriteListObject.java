/*
 * Plain holder of a favourite's pid and subject: both are strings with getters and setters and no
 * checks on either.
 */
package com.talvolix.app.entity;

/** A favourite: the thread's pid and subject. */
public class FavoriteListObject {
    private String pid;
    private String subject;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
