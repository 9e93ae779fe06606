package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * One gift category: a tab of a game's gift screen.
 */
public class GiftCategoryInfo {

    /**
     * Ids are text as the reply sends them; nothing parses them here.
     */
    private String id;    //分类id
    private String name;  //分类名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
