/*
 * Plain data holder for an item's id, title, description, source, publication date and URL. All
 * are strings, set and read with no checks or conversion, and each is null until set.
 */
package com.talvolix.app.model;

public class NewsContent {
    private String id;
    private String title;
    private String description;
    private String source;
    /**
     * Kept as text: no date parsing or fixed format is applied here.
     */
    private String pubDate;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
