/*
 * Builds the server endpoint URLs by joining Globals.API_URL, a script with an ac action query,
 * and Globals.API_Version. API_URL and API_Version are not final, so these fields are not
 * compile-time constants. Each string is computed once, when HttpConstants is first initialized,
 * from the values those Globals fields hold at that moment, and later changes to them do not reach
 * any URL here. Code that sets the server base must therefore run before the first access to any
 * member of this class. Nothing is inserted between the parts, so API_URL must end with '/', and
 * API_Version supplies its own leading '&'.
 */
package com.cy.yyjia.mobilegameh5.zhe28.constants;

/**
 * With a base B that ends in '/', URL_LOGIN becomes B + api.php?ac=login&apiVersion=1.
 * URL_GET_TURNGAME becomes B + index.php?ac=help&op=zhuanyoushuoming&apiVersion=1 and is the only
 * URL that already carries an op parameter. Most endpoints use api.php, while the wallet, message
 * and turn-game URLs use index.php. Every URL already contains '?', so extra parameters must be
 * added with '&'. SIGN_KEY is a plain static, not final, so it can be reassigned at run time, and
 * readers see the latest value.
 */
public class HttpConstants {

    // 签名的key
    public static String SIGN_KEY = "123";

    // 版本更新地址
    public static final String URL_VERSION = Globals.API_URL + "api.php?ac=version" + Globals.API_Version;
    // 获取验证码地址
    public static final String URL_GET_CODE = Globals.API_URL + "api.php?ac=captcha" + Globals.API_Version;
    // 注册地址
    public static final String URL_REGISTER = Globals.API_URL + "api.php?ac=register" + Globals.API_Version;
    // 登录地址
    public static final String URL_LOGIN = Globals.API_URL + "api.php?ac=login" + Globals.API_Version;
    // 重置密码地址
    public static final String URL_RESET_PASSWORD = Globals.API_URL + "api.php?ac=forget" + Globals.API_Version;
    //获取游戏分类
    public static final String URL_GET_GAME_CATAGORY = Globals.API_URL + "api.php?ac=gamecatagory" + Globals.API_Version;
    //获取游戏列表
    public static final String URL_GET_GAME_LIST = Globals.API_URL + "api.php?ac=gamelist" + Globals.API_Version;
    //获取开服游戏
    public static final String URL_GET_OPEN_GAME_LIST = Globals.API_URL + "api.php?ac=opengame" + Globals.API_Version;
    //获取排行游戏列表
    public static final String URL_GET_ORDER_GAME = Globals.API_URL + "api.php?ac=gameorder" + Globals.API_Version;
    //获取游戏详情
    public static final String URL_GET_GAME_DETAIL = Globals.API_URL + "api.php?ac=game" + Globals.API_Version;
    //获取讯息分类
    public static final String URL_GET_NEWS_CATAGORY = Globals.API_URL + "api.php?ac=newscatagory" + Globals.API_Version;
    //获取讯息
    public static final String URL_GET_NEWS = Globals.API_URL + "api.php?ac=news" + Globals.API_Version;
    //获取专题
    public static final String URL_GET_SUBJECT = Globals.API_URL + "api.php?ac=subject" + Globals.API_Version;
    //获取服务列表
    public static final String URL_GET_SERVICE = Globals.API_URL + "api.php?ac=service" + Globals.API_Version;
    //获取网站帮助
    public static final String URL_GET_SITEHELP = Globals.API_URL + "api.php?ac=sitehelp" + Globals.API_Version;
    //获取子账号列表
    public static final String URL_GET_ACCOUNT_INFO = Globals.API_URL + "api.php?ac=account" + Globals.API_Version;
    //获取寄售子账号列表
    public static final String URL_GET_SALE_SUBSIDIARY = Globals.API_URL + "api.php?ac=sellaccount" + Globals.API_Version;
    //获取礼物列表
    public static final String URL_GET_GIFT_LIST = Globals.API_URL + "api.php?ac=gift" + Globals.API_Version;
    //获取广告
    public static final String URL_GET_BANNER = Globals.API_URL + "api.php?ac=ads" + Globals.API_Version;
    //获取用户信息
    public static final String URL_GET_MY = Globals.API_URL + "api.php?ac=my" + Globals.API_Version;
    //获取用户基本信息
    public static final String URL_GET_USERINFO = Globals.API_URL + "api.php?ac=user" + Globals.API_Version;
    //获取客服信息
    public static final String URL_GET_CONTACT = Globals.API_URL + "api.php?ac=contact" + Globals.API_Version;
    //搜索游戏
    public static final String URL_GET_SEARCH = Globals.API_URL + "api.php?ac=search" + Globals.API_Version;
    //获取钱包信息
    public static final String URL_GET_WALLET = Globals.API_URL + "index.php?ac=wallet" + Globals.API_Version;
    //获取消息（系统消息）
    public static final String URL_GET_MESSAGE = Globals.API_URL + "index.php?ac=message" + Globals.API_Version;
    //获取平台转游说明
    public static final String URL_GET_TURNGAME = Globals.API_URL + "index.php?ac=help&op=zhuanyoushuoming" + Globals.API_Version;
    //获取平台支持的支付方式
    public static final String URL_GET_PAYMENT = Globals.API_URL + "api.php?ac=payment" + Globals.API_Version;
    //用户签到
    public static final String URL_TASK_USER_CHECK = Globals.API_URL + "api.php?ac=sign" + Globals.API_Version;
    //积分任务列表
    public static final String URL_TASK_USER_TASK = Globals.API_URL + "api.php?ac=credit" + Globals.API_Version;
    //积分商城商品
    public static final String URL_TASK_MALL_GOODS = Globals.API_URL + "api.php?ac=mallgoods" + Globals.API_Version;
    //兑换商品记录
    public static final String URL_TASK_GOODS_RECORD = Globals.API_URL + "api.php?ac=mallorder" + Globals.API_Version;
    //获取积分记录
    public static final String URL_GET_CREDIT_LOG = Globals.API_URL + "api.php?ac=creditlog" + Globals.API_Version;
    //获取优惠券列表
    public static final String URL_GET_YHQ_LIST = Globals.API_URL + "api.php?ac=yhq" + Globals.API_Version;
    //获取我的优惠券列表
    public static final String URL_GET_MY_YHQ_LIST = Globals.API_URL + "api.php?ac=myyhq" + Globals.API_Version;
    //获取游戏开服列表
    public static final String URL_GET_OPENSERVER_LIST = Globals.API_URL + "api.php?ac=servicelist" + Globals.API_Version;
    //获取游戏交易列表
    public static final String URL_GET_GAMETRANSACTION_LIST = Globals.API_URL + "api.php?ac=selllist" + Globals.API_Version;
    //获取礼品分类列表
    public static final String URL_GET_GIFT_CATEGORY_LIST = Globals.API_URL + "api.php?ac=giftcatagory" + Globals.API_Version;
    //获取个人交易列表
    public static final String URL_GET_MY_TRANSACTION = Globals.API_URL + "api.php?ac=mytrade" + Globals.API_Version;
    //获取个人地址
    public static final String URL_GET_MY_ADDRESS = Globals.API_URL + "api.php?ac=address" + Globals.API_Version;
    //获取邀请有礼详情
    public static final String URL_GET_INVITATION_DETAIL = Globals.API_URL + "api.php?ac=invite" + Globals.API_Version;
    //获取新游列表
    public static final String URL_GET_NEWGAME_LIST = Globals.API_URL + "api.php?ac=gamenew" + Globals.API_Version;
}
