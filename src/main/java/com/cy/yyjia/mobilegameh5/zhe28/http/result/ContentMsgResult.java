/*
 * Parses a plain JSON response, with no URL or Authcode decoding, and passes its content field to
 * onSuccess when the integer status is 1.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http.result;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import static com.cy.yyjia.mobilegameh5.zhe28.http.HttpStausCode.STATUS_SERVER_FAILURE;

/**
 * 自定义获取消息Result
 */

public abstract class ContentMsgResult extends HttpResultListener<String> {

    @Override
    public void setResponse(Context context, String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A status that is missing or not readable as an int throws JSONException and ends
                // in the generic error.
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    String message = jsonObject.getString("content");
                    onSuccess(message);
                } else {
                    onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), new Exception());
                }
            } catch (JSONException e) {
                onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), e);
            }
        } else {
            onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), new Exception());
        }
    }
}
