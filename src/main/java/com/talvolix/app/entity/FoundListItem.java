/*
 * Plain data holder that pairs a title with a list of FoundListItemChildCategory entries, with an
 * empty constructor, a constructor setting both, and a getter and setter for each.
 */
package com.talvolix.app.entity;

import java.util.ArrayList;

public class FoundListItem {
    private String title;
    private ArrayList<FoundListItemChildCategory> child_list;

    public FoundListItem() {
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getChild_list.
     */
    public FoundListItem(String title, ArrayList<FoundListItemChildCategory> childCategories)
    {
        this.title = title;
        this.child_list=childCategories;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<FoundListItemChildCategory> getChild_list() {
        return child_list;
    }

    public void setChild_list(ArrayList<FoundListItemChildCategory> child_list) {
        this.child_list = child_list;
    }
}
