/*
 * Holds one string value, can_comment, with a getter and setter; nothing is checked or derived.
 */
package com.talvolix.app.entity;

public class MemberVerifyAccount {

    private String can_comment;

    public String getCan_comment() {
        return can_comment;
    }

    public void setCan_comment(String can_comment) {
        this.can_comment = can_comment;
    }
}
