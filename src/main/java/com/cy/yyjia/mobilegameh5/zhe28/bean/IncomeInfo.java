package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One reward earned from an invited user's payment.
 */
public class IncomeInfo {

    private String account;  //被邀请账号
    private String payTime;  //充值时间
    /**
     * reward and payTime are shown as sent; neither is parsed here.
     */
    private String reward;   //奖励

    public String getAccount() {
        return account;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReward() {
        return reward;
    }
}
