/*
 * Wraps one favorite_list of FavoriteListObject entries; it stays null until set, and the getter
 * hands back that same list.
 */
package com.talvolix.app.entity;

import java.util.ArrayList;

public class FavoriteList {
    private ArrayList<FavoriteListObject> favorite_list;

    public ArrayList<FavoriteListObject> getFavorite_list() {
        return favorite_list;
    }

    public void setFavorite_list(ArrayList<FavoriteListObject> favorite_list) {
        this.favorite_list = favorite_list;
    }
}
