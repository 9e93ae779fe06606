package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * An item of the points mall; percent is the share of stock left (0-100), credit its price in points.
 */
public class MallGoodsInfo {

    private String id;         //商品id
    private String name;       //商品名称
    private String pic;        //商品图片
    private String credit;     //所需积分
    /**
     * E.g. "20" means a fifth of the stock is left.
     */
    private String percent;    //剩余百分比
    private String content;    //商品内容
    private String useMethod;  //使用方法
    /**
     * Unix seconds as text; multiply by 1000L for Java milliseconds.
     */
    private String startTime;  //开始时间(秒)
    private String endTime;    //结束时间(秒)
    /**
     * Only virtual and physical are named; compare them as text.
     */
    private String type;       //商品类型 virtual/physical

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getCredit() {
        return credit;
    }

    public String getPercent() {
        return percent;
    }

    public String getContent() {
        return content;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }
}
