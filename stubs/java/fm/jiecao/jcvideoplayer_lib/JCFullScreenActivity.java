package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for JiecaoVideoPlayer's full-screen screen (not served here): shows a player of the
 * given class playing the URL.
 */
public class JCFullScreenActivity extends Activity {

    public static void startActivity(Context context, String url, Class<? extends JCVideoPlayerStandard> player, Object... objects) {
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("player", player);
        // Only the first extra object reaches the player, as its title; the library's own
        // full-screen activity hands them all to setUp.
        intent.putExtra("title", objects.length > 0 ? String.valueOf(objects[0]) : "");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JCVideoPlayerStandard player = ((Class<? extends JCVideoPlayerStandard>) getIntent().getSerializableExtra("player"))
                    .getConstructor(Context.class).newInstance(this);
            setContentView(player);
            player.setUp(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
