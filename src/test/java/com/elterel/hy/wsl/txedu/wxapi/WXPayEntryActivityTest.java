/*
 * Tests how WXPayEntryActivity reacts to the pay answer set through WXAPIFactory.answerForTest: -1
 * shows a failure dialog, -2 shows none. The answer is static, so @After puts it back to -1 before
 * the next test.
 */
package com.elterel.hy.wsl.txedu.wxapi;

import android.app.AlertDialog;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void answerUnpaidAgain() {
        WXAPIFactory.answerForTest(-1);
    }

    @Test
    public void unpaidAnswerShowsTheFailureDialog() {
        WXPayEntryActivity activity = Robolectric.setupActivity(WXPayEntryActivity.class);

        // The title keeps its success text even though the dialog reports failure.
        assertEquals("支付成功", activity.titleView.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("支付失败", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void cancelledPayShowsNoDialogAndANewIntentIsHandledToo() {
        WXAPIFactory.answerForTest(-2);
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        // Null means no dialog was created during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        WXAPIFactory.answerForTest(-1);
        // The new intent is handled with the answer in force at that moment, -1 here, so the
        // dialog now shows.
        controller.newIntent(new Intent());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
