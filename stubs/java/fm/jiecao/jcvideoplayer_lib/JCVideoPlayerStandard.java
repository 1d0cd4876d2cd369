package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Stand-in for JiecaoVideoPlayer's standard player (not served here): a video view playing the
 * URL, its title on top; with no URL it shows the title and plays nothing.
 */
public class JCVideoPlayerStandard extends FrameLayout {

    final VideoView video;
    final TextView title;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setUp(String url, Object... objects) {
        title.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
        if (url != null && !url.isEmpty()) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
