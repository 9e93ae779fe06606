/*
 * Gathers shared strings for request keys and values, two storage paths, and int arrays of string
 * resource ids. Fields with a literal String initializer are compile-time constants, so Java
 * copies their text into each class that reads them, and a changed value takes effect there only
 * after that class is recompiled. SAVE_FILES_PATH and UNZIP_FILES_PATH call Environment when the
 * class initializes instead. The unzip folder is web2/ inside the download folder, and both paths
 * end in '/'. Each int[] lists R.string ids in a fixed order, so reordering one shifts the label
 * found at each later index.
 */
package com.cy.yyjia.mobilegameh5.zhe28.constants;

import android.os.Environment;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 常量保存
 */
public class Constants {

    //下载缓存目录
    public static final String SAVE_FILES_PATH = Environment
            .getExternalStorageDirectory() + "/" + "com.xiaoxiao.downloadZip/";
    //解压目录
    public static final String UNZIP_FILES_PATH = SAVE_FILES_PATH + "web2/";

    // 渠道前缀
    public static final String APP_CHANNEL_PREFIX = "CHANNEL";

    /**
     * Only the string values matter to code that compares them, and String.equals is
     * case-sensitive, so each value must keep its exact spelling and case.
     */
    public static final String APP = "app";
    public static final String GAMEAPP = "gameapp";
    public static final String GAMEH5 = "gameh5";
    public static final String GAMEWEB = "gameweb";

    public static final String PLAY = "play";
    // 分类
    public static final String ALL = "all";
    public static final String ANDROID = "android";

    // 每页显示条数
    public static final String PER_PAGE = "20";
    /**
     * Page sizes are Strings so they can go straight into string-valued parameters. Arithmetic
     * needs Integer.parseInt first, which yields 8 here and 20 for PER_PAGE.
     */
    public static final String RECOM_PER_PAGE = "8";

    // 游戏列表参数
    public static final String ORDER = "order";
    /**
     * These are values for the ORDER key above, for example ORDER + "=" + ORDER_HOT gives
     * order=hot.
     */
    public static final String ORDER_NEW = "new";
    public static final String ORDER_HOT = "hot";
    public static final String ORDER_RECOMMEND = "recommend";
    public static final String ORDER_VIEWNUM = "viewnum";

    public static final String FAVORITE = "favorite";
    public static final String MY = "my";
    public static final String GIFT = "gift";

    // web url key
    public static final String CODE = "code";
    /**
     * These are values for the CODE key. KeyParams.CODE holds the same text, code, so either
     * constant produces an identical key string.
     */
    public static final String CODE_LOGIN = "login";
    public static final String CODE_REG = "reg";
    public static final String CODE_LOSTPASSWD = "lostPasswd";

    public static final String LIST = "list";
    public static final String INFO = "info";
    public static final String TODAY = "today";

    public static final String TIME = "time";
    public static final String ADD = "add";
    public static final String DELETE = "delete";

    public static final String BROADCAST = "broadcast";
    public static final String SEND = "send";
    public static final String DETAIL = "detail";
    public static final String SETINFO = "setInfo";
    public static final String EDIT = "edit";

    /**
     * Several values here equal KeyParams entries, for example PASSWORD and EMAIL match
     * KeyParams.PASSWORD and KeyParams.EMAIL exactly, so mixing the two classes gives the same
     * strings.
     */
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    /**
     * This is upper-case QQ, while KeyParams.QQ is lower-case qq. IDCARD likewise differs in case
     * from KeyParams.ID_CARD (idCard). These pairs are unequal strings and cannot stand in for
     * each other.
     */
    public static final String QQ = "QQ";
    public static final String WEIXIN = "weixin";
    public static final String IDCARD = "idcard";
    public static final String RESET = "reset";

    // 悬浮窗菜单
    public static final String FLOAT_CUSTOMER_SERVICE = "float_customer_service";
    /**
     * The floating-window menu identifiers use snake_case, unlike the camelCase keys in KeyParams,
     * so copy them exactly rather than by pattern.
     */
    public static final String FLOAT_GAME_GIFT = "float_game_gift";
    public static final String FLOAT_PAY_LOG = "float_pay_log";
    public static final String FLOAT_PERSONAL_CENTER = "float_personal_center";

