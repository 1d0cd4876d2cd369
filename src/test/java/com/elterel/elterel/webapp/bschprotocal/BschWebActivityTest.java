package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.start.Start;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BschWebActivityTest.RecordingWebView.class)
public class BschWebActivityTest {

    /** Keeps every script the screen runs, not only the last. */
    @Implements(android.webkit.WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static because Robolectric creates the shadow instances itself. Tests reach the list
         * through the JS alias.
         */
        static final List<String> JS = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Records the script only: it is not run and the callback is never called.
            JS.add(script);
        }
    }

    private static final List<String> JS = RecordingWebView.JS;
    private Activity activity;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        Start.prepare();
        // Cleared here because the static list would otherwise carry scripts over from earlier
        // tests.
        JS.clear();
        // The first entry is a class (UserType 1) and the second a child (UserType 3) whose name
        // contains an apostrophe, which the choice test uses to check quoting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BschWebActivity.class)
                .putExtra("url", Constants_api.BaseURL + "files/page.html")
                .putExtra("classAndStu", "[{\"SchSerID\":\"s1\",\"ClassID\":\"101\",\"SubClassName\":\"一班\",\"UserType\":\"1\"},"
                        + "{\"SchSerID\":\"s1\",\"ClassID\":\"102\",\"UserID\":\"u7\",\"UserName\":\"O'Neil\",\"UserType\":\"3\"}]");
        activity = Robolectric.buildActivity(BschWebActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.web_view);
    }

    private boolean link(String url) {
        // True means the screen claims the link as a command; false leaves the WebView to load it
        // normally.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void httpCommandsAnswerThePageOnceWithTheBody() throws Exception {
        assertEquals(Constants_api.BaseURL + "files/page.html", shadowOf(web).getLastLoadedUrl());
        // The command's parts are separated by colons and percent-encoded: path web/notices, body
        // classId=102&text=it's, callback app.cb_1.
        assertTrue(link("bsch://httpPost:web%2Fnotices:classId%3D102%26text%3Dit%27s:app.cb_1"));
        // Each answer produces two scripts: the callback call with the body, then deleting the
        // callback so it can run only once.
        assertTrue(Start.waitFor(() -> JS.size() == 2));
        assertTrue(link("bsch://httpGet:web%2Fnotices%3FclassId%3D102:cb_2"));
        assertTrue(Start.waitFor(() -> JS.size() == 4));
        // The body is passed as a single-quoted string, so its apostrophe appears as \'. The GET
        // answer also lists id 4, the note posted just before.
        assertEquals(Arrays.asList(
                "javascript:{app.cb_1('{\"id\":4,\"classId\":\"102\",\"text\":\"it\\'s\"}');}",
                "javascript:{delete app.cb_1;}",
                "javascript:{cb_2('[{\"id\":3,\"classId\":\"102\",\"text\":\"下周一体检，请穿运动服\"},"
                        + "{\"id\":4,\"classId\":\"102\",\"text\":\"it\\'s\"}]');}",
                "javascript:{delete cb_2;}"), JS);
    }

    @Test
    public void uiCommandsShowOnTheTitleBarAndStartScreens() {
        // The title is percent-encoded. addRightTextBtn takes label and callback pairs, two of
        // them here.
        link("bsch://setTitle:%E9%80%9A%E7%9F%A5");
        link("bsch://addRightTextBtn:发布:onPublish:刷新:onRefresh");
        link("bsch://setBadge:3");
        assertEquals(Arrays.asList("通知", "发布", "刷新", "3"), Start.texts(activity.findViewById(R.id.toolbar)));
        // An icon button replaces the text buttons, so only the title and the badge remain.
        link("bsch://addRightBtn:" + Uri.encode(Constants_api.BaseURL + "files/add.png") + ":onAdd");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right1).getVisibility());
        assertEquals(Arrays.asList("通知", "3"), Start.texts(activity.findViewById(R.id.toolbar)));
        link("bsch://removeRightBtn");
        link("bsch://setBadge:0");
        // After removeRightBtn the icon is gone, and a zero badge shows no text.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right1).getVisibility());
        assertEquals(Arrays.asList("通知"), Start.texts(activity.findViewById(R.id.toolbar)));

        // playVideo starts the full-screen player with the decoded URL as its "url" extra; openApp
        // starts an intent whose data is the decoded URI.
        link("bsch://playVideo:http%3A%2F%2F127.0.0.1%2Fv.mp4");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JCFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", started.getStringExtra("url"));
        link("bsch://openApp:tel%3A12345");
        assertEquals(Uri.parse("tel:12345"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void tapsAndChoicesCallThePageQuotingTheValues() {
        link("bsch://addRightTextBtn:发布:onPublish");
        activity.findViewById(R.id.tv_right1).performClick();
        // Two taps give two calls: button callbacks persist, unlike the one-shot HTTP callbacks.
        activity.findViewById(R.id.tv_right1).performClick();
        // The parts are the dropdown label, a value passed back as the last argument, and the
        // callback name.
        link("bsch://setTitleDrop:班级:notice:onChosen");
        activity.findViewById(R.id.tv_title).performClick();
        // Item 1 is the child, so its SchSerID, ClassID, UserID and UserName are passed, each
        // single-quoted, with the name's apostrophe escaped.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Arrays.asList("javascript:{onPublish();}", "javascript:{onPublish();}",
                "javascript:{onChosen('s1','102','u7','O\\'Neil','notice');}"), JS);
    }

    @Test
    public void postFileUploadsTheChosenFiles() throws Exception {
        // The command is claimed at once; the upload starts only when the chooser result arrives.
        assertTrue(link("bsch://postFile:web%2Fupload:onUploaded"));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/photo.jpg");
        // Puts 1234 bytes behind the picked URI, so the reported size is known.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[1234]));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(Start.waitFor(() -> JS.size() == 2));
        // Only the prefix is fixed; the "stored" part that follows is not checked.
        assertTrue(JS.get(0), JS.get(0).startsWith(
                "javascript:{onUploaded('{\"files\":[{\"name\":\"photo.jpg\",\"size\":1234}],\"stored\":"));
    }

    @Test
    public void foreignUnknownAndScriptNamesRunNothing() {
        // Links outside the bsch scheme are left to the WebView.
        assertFalse(link("https://school.example/news.html"));
        assertFalse(link("bsch://noSuchMethod:x"));
        // A callback that is not a plain name is claimed but produces no script, as the empty list
        // shows.
        assertTrue(link("bsch://getSystemInfo:alert(1)"));
        assertTrue(JS.isEmpty());
        link("bsch://getSystemInfo:info");
        // The info answer must report the app's own package name.
        assertTrue(JS.get(0), JS.get(0).contains("\"packageName\":\"com.elterel.hy.wsl.txedu\""));
    }
}
