/*
 * Pairs a department name with a telephone value, both plain strings set and read without checks,
 * so either stays null until set.
 */
package com.talvolix.app.model;

public class TelphoneMessgae {
    private String departmentName;
    private String telphone;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
