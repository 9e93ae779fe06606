/*
 * Builds the request bodies for the app's server API and sends them through the shared HttpClient.
 * Every request method starts from necessaryParams, which gathers fresh device identifiers, the
 * channel and app version, a timestamp in seconds and fixed type tags. Most methods then nest
 * their own arguments under an "info" or "userInfo" object. The whole JSON text is encoded by
 * AuthcodeUtils.authcodeEncode with HttpConstants.SIGN_KEY, stored under the single form key
 * "params", and posted to one endpoint constant, with the caller's listener receiving the outcome.
 * The class keeps no state, so calls can come in any order; getPayParams and getRechargeParams
 * return the encoded "params=" string instead of posting it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpRequest;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpResultListener;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AuthcodeUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DeviceUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields. Each call builds its own JSON objects, so requests share
 * nothing except the HttpClient singleton and the values read from SPModel, DeviceUtils and
 * Globals.
 */
public class HttpModel {

    /**
     * Returns a new JSONObject with the top-level keys time, ip, osType, apiType, gameInfo and
     * mobileInfo. It is rebuilt on every call, so each request carries the current time and device
     * values. Each of the three objects is filled in its own try block. A JSONException in one
     * block is printed and leaves that object partly filled, while the other blocks still run and
     * the object is still returned. Callers add their own "info" or "userInfo" key afterwards, and
     * subsidiaryAccount may replace "gameInfo".
     */
    private static JSONObject necessaryParams(Context context) {
        JSONObject mobileInfoJson = new JSONObject();
        // Holds the value sent under the mobileInfo "imei" key; the permission check below chooses
        // where it comes from.
        String device_id;
        // 无读取手机状态权限时改用 Android ID
        if (Build.VERSION.SDK_INT >= 23
                && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 23
                && ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            // Runtime permissions apply only when both the device and the app's targetSdkVersion
            // are 23 or higher. For example, a device on 28 with target 28 and READ_PHONE_STATE
            // denied lands here. The "imei" value then comes from the same getAndroidID method
            // that also fills "androidid".
            device_id = DeviceUtils.getAndroidID(context);
        } else {
            // Reached when the device or the target SDK is below 23, or when READ_PHONE_STATE is
            // not denied. For example, a device on API 22 takes this branch whatever the
            // permission state.
            device_id = DeviceUtils.getDeviceId(context);
        }
        try {
            // Every device field is read from DeviceUtils on each call. If a getter returns null,
            // Android's JSONObject.put removes that mapping, so the key is simply absent from
            // mobileInfo.
            mobileInfoJson.put("model", DeviceUtils.getModel());//型号    < 厂商 > -< 型号 >
            mobileInfoJson.put("manufacturer", DeviceUtils.getManufacturer());//厂商     < 厂商 >
            mobileInfoJson.put("osversion", DeviceUtils.getSDKVersionName());//系统版本
            mobileInfoJson.put("androidid", DeviceUtils.getAndroidID(context));//内部ID
            // The IP is read here and read again for the top-level "ip" key, so the two values
            // come from separate getIPAddress calls.
            mobileInfoJson.put("ip", DeviceUtils.getIPAddress(context));//ip（IPv4地址）
            mobileInfoJson.put("imei", device_id);//android:取得设备id与设备序列号能唯一的标识一台设备
            mobileInfoJson.put("imsi", DeviceUtils.getIMSI(context));//SIM唯一的标识
            mobileInfoJson.put("mac", DeviceUtils.getMacAddress(context)); //wifi模式的mac地址
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject gameInfoObj = new JSONObject();
        try {
            // Default game context, with gameId and gameVersion both set to the string "0".
            // subsidiaryAccount rebuilds this object when it receives a non-empty game id or name,
            // so keep its four fields in step with the copies there.
            gameInfoObj.put("gameId", "0");
            // Concatenating with "" turns the channel id and version code into JSON strings rather
            // than numbers. For example, a version code of 12 is sent as "12", not 12.
            gameInfoObj.put("channelId", "" + Globals.CHANNEL_ID);
            gameInfoObj.put("versionCode", "" + Utils.getVersionCode(context));
            gameInfoObj.put("gameVersion", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // Unix time in whole seconds, as a string. Integer division drops the milliseconds:
            // 1234567890123 ms / 1000 gives "1234567890".
            json.put("time", "" + System.currentTimeMillis() / 1000);
            json.put("ip", DeviceUtils.getIPAddress(context));
            json.put("osType", "android");
            json.put("apiType", "app");
            // gameInfo and mobileInfo are nested as JSON objects, so inside the encoded text they
            // appear as nested JSON, not as quoted strings.
            json.put("gameInfo", gameInfoObj);
            json.put("mobileInfo", mobileInfoJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after a caught JSONException, so callers always get a non-null object to
        // add their own keys to.
        return json;
    }

    /**
     * 参数必填——初始化app
     */
    public static void initAPP(Context context, final HttpResultListener httpResultListener) {
        // Sends only the common parameters, with no "info" object; the JSON text is encoded with
        // SIGN_KEY before it is stored under "params".
        HttpRequest request = new HttpRequest();
        request.put("params",
                AuthcodeUtils.authcodeEncode(necessaryParams(context).toString(), HttpConstants.SIGN_KEY));
        // The listener is passed through unchanged, so any handling of success or failure belongs
        // to HttpClient and the caller.
        HttpClient.getInstance().post(HttpConstants.URL_VERSION, request.getParams(),
                httpResultListener);
    }

    /**
     * 参数必填——用户登录
     */
    public static void login(final Context context, String userName, String password, String regType, String openId, String unionId, String nickName, String avatar, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        // Starts from the common parameters and nests the login fields under "userInfo", where
        // most other calls use "info".
        JSONObject text = necessaryParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            // Every argument is put as given. A null argument leaves its key out of userInfo
            // rather than sending a JSON null.
            userInfo.put("userName", userName);
            userInfo.put("password", password);
            userInfo.put("regType", regType);
            userInfo.put("openId", openId);
            userInfo.put("unionId", unionId);
            userInfo.put("nickName", nickName);
            userInfo.put("avatar", avatar);
            text.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The credentials exist only inside the encoded payload; "params" is the only field this
        // method puts on the request.
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_LOGIN, request.getParams(),
                httpResultListener);
    }

    /**
     * 参数必填——手机验证码
     *
     * @param context
     * @param tel_qu        电话默认区号
     * @param to            电话号码 contact
     * @param httpResultListener
     */
    public static void sendPhoneCode(Context context, String tel_qu, String to, String type, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        // The contact details go under "info", not "userInfo" as in login and register.
        JSONObject text = necessaryParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            // The contact kind is inferred from its text: a value containing "@" is sent as
            // "email", anything else, such as a digits-only number, as "phone". The argument to
            // must be non-null, or contains throws NullPointerException.
            userInfo.put("type", to.contains("@") ? "email" : "phone");
            // The caller's type argument goes out as "codeType", while "type" holds the inferred
            // contact kind, so the two keys are easy to confuse.
            userInfo.put("codeType", type);
            userInfo.put("contact", to);
            userInfo.put("telArea", tel_qu);
            text.put("info", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_CODE, request.getParams(),
                httpResultListener);
    }

    /**
     * 用户注册
     *
     * @param context
     * @param username           用户名
     * @param password           密码
     * @param code               电话验证码或邮箱验证码
     * @param tel_qu             电话默认区号
     * @param email              邮箱
     * @param regtype            注册类型
     * @param httpResultListener
     */
    public static void register(Context context, String username, String password, String code, String tel_qu, String email,
                                String regtype, String idCard, String realName, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        // Registration fields, including idCard and realName, sit under "userInfo" just as in
        // login, so the two calls share one payload shape.
        JSONObject text = necessaryParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("userName", username);
            userInfo.put("password", password);
            // The javadoc describes code as a phone or e-mail verification code; it is sent as
            // given, next to telArea and email.
            userInfo.put("code", code);
            userInfo.put("telArea", tel_qu);
            userInfo.put("email", email);
            userInfo.put("regType", regtype);
            userInfo.put("idCard", idCard);
            userInfo.put("realName", realName);
            text.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_REGISTER, request.getParams(),
                httpResultListener);
    }

    /**
     * 重置密码
     *
     * @param context
     * @param tel_qu             电话默认区号
     * @param account            账号（电话号码/邮箱）
     * @param password           密码
     * @param code               电话验证码/邮箱验证码
     * @param httpResultListener
     */
    public static void resetPassword(Context context, String tel_qu, String account, String password, String code, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            // The operation is fixed to "reset", so this method always asks for a password reset
            // whatever the caller passes.
            userInfo.put("op", "reset");
            // Uses the same "@" rule as sendPhoneCode to choose "email" or "phone"; account must
            // be non-null.
            userInfo.put("type", account.contains("@") ? "email" : "phone");//类型 email|phone
            userInfo.put("contact", account);//联络方式（email/phone）
            userInfo.put("code", code);//验证码
            userInfo.put("telArea", tel_qu);//国际区号
            userInfo.put("password", password);//密码
            text.put("info", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_RESET_PASSWORD, request.getParams(),
                httpResultListener);
    }

    /**
     * 游戏列表
     *
     * @param context
     * @param type               列表类型：CATAGORY 分类游戏 RECOMMEND 推荐游戏 OPEN 开服游戏 ALL 全部游戏 Custome 自定义(参数selectStr)
     * @param orderType          默认desc：asc 按照升序 desc 按照降序
     * @param operation          Custome类型时使用： " AND a.app_sub_status =1 and a.app_sub_1 =1 and app_is_end = 0" 开始按类型搜索 left欄欄位   right 常量 operation " between
     *                           left欄欄位 常量 and 常量" 按时间段搜索
     * @param orderString        Custome类型时使用：按字段排序
     * @param selectStr          Custome类型时使用：     按name 搜索：" AND (app_name like '%关键字%' or app_name1 like '%关键字%')"
     * @param catagoryId         分类 id
     * @param developerId        开发商id
     * @param tagId              标签id
     * @param page               页码,默认第一页
     * @param perPage            每页多少条数据，默认是20
     * @param httpResultListener
     */
    public static void getGamelist(Context context, String type, String orderType, String operation, String orderString, String selectStr,
                                   String catagoryId, String developerId, String tagId, int page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        // All ten filter fields are always put. The javadoc says operation, orderString and
        // selectStr matter only for the Custome type, and a null among them drops its key.
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("type", type);//列表类型：CATAGORY 分类游戏 RECOMMEND 推荐游戏 OPEN 开服游戏 ALL 全部游戏 Custome 自定义(参数selectStr)
            info.put("orderType", orderType);//默认desc：asc 按照升序 desc 按照降序
            info.put("operation", operation);//Custome类型时使用： left欄欄位   right 常量 operation
            // orderString is sent under the key "name", not "orderString", so a custom sort field
            // must be passed through this parameter.
            info.put("name", orderString);//Custome类型时使用：按字段排序
            // selectStr and operation are forwarded as the caller built them, as plain strings
            // inside the encoded payload.
            info.put("selectStr", selectStr);//Custome类型时使用：     按name 搜索：" AND (app_name like '%关键字%' or app_name1 like '%关键字%')"
            info.put("catagoryId", catagoryId);//分类 id
            info.put("developerId", developerId);//开发商id
            info.put("tagId", tagId);//标签id
            // page is an int, so it becomes a JSON number, while perPage is a String and stays a
            // JSON string. For example, page 2 with perPage "20" produces "page":2,"perPage":"20".
            info.put("page", page);//页码,默认第一页
            info.put("perPage", perPage);//每页多少条数据，默认是20
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GAME_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 开服游戏列表
     *
     * @param context
     * @param uid                用户id
     * @param page               页码,默认第一页
     * @param perPage            每页多少条数据，默认是20
     * @param httpResultListener
     */
    public static void getOpenGamelist(Context context, String uid, int page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                // Parses the saved cookie text into a JSONArray. This has its own try block, so
                // text that is not a valid JSON array only drops "cookies"; the uid and paging
                // fields are still added and the request is still sent.
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            info.put("uid", uid);
            info.put("page", page);//页码,默认第一页
            info.put("perPage", perPage);//每页多少条数据，默认是20
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_OPEN_GAME_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 预约游戏
     *
     * @param context
     * @param op                 operate 操作
     * @param uid                用户id，当op=order才用
     * @param gameId             游戏id，当op=order才用
     * @param httpResultListener
     */
    public static void getOrderGame(Context context, String op, String uid, String gameId, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            // uid and gameId are put for every op, although the javadoc says they are needed only
            // when op is "order"; a null value leaves its key out.
            info.put("uid", uid);
            info.put("gameId", gameId);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes the plain JSON, before encoding, to LogUtils for this request.
        LogUtils.E("--->getOrderGame requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_ORDER_GAME, request.getParams(),
                httpResultListener);
    }

    /**
     * 游戏详情
     *
     * @param context
     * @param id                 游戏id
     * @param httpResultListener
     */
    public static void getGameDetail(Context context, String id, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // Only the game id is added; everything else in the payload is the common parameters.
            info.put("id", id);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GAME_DETAIL, request.getParams(),
                httpResultListener);
    }

    /**
     * 分类列表
     *
     * @param context
     * @param httpResultListener
     */
    public static void getGameSort(Context context, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        // Same shape as initAPP, with common parameters only, but posted to the category endpoint.
        request.put("params",
                AuthcodeUtils.authcodeEncode(necessaryParams(context).toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GAME_CATAGORY, request.getParams(),
                httpResultListener);
    }

    /**
     * 专题活动
     *
     * @param context
     * @param op                 operate 列表类型 detail 详情 默认列表
     * @param id                 专题id detail操作时使用
     * @param httpResultListener
     */
    public static void getSubjectList(Context context, String op, String id, String orderType, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // All five fields are put for every op; according to the javadoc, id matters only for
            // the detail operation.
            info.put("op", op);
            info.put("id", id);
            info.put("orderType", orderType);
            // page and perPage are both Strings here, so both go out as JSON strings, unlike
            // getGamelist where page is a number.
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_SUBJECT, request.getParams(),
                httpResultListener);
    }

    /**
     * 新闻列表&详情
     *
     * @param context
     * @param op                 operate 操作
     * @param id                 游戏id，当op=order才用
     * @param orderType          默认desc：asc 按照升序 desc 按照降序
     * @param title              搜索标题
     * @param catagoryId         新闻分类 id
     * @param gameId             游戏 id
     * @param selectStr          搜索拼接条件
     * @param page               页码,默认第一页
     * @param perPage            每页多少条数据，默认是20
     * @param httpResultListener
     */
    public static void getNewsList(Context context, String op, String id, String orderType, String title, String catagoryId, String gameId, String selectStr, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // All nine filter fields are put for every op; a null argument leaves its key out,
            // which is how unused filters are omitted.
            info.put("op", op);
            info.put("id", id);
            info.put("orderType", orderType);
            info.put("title", title);
            info.put("catagoryId", catagoryId);
            info.put("gameId", gameId);
            info.put("selectStr", selectStr);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_NEWS, request.getParams(),
                httpResultListener);
    }

    /**
     * 客服中心
     *
     * @param context
     * @param type               客服类型 base: 基本常见问题 game： 游戏常见问题 pwd: 充值常见问题
     * @param gameId             游戏id 游戏常见问题才需要
     * @param httpResultListener
     */
    public static void getServicesList(Context context, String type, String gameId, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // gameId is put even for the base and pwd types; the javadoc says only the game type
            // needs it, and a null drops the key.
            info.put("gameId", gameId);
            info.put("type", type);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_SERVICE, request.getParams(),
                httpResultListener);
    }

    /**
     * 约定协议
     *
     * @param context
     * @param httpResultListener
     */
    public static void getAgreement(Context context, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        // Common parameters only, posted to the site-help endpoint.
        request.put("params",
                AuthcodeUtils.authcodeEncode(necessaryParams(context).toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_SITEHELP, request.getParams(),
                httpResultListener);
    }

    /**
     * 小号管理
     *
     * @param context
     * @param op                 operate 操作类型 lis详情tdetail 删除delete 编辑edit 添加add
     * @param id                 操作id
     * @param uid                用户id
     * @param name               小号名(detail不需要传该参数)
     * @param httpResultListener
     */
    public static void subsidiaryAccount(Context context, String op, String id, String uid, String name, String gameId, String gameName, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        // gameId and gameName must not be null, because equals is called on them directly. An
        // empty string skips the matching block and keeps the default gameInfo.
        if (!gameId.equals("")) {
            try {
                // Looks up the gameInfo built by necessaryParams first, then replaces it with a
                // new object instead of editing it in place.
                JSONObject obj = text.getJSONObject("gameInfo");
                if (obj != null) {
                    JSONObject gameInfoObj = new JSONObject();
                    try {
                        // Same four fields as the default gameInfo, but with the caller's gameId
                        // in place of "0".
                        gameInfoObj.put("gameId", gameId);
                        gameInfoObj.put("channelId", "" + Globals.CHANNEL_ID);
                        gameInfoObj.put("versionCode", "" + Utils.getVersionCode(context));
                        gameInfoObj.put("gameVersion", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    text.put("gameInfo", gameInfoObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // When both gameId and gameName are non-empty, this block runs second and its replacement
        // is the one kept. The request then carries gameName with gameId "0": gameId "15" plus
        // gameName "X" yields gameId "0" and gameName "X".
        if (!gameName.equals("")) {
            try {
                JSONObject obj = text.getJSONObject("gameInfo");
                if (obj != null) {
                    JSONObject gameInfoObj = new JSONObject();
                    try {
                        gameInfoObj.put("gameId", "0");
                        gameInfoObj.put("channelId", "" + Globals.CHANNEL_ID);
                        gameInfoObj.put("versionCode", "" + Utils.getVersionCode(context));
                        gameInfoObj.put("gameVersion", "0");
                        gameInfoObj.put("gameName", gameName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    text.put("gameInfo", gameInfoObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            // id is sent only for detail, edit, add and delete. Any other op, such as a list
            // request, omits it even when an id is given, and op must be non-null.
            if (op.equals("detail") || op.equals("edit") || op.equals("add") || op.equals("delete")) {
                info.put("id", id);
            }
            info.put("uid", uid);
            // name is sent only for add and edit, so a detail or delete request never carries it.
            if (op.equals("add") || op.equals("edit")) {
                info.put("name", name);
            }
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_ACCOUNT_INFO, request.getParams(),
                httpResultListener);
    }

    /**
     * 小号交易
     *
     * @param context
     * @param op                 operate 操作类型 list详情 tdetail 删除delete 添加sell 购买order
     * @param id                 订单id(op=sell时需要)
     * @param uid                用户id(列表和详情不需要传该参数)
     * @param sellMoney          出售金额(sell操作需要)
     * @param description        出售描述(sell操作需要)
     * @param pic                图片集合(sell操作需要)
     * @param service            服务器名(sell操作需要)
     * @param roleName           角色名(sell操作需要)
     * @param startTime          开始时间(sell操作需要) 格式2017-09-14 00:00:00
     * @param endTime            结束时间(sell操作需要) 格式2017-09-14 12:59:59
     * @param catagoryId         分类id 格式字符串([1,2,4,6..],为空或null则默认所有分类)(列表需要)
     * @param orderStr           排序的索引对应字段直接量(id=1,id传入1)(详情不需要传该)(列表需要)
     * @param orderType          asc按照升序 desc按照降序(列表需要)
     * @param page               页码(列表需要)
     * @param perPage            每页多少条数据(列表需要)
     * @param httpResultListener
     */
    public static void saleSubsidiary(Context context, String op, String id, String uid, String sellMoney, String description, List<String> pic, String service, String roleName, String startTime, String endTime, String catagoryId, String orderStr, String orderType, String page, String perPage, String tellphone, String security, String code, String device, String productName, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            // uid is put only for order and sell, in line with the javadoc note that list and
            // detail requests do not need it.
            if (op.equals("order") || op.equals("sell")) {
                info.put("uid", uid);
            }
            // id is put for order, detail and sell, so a list request never carries an order id.
            if (op.equals("order") || op.equals("detail") || op.equals("sell")) {
                info.put("id", id);
            }
            if (op.equals("sell")) {
                // The sell fields, including the picture list converted to a JSONArray of strings,
                // are added only when op is "sell".
                JSONArray array = new JSONArray(pic);
                info.put("sellMoney", sellMoney);
                info.put("description", description);
                info.put("pic", array);
                info.put("startTime", startTime);
                info.put("endTime", endTime);
                info.put("service", service);
                info.put("roleName", roleName);
                info.put("tellphone", tellphone);
                info.put("security", security);
                info.put("code", code);
                info.put("device", device);
                info.put("productName", productName);//商品名称
            }
            // The list fields catagoryId, orderStr, orderType, page and perPage are put for every
            // op; a null among them leaves its key out.
            info.put("catagoryId", catagoryId);
            info.put("orderStr", orderStr);
            info.put("orderType", orderType);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_SALE_SUBSIDIARY, request.getParams(),
                httpResultListener);
    }

    /************************************小号交易*******************************************/


    /**
     * 小号交易
     *
     * @param context
     * @param op                 operate 操作类型 list详情 tdetail 删除delete 添加sell 购买order
     * @param id                 订单id(op=sell时需要)
     * @param uid                用户id(列表和详情不需要传该参数)
     * @param catagoryId         分类id 格式字符串([1,2,4,6..],为空或null则默认所有分类)(列表需要)
     * @param orderStr           排序的索引对应字段直接量(id=1,id传入1)(详情不需要传该)(列表需要)
     * @param orderType          asc按照升序 desc按照降序(列表需要)
     * @param page               页码(列表需要)
     * @param perPage            每页多少条数据(列表需要)
     */
    public static String getPayParams(Context context, String op, String id, String uid, String catagoryId, String orderStr, String orderType, String page, String perPage) {

        // Builds the same kind of payload as the posting methods but returns it instead of sending
        // it. Every info field is put whatever the op, and a null argument drops its key.
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            info.put("uid", uid);
            info.put("id", id);
            info.put("catagoryId", catagoryId);
            info.put("orderStr", orderStr);
            info.put("orderType", orderType);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is the literal prefix "params=" followed by the encoder's output exactly as
        // returned; nothing further is applied here.
        return "params=" + AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY);
    }

    /**
     * 小号交易
     *
     * @param context
     * @param op                 operate 操作类型 list详情 tdetail 删除delete 添加sell 购买order
     * @param id                 订单id(op=sell时需要)
     * @param uid                用户id(列表和详情不需要传该参数)
     * @param catagoryId         分类id 格式字符串([1,2,4,6..],为空或null则默认所有分类)(列表需要)
     * @param orderStr           排序的索引对应字段直接量(id=1,id传入1)(详情不需要传该)(列表需要)
     * @param orderType          asc按照升序 desc按照降序(列表需要)
     * @param page               页码(列表需要)
     * @param perPage            每页多少条数据(列表需要)
     */
    public static String getPayParams(Context context, String op, String id, String uid, String catagoryId, String orderStr, String orderType, String phoneNum, String verifyCode, String page, String perPage) {

        // Overload that adds phoneNum and verifyCode. In its parameter list they come after
        // orderType and before page and perPage, so positional calls must follow that order.
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            info.put("uid", uid);
            info.put("id", id);
            info.put("catagoryId", catagoryId);
            info.put("orderStr", orderStr);
            info.put("orderType", orderType);
            info.put("page", page);
            info.put("perPage", perPage);
            info.put("phoneNum", phoneNum);
            info.put("verifyCode", verifyCode);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "params=" + AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY);
    }


    /**
     * 礼包列表
     *
     * @param context
     * @param op                 operate 操作类型 list列表 my我的礼包列表 info 礼包详情
     * @param id                 礼包id 详情必传
     * @param uid                用户id 我的必传
     * @param orderType          排序方式 默认降序(desc)
     * @param page               页码
     * @param perPage            每页条数 默认20
     * @param httpResultListener
     */
    public static void getGiftList(Context context, String op, String uid, String gameId, String id, String orderType, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            // uid is sent only while SPModel reports a logged-in state; otherwise an empty string
            // is sent, so a logged-out call never carries the passed uid.
            if (SPModel.getLoginStatus(context)) {
                info.put("uid", uid);
            } else {
                info.put("uid", "");
            }
            // gameId and id are put for every op; the javadoc says id is required for the detail
            // op, and a null leaves the key out.
            info.put("gameId", gameId);
            info.put("id", id);
            info.put("orderType", orderType);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GIFT_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 首页滚动条
     *
     * @param context
     * @param httpResultListener
     */
    public static void getBanner(Context context, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // The category is fixed to "broadcast", so this method cannot request any other banner
            // category.
            info.put("cate", "broadcast");
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_BANNER, request.getParams(),
                httpResultListener);
    }


    /**
     * 首页滚动条
     *
     * @param context
     * @param uid                用户(id)
     * @param type               0:全部 1:客服(YY用户) 2:管理员(YY用户) 3:用户(cp发布的) 模板目前只实现1&3
     * @param op                 操作模式 list[精选列表]
     * @param gameId             游戏id
     * @param page               页码
     * @param perPage            获取条数 默认20
     * @param httpResultListener
     */
    public static void getMy(Context context, String uid, String type, String op, String gameId, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // All six fields are put as given; the javadoc lists the type values, and a null
            // argument drops its key.
            info.put("uid", uid);
            info.put("type", type);
            info.put("op", op);
            info.put("gameId", gameId);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_MY, request.getParams(),
                httpResultListener);
    }

    /**
     * 用户中心
     *
     * @param context
     * @param uid                用户id
     * @param op                 operate 操作类型 info 详情 edit 修改信息 pwd修改密码
     * @param nickname           用户昵称(op=edit时)1-6个字符
     * @param usersex            性别(op=edit时)1:男 2:女  0:未设置
     * @param ava                头像地址(op=edit时)
     * @param auth               原密码(op=pwd时)
     * @param pwd                新密码(op=pwd时)6~16位
     * @param to                 联络方式(op=pwd时)
     * @param area               区号 邮箱填0 手机填(op=pwd时)
     * @param code               验证码(op=pwd时)
     * @param oldauth            是否验证原密码修改(op=pwd时)1 规则通过验证 0 规则不通过
     * @param httpResultListener
     */
    public static void setUserInfo(Context context, String uid, String op, String nickname, String usersex, String ava, String auth, String pwd, String to, String area, String code, String realName, String idCard, String oldauth, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // Several keys are renamed from the parameters: nickname becomes "nickName", usersex
            // "userSex", ava "avatar", auth "oldPassword", pwd "newPassword", area "telArea" and
            // oldauth "checkOld". The fields of every op are put together and nothing here filters
            // them by op.
            info.put("uid", uid);
            info.put("op", op);
            info.put("nickName", nickname);//用户昵称(op=edit时)1-6个字符
            info.put("userSex", usersex);//性别(op=edit时)1:男 2:女  0:未设置
            info.put("avatar", ava);//头像地址(op=edit时)
            info.put("oldPassword", auth);//原密码(op=pwd时)
            info.put("newPassword", pwd);//新密码(op=pwd时)6~16位
            info.put("to", to);//联络方式(op=pwd时)
            info.put("telArea", area);//区号 邮箱填0 手机填(op=pwd时)
            info.put("code", code);//验证码(op=pwd时)
            info.put("checkOld", oldauth);//是否验证原密码修改(op=pwd时)1 规则通过验证 0 规则不通过
            info.put("idCard", idCard);
            info.put("realName", realName);

            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_USERINFO, request.getParams(),
                httpResultListener);
    }

    /**
     * 用户中心
     *
     * @param context
     * @param uid 用户id
     */
    public static void getUserInfo(Context context, String uid, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            // op is fixed to "info". This posts to the same URL_GET_USERINFO endpoint as
            // setUserInfo and setQQ, and the op value is what tells the requests apart.
            info.put("op", "info");
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_USERINFO, request.getParams(),
                httpResultListener);
    }

    /**
     * 联系游戏运营
     *
     * @param context
     * @param channelUid         渠道uid，用于获取渠道用户信息，如果为空传0 或者不传则默认获取游戏运营的微信二维码
     * @param httpResultListener
     */
    public static void getContactInfo(Context context, String channelUid, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        // Unlike the other methods, the channel uid travels in the URL query rather than inside
        // the encoded payload.
        String url = HttpConstants.URL_GET_CONTACT;
        // The parameter is appended only when it is non-empty and not "0". Null, "" or "0" keep
        // the base URL, while "37" gives URL_GET_CONTACT + "&channelUid=37".
        if (!TextUtils.isEmpty(channelUid) && !channelUid.equals("0"))
            url = url + "&channelUid=" + channelUid;
        // No info object is added, so the payload is the common parameters alone.
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(url, request.getParams(),
                httpResultListener);
    }

    /**
     * 热门搜索关键词
     *
     * @param context
     * @param httpResultListener
     */
    public static void getHotKey(Context context, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        // Common parameters only, posted to the search endpoint.
        request.put("params",
                AuthcodeUtils.authcodeEncode(necessaryParams(context).toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_SEARCH, request.getParams(),
                httpResultListener);
    }

    /**
     * Returns the common parameters plus an "info" object that holds only the stored cookies,
     * encoded and prefixed with "params=", without posting anything. The unencoded JSON and the
     * final string are both written to LogUtils.
     */
    public static String getRechargeParams(Context context) {

        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                // The cookie parse has its own try block, so cookie text that is not a JSON array
                // leaves info empty but still attached to the payload.
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            text.put("info", info);
        } catch (JSONException e) {
            LogUtils.E("----eeeee-----:" + e);
            e.printStackTrace();
        }
        LogUtils.E("----jsonObject.toString()---" + text.toString());
        // The same encoding as every posted request, returned as a single "params=" string for the
        // caller to use.
        String params = "params=" + AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY);
        LogUtils.E("----params-----:" + params);
        return params;
    }

    /**
     * 充值记录
     *
     * @param context
     * @param op                 list 列表 info 详情
     * @param type               pay 充值  cost 消费
     * @param orderId            订单id 获取详情时必传
     * @param uid                用户id 列表必传
     * @param fromType           默认平台币 zk 折扣币 lx 礼券
     * @param page               页码
     * @param perPage            每页条数
     * @param httpResultListener
     */
    public static void getPaymentInfo(Context context, String op, String type, String orderId, String uid, String fromType, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // All seven fields are put for every op; the existing notes say orderId matters for
            // detail and uid for lists, and a null drops the key.
            info.put("uid", uid);
            info.put("type", type);
            info.put("op", op);
            info.put("orderId", orderId);//订单id 获取详情时必传
            info.put("fromType", fromType);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_PAYMENT, request.getParams(),
                httpResultListener);
    }

    /************************积分模块********************************************/

    /**
     * 用户每日签到
     *
     * @param context
     * @param uid                用户id
     * @param op                 0列表 1签到
     * @param httpResultListener
     */
    public static void getUserCheckInfo(Context context, String uid, String op, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            // op is a String, so its value, "0" for the list or "1" to check in per the javadoc,
            // goes out as a JSON string, not a number.
            info.put("op", op);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_TASK_USER_CHECK, request.getParams(),
                httpResultListener);
    }

    /**
     * 用户任务
     *
     * @param context
     * @param uid                用户id
     * @param op                 获取任务状态列表info/完成任务receiver
     * @param creditId           积分任务id
     * @param httpResultListener
     */
    public static void getUserTaskInfo(Context context, String uid, String op, String creditId, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            info.put("op", op);
            // creditId is added only when op is "receiver"; for "info" it is omitted even when
            // given, and op must be non-null.
            if (op.equals("receiver"))
                info.put("creditId", creditId);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_TASK_USER_TASK, request.getParams(),
                httpResultListener);
    }

    /**
     * 商品列表
     *
     * @param context
     * @param op                 默认list列表 detail 详情
     * @param id                 商品id(详情)
     * @param page               页码
     * @param perPage            每页数量(默认20条)
     * @param httpResultListener
     */
    public static void getMallgoodsInfo(Context context, String op, String id, String page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            info.put("page", page);
            info.put("perPage", perPage);
            // id is added only for "detail", while page and perPage are sent for every op; op must
            // be non-null.
            if (op.equals("detail"))
                info.put("id", id);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_TASK_MALL_GOODS, request.getParams(),
                httpResultListener);
    }

    /**
     * 商品记录
     *
     * @param context
     * @param op                 默认list列表 exc 兑换 detail 商品详情 geta获取收货地址 seta 设置收货地址
     * @param id                 商品id(兑换)
     * @param uid                用户id
     * @param address            详细地址(op=seta)
     * @param addressee          收件人(op=seta)
     * @param telephone          联系电话(op=seta)
     * @param page               页码
     * @param perPage            每页数量(默认20条)
     * @param httpResultListener
     */
    public static void getgoodsOrder(Context context, String op, String uid, String id, String address, String addressee, String telephone, String page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // In the parameter list uid comes before id, so positional callers must pass them in
            // that order. Every field, including the address ones, is put whatever the op.
            info.put("op", op);
            info.put("uid", uid);
            info.put("id", id);
            info.put("address", address);
            info.put("addressee", addressee);
            info.put("telephone", telephone);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_TASK_GOODS_RECORD, request.getParams(),
                httpResultListener);
    }

    /**
     * 积分获取明细
     *
     * @param context
     * @param uid                用户id
     * @param page               页码
     * @param perPage            每页数量(默认20条)
     * @param httpResultListener
     */
    public static void getCreditLogList(Context context, String uid, String page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // Only uid and the paging fields are added to the common parameters.
            info.put("uid", uid);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_CREDIT_LOG, request.getParams(),
                httpResultListener);
    }

