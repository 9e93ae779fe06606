package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * The user's sign-in state: days signed in a row, the last sign-in (Unix seconds, "0" = never) and the
 * points each day of the week gives.
 */
public class SignInfo {

    /**
     * Text; parse it before comparing day counts.
     */
    private String signDays;      //连续签到天数
    /**
     * "0" means never signed in; otherwise multiply by 1000L for Java milliseconds.
     */
    private String lastTime;      //上次签到时间(秒)
    private List<String> credit;  //每天签到奖励积分

    public String getSignDays() {
        return signDays;
    }

    public String getLastTime() {
        return lastTime;
    }

    public List<String> getCredit() {
        return credit;
    }
}
