/*
 * Holds seven invitation strings covering count, reward, link, picture, description, title and
 * rules. Each has a plain getter and setter that store and return the value unchanged.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

public class InvitationInfo {

    /**
     * The count and reward are strings, not numbers, so any arithmetic or comparison needs the
     * caller to parse them and handle null or malformed text.
     */
    private String inviteCount;  //已邀请数量
    private String inviteReward; // 累计奖励金额
    /**
     * The link and picture are stored as given; nothing here checks their form, and each is null
     * until its setter runs.
     */
    private String inviteUrl;  //邀请链接
    private String invitePic;  //邀请图片
    private String inviteDesc; //邀请描述
    private String inviteTitle;  //邀请标题
    private String inviteRule;  //邀请规则

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getInviteReward() {
        return inviteReward;
    }

    public void setInviteReward(String inviteReward) {
        this.inviteReward = inviteReward;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getInvitePic() {
        return invitePic;
    }

    public void setInvitePic(String invitePic) {
        this.invitePic = invitePic;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public String getInviteRule() {
        return inviteRule;
    }

    public void setInviteRule(String inviteRule) {
        this.inviteRule = inviteRule;
    }
}
