/*
 * Holds account settings as plain text: a disclaimer, lower and upper money values, two fee
 * values, a weekly date limit, a recharge limit and tips. Each field has one getter and one
 * setter, with no checks or conversions.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

public class AccountConfig {

    private String dispute;   // 免责提示
    /**
     * Bounds such as moneymin and moneymax are kept as strings. Any numeric comparison needs the
     * caller to parse them and handle null or non-numeric text.
     */
    private String moneymin;
    private String moneymax;
    private String profitfee;   // 周回收手续费
    private String limitOfDate;   //每周大回收日期
    private String limitOfRecharge;
    private String tips;  //提示
    /**
     * A second fee value beside profitfee; nothing here relates the two or picks between them.
     */
    private String profitfee_low;

    public String getProfitfee_low() {
        return profitfee_low;
    }

    public void setProfitfee_low(String profitfee_low) {
        this.profitfee_low = profitfee_low;
    }



    public String getDispute() {
        return dispute;
    }

    public void setDispute(String dispute) {
        this.dispute = dispute;
    }

    public String getMoneymin() {
        return moneymin;
    }

    public void setMoneymin(String moneymin) {
        this.moneymin = moneymin;
    }

    public String getMoneymax() {
        return moneymax;
    }

    public void setMoneymax(String moneymax) {
        this.moneymax = moneymax;
    }

    public String getProfitfee() {
        return profitfee;
    }

    public void setProfitfee(String profitfee) {
        this.profitfee = profitfee;
    }

    public String getLimitOfDate() {
        return limitOfDate;
    }

    public void setLimitOfDate(String limitOfDate) {
        this.limitOfDate = limitOfDate;
    }

    public String getLimitOfRecharge() {
        return limitOfRecharge;
    }

    public void setLimitOfRecharge(String limitOfRecharge) {
        this.limitOfRecharge = limitOfRecharge;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
