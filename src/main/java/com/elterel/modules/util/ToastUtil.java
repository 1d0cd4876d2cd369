/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.elterel.modules.util;

import android.widget.Toast;

import com.elterel.modules.app.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
