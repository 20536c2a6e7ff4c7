// Stand-in for the 360 ad SDK, which no registry serves: only what Q360Manager calls, answering
// from its own state; it shows no ads.
package com.qihoo.msadsdk;

import android.app.Activity;
import android.app.Application;

import com.qihoo.msadsdk.ads.video.PreVideoInterstitial;

public class QihooGameSDK {

    public interface INativeAdCallback {
        void onShow();

        void onErr(String msg);

        void onClick();
    }

    public interface IRewardAdCallback extends INativeAdCallback {
        void onReward();
    }

    private static boolean inited = false;

    public static void init(Application app, boolean debug) {
        inited = true;
    }

    public static PreVideoInterstitial preRequestVideoInterstitial(Activity activity) {
        return new PreVideoInterstitial(inited);
    }

    public static void showInterstitial(INativeAdCallback callback) {
        if (inited) {
            callback.onShow();
        } else {
            callback.onErr("sdk not init");
        }
    }

    public static void showReward(Activity activity, IRewardAdCallback callback) {
        if (inited) {
            callback.onShow();
            callback.onReward();
        } else {
            callback.onErr("sdk not init");
        }
    }
}