    // 游戏运营状态
    public static final String OPERATION_FENGCE = "fengce";
    /**
     * The operation-state values are all distinct, so each string maps to one state. Changing one
     * value breaks any match on the old text.
     */
    public static final String OPERATION_GONGCE = "gongce";
    public static final String OPERATION_NEICE = "neice";
    public static final String OPERATION_YUGAO = "yugao";
    public static final String OPERATION_YUNYING = "yunying";

    // 游戏服状态
    public static final String READY = "ready";

    // 网站服务
    public static final String SITE_HELP_COOPERATION = "cooperation";// 商务合作
    public static final String SITE_HELP_FEEDBACK = "feedback";// 意见反馈
    public static final String SITE_HELP_ABUOUT_US = "aboutus";// 关于我们
    public static final String SITE_HELP_AGREEMENT = "agreement";// 用户协议
    public static final String SITE_HELP_LINKUS = "linkus";// 联系我们
    /**
     * These values keep internal capitals (privacyPolicy, purchaseSubsidiary) while most other
     * site-help values are all lower-case, and the case must be kept.
     */
    public static final String SITE_HELP_PRIVACYPOLICY = "privacyPolicy";// 隐私声明
    public static final String SITE_HELP_PURCHASE_SUBSIDIARY = "purchaseSubsidiary";// 购买子账号

    public static final String SELL = "sell";
    public static final String ALREADY = "already";

    //游戏分类
    public static final int[] SORTS = {R.string.mobile_game,
            R.string.h5_game
    };

    //开服
    public static final int[] OPEN_SERVER = {R.string.open_server_soon,
            R.string.open_server_already
    };

    //子账号买卖
    public static final int[] USER_SUBSIDIARY = {R.string.purchase_the_subsidiary,
            R.string.sale_the_subsidiary
    };

    //积分兑换记录数据
    public static final int[] USER_CREDIT_RECORD = {R.string.credit_reward,
            R.string.credit_gift,
            R.string.credit_goods
    };

    // 开测
    public static final int[] OPEN_TEST = {R.string.open_test_soon,
            R.string.open_test_already
    };
    // 账号交易
    public static final int[] ACCOUNT_TRANSACTION = {R.string.purchase_account,
            R.string.sales_account,
            R.string.deal_status
    };

    // 自定义排序
    public static final int[] CUSTOM_SORT = {R.string.sort,
            R.string.open_server,
            R.string.new_game,
            R.string.order
    };

    // 游戏详情TAG
    public static final int[] GAME_DETAIL_TAG = {R.string.game_detail,
            R.string.news,
            R.string.game_message,
            R.string.transaction
    };
    // 我的礼包TAG
    public static final int[] GAME_GIFT_TAG = {R.string.my_gift_tag1,
            R.string.my_gift_tag2,
            R.string.my_gift_tag3
    };

    // 礼品优惠券TAG
    public static final int[] MYCOUPON_TAG = {R.string.my_coupon_tag1,
            R.string.my_coupon_tag2,
            R.string.my_coupon_tag3
    };

    //我的界面名称
    public static final int[] USER_CENTER_NAME = {R.string.my_gifts,
            R.string.my_collection,
            R.string.my_played,
            R.string.my_wallet,
            R.string.alt_account_management,
            R.string.setting,
            R.string.account_security,
            R.string.customer_center
    };

    //子账号交易界面
    public static final int[] SUBSIDIARY_FRAGMENT = {R.string.new_sell_transaction,
            R.string.my_transaction
    };


    /**
     * Holds parameter-name strings, kept apart from the outer class so a key such as
     * KeyParams.PER_PAGE (perPage) is not confused with the outer PER_PAGE, which is the value 20.
     * Some names share one value: REAL_NAME and REGISTER_REALNAME are both realName, ID_CARD and
     * REGISTER_IDCARD are both idCard, and TEL_AREA and TELEPHONE_CODE are both telArea. In a map
     * keyed by these strings, putting both keys of a pair keeps only the value put last.
     */
    public static class KeyParams {
        public static final String ANDROIDID = "androidid";
        public static final String OS_VERSION = "osversion";
        public static final String SERVICE = "service";
        public static final String DEVICE = "device";
        public static final String MANUFACTURER = "manufacturer";
        public static final String MODEL = "model";
        public static final String MAC = "mac";
        public static final String SCREEN = "screen";
        public static final String CHANNEL_ID = "channelId";

