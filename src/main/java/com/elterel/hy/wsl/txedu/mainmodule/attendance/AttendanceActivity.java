/*
 * Shows a single attendance record. initView parses the JSON in the "key_all" extra into a
 * TAttendanceBean and shows its time, picture and video. The picture is loaded through ImageUtils.
 * The video thumbnail is built on an RxJava io thread, delivered on the main thread, and its
 * subscription is added to compositeSubscriptions. Tapping the picture opens PhotoVPagerActivity
 * with imgUrl, and tapping the video image or start icon plays videoUrl full screen. A missing
 * picture or video shows a placeholder text instead.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elterel.hy.wsl.txedu.BaseActivity;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.bean.TAttendanceBean;
import com.elterel.hy.wsl.txedu.images.PhotoVPagerActivity;
import com.elterel.hy.wsl.txedu.utils.DateUtil;
import com.elterel.hy.wsl.txedu.utils.DensityUtil;
import com.elterel.hy.wsl.txedu.utils.ImageUtils;
import com.elterel.hy.wsl.txedu.utils.ScreenUtil;
import com.elterel.hy.wsl.txedu.utils.VideoUtil;
import com.socks.library.KLog;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.txt_no_pic)
    TextView mTxtNoPic;
    @BindView(R.id.img_video)
    ImageView mImgVideo;
    @BindView(R.id.img_start)
    ImageView mImgStart;
    @BindView(R.id.fyt_Video)
    FrameLayout mFytVideo;
    @BindView(R.id.fytShowView)
    FrameLayout      mFytShowView;
    /**
     * Set only when the record has a non-empty video url; otherwise it stays null.
     */
    private   String videoUrl;
    @BindView(R.id.txt_no_video)
    TextView mTxtNoVideo;
    /**
     * Set only when the record has a non-empty picture url; otherwise it stays null.
     */
    private   String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(mToolbar);


        Intent    intent = getIntent();

        mTvTitle.setText(getString(R.string.attendance_detail, intent.getStringExtra("stuName")));

        // Throws or yields null fields if "key_all" is not JSON for a TAttendanceBean.
        TAttendanceBean bean =  gson.fromJson(intent.getStringExtra("key_all"), TAttendanceBean.class);
        // addtime needs at least 19 characters. A value like yyyy-MM-ddTHH:mm:ss.SSS is cut to its
        // first 19 characters, and the T becomes a space. The result is then reformatted to date
        // and time separated by a wide gap, with the seconds dropped.
        mDay.setText( DateUtil.dateStrToDateStr("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd          HH:mm", bean.addtime.substring(0,19).replace("T", " ")));
        if(!TextUtils.isEmpty(bean.picurl)) {
            ImageUtils.ShowIV(mImg, bean.picurl);
            imgUrl = bean.picurl;
        } else {
            mTxtNoPic.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(bean.videourl)) {
            videoUrl = bean.videourl;
            // Thumbnail extraction runs on the io scheduler and the result is shown on the main
            // thread. Any error only goes to logError, which leaves the video image without a
            // thumbnail.
            compositeSubscriptions.add(Observable.just(bean.videourl).subscribeOn(Schedulers.io())
                    .map(this::createThumbnail).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showVideoThumbnail, AttendanceActivity::logError));
        } else {
            mTxtNoVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs off the main thread. Width is the screen width minus dip2px(100), rounded, and height
     * is dip2px(180). For example, with a 1080-pixel screen and dip2px(100) returning 300, the
     * width is 780.
     */
    final Bitmap createThumbnail(String videoUrl){
        return VideoUtil.createVideoThumbnail(videoUrl, Math.round(ScreenUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 100.0F)),
                DensityUtil.dip2px(this, 180.0F));
    }

    /**
     * Must run on the main thread because it touches views. The start icon becomes visible only
     * after a thumbnail arrives.
     */
    final void showVideoThumbnail(Bitmap bitmap) {
        mImgVideo.setImageBitmap(bitmap);
        mImgVideo.setBackgroundResource(R.mipmap.vdimg);
        mImgStart.setVisibility(View.VISIBLE);
    }

    /**
     * Static so it can be passed as the onError method reference.
     */
    static void logError(Throwable throwable) {
        KLog.e(throwable.toString());
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.img_video,R.id.img_start})
    public void goPlayVideo() {
        // videoUrl is null when the record had no video.
        JCFullScreenActivity.startActivity(this, videoUrl, JCVideoPlayerStandard.class, "视频");
    }

    @OnClick(R.id.img)
    public void goImg() {

        Intent intent = new Intent(this, PhotoVPagerActivity.class);
        intent.putExtra("img", imgUrl);
        // Lets the viewer read the image if it is a content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
