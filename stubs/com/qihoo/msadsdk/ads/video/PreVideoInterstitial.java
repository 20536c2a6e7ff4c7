// Stand-in for the 360 ad SDK's preloaded interstitial: the video lands a second after the
// request, when the SDK was initialised, and one show uses it up.
package com.qihoo.msadsdk.ads.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.msadsdk.QihooGameSDK;

public class PreVideoInterstitial {

    private boolean video = false;

    public PreVideoInterstitial(boolean load) {
        if (load) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> video = true, 1000);
        }
    }

    public boolean hasVideo() {
        return video;
    }

    public void showAd(Activity activity, QihooGameSDK.INativeAdCallback callback) {
        if (video) {
            video = false;
            callback.onShow();
        } else {
            callback.onErr("no video");
        }
    }
}
