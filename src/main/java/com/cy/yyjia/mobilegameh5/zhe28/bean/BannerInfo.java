package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One home banner page (ac=ads, cate "broadcast"): the picture and the game a tap opens.
 */
public class BannerInfo {

    private String id;
    private String title;
    private String pic;
    /**
     * Stays null when the reply omits it, since no default is set.
     */
    private String gameId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getGameId() {
        return gameId;
    }
}
