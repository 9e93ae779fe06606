/*
 * Read-only record of one server opening, read through getters only. Every field is text, so a
 * caller must convert dateline or startTime to a number before any date arithmetic.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One server opening (ac=service). dateline and startTime are unix seconds as text.
 */
public class OpenInfo {

    private String id;
    private String gameId;
    private String name;
    private String icon;
    /**
     * server, day and time are kept as received; nothing in this class derives day or time from
     * the timestamps.
     */
    private String server;
    private String day;
    private String time;
    private String dateline;
    private String startTime;
    private String showDisscount;

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getServer() {
        return server;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getDateline() {
        return dateline;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getShowDisscount() {
        return showDisscount;
    }
}
