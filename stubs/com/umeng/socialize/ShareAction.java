// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written for this project:
// sharing and third-party sign-in are outside services, so nothing leaves the device. Outcomes are
// the ones a test sets (see ShareAction and UMShareAPI); when none is set the user "cancels".
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the platform, the page and the listener, then {@link #share()}. The listener gets
 * onStart and then, posted to the main thread, a result when the test's {@link #setNextResult()}
 * asked for one (each call serves one share), else a cancel.
 */
public class ShareAction {

    private static boolean nextResult;
    private static SHARE_MEDIA lastPlatform;
    private static UMWeb lastMedia;

    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        final boolean result;
        synchronized (ShareAction.class) {
            result = nextResult;
            nextResult = false;
            lastPlatform = platform;
            lastMedia = media;
        }
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result) {
                    l.onResult(p);
                } else {
                    l.onCancel(p);
                }
            }
        });
    }

    /** Test control: the next share succeeds. */
    public static synchronized void setNextResult() {
        nextResult = true;
    }

    /** Test view: the platform of the last share, or null. */
    public static synchronized SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    /** Test view: the page of the last share, or null. */
    public static synchronized UMWeb getLastMedia() {
        return lastMedia;
    }
}
