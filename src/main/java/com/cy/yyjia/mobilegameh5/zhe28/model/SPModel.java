/*
 * Wraps SPUtils as typed static getters and setters for the signed-in user's profile, session and
 * app settings, with one fixed preference key per value. Every accessor except clear passes the
 * application context. Getters supply a default when a key is absent, mostly an empty string,
 * false or 0. The exceptions are isDeleteApk, which defaults to true, getMessageCount, which
 * defaults to "0", and a few getters that use SPUtils' two-argument getString, whose default is
 * decided there. The password is stored after three rounds of Base64 encoding and read back
 * through three rounds of decoding.
 */
package com.cy.yyjia.mobilegameh5.zhe28.model;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.zhe28.utils.Base64Utils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.SPUtils;

public class SPModel {

    /**
     * Stored under isLogin; getLoginStatus reports false until this is first called.
     */
    public static void setLoginStatus(Context context, boolean isLogin){
            SPUtils.putBoolean(context.getApplicationContext(),"isLogin",isLogin);
    }

    public static boolean getLoginStatus(Context context){
        return SPUtils.getBoolean(context.getApplicationContext(),"isLogin",false);
    }

    /**
     * Plain int under loginNum, which reads 0 when never written.
     */
    public static void setLoginNum(Context context,int num){
        SPUtils.putInt(context.getApplicationContext(),"loginNum",num);
    }

    public static int getLoginNum(Context context){
        return SPUtils.getInt(context.getApplicationContext(),"loginNum",0);
    }

    /**
     * cookies_string and cookies are separate keys, and writing one leaves the other unchanged.
     */
    public static void setCookiesStr(Context context,String cookiesStr){
            SPUtils.putString(context.getApplicationContext(),"cookies_string",cookiesStr);
    }

    public static String getCookiesStr(Context context){
        return SPUtils.getString(context.getApplicationContext(),"cookies_string","");
    }

    public static void setCookies(Context context,String cookies){
            SPUtils.putString(context.getApplicationContext(),"cookies",cookies);

    }

    public static String getCookies(Context context){
        return SPUtils.getString(context.getApplicationContext(),"cookies","");
    }

    /**
     *用户id
     */
    public static void setUserId(Context context,String userId){
            SPUtils.putString(context.getApplicationContext(),"userId",userId);
    }

    /**
     * Returns an empty string when unset, so callers test for emptiness rather than null.
     */
    public static String getUserId(Context context){
        return SPUtils.getString(context.getApplicationContext(),"userId","");
    }
    /**
     * 用户名
     */
    public static void setUserName(Context context,String userName){
            SPUtils.putString(context.getApplicationContext(),"userName",userName);

    }

    public static String getUserName(Context context){
        return SPUtils.getString(context.getApplicationContext(),"userName","");
    }
    /**
     * 当前的区域
     */
    public static void setAddress(Context context,String address){
            SPUtils.putString(context.getApplicationContext(),"address",address);
    }

    public static String getAddress(Context context){
        return SPUtils.getString(context.getApplicationContext(),"address","");
    }
    /**
     * qq登陆来的qq号码
     */
    public static void setQq(Context context,String qq){
            SPUtils.putString(context.getApplicationContext(),"qq",qq);
    }

    public static String getQq(Context context){
        return SPUtils.getString(context.getApplicationContext(),"qq","");
    }
    /**
     * 是否是第三方登陆
     */
    public static void setThirdLogin(Context context,boolean isThirdLogin){
            SPUtils.putBoolean(context.getApplicationContext(),"isThirdLogin",isThirdLogin);
    }

