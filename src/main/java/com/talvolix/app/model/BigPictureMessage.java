/*
 * Pairs an image URL with its description text; both are plain settable strings, and nothing here
 * loads or checks the URL.
 */
package com.talvolix.app.model;

public class BigPictureMessage {
    private String imageUrl;
    private String description;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
