/*
 * Describes one credit_list entry: an id, an integer delta, an action code with its display name,
 * and created and expire values kept as raw strings.
 */
package com.talvolix.app.entity;

public class MemberIntegrationObject {
    private String cid;
    /**
     * delta is the only numeric field, so it reads 0 before its setter runs, while every string
     * field reads null.
     */
    private int delta;
    private String action;
    private String action_name;
    /**
     * created and expire stay unparsed strings, so no date format is checked here.
     */
    private String created;
    private String expire;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction_name() {
        return action_name;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
