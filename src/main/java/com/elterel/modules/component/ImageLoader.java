/*
 * Loads the image at url into iv through Glide, tied to the context's lifecycle.
 */
package com.elterel.modules.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }
}
