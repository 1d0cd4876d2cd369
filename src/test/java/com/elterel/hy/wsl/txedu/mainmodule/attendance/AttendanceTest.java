/*
 * Robolectric tests of the attendance screens: a list of a student's arrival and leaving times,
 * and a detail view of one record with its photo and video. list launches the list for a user and
 * waits for rows. detail builds the detail screen from one record's JSON in the "key_all" extra,
 * the same extra the list hands over when a row is tapped. The tests check titles, texts,
 * visibility and the intents started for the photo pager and the video player.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.hy.wsl.txedu.images.PhotoVPagerActivity;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.start.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.HashMap;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private static final String PHOTO = Constants_api.BaseURL + "files/att_in_1.png";
    private static final String VIDEO = Constants_api.BaseURL + "files/att_in_1.mp4";

    @Before
    public void prepare() throws Exception {
        Start.prepare();
    }

    private static AttandceManagerActivity list(String userId) throws Exception {
        // The stuName given here reappears in the titles asserted below.
        AttandceManagerActivity activity = (AttandceManagerActivity) Start.launch(AttandceManagerActivity.class.getName(),
                "stuName=小明,userId=" + userId, null);
        // The result of waitFor is not checked, so a timeout shows up as a failing assertion
        // later.
        Start.waitFor(() -> !Start.texts(activity.mTRcv).isEmpty());
        return activity;
    }

    private static AttendanceActivity detail(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("stuName", "小明").putExtra("key_all", json);
        return Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text equals text; returns null when none
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheStudentsArrivalsAndATapOpensTheRecord() throws Exception {
        // A userId written with a trailing .0 still lists the student's records.
        AttandceManagerActivity activity = list("1024.0");
        assertEquals("小明的考勤", activity.mTvTitle.getText().toString());
        assertEquals(asList("2026-12-14 07:48", "2026-12-15 07:52"), Start.texts(activity.mTRcv));

        // Tapping a row passes the whole record as JSON in key_all, the exact string checked
        // below.
        find(activity.mTRcv, "2026-12-14 07:48").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("小明", intent.getStringExtra("stuName"));
        assertEquals("{\"addtime\":\"2026-12-14T07:48:12.137\",\"picurl\":\"" + PHOTO + "\",\"videourl\":\"" + VIDEO + "\"}",
                intent.getStringExtra("key_all"));
    }

    @Test
    public void detailShowsTheRecordAndOpensItsPhotoAndVideo() throws Exception {
        // Registers a frame for VIDEO so the detail screen gets a thumbnail. Without a frame the
        // play button stays hidden, as the last test shows.
        ShadowMediaMetadataRetriever.addFrame(VIDEO, new HashMap<>(), 1, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        AttendanceActivity activity = detail("{\"addtime\":\"2026-12-14T07:48:12.137\",\"picurl\":\"" + PHOTO + "\",\"videourl\":\"" + VIDEO + "\"}");
        assertEquals("小明的考勤详情", activity.mTvTitle.getText().toString());
        // Date and time are separated by ten spaces, and the seconds and fraction are dropped.
        assertEquals("2026-12-14          07:48", activity.mDay.getText().toString());
        // The images and the play marker appear only after asynchronous work, so the test waits
        // until all three hold.
        assertTrue(Start.waitFor(() -> activity.mImg.getDrawable() != null && activity.mImgVideo.getDrawable() != null
                && activity.mImgStart.getVisibility() == View.VISIBLE));

        activity.mImg.performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PHOTO, photo.getStringExtra("img"));
        // Builds the pager from the captured intent to check that it loads the photo itself.
        PhotoVPagerActivity pager = Robolectric.buildActivity(PhotoVPagerActivity.class, photo).setup().get();
        assertTrue(Start.waitFor(() -> ((android.widget.ImageView) pager.findViewById(R.id.iv_photo)).getDrawable() != null));

        // Drains the tasks queued on the main looper before clicking.
        shadowOf(Looper.getMainLooper()).idle();
        activity.mImgStart.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(JCFullScreenActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(VIDEO, player.getStringExtra("url"));
    }

    @Test
    public void segmentSwitchesToLeavingsAndBackAndNoUserIdListsNothing() throws Exception {
        AttandceManagerActivity activity = list("1024.0");
        // Child 1 of the segment control switches to leavings: the arrivals list hides and the
        // leavings list loads.
        activity.mSeg.getChildAt(1).performClick();
        assertEquals(View.GONE, activity.mTRcv.getVisibility());
        assertTrue(Start.waitFor(() -> Start.texts(activity.mTRcvOut).equals(asList("2026-12-14 16:31"))));
        activity.mSeg.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.mTRcvOut.getVisibility());
        assertEquals(View.VISIBLE, activity.mTRcv.getVisibility());

        // An empty userId gives only the empty-state text.
        assertEquals(asList("暂无数据"), Start.texts(list("").mTRcv));
    }

    @Test
    public void detailDateDropsSecondsAndMissingPhotoOrVideoIsSaid() {
        // A time without a fraction parses too. Empty photo and video URLs show their no-picture
        // and no-video texts and hide the play button.
        AttendanceActivity activity = detail("{\"addtime\":\"2026-12-15T07:52:40\",\"picurl\":\"\",\"videourl\":\"\"}");
        assertEquals("2026-12-15          07:52", activity.mDay.getText().toString());
        assertEquals(View.VISIBLE, activity.mTxtNoPic.getVisibility());
        assertEquals(View.VISIBLE, activity.mTxtNoVideo.getVisibility());
        assertEquals(View.GONE, activity.mImgStart.getVisibility());

        // Runs io work on the calling thread, so idling the main looper completes the failed frame
        // lookup before the check.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            // Appending "x" gives a URL with no registered frame.
            AttendanceActivity noFrame = detail("{\"addtime\":\"2026-12-15T07:52:40\",\"picurl\":\"\",\"videourl\":\"" + VIDEO + "x\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, noFrame.mImgStart.getVisibility());
        } finally {
            // Reset in finally so the immediate scheduler cannot carry over into other tests.
            RxJavaHooks.reset();
        }
    }
}
