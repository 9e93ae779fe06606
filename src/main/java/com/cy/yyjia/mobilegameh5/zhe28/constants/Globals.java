/*
 * Holds app-wide settings as public static fields. The non-final ones are shared mutable state
 * that any code may reassign. IS_AUTHEN starts as null, so unboxing it before it is assigned
 * throws a NullPointerException.
 */
package com.cy.yyjia.mobilegameh5.zhe28.constants;

import android.os.Environment;

/**
 * 保存全局变量
 */
public class Globals {

    /**
     * HttpConstants reads this once when it initializes, so assign it before that class is first
     * touched.
     */
    public static String API_URL = "";
    public static String API_Version = "&apiVersion=1";
    public static String CHANNEL_ID = "0";

    public static final String APP_URL = "";

    public static final String APP_NAME = "手游H5";

    // 缓存文件夹名称
    public static final String CACHE_NAME_DIR = "image_cache";
    // 文件根目录
    public static final String ROOT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/" + APP_NAME + "/";

    //卖家责任说明
    public static String SELLER_TIP = "";
    //平台分成
    public static String PROFIT_FEE = "";
    //低额时平台分成
    public static String PROFIT_FEE_LOW = "0";
    //最低出售金额
    public static String MONEY_MIN = "0";

    //是否已经认证
    public static Boolean IS_AUTHEN;

    //下载应用二维码
    public static String DOWNLOAD_APP_QR = "";
    //是否有介入纠纷
    public static String DISPUTE = "";
}
