package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A game in which the user has sub-accounts (ac=account op game-list).
 */
public class AllSubsidiaryInfo {

    private String id;  // game id
    private String name;
    private String icon;
    private String type;  // gameweb = H5, otherwise APP
    /**
     * A count sent as text, so parse it to a number before comparing or adding.
     */
    private String accountNum;  // number of sub-accounts

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getAccountNum() {
        return accountNum;
    }
}
