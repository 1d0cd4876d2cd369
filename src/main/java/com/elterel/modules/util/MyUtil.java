/*
 * Shows the image at a URL in a full-screen dialog that closes when the image is tapped.
 */
package com.elterel.modules.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elterel.modules.component.ImageLoader;

public class MyUtil {

    /** Shows the photo full screen; a tap closes it. */
    public static void previewSinglePhoto(Context context, String url) {
        // The context must be able to host a window, such as an Activity. The fullscreen theme
        // hides the title and status bars.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // The image view is the dialog's whole content, set with setContentView(View), so a tap
        // anywhere on it dismisses the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        ImageLoader.load(context, url, imageView);
        dialog.show();
    }
}
