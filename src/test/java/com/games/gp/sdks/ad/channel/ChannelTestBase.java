/*
 * Shared setup for the channel tests. start initialises the Q360Manager instance with a
 * Robolectric activity and a listener that turns each callback into a string in events, so a test
 * asserts by comparing events with an expected list. item builds unit descriptors, and runLooper
 * lets delayed main-looper work finish.
 */
package com.games.gp.sdks.ad.channel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Starts the channel as a game does and records what its listener receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {

    final Q360Manager channel = Q360Manager.getInstance();
    /**
     * JUnit 4 creates a new test-class instance for each test method, so this list starts empty in
     * every test.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Without ids an empty map is passed, so getAdParams returns an empty list for every type.
     */
    void start(boolean withIds) {
        Map<PushType, List<String>> ids = new HashMap<>();
        if (withIds) {
            ids.put(PushType.AD, Collections.singletonList("a1"));
            ids.put(PushType.Video, Collections.singletonList("v1"));
        }
        channel.init(Robolectric.buildActivity(Activity.class).setup().get(), ids,
                new BaseChannel.Listener() {
                    @Override
                    public void onAdCompletion(PushType type, String unitId) {
                        // A completion is recorded as type and id, for example "AD a1"; an error
                        // adds the message, so an empty unit id gives a double space, as in "AD
                        // no ad".
                        events.add(type + " " + unitId);
                    }

                    @Override
                    public void onAdPlayError(PushType type, String unitId, String msg) {
                        events.add(type + " " + unitId + " " + msg);
                    }
                });
    }

    static PushItem item(String unitId, PushType type) {
        PushItem item = new PushItem();
        item.mUnitId = unitId;
        item.mUnitType = type;
        return item;
    }

    /**
     * Advances the Robolectric clock two seconds and runs the tasks that fall due, for example one
     * posted with a 1000 ms delay.
     */
    static void runLooper() {
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }
}