    /**
     * Defaults to false, so a fresh install reads as a login that is not third-party.
     */
    public static  boolean isThirdLogin(Context context){
        return SPUtils.getBoolean(context.getApplicationContext(),"isThirdLogin",false);
    }
    /**
     * 密码
     */
    public static void setPassword(Context context,String password){
        // Encodes the value three times in a row, each round Base64-encoding the previous round's
        // output, and stores only the final text. If any round throws, the exception is printed
        // and nothing is written, so the previously stored password stays.
        try {
            for (int i = 0; i < 3; i++) {
                password = Base64Utils.getBase64(password);
            }
            SPUtils.putString(context.getApplicationContext(),"password",password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses setPassword: an empty or missing value returns "" at once, and otherwise the text
     * is Base64-decoded three times. For example, a value written as encode(encode(encode(p)))
     * comes back as p. A failure in any round returns "" instead of a partial result.
     */
    public static String getPassword(Context context){
        String result = SPUtils.getString(context.getApplicationContext(),"password","");
        if (TextUtils.isEmpty(result))
            return "";
        for (int i = 0; i < 3; i++) {
            try {
                result  = Base64Utils.getFromBase64(result);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return result;
    }


    /**
     * Stored under real_name_verified, which reads false until set.
     */
    public static void setRealNameVerified(Context context, boolean isRealName) {
        SPUtils.putBoolean(context.getApplicationContext(),"real_name_verified",isRealName);
    }

    public static boolean getRealNameVerified(Context context){

        return SPUtils.getBoolean(context.getApplicationContext(),"real_name_verified",false);
    }

    public static void setNickName(Context context,String nickName){
        SPUtils.putString(context.getApplicationContext(),"nickName",nickName);
    }

    /**
     * Uses SPUtils' overload without a default, unlike most getters here, so an unset nick name
     * yields whatever that overload returns.
     */
    public static String getNickName(Context context){
        return SPUtils.getString(context.getApplicationContext(),"nickName");
    }

    public static void setAvatarUrl(Context context,String avatarUrl){
        SPUtils.putString(context.getApplicationContext(),"username_avatar_url",avatarUrl);
    }

    public static String getAvatarUrl(Context context){
        return SPUtils.getString(context.getApplicationContext(),"username_avatar_url");
    }

    public static void setTelephone(Context context,String telephone){
        SPUtils.putString(context.getApplicationContext(),"username_telephone",telephone);
    }

    public static String getTelephone(Context context){
        return SPUtils.getString(context.getApplicationContext(),"username_telephone");
    }

    public static void setEmail(Context context,String email){
        SPUtils.putString(context.getApplicationContext(),"username_email",email);
    }

    public static String getEmail(Context context){
        return SPUtils.getString(context.getApplicationContext(),"username_email");
    }



    /**
     * Also uses the overload without a default; the key is pre_.
     */
    public static String getUserNamePre(Context context) {
        return SPUtils.getString(context.getApplicationContext(),"pre_");
    }

    public static void setUserNamePre(Context context,String userNamePre) {
        SPUtils.putString(context.getApplicationContext(),"pre_",userNamePre);
    }

    public static void setDeleteApk(Context context,boolean isDelete) {
        SPUtils.putBoolean(context.getApplicationContext(),"is_install_delete",isDelete);
    }

    /**
     * Defaults to true, so the is_install_delete flag reads as enabled unless it has been turned
     * off.
     */
    public static boolean isDeleteApk(Context context){
        return SPUtils.getBoolean(context.getApplicationContext(),"is_install_delete",true);
    }

    public static void setCanUseMobileNetWork(Context context,boolean canUse) {
        SPUtils.putBoolean(context.getApplicationContext(),"is_can_use_mobile_network",canUse);
    }

    /**
     * Defaults to false, so this reads disabled until the setter stores true.
     */
    public static boolean isCanUseMobileNetWork(Context context){
        return SPUtils.getBoolean(context.getApplicationContext(),"is_can_use_mobile_network",false);
    }

    /**
     * Money, credit and experience are kept as strings exactly as given, with no numeric parsing
     * here.
     */
    public static void setUserMoney(Context context ,String money){
        SPUtils.putString(context.getApplicationContext(),"user_money",money);
    }

    public static String getUserMoney(Context context){
        return SPUtils.getString(context.getApplicationContext(),"user_money","");
    }

    public static void setUserCredit(Context context ,String credit){
        SPUtils.putString(context.getApplicationContext(),"user_allcredit",credit);
    }

    public static String getUserCredit(Context context){
        return SPUtils.getString(context.getApplicationContext(),"user_allcredit","");
    }

    public static void setUserExperience(Context context ,String experience){
        SPUtils.putString(context.getApplicationContext(),"user_allexperience",experience);
    }

    public static String getUserExperience(Context context){
        return SPUtils.getString(context.getApplicationContext(),"user_allexperience","");
    }


    public static void setBrowseDate(Context context,String browseDate){
        SPUtils.putString(context.getApplicationContext(),"browse_date",browseDate);
    }

    /**
     * No default is supplied; browse_date is whatever text setBrowseDate stored.
     */
    public static String getBrowseDate(Context context){
        return SPUtils.getString(context.getApplicationContext(),"browse_date");
    }

    public static void setMessageCount(Context context,String messageCount){
        SPUtils.putString(context.getApplicationContext(),"user_messageCount",messageCount);
    }

    /**
     * Defaults to the string "0" rather than an empty string, so an unset count reads as zero.
     */
    public static String getMessageCount(Context context){
        return SPUtils.getString(context.getApplicationContext(),"user_messageCount","0");
    }


    /**
     * Unlike the other accessors, this passes the given context straight to SPUtils.clear instead
     * of its application context.
     */
    public static void clear(Context context){
        SPUtils.clear(context);
    }

}
