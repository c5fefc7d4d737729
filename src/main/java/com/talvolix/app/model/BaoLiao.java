/*
 * Plain holder of a content string and a time string, both settable, with no parsing or checks.
 */
package com.talvolix.app.model;

public class BaoLiao {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
