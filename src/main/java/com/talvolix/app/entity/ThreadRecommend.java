/*
 * Wraps one recommend_list of ThreadRecommendObject entries; it stays null until set, and the
 * getter hands back that same list.
 */
package com.talvolix.app.entity;

import java.util.ArrayList;

public class ThreadRecommend {
    private ArrayList<ThreadRecommendObject> recommend_list;

    public ArrayList<ThreadRecommendObject> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(ArrayList<ThreadRecommendObject> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
