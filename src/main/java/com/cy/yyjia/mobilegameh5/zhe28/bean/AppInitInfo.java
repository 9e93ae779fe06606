/*
 * Plain holder for the start-up settings: four update fields as strings, the baseInfo and
 * accountConfig objects, and four lists of config entries. A parser fills it through the setters
 * and readers use the getters, but the four lists have setters and no getters.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

/**
 * The start-up configuration (ac=version), as HttpResultModel.parseSdkInitResult builds it.
 */
public class AppInitInfo {

    /**
     * The update fields keep exactly the strings given to the setters; nothing here parses or
     * checks them, so a null stays null.
     */
    private String isUpdate;
    private String updateUrl;
    private String updateVersion;
    private String updateDesc;
    private BaseInfo baseInfo;
    private AccountConfig accountConfig;
    /**
     * Each list setter keeps the reference it is given, with no copy and no null check.
     */
    private List<MobileArea> mobileAreas;
    private List<ShareType> shareTypes;
    private List<LoginType> loginTypes;
    private List<PayType> payTypes;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * Null until setBaseInfo is called, as with every object field here.
     */
    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public AccountConfig getAccountConfig() {
        return accountConfig;
    }

    public void setAccountConfig(AccountConfig accountConfig) {
        this.accountConfig = accountConfig;
    }

    public void setMobileAreas(List<MobileArea> mobileAreas) {
        this.mobileAreas = mobileAreas;
    }

    public void setShareTypes(List<ShareType> shareTypes) {
        this.shareTypes = shareTypes;
    }

    public void setLoginTypes(List<LoginType> loginTypes) {
        this.loginTypes = loginTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }
}
