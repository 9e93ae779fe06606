/*
 * Collects request parameters in insertion order, URL-encoding each value as UTF-8 on the way in,
 * and hands out a copy.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求实体
 */

public class HttpRequest {

    private Map<String, String> mParams;

    public HttpRequest() {
        this.mParams = new LinkedHashMap<>();
    }

    public void put(String key, String value) {
        try {
            // For example put("name", "a b") stores "a+b"; putting the same key again replaces the
            // value but keeps its first position.
            this.mParams.put(key, URLEncoder.encode(value,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public Map getParams() {
        Map params = new LinkedHashMap();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }
}
