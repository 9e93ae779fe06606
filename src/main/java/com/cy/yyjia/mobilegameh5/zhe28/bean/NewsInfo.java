package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * One news category (ac=news without a category): its id, its name and its newest articles.
 */
public class NewsInfo {

    private String id;
    private String name;
    /**
     * Null when the reply omits it; check before iterating the articles.
     */
    private List<NewsGameInfo> news;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NewsGameInfo> getNews() {
        return news;
    }
}
