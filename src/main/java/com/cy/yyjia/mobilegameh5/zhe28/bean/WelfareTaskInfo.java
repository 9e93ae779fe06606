package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One points task of the user: complete and receive are "yes"/"no"; appPage names the screen that
 * does the task (a TaskRouter key).
 */
public class WelfareTaskInfo {

    private String id;           //任务id
    private String name;         //任务名称
    private String shortDesc;    //简介
    private String credit;       //奖励积分
    /**
     * Compare with "yes" as text, not as a boolean.
     */
    private String complete;     //是否完成
    private String receive;      //是否已领取奖励
    /**
     * completeNum and times are text; e.g. "2" of "3" means one more run is needed.
     */
    private String completeNum;  //已完成次数
    private String times;        //需完成次数
    /**
     * Looked up as a TaskRouter key, so the value must match a key exactly.
     */
    private String appPage;      //任务页面

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getCredit() {
        return credit;
    }

    public String getComplete() {
        return complete;
    }

    public String getReceive() {
        return receive;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public String getTimes() {
        return times;
    }

    public String getAppPage() {
        return appPage;
    }
}
