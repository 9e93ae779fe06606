package com.cy.yyjia.mobilegameh5.zhe28.event;

/**
 * The filter chosen on the trading screen, posted on the default EventBus to the listing pages.
 * type tells which page it is for: 0 the subsidiary listing, 1 the user's own transactions.
 */
public class SubsidiarySelectEvent {
    /**
     * Unset filters stay null. Receivers get exactly what the trading screen set.
     */
    private String subCategory;
    private String orderType;
    private String orderfollow;
    /**
     * The default of 0 means an event whose type was never set goes to the subsidiary listing.
     */
    private int type;

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderfollow() {
        return orderfollow;
    }

    public void setOrderfollow(String orderfollow) {
        this.orderfollow = orderfollow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
