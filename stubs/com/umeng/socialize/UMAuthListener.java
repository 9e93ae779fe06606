// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written for this project:
// sharing and third-party sign-in are outside services, so nothing leaves the device. Outcomes are
// the ones a test sets (see ShareAction and UMShareAPI); when none is set the user "cancels".
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Told, on the main thread, that a sign-in started and then how it ended (with the user's data). */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
