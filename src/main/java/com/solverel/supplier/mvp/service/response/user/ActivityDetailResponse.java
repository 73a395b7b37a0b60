/*
 * Describes one activity with eight String fields and two boolean flags, all read through getters;
 * starttime and endtime stay unparsed text, and timeout and apply read false when never assigned,
 * so a missing flag cannot be told apart from a false one.
 */
package com.solverel.supplier.mvp.service.response.user;

public class ActivityDetailResponse {

    private String id;
    private String name;
    private String rules;
    private String objects;
    private String starttime;
    private String endtime;
    private String content;
    private String path;
    private boolean timeout;
    private boolean apply;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRules() {
        return rules;
    }

    public String getObjects() {
        return objects;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public boolean isApply() {
        return apply;
    }

}
