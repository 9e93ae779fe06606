/*
 * Decodes a response in the same steps as CodeDataResult: URL decoding, then AuthcodeUtils with
 * SIGN_KEY, then JSON. On status "success", though, it hands the message field, not data, to
 * onSuccess. Any other status, an empty body, or a decode or JSON failure goes to onError with
 * STATUS_SERVER_FAILURE.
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

public abstract class CodeMsgResult extends HttpResultListener<String> {

    @Override
    public void setResponse(Context context, String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                String resultDecode = AuthcodeUtils.authcodeDecode(URLDecoder.decode(response,"UTF-8"), SIGN_KEY);
                LogUtils.E("-----CodeMsgResult result----" + resultDecode);
                JSONObject rootObj = new JSONObject(resultDecode);
                String status = rootObj.getString("status");
                // Matching is exact and case-sensitive, so "Success" takes the error path with the
                // server's message.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("success")) {
                        // Both outcomes read message, so success needs that field too; without it
                        // the JSONException branch reports the generic text.
                        String message = rootObj.getString("message");
                        onSuccess(message);
                    } else {
                        String message = rootObj.getString("message");
                        onError(STATUS_SERVER_FAILURE, message, new Exception());
                    }
                } else {
                    String message = rootObj.getString("message");
                    onError(STATUS_SERVER_FAILURE, message, new Exception());
                }
            } catch (UnsupportedEncodingException e) {
                // These catches replace any server text with the localized data_error_from_server
                // string.
                e.printStackTrace();
                onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), e);
            } catch (JSONException e) {
                e.printStackTrace();
                onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), e);
            }
        } else {
            onError(STATUS_SERVER_FAILURE, context.getResources().getString(R.string.data_error_from_server), new Exception());
        }
    }
}
