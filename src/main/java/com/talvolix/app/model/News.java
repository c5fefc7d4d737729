/*
 * Plain data holder for an item's id, title, content, image URL, link and comments. All six are
 * strings with a getter and setter each, with no checks or derived values, so every field reads
 * null until it is set.
 */
package com.talvolix.app.model;

public class News {
    private String id;
    private String newsTitle;
    private String newsContent;
    private String newsImageUrl;
    private String link;
    /**
     * One String, not a list or a count; nothing here parses or counts it.
     */
    private String comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
