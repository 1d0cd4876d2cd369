/*
 * Answers getSystemInfo by building a JSON object of platform, OS release, device model, package
 * name and version name. It then calls the page function named in cmds[1] with that object.
 */
package com.elterel.elterel.webapp.bschprotocal;

import android.content.Context;
import android.os.Build;

import com.elterel.hy.wsl.txedu.application.BellSchApplication;

import org.json.JSONObject;

/**
 * getSystemInfo:cb. cb gets the device's and the app's facts as JSON.
 */
public class BschBridgeGetSystemInfo implements IBschBridgeIntf {

    @Override
    public boolean execute(String[] cmds, BschCallback callback) throws Exception {
        Context context = BellSchApplication.getInstance();
        JSONObject info = new JSONObject()
                .put("platform", "android")
                .put("osVersion", Build.VERSION.RELEASE)
                .put("model", Build.MODEL)
                .put("packageName", context.getPackageName())
                .put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        // The JSON travels as a quoted JS string, so the page receives text that it must parse
        // itself.
        callback.onCallback(cmds[1], new String[]{IBschBridgeIntf.quote(info.toString())});
        return true;
    }
}
