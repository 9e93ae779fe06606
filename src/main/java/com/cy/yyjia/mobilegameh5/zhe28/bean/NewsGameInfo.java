package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One news article (ac=news): texts shown as sent, and the page address opened on a tap.
 */
public class NewsGameInfo {

    private String id;
    private String title;
    private String subTitle;
    /**
     * The spelling catagoryName carries into the getter name.
     */
    private String catagoryName;
    private String pic;
    private String gameId;
    /**
     * Display data as sent; not parsed here.
     */
    private String dateline;
    /**
     * The page opened on a tap; gameId ties the article to a game.
     */
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public String getPic() {
        return pic;
    }

    public String getGameId() {
        return gameId;
    }

    public String getDateline() {
        return dateline;
    }

    public String getUrl() {
        return url;
    }
}
