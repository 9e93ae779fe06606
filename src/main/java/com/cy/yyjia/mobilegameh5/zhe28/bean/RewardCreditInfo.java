package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One points gain; dateline is Unix seconds.
 */
public class RewardCreditInfo {

    private String name;      //名称
    private String credit;    //积分
    /**
     * Seconds, so multiply by 1000L for a millisecond Date value.
     */
    private String dateline;  //时间(秒)

    public String getName() {
        return name;
    }

    public String getCredit() {
        return credit;
    }

    public String getDateline() {
        return dateline;
    }
}
