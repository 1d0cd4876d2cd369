/*
 * Loads the image at url into the view through the modules' ImageLoader, using the view's context.
 */
package com.elterel.hy.wsl.txedu.utils;

import android.widget.ImageView;

import com.elterel.modules.component.ImageLoader;

public class ImageUtils {

    public static void ShowIV(ImageView imageView, String url) {
        ImageLoader.load(imageView.getContext(), url, imageView);
    }
}
