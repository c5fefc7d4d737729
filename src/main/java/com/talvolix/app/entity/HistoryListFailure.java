package com.talvolix.app.entity;

/** Error reply of the reading history. */
public class HistoryListFailure {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
