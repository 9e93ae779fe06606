package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One line of a points history: when, what kind and how many.
 */
public class IntegralInfo {

    private String time;   //时间
    private String type;   //类型
    /**
     * score is text; parse it before adding scores together.
     */
    private String score;  //积分

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }
}
