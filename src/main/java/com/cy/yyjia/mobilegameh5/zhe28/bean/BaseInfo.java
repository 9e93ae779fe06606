package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * The start-up configuration's baseInfo: the splash ad and the game it opens, whether real-name
 * verification is on, and the app's download QR code.
 */
public class BaseInfo {

    /**
     * The splash ad picture, as sent.
     */
    private String pic;
    private String dumpGameId;
    /**
     * Whether real-name verification is on, kept as text; callers compare the string.
     */
    private String authentication;
    private String download_qr;

    public String getPic() {
        return pic;
    }

    public String getDumpGameId() {
        return dumpGameId;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getDownload_qr() {
        return download_qr;
    }
}
