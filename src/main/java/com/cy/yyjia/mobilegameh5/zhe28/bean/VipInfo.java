package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One row of a game's VIP table (GameInfo.vipQy): the VIP level and what it grants.
 */
public class VipInfo {

    private String vip;
    /**
     * What the level grants, shown as sent.
     */
    private String qy;

    public String getVip() {
        return vip;
    }

    public String getQy() {
        return qy;
    }
}
