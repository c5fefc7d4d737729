/*
 * Holds a user's id, name and location as plain strings through getters and setters; nothing is
 * validated, and unset fields read null.
 */
package com.talvolix.app.model;

public class UserInfo {
    private String id;
    private String name;
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
