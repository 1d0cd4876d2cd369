package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog (a logging library not served here): writes to Android's log.
 */
public final class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
