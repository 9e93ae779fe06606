package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One entry of the login reply's cookies array.
 */
public class CookiesInfo {

    /**
     * Name and value as sent; neither is decoded nor checked here.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