        //手机信息
        public static final String IMEI = "imei";
        public static final String OS_TYPE = "osType";

        public static final String NAME = "name";
        public static final String PASSWORD = "password";
        public static final String OLD_PASSWORD = "oldPassword";
        public static final String NEW_PASSWORD = "newPassword";
        public static final String REGTYPE = "regType";
        public static final String CODE = "code";
        public static final String EMAIL = "email";
        public static final String CODE_TYPE = "codeType";
        public static final String CHECK_OLD = "checkOld";
        public static final String UID = "uid";
        public static final String ID = "id";
        public static final String ICON = "icon";
        public static final String GAME_NAME = "gameName";
        public static final String GAME_PIC = "gamePic";
        public static final String SHORT_DESC = "shortDesc";
        public static final String PLAY_NUM = "playNum";
        public static final String GAME_VERSION_CODE = "gameVersion";
        public static final String GAME_ID = "gameId";
        public static final String CATE = "cate";
        public static final String SECURITY = "security";
        public static final String DESCRIPTION = "description";
        public static final String SERVER = "server";
        public static final String ACCOUNT_ID = "accountId";
        public static final String CREDIT_ID = "creditId";
        public static final String SELECT_STR = "selectStr";
        public static final String OPENID = "openId";
        public static final String AVATAR = "avatar";
        public static final String NICKNAME = "nickName";
        public static final String USERNAME = "userName";
        /**
         * This is the key name perPage. The page-size value itself is the outer
         * Constants.PER_PAGE.
         */
        public static final String PER_PAGE = "perPage";
        public static final String PAGE = "page";
        public static final String CATAGORY_ID = "catagoryId";
        /**
         * OP (op) and OPERATION (operation) are different keys, not aliases.
         */
        public static final String OP = "op";
        public static final String OPERATION = "operation";
        public static final String USER_INFO = "userInfo";
        public static final String USER_SEX = "userSex";
        public static final String GAME_INFO = "gameInfo";
        public static final String VERSION_CODE = "versionCode";
        public static final String REAL_NAME = "realName";
        public static final String ID_CARD = "idCard";
        public static final String SELL_MONEY = "sellMoney";
        public static final String CONTACT = "contact";
        public static final String TEL_AREA = "telArea";
        public static final String INFO = "info";
        public static final String PARAMS = "params";
        public static final String ADDRESS = "address";
        public static final String TELEPGHONE = "telephone";
        public static final String DATELINE = "dateline";
        public static final String PRODUCT_NAME = "productName";
        public static final String VIEWNUM = "viewNum";
        public static final String API_TYPE = "apiType";
        public static final String ROLE_NAME = "roleName";
        public static final String ROLE_LEVEL = "roleLevel";
        public static final String ROLE_ID = "roleId";
        public static final String UNIONID = "unionId";
        public static final String COOKIES = "cookies";
        public static final String TITLE = "title";
        public static final String SUBTITLE = "subTitle";
        public static final String PIC = "pic";
        public static final String ADDRESSEE = "addressee";
        public static final String MOBILE_INFO = "mobileInfo";
        public static final String STATUS = "status";
        public static final String TAG_ID = "tagId";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String ORDER_STR = "orderStr";
        public static final String IMSI = "imsi";
        public static final String SHOW_DISCOUNT = "showDisscount";
        public static final String TO = "to";
        public static final String PAYTYPE = "payType";
        public static final String IP = "ip";
        public static final String ORDER_ID = "orderId";
        /**
         * Has the same text as REAL_NAME, so the two are interchangeable wherever only the string
         * is used.
         */
        public static final String REGISTER_REALNAME = "realName";
        public static final String REGISTER_IDCARD = "idCard";
        public static final String PLATFORMSTATUS = "platformStatus";
        public static final String TYPE = "type";
        public static final String FROM_TYPE = "fromType";
        public static final String ORDER_TYPE = "orderType";
        public static final String DEVELOPER_ID = "developerId";
        public static final String TELLPHONE = "tellphone";
        /**
         * Has the same text as TEL_AREA. A map entry put under one of them is overwritten by a
         * later put under the other.
         */
        public static final String TELEPHONE_CODE = "telArea";
        /**
         * This is lower-case qq, unlike the outer Constants.QQ.
         */
        public static final String QQ = "qq";
        public static final String TEST = "test";

    }
}
