package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * A subject (ac=subject): a themed page with a picture and text; its games come only with op detail.
 */
public class SubjectInfo {

    private String id;
    private String name;
    private String pic;
    /**
     * Display data as sent; not parsed here.
     */
    private String dateline;
    private String content;
    /**
     * Null in list replies, since only op detail fills it; check before use.
     */
    private List<GameInfo> games;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDateline() {
        return dateline;
    }

    public String getContent() {
        return content;
    }

    public List<GameInfo> getGames() {
        return games;
    }
}
