/*
 * Hosts the bridge page. It binds the toolbar, the title, two icon buttons, two text buttons and
 * the badge, registers itself with the Dispatcher, and routes each URL the page loads through
 * Dispatcher.Inst.dispatch. The Dispatcher calls the onBBD methods to change the toolbar, open the
 * file picker or get this activity. Button clicks, drop-down choices and picked files go back
 * through the Dispatcher's do methods, which receive the WebView so results can reach the page.
 */
package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.Base.SLActivity;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.utils.ImageUtils;
import com.elterel.modules.model.bean.ClassAndStuBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's web screen: loads the page of extra "url" and is the Dispatcher's listener for its
 * bsch:// commands. The drop-down title offers the classes or children of extra "classAndStu".
 */
public class BschWebActivity extends SLActivity implements Dispatcher.OnBBDispatcherListener {

    private static final int REQUEST_FILE = 1;

    private WebView mWebView;
    private TextView mTvTitle;
    /**
     * Index 0 holds button 1 and index 1 holds button 2, in both the icon and the text arrays.
     */
    private ImageView[] mIvRight;
    private TextView[] mTvRight;
    private TextView mTvBadge;
    /**
     * Entries of the drop-down title, in the order the dialog lists them; this is an empty list
     * rather than null when no extra is given.
     */
    private List<ClassAndStuBean> mChoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsch_web);
        initBackActivity(findViewById(R.id.toolbar));
        mTvTitle = findViewById(R.id.tv_title);
        mIvRight = new ImageView[]{findViewById(R.id.iv_right1), findViewById(R.id.iv_right2)};
        mTvRight = new TextView[]{findViewById(R.id.tv_right1), findViewById(R.id.tv_right2)};
        mTvBadge = findViewById(R.id.tv_badge);
        mWebView = findViewById(R.id.web_view);
        for (int i = 0; i < 2; i++) {
            // A per-iteration copy is needed because the lambda cannot capture the changing i; the
            // Dispatcher gets 1-based numbers.
            int num = i + 1;
            mIvRight[i].setOnClickListener(v -> Dispatcher.Inst.doRightBtnClick(num, mWebView));
            mTvRight[i].setOnClickListener(v -> Dispatcher.Inst.doRightBtnClick(num, mWebView));
        }
        mChoices = new Gson().fromJson(getIntent().getStringExtra("classAndStu"),
                new TypeToken<List<ClassAndStuBean>>() {}.getType());
        // Gson returns null for a missing extra, so in that case the dialog opens with no items
        // instead of failing.
        if (mChoices == null) {
            mChoices = new ArrayList<>();
        }

        // Registered before loadUrl so that commands from the first page load already reach this
        // screen.
        Dispatcher.Inst.setOnBBDispatcherListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // True means the Dispatcher took the URL as a command and the WebView does not
                // load it; false lets the navigation go on.
                return Dispatcher.Inst.dispatch(mWebView, url);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so that later Dispatcher calls do not reach a finished screen.
        Dispatcher.Inst.setOnBBDispatcherListener(null);
        super.onDestroy();
    }

    @Override
    public void onBBDAddRightBtn(String iconUrl1, String iconUrl2) {
        String[] icons = {iconUrl1, iconUrl2};
        showRight(mIvRight, icons);
        // Icon buttons and text buttons exclude each other, so both text views are hidden here.
        showRight(mTvRight, new String[2]);
        for (int i = 0; i < 2; i++) {
            if (!TextUtils.isEmpty(icons[i])) {
                ImageUtils.ShowIV(mIvRight[i], icons[i]);
            }
        }
    }

    @Override
    public void onBBDRemoveRightBtn() {
        showRight(mIvRight, new String[2]);
        showRight(mTvRight, new String[2]);
    }

    @Override
    public void onBBDAddRightTextBtn(String title1, String title2) {
        showRight(mIvRight, new String[2]);
        showRight(mTvRight, new String[]{title1, title2});
        mTvRight[0].setText(title1);
        mTvRight[1].setText(title2);
    }

    /**
     * Hides each of the two views whose value is null or empty. For example, values {"a.png",
     * null} show the first view and hide the second.
     */
    private static void showRight(View[] views, String[] values) {
        for (int i = 0; i < 2; i++) {
            views[i].setVisibility(TextUtils.isEmpty(values[i]) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBBDSetTitle(String title) {
        mTvTitle.setText(title);
        // Removes any drop-down listener so that a plain title no longer opens the dialog.
        mTvTitle.setOnClickListener(null);
    }

    @Override
    public void onBBDSetTitleDrop(final String title, final String type) {
        mTvTitle.setText(title + " ▾");
        mTvTitle.setOnClickListener(v -> {
            String[] names = new String[mChoices.size()];
            for (int i = 0; i < names.length; i++) {
                ClassAndStuBean bean = mChoices.get(i);
                // Labelled as SelectChlidClassAdapter labels them.
                names[i] = "3".equals(bean.getUserType()) ? bean.getUserName()
                        : TextUtils.isEmpty(bean.getSubClassName()) ? "我的学校" : bean.getSubClassName();
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                ClassAndStuBean bean = mChoices.get(which);
                // The tapped index maps straight to mChoices. The type from setTitleDrop is passed
                // along so the page knows which kind of choice it received.
                Dispatcher.Inst.doDropTitleSelected(bean.getSchSerID(), bean.getClassID(),
                        bean.getUserID(), bean.getUserName(), type, mWebView);
            }).show();
        });
    }

    @Override
    public void onBBDSetBadge(int num) {
        mTvBadge.setText(String.valueOf(num));
        // Zero or negative counts hide the badge; the text is set in either case.
        mTvBadge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBBDSelectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request returns here, and no upload happens.
        if (requestCode != REQUEST_FILE || resultCode != RESULT_OK) {
            return;
        }
        List<String> files = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A multi-selection arrives as ClipData, while a single pick arrives only through getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                files.add(clip.getItemAt(i).getUri().toString());
            }
        } else {
            files.add(data.getData().toString());
        }
        Dispatcher.Inst.doPostFile(files);
    }

    @Override
    public Activity onBBDGetActivity() {
        return this;
    }
}
