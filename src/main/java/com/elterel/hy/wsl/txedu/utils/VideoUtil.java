package com.elterel.hy.wsl.txedu.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.IOException;
import java.util.HashMap;

public class VideoUtil {

    /** The video's first frame, scaled and cropped to the size; null when it has none. */
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return ThumbnailUtils.extractThumbnail(retriever.getFrameAtTime(), width, height);
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