    /************************积分模块********************************************/


    /**
     * 优惠券游戏列表
     *
     * @param context
     * @param op                 操作类型 game-list 游戏列表
     * @param type               优惠券类型 0:不限制类型 1:折扣券 2:满减券 3:抵用券
     * @param httpResultListener
     */
    public static void getCouponGamelist(Context context, String op, String type, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                // Cookies are added first, in their own try block, so a parse failure still leaves
                // op, type and the paging fields in place.
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            info.put("op", op);//操作类型 game-list 游戏列表
            info.put("type", type);//优惠券类型 0:不限制类型 1:折扣券 2:满减券 3:抵用券
            // page is an int and becomes a JSON number, while perPage stays a JSON string.
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getCouponGamelist requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_YHQ_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 优惠券列表
     *
     * @param context
     * @param op                 find-no_game_coupon_list 非指定游戏的优惠券列表
     * @param gameId             游戏id(op=find-no_game_coupon_list时需要)
     * @param httpResultListener
     */
    public static void getCouponList(Context context, String op, String gameId, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            // Posts to the same URL_GET_YHQ_LIST endpoint as getCouponGamelist, getReceiveCoupon
            // and getCouponDetail; the op value is what separates these requests.
            info.put("op", op);//find-no_game_coupon_list 非指定游戏的优惠券列表
            info.put("gameId", gameId);
            info.put("page", page);
            info.put("perPage", perPage);
            // Cookies are added last here, but because of their own try block a parse failure
            // still drops only the "cookies" key.
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getCouponList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_YHQ_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 领取优惠券
     *
     * @param context
     * @param op                 将优惠券领取给用户
     * @param uid                用户id 若不为空则代表将优惠券领取给用户
     * @param id                 优惠券id
     * @param gameId             游戏id
     * @param httpResultListener
     */
    public static void getReceiveCoupon(Context context, String op, String id, String uid, String gameId, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // In the signature id comes before uid, so positional calls must follow that order.
            // uid, gameId and id are put as given, and a null drops its key.
            info.put("op", op);//将优惠券领取给用户
            info.put("uid", uid);
            info.put("gameId", gameId);
            info.put("id", id);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getReceiveCoupon requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_YHQ_LIST, request.getParams(),
                httpResultListener);
    }

    /************************我的优惠券模块********************************************/

    /**
     * 我的优惠券列表
     *
     * @param context
     * @param op                 default 默认列表
     * @param page               页码
     * @param perPage            每页记录数
     * @param httpResultListener
     */
    public static void getMyCouponList(Context context, String op, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // op and paging only, plus cookies; unlike the other coupon calls this posts to
            // URL_GET_MY_YHQ_LIST.
            info.put("op", op);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getMyCouponList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_MY_YHQ_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 优惠券详情
     *
     * @param context
     * @param id                 优惠券id
     * @param httpResultListener
     */
    public static void getCouponDetail(Context context, String id, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            info.put("id", id);
            // op is fixed to "detail", which tells this request apart from the others sent to
            // URL_GET_YHQ_LIST.
            info.put("op", "detail");
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_YHQ_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 开服记录
     *
     * @param context
     * @param op                 操作类型 server-list 记录列表
     * @param page               页码
     * @param perPage            每页记录数
     * @param httpResultListener
     */
    public static void getOpenServerList(Context context, String op, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sends op and paging only; page is a JSON number and perPage a JSON string.
            info.put("op", op);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getOpenServerList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_OPENSERVER_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 获取新游列表
     *
     * @param context
     * @param op                 定义操作类型 c
     * @param page               当前页码 第一个页码是1
     * @param perPage            每页显示条数
     * @param httpResultListener
     */
    public static void getNewGameList(Context context, String op, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same payload shape as getOpenServerList, but posted to the new-game list endpoint.
            info.put("op", op);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.E("--->getNewGameList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_NEWGAME_LIST, request.getParams(),
                httpResultListener);

    }

    /**
     * 交易记录
     *
     * @param context
     * @param op                 详情 info 开服记录 server-list 开服日历 day-game  返利记录 rebate-list
     * @param gameId             游戏id
     * @param page               页码
     * @param perPage            每页记录数
     * @param httpResultListener
     */
    public static void getGameTransactionList(Context context, String op, String gameId, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // gameId is put for every op, and the javadoc lists the op values this endpoint
            // accepts.
            info.put("op", op);
            info.put("gameId", gameId);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.E("--->getGameTransactionList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GAMETRANSACTION_LIST, request.getParams(),
                httpResultListener);

    }

    /**
     * 礼包分类
     *
     * @param context
     * @param httpResultListener
     */
    public static void geGiftCategoryList(Context context, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The info object holds only the stored cookies, so the request carries no filter.
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GIFT_CATEGORY_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 用于礼包列表
     *
     * @param context
     * @param op                 操作类型 game-list 游戏列表
     * @param uid                用户id
     * @param gameId             游戏id
     * @param catagoryId         礼包分类id
     * @param page               页码
     * @param perPage            每页条数 默认20
     * @param httpResultListener
     */
    public static void getGameGiftList(Context context, String op, String uid, String gameId, String catagoryId, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            info.put("op", op);
            // Same login rule as getGiftList: an empty uid is sent when SPModel reports no login.
            // Both methods post to URL_GET_GIFT_LIST.
            if (SPModel.getLoginStatus(context)) {
                info.put("uid", uid);
            } else {
                info.put("uid", "");
            }
            info.put("gameId", gameId);
            info.put("catagoryId", catagoryId);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_GIFT_LIST, request.getParams(),
                httpResultListener);
    }

    /**
     * 我的交易
     *
     * @param context
     * @param op                 操作类型 list列表 tdetail 详情 sell 出售
     * @param id                 订单id(列表不需要传该)
     * @param uid                用户id
     * @param status
     * @param catagoryId         分类id(列表且uid为空时需要)
     * @param orderStr           排序的索引对应字段直接量(id=1,id传入1)
     * @param orderType          asc按照升序 desc按照降序
     * @param page               查找第几页
     * @param perPage            每页多少条数据
     * @param httpResultListener
     */
    public static void getMyTransactions(Context context, String op, String id, String uid, String status, String catagoryId,
                                         String orderStr, String orderType, String page, String perPage, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", op);
            // For "list" only the filter and paging fields are sent. Every other op sends just id,
            // and op must be non-null.
            if (op.equals("list")) {

                info.put("status", status);
                info.put("catagoryId", catagoryId);
                info.put("orderStr", orderStr);
                info.put("orderType", orderType);
                info.put("page", page);
                info.put("perPage", perPage);
            } else {
                info.put("id", id);
            }
            // uid is put for every op, after the branch, so it appears in both list and detail
            // requests.
            info.put("uid", uid);
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getMyTransactions requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_MY_TRANSACTION, request.getParams(),
                httpResultListener);
    }

    /**
     * 设置地址
     *
     * @param context
     * @param type               操作类型 set-address设置地址 get-address获取地址
     * @param address            详细地址
     * @param httpResultListener
     */
    public static void setAddress(Context context, String type, String address, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // type selects setting or getting the address according to the javadoc; address is put
            // either way, and a null drops the key.
            info.put("type", type);
            info.put("address", address);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->setAddress requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_MY_ADDRESS, request.getParams(),
                httpResultListener);
    }

    /**
     * 用户中心
     *
     * @param context
     * @param op                 操作类型 set_qq 修改qq qq设置为0则是取消绑定
     * @param uid                用户id
     * @param httpResultListener
     */
    public static void setQQ(Context context, String op, String uid, String qq, final HttpResultListener httpResultListener) {

        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            info.put("op", op);
            info.put("uid", uid);
            // qq is sent as given under op; this shares URL_GET_USERINFO with setUserInfo and
            // getUserInfo.
            info.put("qq", qq);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_USERINFO, request.getParams(),
                httpResultListener);
    }

    /**
     * 获取邀请数据信息
     *
     * @param context
     * @param httpResultListener
     */
    public static void getInvitationInfo(Context context, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The info object holds only the stored cookies, with no op or paging fields.
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getInvitationInfo requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_INVITATION_DETAIL, request.getParams(),
                httpResultListener);
    }

    /**
     * 获取邀请列表
     *
     * @param context
     * @param op                 list-info 邀请详情
     * @param page               页码
     * @param perPage            每页记录数
     * @param httpResultListener
     */
    public static void getInviteList(Context context, String op, int page, String perPage, final HttpResultListener httpResultListener) {
        HttpRequest request = new HttpRequest();
        JSONObject text = necessaryParams(context);
        try {
            JSONObject info = new JSONObject();
            try {
                info.put("cookies", new JSONArray(SPModel.getCookiesStr(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts to the same URL_GET_INVITATION_DETAIL endpoint as getInvitationInfo; here op
            // and the paging fields are added to the cookies.
            info.put("op", op);
            info.put("page", page);
            info.put("perPage", perPage);
            text.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.E("--->getInviteList requesr=" + text.toString());
        request.put("params",
                AuthcodeUtils.authcodeEncode(text.toString(), HttpConstants.SIGN_KEY));
        HttpClient.getInstance().post(HttpConstants.URL_GET_INVITATION_DETAIL, request.getParams(),
                httpResultListener);
    }

}
