package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * A sub-account listed for sale (a trade): the market, a game's listings, the detail page
 * and my trades all read it.
 */
public class SellSubsidiaryInfo {

    private String id;  // listing (trade) id
    private String accountId;  // the sub-account sold
    private String uid;  // seller
    private String gameName;
    private String gameIcon;
    private String name;  // sub-account name
    private String productName;
    private String roleName;
    private String service;  // 区服
    /**
     * sellMoney and totalMoney are text; parse them before comparing prices.
     */
    private String sellMoney;
    private String totalMoney;  // 累计充值
    private String description;
    private String dateline;  // epoch seconds
    private String startTime;  // epoch seconds
    /**
     * Compare with equals against these names, since the status is text.
     */
    private String status;  // pending, sell, locking, confirm, selled, got, outline, beback
    private String treadType;  // buy or sell, as seen by the user asking
    private String isRealNameVerified;
    /**
     * Seconds; compare with the current time divided by 1000 to see whether the deadline has
     * passed.
     */
    private String confirmTime;  // epoch seconds the receipt is confirmed by
    /**
     * Picture addresses; null when the reply omits them.
     */
    private List<String> pic;
    /**
     * Same type nested, so entries of more can carry their own more field.
     */
    private List<SellSubsidiaryInfo> more;  // other listings, on the detail page

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUid() {
        return uid;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getService() {
        return service;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDescription() {
        return description;
    }

    public String getDateline() {
        return dateline;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTreadType() {
        return treadType;
    }

    public String getIsRealNameVerified() {
        return isRealNameVerified;
    }

    /**
     * The only setter, so this is the one field callers change after parsing.
     */
    public void setIsRealNameVerified(String isRealNameVerified) {
        this.isRealNameVerified = isRealNameVerified;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<SellSubsidiaryInfo> getMore() {
        return more;
    }
}
