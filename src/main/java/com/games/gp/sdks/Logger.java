/*
 * Writes info-level messages to Android's log under the tag GPSDK.
 */
package com.games.gp.sdks;

import android.util.Log;

public class Logger {

    public static void i(String msg) {
        Log.i("GPSDK", msg);
    }
}
