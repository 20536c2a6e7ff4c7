/*
 * Base for an ad channel: init stores the activity, the per-type unit-id map and the listener,
 * then calls the ad, video and native init hooks in that order. Subclasses read that state through
 * getActivity and getAdParams and report results through onAdCompletion and onAdPlayError, which
 * pass them straight to the listener. The abstract show, readiness and capability methods are what
 * the game calls afterwards.
 */
package com.games.gp.sdks.ad.channel;

import android.app.Activity;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 渠道基类：游戏通过 init 启动渠道，结果交给 Listener
 */
public abstract class BaseChannel {

    public interface Listener {
        void onAdCompletion(PushType type, String unitId);

        void onAdPlayError(PushType type, String unitId, String msg);
    }

    private Activity mActivity;
    private Map<PushType, List<String>> mAdParams;
    private Listener mListener;

    /**
     * The fields must be set before the hooks run; before init, getAdParams and the two report
     * methods throw NullPointerException, and a null listener makes every report throw.
     */
    public void init(Activity activity, Map<PushType, List<String>> adParams, Listener listener) {
        mActivity = activity;
        mAdParams = adParams;
        mListener = listener;
        doInitAdLogic();
        doInitVideoLogic();
        doInitNativeLogic();
    }

    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * A type with no entry yields a new empty list, so callers never see null; otherwise the map's
     * own list object is returned, so changes to it change the map.
     */
    protected List<String> getAdParams(PushType type) {
        List<String> ids = mAdParams.get(type);
        return ids == null ? new ArrayList<String>() : ids;
    }

    protected void onAdCompletion(PushType type, String unitId) {
        mListener.onAdCompletion(type, unitId);
    }

    protected void onAdPlayError(PushType type, String unitId, String msg) {
        mListener.onAdPlayError(type, unitId, msg);
    }

    protected void logI(String msg) {
        Logger.i(msg);
    }

    protected abstract void doInitAdLogic();

    protected abstract void doInitVideoLogic();

    protected abstract void doInitNativeLogic();

    public abstract void reloadAd(PushType type, String adid);

    public abstract ChannelType getChannel();

    public abstract void showAd(int index, PushItem item);

    public abstract void showVideo(int index, PushItem item);

    public abstract void showNativeAd(int index, PushItem item);

    public abstract boolean hasAdType(PushType adtype);

    public abstract boolean isReady(PushItem item);

    public abstract boolean validateParam(PushType type);
}
