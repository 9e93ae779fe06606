package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * A hot search keyword (ac=search).
 */
public class HotKeyInfo {

    /**
     * The keyword text as sent; no id comes with it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
