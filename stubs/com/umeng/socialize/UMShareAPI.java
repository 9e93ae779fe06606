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
 * Sign-in with a platform account. {@link #getPlatformInfo} tells the listener onStart and then
 * the outcome set by the test's {@link #setNextSignIn(Map)} (complete, with a copy of the user
 * data given there), {@link #setNextSignInError(Throwable)} or {@link #setNextSignInCancel()},
 * posted to the main thread; each set outcome serves one sign-in, and a sign-in with none set is
 * cancelled.
 */
public class UMShareAPI {

    /** The action reported with a sign-in's outcome: reading the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private enum Outcome { COMPLETE, ERROR, CANCEL }

    private static UMShareAPI instance;
    private static Outcome nextOutcome;
    private static Map<String, String> nextUser;
    private static Throwable nextError;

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

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Outcome outcome;
        final Map<String, String> user;
        final Throwable error;
        synchronized (UMShareAPI.class) {
            outcome = nextOutcome == null ? Outcome.CANCEL : nextOutcome;
            user = nextUser;
            error = nextError;
            nextOutcome = null;
            nextUser = null;
            nextError = null;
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
                if (outcome == Outcome.COMPLETE) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, user);
                } else if (outcome == Outcome.ERROR) {
                    listener.onError(platform, ACTION_GET_PROFILE, error);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** The platform apps' replies would come back here; there are none in this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Test control: the next sign-in completes with this user data (copied; null stays null). */
    public static synchronized void setNextSignIn(Map<String, String> userData) {
        nextOutcome = Outcome.COMPLETE;
        nextUser = userData == null ? null : new HashMap<>(userData);
        nextError = null;
    }

    /** Test control: the next sign-in fails with this error (passed on as given). */
    public static synchronized void setNextSignInError(Throwable error) {
        nextOutcome = Outcome.ERROR;
        nextUser = null;
        nextError = error;
    }

    /** Test control: the next sign-in is cancelled (also what happens when nothing is set). */
    public static synchronized void setNextSignInCancel() {
        nextOutcome = Outcome.CANCEL;
        nextUser = null;
        nextError = null;
    }
}
