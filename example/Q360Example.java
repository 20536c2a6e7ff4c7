// Runs Q360Manager as a game does, on Robolectric's Android:
// mvn -q test -Dtest=Q360Example -Dads=a1,a2 -Dvideos=v1
import android.app.Activity;

import com.games.gp.sdks.ad.channel.BaseChannel;
import com.games.gp.sdks.ad.channel.Q360Manager;
import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric supplies the Android framework on the JVM, so the Activity, android.util.Log and the
 * main Looper used here all work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Q360Example {

    @Test
    public void run() {
        // Sends android.util.Log output, including Logger's GPSDK lines, to the console so the
        // channel's logging shows next to the printed callbacks.
        ShadowLog.stream = System.out;
        // Unit ids come from the system properties ads and videos; a missing property gives an
        // empty list, so both keys are always present in the map.
        Map<PushType, List<String>> ids = new HashMap<>();
        ids.put(PushType.AD, ids("ads"));
        ids.put(PushType.Video, ids("videos"));
        Q360Manager channel = Q360Manager.getInstance();
        // BaseChannel.init stores the activity, the map and the listener before it runs the ad,
        // video and native init hooks, so the hooks can already read the ids.
        channel.init(Robolectric.buildActivity(Activity.class).setup().get(), ids,
                new BaseChannel.Listener() {
                    @Override
                    public void onAdCompletion(PushType type, String unitId) {
                        System.out.println("completion: " + type + " " + unitId);
                    }

                    @Override
                    public void onAdPlayError(PushType type, String unitId, String msg) {
                        System.out.println("error: " + type + " '" + unitId + "' " + msg);
                    }
                });
        System.out.println("channel: " + channel.getChannel());
        // Includes Null, so the output shows which types the channel turns down.
        for (PushType type : PushType.values()) {
            System.out.println("hasAdType " + type + ": " + channel.hasAdType(type));
        }
        // The first pass shows each ad straight after init; the second comes after the main looper
        // has been idled, so work posted with a delay of up to five seconds has run by then.
        for (int pass = 0; pass < 2; pass++) {
            // Never null, because the AD key is always put above.
            for (String id : ids.get(PushType.AD)) {
                PushItem ad = item(id, PushType.AD);
                System.out.println("isReady " + id + ": " + channel.isReady(ad));
                channel.showAd(0, ad);
            }
            // Advances Robolectric's clock by five seconds and runs the main-looper tasks that
            // fall due in that window.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        for (String id : ids.get(PushType.Video)) {
            channel.showVideo(0, item(id, PushType.Video));
        }
        // The native unit id is fixed rather than read from a property.
        channel.showNativeAd(0, item("native", PushType.NativeAD));
    }

    /**
     * Splits on commas, for example "a1,a2" gives [a1, a2] and "a1,,a2" keeps an empty id;
     * String.split drops trailing empties, so "a1," gives [a1]. The Arrays.asList result is
     * fixed-size.
     */
    private static List<String> ids(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? new ArrayList<String>() : Arrays.asList(value.split(","));
    }

    private static PushItem item(String unitId, PushType type) {
        PushItem item = new PushItem();
        item.mUnitId = unitId;
        item.mUnitType = type;
        return item;
    }
}
