/*
 * Wraps one credit_list of MemberIntegrationObject entries; it stays null until set, and the
 * getter hands back that same list.
 */
package com.talvolix.app.entity;

import java.util.ArrayList;

public class MemberIntegration {
    private ArrayList<MemberIntegrationObject> credit_list;

    public ArrayList<MemberIntegrationObject> getCredit_list() {
        return credit_list;
    }

    public void setCredit_list(ArrayList<MemberIntegrationObject> credit_list) {
        this.credit_list = credit_list;
    }
}
