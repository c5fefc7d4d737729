package com.talvolix.app.entity;

/** Error reply of the favourite list. */
public class FavoriteListFailure {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
