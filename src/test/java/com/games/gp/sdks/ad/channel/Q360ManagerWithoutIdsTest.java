package com.games.gp.sdks.ad.channel;

import static org.junit.Assert.assertEquals;

import com.games.gp.sdks.ad.models.PushType;

import org.junit.Test;

import java.util.Arrays;

/** Runs in a fork of its own (reuseForks=false), where the SDK is never initialised. */
public class Q360ManagerWithoutIdsTest extends ChannelTestBase {

    @Test
    public void startWithoutIdsReportsNoAdAndNoVideo() {
        start(false);
        // "AD" + " " + "" + " " + "no ad" gives the double space.
        assertEquals(Arrays.asList("AD  no ad", "Video  no video"), events);
    }

    @Test
    public void rewardedVideoBeforeSdkInitReportsSdkError() {
        start(false);
        // Drops the two errors from start so only the show's result is checked.
        events.clear();
        channel.showVideo(0, item("v1", PushType.Video));
        assertEquals(Arrays.asList("Video v1 sdk not init"), events);
    }
}
