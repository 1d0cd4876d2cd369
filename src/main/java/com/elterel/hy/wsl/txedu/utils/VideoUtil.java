/*
 * Turns a video URL into a thumbnail bitmap by reading a frame with MediaMetadataRetriever and
 * cropping it to the requested size.
 */
package com.elterel.hy.wsl.txedu.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.IOException;
import java.util.HashMap;

public class VideoUtil {

    /** The video's first frame, scaled and cropped to the size; throws when it has none. */
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                throw new IllegalStateException("No frame in " + url);
            }
            return ThumbnailUtils.extractThumbnail(frame, width, height);
        } finally {
            // release runs on every path, including the thrown no-frame case, so the retriever is
            // freed before the call ends.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
