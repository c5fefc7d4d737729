package com.talvolix.app.entity;

/** Reply of an up-vote: error is "0" when counted, else the server's error string. */
public class ThreadVoteUp {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
