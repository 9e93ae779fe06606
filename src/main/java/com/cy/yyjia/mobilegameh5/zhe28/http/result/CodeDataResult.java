/*
 * Turns an encoded response into the value of its data field. The body is URL-decoded, decoded by
 * AuthcodeUtils with SIGN_KEY, then parsed as JSON. Only a status of exactly "success" reaches
 * onSuccess; every other path ends in onError with STATUS_SERVER_FAILURE.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http.result;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpResultListener;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AuthcodeUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import static com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants.SIGN_KEY;
import static com.cy.yyjia.mobilegameh5.zhe28.http.HttpStausCode.STATUS_SERVER_FAILURE;

public abstract class CodeDataResult extends HttpResultListener<String> {

    @Override
    public void setResponse(Context context, String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // URL decoding must come first, because authcodeDecode is given the already
                // URL-decoded text.
                String responseDecode = AuthcodeUtils.authcodeDecode(URLDecoder.decode(response, "UTF-8"), SIGN_KEY);
                LogUtils.E("--->response=" + responseDecode);
                JSONObject object = new JSONObject(responseDecode);
                // A missing status, data or message field throws JSONException, which falls to the
                // catch below and yields the generic server-error text.
                String status = object.getString("status");
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("success")) {
                        String data = object.getString("data");
                        onSuccess(data);
                    } else {
                        // For example {"status":"fail","message":"x"} calls onError(1001, "x",
                        // ...) with the server's own text.
                        String message = object.getString("message");
                        onError(STATUS_SERVER_FAILURE, message, new Exception());
                    }
                } else {
                    String message = object.getString("message");
                    onError(STATUS_SERVER_FAILURE, message, new Exception());
                }
            } catch (UnsupportedEncodingException e) {
                LogUtils.E("---UnsupportedEncodingException---" + e);
                e.printStackTrace();
                onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), e);
            } catch (JSONException e) {
                LogUtils.E("---JSONException---" + e);
                e.printStackTrace();
                onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), e);
            }
        } else {
            onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), new Exception());
        }
    }

}
