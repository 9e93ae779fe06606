package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A user as the server sends it (the login reply's userInfo, ac=user op info, the sign-in reply):
 * every figure is a string; a non-empty idCard means the real name is verified.
 */
public class UserInfo {

    private String uid;
    private String userName;
    private String nickName;
    private String avatar;
    private String email;
    private String telphone;
    /**
     * money, allCredit and the other figures are strings; parse them before arithmetic, e.g.
     * "12.50" needs a decimal type.
     */
    private String money;
    private String allCredit;
    private String allExperience;
    /**
     * A count as text; parse it before comparing with zero.
     */
    private String messageCount;
    private String qq;
    private String address;
    /**
     * Check for empty as well as null: an empty idCard also means unverified.
     */
    private String idCard;
    private String userSex;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getMoney() {
        return money;
    }

    public String getAllCredit() {
        return allCredit;
    }

    public String getAllExperience() {
        return allExperience;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getUserSex() {
        return userSex;
    }
}
