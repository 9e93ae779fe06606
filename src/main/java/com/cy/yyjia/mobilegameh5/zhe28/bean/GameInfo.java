/*
 * Holds the data for one game as a single mutable object: identifiers, name and icon, scores,
 * download and package details, descriptions, screenshots, discount and coupon values, a list of
 * VipInfo entries and assorted display flags. Almost every field is a String with a plain getter
 * and setter, so numbers and flags arrive as text and callers parse them. The exceptions are
 * taskId, an int that starts at 0, and the two List fields. Another is getShowDisscount, which
 * turns a zero discount into "0.0" before returning it and writes that result back into the field.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

import android.text.TextUtils;

import java.util.List;

public class GameInfo {

    /**
     * Eight loosely related strings share one declaration. isCheck and isShowCheckBox hold flag
     * text rather than booleans, so a caller must compare strings and decide how to treat null.
     */
    private String day,showxcdiscount,time,daytime,server,isCheck,isShowCheckBox,tagsStrs;
    /**
     * Both id and gameId exist and are set independently; nothing here keeps them equal, so code
     * that reads one should know which the data fills.
     */
    private String id;//游戏id
    private String gameId;
    private String name;//游戏名字
    private String icon; //游戏的小图标
    private String score; //游戏评分
    private String catagoryId; //游戏类别id
    private String star; //游戏星数
    private String img2qrcode; //二维码的图片地址
    private String catagoryName; //游戏类别名字
    private String download; //下载地址
    private String type; //游戏的类别
    private String androidPackage; //游戏的包名
    private String androidSize; //游戏的包大小
    private String androidDownloadType; //游戏下载的形式
    private String androidDownloadOther;
    /**
     * playNum is text, so sorting or summing player counts needs parsing; a null or non-numeric
     * value is not guarded here.
     */
    private String playNum;//当前游戏玩家数量
    private String description;//游戏信息
    private String shortDesc;//游戏简短描述
    /**
     * gamePic and vipQy are stored and returned by reference, so a list changed after setGamePic
     * or setVipQy is seen through the getter. Each stays null until set.
     */
    private List<String> gamePic; //游戏详情的截图
    private String screen; //游戏是横行还是竖型
    private String background; //背景图片
    private String favorite; //游戏是否收藏
    /**
     * Unlike the String fields, taskId cannot be null; an unset value reads as 0, so 0 cannot be
     * told apart from a task id that was never supplied.
     */
    private int taskId=0;//游戏任务id
    private String showDisscount;
    private String isOrder;
    private String yhqNum,yhqAmount;//优惠券数量 优惠金额
    private List<VipInfo> vipQy;
    /**
     * giftNum and roleSellCount are counts held as strings and returned unchanged, with no
     * default, so an unset count reads as null rather than 0.
     */
    private String giftNum,roleSellCount;
    private String play;
    private String video;//视频地址
    private String serviceTips;
    private String gameDetailBackground;
    /**
     * packetSize sits next to androidSize; the two are stored separately and nothing here derives
     * one from the other.
     */
    private String packetSize;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getShowxcdiscount() {
        return showxcdiscount;
    }

    public void setShowxcdiscount(String showxcdiscount) {
        this.showxcdiscount = showxcdiscount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public List<VipInfo> getVipQy() {
        return vipQy;
    }

    public void setVipQy(List<VipInfo> vipQy) {
        this.vipQy = vipQy;
    }

    public String getRoleSellCount() {
        return roleSellCount;
    }

    public void setRoleSellCount(String roleSellCount) {
        this.roleSellCount = roleSellCount;
    }

    public String getServiceTips() {
        return serviceTips;
    }

    public void setServiceTips(String serviceTips) {
        this.serviceTips = serviceTips;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsShowCheckBox() {
        return isShowCheckBox;
    }

    public void setIsShowCheckBox(String isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
    }

    public String getTagsStrs() {
        return tagsStrs;
    }

    public void setTagsStrs(String tagsStrs) {
        this.tagsStrs = tagsStrs;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(String catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getImg2qrcode() {
        return img2qrcode;
    }

    public void setImg2qrcode(String img2qrcode) {
        this.img2qrcode = img2qrcode;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(String androidPackage) {
        this.androidPackage = androidPackage;
    }

    public String getAndroidSize() {
        return androidSize;
    }

    public void setAndroidSize(String androidSize) {
        this.androidSize = androidSize;
    }

    public String getAndroidDownloadType() {
        return androidDownloadType;
    }

    public void setAndroidDownloadType(String androidDownloadType) {
        this.androidDownloadType = androidDownloadType;
    }

    public String getAndroidDownloadOther() {
        return androidDownloadOther;
    }

    public void setAndroidDownloadOther(String androidDownloadOther) {
        this.androidDownloadOther = androidDownloadOther;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public List<String> getGamePic() {
        return gamePic;
    }

    public void setGamePic(List<String> gamePic) {
        this.gamePic = gamePic;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns 0 when setTaskId was never called, because of the field initialiser.
     */
    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Normalises before returning: a null or empty value comes back as is, "0" is replaced by
     * "0.0" and stored back, and anything else passes through unchanged. For example "0" gives
     * "0.0", "0.5" gives "0.5", and null gives null.
     */
    public String getShowDisscount() {
        // The emptiness check must come first, since calling equals on a null field would throw a
        // NullPointerException.
        if(!TextUtils.isEmpty(showDisscount)){
            if(showDisscount.equals("0")){
                // The rewrite changes the field itself, so the getter has a side effect: after it
                // runs, the stored value is "0.0" even if setShowDisscount was given "0".
                showDisscount = "0.0";
            }else if(showDisscount.equals("0.0")){
                showDisscount = "0.0";
            }
        }
        return showDisscount;
    }

    /**
     * Stores the value exactly; the zero handling happens only on the next getShowDisscount call.
     */
    public void setShowDisscount(String showDisscount) {
        this.showDisscount = showDisscount;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public String getYhqNum() {
        return yhqNum;
    }

    public void setYhqNum(String yhqNum) {
        this.yhqNum = yhqNum;
    }

    public String getYhqAmount() {
        return yhqAmount;
    }

    public void setYhqAmount(String yhqAmount) {
        this.yhqAmount = yhqAmount;
    }

    public String getPacketSize() {
        return packetSize;
    }

    public String getGameDetailBackground() {
        return gameDetailBackground;
    }

    public void setGameDetailBackground(String gameDetailBackground) {
        this.gameDetailBackground = gameDetailBackground;
    }

    public void setPacketSize(String packetSize) {
        this.packetSize = packetSize;
    }
}
