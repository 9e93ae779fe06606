// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written for this project:
// sharing and third-party sign-in are outside services, so nothing leaves the device. Outcomes are
// the ones a test sets (see ShareAction and UMShareAPI); when none is set the user "cancels".
package com.umeng.socialize;

/** Sign-in options; kept, with no effect in this stand-in. */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
