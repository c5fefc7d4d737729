package com.talvolix.app.entity;

/**
 * One banner thread of the older news list: pid, subject and picture.
 */
public class ThreadRecommendObject {
    private String pid;
    private String subject;
    private ThreadList.ThumbPic thumb_pic;

    public String getPid() {
        return pid;
    }

    public String getSubject() {
        return subject;
    }

    public ThreadList.ThumbPic getThumb_pic() {
        return thumb_pic;
    }
}
