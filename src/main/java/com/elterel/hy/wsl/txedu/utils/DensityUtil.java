/*
 * Forwards dp-to-pixel conversion to the modules' DensityUtil.
 */
package com.elterel.hy.wsl.txedu.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return com.elterel.modules.util.DensityUtil.dip2px(context, dp);
    }
}
