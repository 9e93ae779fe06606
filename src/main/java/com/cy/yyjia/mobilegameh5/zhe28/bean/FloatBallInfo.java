/*
 * Describes a status string plus four entries, gift, kefu, paylog and my, each paired with a
 * matching URL field. All nine are read and written through plain accessors with no checks.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

public class FloatBallInfo {
    /**
     * Status is a raw string; this class does not interpret it or tie it to whether the other
     * entries apply.
     */
    private String status;
    private String gift;
    private String kefu;
    private String paylog;
    private String my;
    private String giftUrl;
    /**
     * Paired with kefu; its accessors are getKefUrl and setKefUrl, so code that maps this property
     * by name must use that exact spelling.
     */
    private String kefUrl;
    private String paylogUrl;
    private String myUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getPaylog() {
        return paylog;
    }

    public void setPaylog(String paylog) {
        this.paylog = paylog;
    }

    public String getMy() {
        return my;
    }

    public void setMy(String my) {
        this.my = my;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getKefUrl() {
        return kefUrl;
    }

    public void setKefUrl(String kefUrl) {
        this.kefUrl = kefUrl;
    }

    public String getPaylogUrl() {
        return paylogUrl;
    }

    public void setPaylogUrl(String paylogUrl) {
        this.paylogUrl = paylogUrl;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }
}
