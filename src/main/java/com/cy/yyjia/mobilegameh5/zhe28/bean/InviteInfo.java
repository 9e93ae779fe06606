/*
 * Read-only record of one invitee: account and registration time as text, exposed through getters
 * only.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One invited user.
 */
public class InviteInfo {

    private String account;  //被邀请账号
    private String regTime;  //注册时间

    public String getAccount() {
        return account;
    }

    public String getRegTime() {
        return regTime;
    }
}
