/*
 * Writes info-level log lines under the fixed tag "BschLog".
 */
package com.elterel.utils;

import android.util.Log;

public class BschLog {

    public static void logi(String msg) {
        Log.i("BschLog", msg);
    }
}
