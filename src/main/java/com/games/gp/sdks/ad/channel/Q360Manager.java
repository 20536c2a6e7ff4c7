/*
 * Bridges the QihooGameSDK ad library into the channel framework as a singleton. The two init
 * hooks initialize the SDK at most once and preload a video interstitial. The show methods then
 * call the SDK and turn its callbacks into onAdCompletion or onAdPlayError reports. The preloaded
 * interstitial in mPreVideoInterstitial is shared state: initad, the delayed retry and isReady can
 * each replace it with a fresh preload, and showAd reads it.
 */
package com.games.gp.sdks.ad.channel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;
import com.qihoo.msadsdk.QihooGameSDK;
import com.qihoo.msadsdk.ads.video.PreRewardVideoAd;
import com.qihoo.msadsdk.ads.video.PreVideoInterstitial;

import java.util.List;

/**
 * 渠道管理器
 */
public class Q360Manager extends BaseChannel {

    @Override
    protected void doInitAdLogic() {
        List<String> ids = getAdParams(PushType.AD);

        // An empty id list reports an error with an empty unit id and skips SDK init altogether.
        if (ids.size() == 0) {
            onAdPlayError(PushType.AD, "", "no ad");
        } else {
            // The SDK must be initialized before initad asks it for a preload.
            TryInit();
            initad("1");
        }

    }

    @Override
    public void reloadAd(PushType type, String adid) {

    }

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static Q360Manager Instance = new Q360Manager();
    private List<String> adIds = null;
    private List<String> videoIds = null;
    private boolean isinitsuc = false;

    private PushType checkTypeUseAdId(String adId) {
        // Falls back to Video when either list is missing or the id is empty. Otherwise an id
        // found in neither list gives Null; for example, "x" with adIds ["a"] and videoIds ["v"]
        // gives Null.
        boolean isnull = adIds == null || videoIds == null || TextUtils.isEmpty(adId);
        if (isnull == false) {

            if (adIds.contains(adId)) {
                return PushType.AD;
            }
            if (videoIds.contains(adId)) {
                return PushType.Video;
            }
            return PushType.Null;
        }
        return PushType.Video;
    }

    public static Q360Manager getInstance() {
        return Instance;
    }

    private PreVideoInterstitial mPreVideoInterstitial;
    // PreRewardVideoAd 激励视频预加载实例
    private PreRewardVideoAd mPreRewardVideoAd;

    private Q360Manager() {
    }

    private void TryInit() {
        // The flag is set before init runs, so a later call from either the ad or the video path
        // skips SDK init.
        if (isinitsuc == false) {
            isinitsuc = true;
            Logger.i("TryInit");
            QihooGameSDK.init(getActivity().getApplication(),false);
        }
    }

    @Override
    protected void doInitNativeLogic() {
        // 原生暂时不做
    }

    @Override
    protected void doInitVideoLogic() {
        List<String> ids = getAdParams(PushType.Video);

        // Mirrors the interstitial path, but initvideo does no preloading, so rewarded video
        // relies on showReward alone.
        if (ids.size() == 0) {
            onAdPlayError(PushType.Video, "", "no video");
        } else {
            TryInit();
            initvideo("1");
        }

    }

    private void initvideo(String adid) {

    }

    private void initad(String adid) {

        Logger.i("initad 111");

        // Each call replaces the shared instance, discarding any earlier preload.
        mPreVideoInterstitial = QihooGameSDK.preRequestVideoInterstitial(getActivity());

        // 4 秒后若插屏仍未加载好则重新预加载
        new Handler(
                Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // One retry per initad call: if the 4000 ms check on the main thread finds
                        // nothing loaded, the preload is requested again without scheduling
                        // another check.
                        if (mPreVideoInterstitial.hasVideo() == false) {
                            Logger.i("initad 1212");
                            mPreVideoInterstitial = QihooGameSDK.preRequestVideoInterstitial(getActivity());
                        }

                    }
                }, 4000);

    }

    @Override
    public ChannelType getChannel() {
        return ChannelType.qihoo;
    }

    @Override
    public void showNativeAd(int index, final PushItem item) {
        try {
            // Uses the SDK's own interstitial call rather than the preloaded instance, and reports
            // completion as soon as the ad shows.
            QihooGameSDK.showInterstitial(new QihooGameSDK.INativeAdCallback() {

                @Override
                public void onShow() {
                    onAdCompletion(PushType.NativeAD, item.mUnitId);
                }

                @Override
                public void onErr(String msg) {
                    onAdPlayError(PushType.NativeAD, item.mUnitId, msg);
                }

                @Override
                public void onClick() {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showVideo(int index, final PushItem item) {
        // For Video units isReady always returns true, so this gate never blocks video.
        if (isReady(item)) {

            try {
                QihooGameSDK.showReward(getActivity(), new QihooGameSDK.IRewardAdCallback() {

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onErr(String msg) {
                        onAdPlayError(PushType.Video, item.mUnitId, msg);
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onReward() {
                        // Completion is reported only when the SDK grants the reward, not when the
                        // video shows.
                        onAdCompletion(PushType.Video, item.mUnitId);
                    }
                });
            } catch (Exception e) {

            }

        }
        else {
            logI("视频没有准备好");
        }
    }

    @Override
    public void showAd(int index, final PushItem item) {
        if (isReady(item)) {

            try {
                mPreVideoInterstitial.showAd(getActivity(), new QihooGameSDK.INativeAdCallback() {

                    @Override
                    public void onShow() {
                        onAdCompletion(PushType.AD, item.mUnitId);
                        // A shown or failed interstitial triggers a new preload so the next showAd
                        // has one ready.
                        initad("1");
                    }

                    @Override
                    public void onErr(String msg) {
                        onAdPlayError(PushType.AD, item.mUnitId, msg);
                        initad("1");
                    }

                    @Override
                    public void onClick() {

                    }
                });
            } catch (Exception e) {

            }
        } else {
            logI("插屏没有准备好");
        }
    }

    @Override
    public boolean hasAdType(PushType adtype) {
        boolean ret = false;
        // AD, Video and NativeAD are supported; any other type returns false.
        switch (adtype) {

            case AD:
            case Video:
            case NativeAD:
                ret = true;
                break;
            default:
                break;
        }

        return ret;
    }

    @Override
    public boolean isReady(PushItem item) {
        // The result depends only on the unit type and the interstitial's preload state.
        boolean ret = false;
        switch (item.mUnitType) {

            case AD:
                // Besides answering, a not-yet-loaded interstitial triggers a fresh preload, so a
                // later call may return true.
                if (mPreVideoInterstitial.hasVideo() == false) {//插屏
                    mPreVideoInterstitial = QihooGameSDK.preRequestVideoInterstitial(getActivity());
                } else {
                    ret = true;
                }
                break;
            case Video:
                ret = true;
                break;
            case NativeAD:
                ret = true;
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    @Override
    public boolean validateParam(PushType type) {
        // Accepts every type without checking its parameters.
        return true;
    }

}
