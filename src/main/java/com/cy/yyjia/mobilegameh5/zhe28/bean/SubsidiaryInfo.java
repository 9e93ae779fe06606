package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * 一个小号 (sub-account) of the user in one game, as ac=account lists it.
 */
public class SubsidiaryInfo {

    private String id;
    private String name;
    private String gameId;
    /**
     * Only these two values are named; compare with equals.
     */
    private String status;  // no 未出售, sell 出售中
    /**
     * Multiply by 1000L for Java milliseconds.
     */
    private String dateline;  // 创建时间, epoch seconds
    private String totalMoney;  // 累计充值
    private String sellMoney;
    /**
     * Holds screen state, not server data; compare with "true" as text.
     */
    private String ischeck;  // "true"/"false", set by the list screen

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameId() {
        return gameId;
    }

    public String getStatus() {
        return status;
    }

    public String getDateline() {
        return dateline;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }
}
