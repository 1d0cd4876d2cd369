/*
 * Screen that the WeChat SDK opens to deliver a payment result. onCreate binds the views, builds
 * the API client and passes it the launching intent, which calls back onReq or onResp here.
 * onNewIntent repeats that for a reused activity, and onResp shows a dialog when a payment fails.
 */
package com.elterel.hy.wsl.txedu.wxapi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elterel.hy.wsl.txedu.Base.SLActivity;
import com.elterel.hy.wsl.txedu.R;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends SLActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.prise)
    TextView prise;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private IWXAPI api;
    /**
     * Holds the activity itself and serves as the dialog's context in onResp.
     */
    private Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payresult);
        ButterKnife.bind(this);
        // Must come before handleIntent below, which uses this client; the app id is read from the
        // wx_id string resource.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_id));

        api.handleIntent(getIntent(), this);
        initViews();
    }

    private void initViews() {
        // The title reads "payment successful" whatever the result; a failure only adds the dialog
        // in onResp.
        titleView.setText("支付成功");
        initBackActivity(toolbar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.e(TAG, "onPayFinish, errCode = " + resp.errCode);

        // 5: pay response type
        if (resp.getType() == 5) {
            // Only errCode -1, a failed pay, shows a dialog. Every other code is only logged.
            switch (resp.errCode) {
                case -1:
                    // Title and message mean "notice" and "payment failed"; the "got it" button
                    // has a null listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("支付失败")
                            .setNegativeButton("知道了", null)
                            .show();
                    KLog.e("支付失败，errCode:" + resp.errCode);
                    break;
                default:
                    break;
            }
        }
    }
}
