/*
 * Shows a student's attendance records as two lists, one for entering school and one for leaving,
 * with a two-segment control that switches which list is visible. initView reads the student name
 * and id from the intent extras, configures both TRecyclerViews with "in" set to true or false
 * plus the student id, and starts their fetch. initEvent listens for "click_attendance" on
 * mRxManage and opens AttendanceActivity for the clicked record.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elterel.hy.wsl.txedu.BaseActivity;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.utils.recyclerView.DividerItemDecoration;
import com.elterel.hy.wsl.txedu.view.AndroidSegmentedControlView;
import com.elterel.hy.wsl.txedu.view.TRecyclerView;

import io.rong.eventbus.EventBus;
import rx.functions.Action1;

public class AttandceManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.t_rcv_out)
    TRecyclerView mTRcvOut;
    @BindView(R.id.seg)
    AndroidSegmentedControlView mSeg;


    @BindView(R.id.t_rcv)
    TRecyclerView mTRcv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView uses the bound fields.
        setContentView(R.layout.activity_attandence_manage);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(mToolbar);

        // Requires extras on the intent: getExtras returns null when there are none, and
        // b.getString would then throw.
        Bundle b = getIntent().getExtras();
        mTvTitle.setText(getString(R.string.attendance, b.getString("stuName")));

        // stuid is empty when userId is missing. Otherwise every ".0" is removed, so "1024.0"
        // becomes "1024".
        mTRcv.setParam("in", "true").setParam("stuid", TextUtils.isEmpty(b.getString("userId"))?"":b.getString("userId").replace(".0", ""));
        mTRcv.setView(AttendanceViewHolder.class);
        mTRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_light));
        mTRcv.fetch();

        mTRcvOut.setParam("in", "false").setParam("stuid", TextUtils.isEmpty(b.getString("userId"))?"":b.getString("userId").replace(".0", ""));

        mTRcvOut.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_light));
        mTRcvOut.setView(AttendanceViewHolder.class);
        mTRcvOut.fetch();
        // An exception during segment setup is only printed, and both lists keep the data they
        // already fetched.
        try {
            mSeg.setColors(ContextCompat.getColor(this, R.color.bg_shandow_dark), ContextCompat.getColor(this, R.color.navigationBar));
            // The second array holds the values that newSelection receives, "1" for entering and
            // "2" for leaving.
            mSeg.setItems(new String[]{"          进校          ", "          离校          "}, new String[]{"1", "2"});
            mSeg.setDefaultSelection(0);

            mSeg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // "1" shows the entering list; any other value shows the leaving list.
                    if ("1".equals(value)) {
                        mTRcvOut.setVisibility(View.GONE);
                        mTRcv.setVisibility(View.VISIBLE);
                    } else {
                        mTRcvOut.setVisibility(View.VISIBLE);
                        mTRcv.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        // The event payload is cast to String, so whatever posts "click_attendance" must send a
        // String. It is forwarded as "key_all", which AttendanceActivity parses as JSON.
        mRxManage.on("click_attendance", new Action1() {
            @Override
            public void call(Object s) {
                Intent intent = new Intent(AttandceManagerActivity.this, AttendanceActivity.class);
                intent.putExtra("key_all", (String) s);
                // The student name is passed on so the detail screen can build its title.
                intent.putExtra("stuName", getIntent().getExtras().getString("stuName"));
                startActivity(intent);

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
