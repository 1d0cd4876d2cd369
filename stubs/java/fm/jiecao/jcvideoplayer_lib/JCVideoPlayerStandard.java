package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for JieCao's standard player view (not served here): a plain view.
 */
public class JCVideoPlayerStandard extends View {

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }
}
