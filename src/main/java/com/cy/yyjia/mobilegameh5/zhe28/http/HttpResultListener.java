/*
 * Receives raw response text via setResponse, which subclasses parse and turn into onSuccess or
 * onError.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

import android.content.Context;

/**
 * 响应回调
 */

public abstract class HttpResultListener<T> {

    public abstract void onSuccess(T obj);

    public abstract void onError(int code, String message, Exception e);

    public abstract void setResponse(Context context, String response);
}
