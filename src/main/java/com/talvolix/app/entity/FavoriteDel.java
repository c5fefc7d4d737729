package com.talvolix.app.entity;

/** Reply of a favourite delete: error is "0" when done, else the server's error string. */
public class FavoriteDel {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
