package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One exchange of points for mall goods; dateline and status are display text.
 */
public class GoodsRecordInfo {

    private String goodName;  //商品名称
    private String pic;       //商品图片
    /**
     * Points spent, as text.
     */
    private String credit;    //花费积分
    /**
     * dateline and status are ready-made display text, so show them without parsing.
     */
    private String dateline;  //兑换时间
    private String status;    //订单状态

    public String getGoodName() {
        return goodName;
    }

    public String getPic() {
        return pic;
    }

    public String getCredit() {
        return credit;
    }

    public String getDateline() {
        return dateline;
    }

    public String getStatus() {
        return status;
    }
}
