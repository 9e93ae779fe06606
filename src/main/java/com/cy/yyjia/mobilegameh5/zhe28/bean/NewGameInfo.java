package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * One day group of new games (ac=gamenew): the day heading and the games released that day.
 */
public class NewGameInfo {

    private String day;
    private String daytime;
    /**
     * Stays null when the reply omits it; check before iterating.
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
