package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.io.Serializable;

/**
 * A game category (ac=gamecatagory). Entries made on the device ("精选", "全部") have a name and no id.
 */
public class SortInfo implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
