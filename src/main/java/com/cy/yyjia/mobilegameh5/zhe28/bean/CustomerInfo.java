/*
 * Carries six contact strings, among them separate playerqq and playerqqAndroid values, as a plain
 * holder with one getter and setter per field and no validation.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

public class CustomerInfo {
    /**
     * Kept apart from playerqq; nothing links the two, so setting one leaves the other unchanged.
     */
    private String playerqqAndroid;
    private String chatname;
    /**
     * Every field starts null, since only the implicit no-argument constructor exists, so readers
     * must allow for a value never being set.
     */
    private String telphone;
    private String customerqq;
    private String customerweixin;
    private String playerqq;

    public String getPlayerqqAndroid() {
        return playerqqAndroid;
    }

    public void setPlayerqqAndroid(String playerqqAndroid) {
        this.playerqqAndroid = playerqqAndroid;
    }

    public String getChatname() {
        return chatname;
    }

    public void setChatname(String chatname) {
        this.chatname = chatname;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCustomerqq() {
        return customerqq;
    }

    public void setCustomerqq(String customerqq) {
        this.customerqq = customerqq;
    }

    public String getCustomerweixin() {
        return customerweixin;
    }

    public void setCustomerweixin(String customerweixin) {
        this.customerweixin = customerweixin;
    }

    public String getPlayerqq() {
        return playerqq;
    }

    public void setPlayerqq(String playerqq) {
        this.playerqq = playerqq;
    }

}
