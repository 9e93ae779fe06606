package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A coupon. isGet is "true" once the caller has received it; isUse is "true" (used), "beOverdue"
 * (expired) or "false".
 */
public class CouponInfo {

    private String id;            //优惠券id
    private String gameId;        //游戏id
    private String title;         //标题
    private String desc;          //描述
    private String name;          //游戏名称
    private String cateName;      //分类名称
    /**
     * A threshold as text; parse it before comparing with an order amount.
     */
    private String useCondition;  //使用条件(满多少可用)
    private String start;         //开始日期
    private String end;           //结束日期
    private String amount;        //面额
    /**
     * isGet and isUse are strings; compare with equals, since "true" here is text.
     */
    private String isGet;         //是否已领取
    private String isUse;         //使用状态

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getCateName() {
        return cateName;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The only setter, so amount is the one field callers can rewrite after parsing.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsGet() {
        return isGet;
    }

    public String getIsUse() {
        return isUse;
    }
}
