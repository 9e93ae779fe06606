// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written for this project:
// sharing and third-party sign-in are outside services, so nothing leaves the device. Outcomes are
// the ones a test sets (see ShareAction and UMShareAPI); when none is set the user "cancels".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a platform account. {@link #getPlatformInfo} tells the listener onStart and then,
 * posted to the main thread, complete with a copy of the user data the test's
 * {@link #setNextSignIn(Map)} gave (each call serves one sign-in), or else a cancel.
 */
public class UMShareAPI {

    /** The action reported with a sign-in's outcome: reading the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> nextUser;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's own app has authorised this one: never, as there is none here. */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * The activity is ignored here; the real SDK uses it to open the platform's app or page for
     * the sign-in.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> user;
        synchronized (UMShareAPI.class) {
            user = nextUser;
            nextUser = null;
        }
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, user);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** The platform apps' replies would come back here; there are none in this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Test control: the next sign-in completes with this user data (copied). */
    public static synchronized void setNextSignIn(Map<String, String> userData) {
        nextUser = new HashMap<>(userData);
    }
}
