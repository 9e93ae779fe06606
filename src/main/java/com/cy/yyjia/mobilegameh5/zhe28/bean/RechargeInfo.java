package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A recharge amount offered in the wallet.
 */
public class RechargeInfo {

    /**
     * An amount as text; parse it before doing arithmetic.
     */
    private String money;

    public String getMoney() {
        return money;
    }
}
