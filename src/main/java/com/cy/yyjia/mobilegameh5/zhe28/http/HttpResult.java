/*
 * Carries one call's outcome from OkHttp's thread to HttpClient's handler.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

/**
 * 响应实体
 */

public class HttpResult {

    public int status;
    public String response;
    public Object listener;
}
