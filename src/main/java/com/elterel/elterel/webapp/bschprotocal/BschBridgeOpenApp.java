package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * openApp:package-or-uri. An installed package is launched; anything else is viewed as a URI.
 */
public class BschBridgeOpenApp implements IBschBridgeIntf {

    private String target;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        target = cmds[1];
        return true;
    }

    public void openApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(target);
        activity.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
    }
}
