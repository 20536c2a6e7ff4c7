/*
 * Tests the channel after start(true) with ids a1 and v1. The interstitial is expected to become
 * ready only after the looper runs, complete once and then be requested again. The rewarded video
 * and the native ad are expected to complete at once, and the channel should report qihoo and
 * support every type except Null.
 */
package com.games.gp.sdks.ad.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class Q360ManagerTest extends ChannelTestBase {

    @Test
    public void startWithIdsInitialisesSdkAndRequestsInterstitial() {
        start(true);
        runLooper();
        assertTrue(channel.isReady(item("a1", PushType.AD)));
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void interstitialShowsOnceLoadedAndIsRequestedAgain() {
        start(true);
        PushItem ad = item("a1", PushType.AD);
        channel.showAd(0, ad);
        assertEquals(Collections.emptyList(), events);
        runLooper();
        channel.showAd(0, ad);
        assertEquals(Collections.singletonList("AD a1"), events);
        assertFalse(channel.isReady(ad));
        runLooper();
        assertTrue(channel.isReady(ad));
    }

    @Test
    public void rewardedVideoCompletesOnReward() {
        start(true);
        channel.showVideo(0, item("v1", PushType.Video));
        assertEquals(Collections.singletonList("Video v1"), events);
    }

    @Test
    public void nativeAdCompletesAsNativeAd() {
        start(true);
        channel.showNativeAd(0, item("n1", PushType.NativeAD));
        assertEquals(Collections.singletonList("NativeAD n1"), events);
    }

    @Test
    public void servesAdVideoAndNativeOnly() {
        assertEquals(ChannelType.qihoo, channel.getChannel());
        for (PushType type : Arrays.asList(PushType.AD, PushType.Video, PushType.NativeAD)) {
            assertTrue(channel.hasAdType(type));
        }
        assertFalse(channel.hasAdType(PushType.Null));
        assertFalse(channel.isReady(item("x", PushType.Null)));
    }
}
