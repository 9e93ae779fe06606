package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A gift pack as the gift endpoints send it. Times are Unix seconds (both "0" = permanent), percent is the
 * share still left (0-100) and code is the caller's own code, "" until claimed.
 */
public class GiftInfo {

    private String id;            //礼包id
    private String name;          //礼包名称
    private String gameId;        //游戏id
    private String gameName;      //游戏名称
    private String gameIcon;      //游戏图标
    private String icon;          //礼包图标
    /**
     * content and howToUser hold HTML, so they need HTML rendering rather than plain text.
     */
    private String content;       //礼包内容(HTML)
    private String howToUser;     //使用方法(HTML)
    private String categoryName;  //礼包分类
    /**
     * Both "0" means the pack never expires; otherwise multiply by 1000L for Java milliseconds.
     */
    private String startTime;     //开始时间(秒)
    private String endTime;       //结束时间(秒)
    private String dateline;      //到期日期
    /**
     * Text such as "35" for 35% left; parse it before drawing a progress bar.
     */
    private String percent;       //剩余百分比
    /**
     * Empty means not yet claimed; a non-empty value is the caller's own code.
     */
    private String code;          //已领取的礼包码
    private String credit;        //所需积分
    private String servicelife;   //兑换期限

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getHowToUser() {
        return howToUser;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDateline() {
        return dateline;
    }

    public String getPercent() {
        return percent;
    }

    public String getCode() {
        return code;
    }

    public String getCredit() {
        return credit;
    }

    public String getServicelife() {
        return servicelife;
    }
}
