/*
 * Keeps the video URL from playVideo. The screen later calls play to open that URL in the
 * library's full-screen standard player with a fixed title.
 */
package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * playVideo:url, in the full-screen player of the attendance detail.
 */
public class BschBridgePlayVideo implements IBschBridgeIntf {

    private String url;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        url = cmds[1];
        return true;
    }

    public void play(Activity activity) {
        JCFullScreenActivity.startActivity(activity, url, JCVideoPlayerStandard.class, "视频");
    }
}
