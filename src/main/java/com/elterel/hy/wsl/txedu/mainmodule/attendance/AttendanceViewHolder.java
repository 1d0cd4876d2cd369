/*
 * Binds one attendance record in a TRecyclerView, which loads its rows from the request named by
 * the Api annotation. The row shows the record's time, and a tap posts the record as JSON under
 * "click_attendance" to whatever subscribes to it.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.bean.TAttendanceBean;
import com.elterel.hy.wsl.txedu.utils.DateUtil;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxManage;
import com.elterel.hy.wsl.txedu.view.SimpleRecycleView;
import com.elterel.hy.wsl.txedu.view.TRecyclerView;
import com.google.gson.Gson;

/**
 * One arrival or leaving: its time; a tap posts "click_attendance" with the record's JSON.
 */
@TRecyclerView.Api("AttendanceHandler.ashx")
public class AttendanceViewHolder extends SimpleRecycleView.Holder<TAttendanceBean> {

    private final TextView mTime;

    public AttendanceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_attendance);
        mTime = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void onBind(TAttendanceBean bean) {
        // Keeps the first 19 characters (the date and time up to the seconds), swaps the T for a
        // space and reformats without seconds. An addtime shorter than 19 characters makes
        // substring throw.
        mTime.setText(DateUtil.dateStrToDateStr("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", bean.addtime.substring(0, 19).replace("T", " ")));
        itemView.setOnClickListener(v -> RxManage.post("click_attendance", new Gson().toJson(bean)));
    }
}
