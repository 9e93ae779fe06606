/*
 * Turns the SDK init response JSON into an AppInitInfo. Four plain update fields are read
 * directly, and six nested values are fetched as JSON text and handed to JsonUtils to be mapped to
 * objects or lists. Any JSONException, including one for a missing key, makes the whole parse
 * return null rather than a partly filled object.
 */
package com.cy.yyjia.mobilegameh5.zhe28.model;

import com.cy.yyjia.mobilegameh5.zhe28.bean.AccountConfig;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AppInitInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.BaseInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.LoginType;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MobileArea;
import com.cy.yyjia.mobilegameh5.zhe28.bean.PayType;
import com.cy.yyjia.mobilegameh5.zhe28.bean.ShareType;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResultModel {

    public static AppInitInfo parseSdkInitResult(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when a key is absent, so all ten keys are required; values that are
            // not strings come back as their string form.
            String isUpdate = jsonObject.getString("isUpdate");
            String updateUrl = jsonObject.getString("updateUrl");
            String updateVersion = jsonObject.getString("updateVersion");
            String updateDesc = jsonObject.getString("updateDesc");
            BaseInfo baseInfo = JsonUtils.GsonToBean(jsonObject.getString("baseInfo"), BaseInfo.class);
            AccountConfig accountConfig = JsonUtils.GsonToBean(jsonObject.getString("accountConfig"), AccountConfig.class);
            // The four list keys are read as JSON text and mapped to element lists by jsonToList.
            // The JSON key names differ from the setter names; for example, mobileAddr feeds
            // setMobileAreas.
            List<MobileArea> mobileAreas = JsonUtils.jsonToList(jsonObject.getString("mobileAddr"),MobileArea.class);
            List<ShareType> shareTypes = JsonUtils.jsonToList(jsonObject.getString("share"),ShareType.class);
            List<LoginType> loginTypes = JsonUtils.jsonToList(jsonObject.getString("login"),LoginType.class);
            List<PayType> payTypes = JsonUtils.jsonToList(jsonObject.getString("payInfo"), PayType.class);

            AppInitInfo appInitInfo = new AppInitInfo();
            appInitInfo.setUpdateUrl(updateUrl);
            appInitInfo.setIsUpdate(isUpdate);
            appInitInfo.setUpdateVersion(updateVersion);
            appInitInfo.setUpdateDesc(updateDesc);
            appInitInfo.setMobileAreas(mobileAreas);
            appInitInfo.setShareTypes(shareTypes);
            appInitInfo.setLoginTypes(loginTypes);
            appInitInfo.setPayTypes(payTypes);
            appInitInfo.setBaseInfo(baseInfo);
            appInitInfo.setAccountConfig(accountConfig);
            return appInitInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callers must handle null, which signals any parse failure.
        return null;
    }

}
