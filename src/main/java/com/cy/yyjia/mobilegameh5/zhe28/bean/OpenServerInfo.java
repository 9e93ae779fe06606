package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * One day group of server openings: the day heading and the games opening a server that day.
 */
public class OpenServerInfo {

    private String day;
    private String daytime;
    /**
     * Stays null when the reply omits it; check before iterating the day's games.
     */
    private List<GameInfo> list;

    public String getDay() {
        return day;
    }

    public String getDaytime() {
        return daytime;
    }

    public List<GameInfo> getList() {
        return list;
    }
}
