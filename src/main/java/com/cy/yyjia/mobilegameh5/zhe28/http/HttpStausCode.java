/*
 * STATUS_FAILURE and STATUS_SUCCESS tag HttpResult.status; 1001 and 1002 are the codes handed to
 * onError for server and network failures.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

/**
 * Http返回状态码
 */

public class HttpStausCode {

    public static final int ERROR = 0;
    public static final int SUCCESS = 1;

    public static final int STATUS_FAILURE = 0;
    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_SERVER_FAILURE = 1001;
    public static final int STATUS_NET_TIME_OUT = 1002;
}
