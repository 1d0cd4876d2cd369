/*
 * Presenter for the app's main screen. On construction it loads the contact list and writes every
 * teacher, every parent and the current user into the RongIM user-info cache, so chat screens can
 * show names and avatars. It picks the three pages of the main screen from the user type and the
 * isopen flag. It also routes class-circle sending, video selection and permission requests to the
 * view. Event-bus listeners registered in listenerEvent refresh the new-photo icon and the reply
 * tip.
 */
package com.elterel.hy.wsl.txedu.main;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.BasePresenter;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.application.ApiService;
import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.elterel.hy.wsl.txedu.application.Constants;
import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.hy.wsl.txedu.bean.MemberBean;
import com.elterel.hy.wsl.txedu.bean.MemberGroupBean;
import com.elterel.hy.wsl.txedu.bean.MemberParentBean;
import com.elterel.hy.wsl.txedu.bean.MemberTeaBean;
import com.elterel.hy.wsl.txedu.info.UserInfo;
import com.elterel.hy.wsl.txedu.me.MainMeFragment;
import com.elterel.hy.wsl.txedu.processdata.FormatJson;
import com.elterel.hy.wsl.txedu.utils.ImageUtils;
import com.elterel.hy.wsl.txedu.utils.ParameterUtil;
import com.elterel.hy.wsl.txedu.utils.RequestBodyUtil;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxManage;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxSchedulersHelper;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxSubscriber;
import com.elterel.hy.wsl.txedu.view.dialog.BaseConfirmCancelDialogFragment;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<IMainViewView> {
    /**
     * Snapshot taken at construction. getApiUrl, isTeacher, isT and getIconUrl read this copy,
     * while queryData, queryNewTip and getFragments re-read BellSchApplication.getUserInfo() on
     * each call, so the two can disagree if the stored user changes later.
     */
    private UserInfo mUserInfo;

    @Inject
    public MainPresenter(@Named("MainApiService") ApiService apiService,
                         RxManage rxManage, Gson gson) {
        super(apiService, rxManage, gson);
        mUserInfo=BellSchApplication.getUserInfo();
        refreshAllContracts();
    }

    /**
     * Posts the member task request with user id, school id and user type, then maps the response
     * to Constants.TRUE when FormatJsonMemberThrowException accepts it, or to null when it throws
     * JSONException.
     */
    public void queryData(){
        UserInfo userInfo = BellSchApplication.getUserInfo();
        String body = RequestBodyUtil.getStringBody(ParameterUtil.getMemberTaskStr(
                userInfo.getUserId(), userInfo.getSchserid(), userInfo.getUserType()));
        // Network work runs on the io scheduler; the mapped result is observed on the Android main
        // thread.
        addObservable(mApiService.request(body)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String result = null;
                        try {
                            FormatJson.FormatJsonMemberThrowException(s);
                            result = Constants.TRUE;
                        } catch (JSONException e) {

                        }
                        return result;
                    }})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void _onNext(String s) {

                    }

                    @Override
                    public void _onError(String msg) {

                    }
                }));
    }

    /**
     * Posts to ContactsHandler.ashx with user id and type, parses the first array element into a
     * MemberBean, pushes every contact into the RongIM cache on the worker side, and reports
     * failure as a toast.
     */
    private void refreshAllContracts() {
        mRxManage.add(mApiService.requestByName("ContactsHandler.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getNewMemberTaskStr(mUserInfo.getUserId(),
                        mUserInfo.getUserType())))
                .map(new Func1<String, MemberBean>() {
                    @Override
                    public MemberBean call(String s) {
                        KLog.e("返回值   " + s);
                        MemberBean data;
                        // Every null value in the raw response becomes an empty string literal,
                        // e.g. {"teaphoto":null} becomes {"teaphoto":""}, while text inside strings
                        // stays. Gson then gets "" instead of a JSON null.
                        s = s.replaceAll("\":\\s*null(?=\\s*[,}])", "\":\"\"");
                        // Only element 0 of the array is used; an empty array or non-array text
                        // throws JSONException and falls through to an empty MemberBean.
                        try {
                            JSONArray array = new JSONArray(s);
                            data = mGson.fromJson(array.getJSONObject(0).toString(), MemberBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            data = new MemberBean();
                        }
                        return data;
                    }
                }).map(new Func1<MemberBean, MemberBean>() {
                    @Override
                    public MemberBean call(MemberBean data) {
                        // For each group and each teacher in it, the avatar URL is BaseURL
                        // followed by ImageUtils.getImageUrl of the photo field.
                        for(MemberGroupBean item:data.tealist){
                            for(MemberTeaBean one:item.userlist){
                                RongIM.getInstance().
                                        refreshUserInfoCache(new io.rong.imlib.model.UserInfo(
                                                one.userid,
                                                one.teaname,
                                                Uri.parse(Constants_api.BaseURL + ImageUtils.getImageUrl(one.teaphoto))
                                        ));
                            }
                        }
                        // Parent entries reuse the teaname and teaphoto fields for name and
                        // avatar.
                        for(MemberParentBean parent:data.famlist){
                            RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(
                                    parent.userid,
                                    parent.teaname,
                                    Uri.parse(Constants_api.BaseURL + ImageUtils.getImageUrl(parent.teaphoto))
                            ));
                        }
                        // The current user is written last, so if the same user id also appears in
                        // a list above, this entry is the final one written to the cache.
                        RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(
                                mUserInfo.getUserId(),
                                mUserInfo.getUsername(),
                                Uri.parse(Constants_api.BaseURL + ImageUtils.getImageUrl(mUserInfo.getUserPhoto()))
                        ));
                        return data;
                    }
                }).compose(RxSchedulersHelper.<MemberBean>io_main())
                .subscribe(new RxSubscriber<MemberBean>() {
                    @Override
                    public void _onError(String msg) {
                        // Any failure in the request, the parsing map or the cache map ends here
                        // and shows the query_error string.
                        mView.showToast(getString(R.string.query_error));
                    }

                    @Override
                    public void _onNext(MemberBean s) {

                    }
                }));
    }

    /**
     * Only non-teachers get a tip: it shows when either the reply count or the common-question
     * count is above zero, e.g. 0 replies and 2 questions gives true.
     */
    public void queryNewTip() {
        if (!isT()) {
            mView.setShowTip(BellSchApplication.getUserInfo().getReplayCount() > 0
                    || BellSchApplication.getUserInfo().getCommonQuestionCount() > 0 );
        }
    }

    public String getApiUrl() {
        return mUserInfo.getClasscircleURL();
    }

    /**
     * Registers two named event handlers. The new-photo payload is cast to String, so any other
     * payload type would throw ClassCastException in this callback.
     */
    public void listenerEvent() {
        mRxManage.on("event_new_photo", new Action1<Object>() {
            @Override
            public void call(Object object) {
                mView.showNewIcon((String) object);
            }
        });
        mRxManage.on("event_new_replay", new Action1<Object>() {
            @Override
            public void call(Object object) {
                queryNewTip();
            }
        });
    }

    /**
     * Unlike isT, this calls equals on the user type itself, so a null type throws
     * NullPointerException here, while isT returns false.
     */
    public boolean isTeacher() {
        return mUserInfo.getUserType().equals("T");
    }

    public void goMemberActivity() {
        if (isTeacher()) {
            Log.e("isTeaccher","当前身份是教师222");
            // The view receives 0 for a teacher and 1 for everyone else.
            mView.goMemberActivity(0);
        } else {
            Log.e("isTeaccher","当前身份是家长222");
            mView.goMemberActivity(1);
        }
    }



    public String getIconUrl() {
        return Constants_api.BaseURL + ImageUtils.getImageUrl(mUserInfo.getUserPhoto());
    }

    /**
     * Always returns three fragments with the conversation list in the middle. A teacher whose
     * isopen is exactly "true" gets Office, conversations, Main. Every other user gets Main,
     * conversations, MainMe.
     */
    public List<Fragment> getFragments() {
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + BellSchApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        conversationListFragment.setUri(uri);

        List<Fragment> fragments = new ArrayList<>();
        if (isT()) {
            // The comparison is case-sensitive, and for a teacher a null isopen value throws
            // NullPointerException.
            if (BellSchApplication.getUserInfo().getIsopen().equals("true")) {
                fragments.add(new OfficeFragment());
            }else {
                fragments.add(new MainFragment());
            }
        } else {
            fragments.add(new MainFragment());
        }
        //添加conversationListFragment
        fragments.add(conversationListFragment);
        // Repeats the same test as above so the third page matches the first: Main pairs with
        // Office, and MainMe pairs with Main.
        if (isT()) {
            if (BellSchApplication.getUserInfo().getIsopen().equals("true")) {
                fragments.add(new MainFragment());
            }else {
                fragments.add(new MainMeFragment());
            }
        } else {
            fragments.add(new MainMeFragment());
        }
        return fragments;
    }

    public boolean isT(){
        return "T".equals(mUserInfo.getUserType());
    }

    /**
     * RxPermissions emits true only when all three permissions are granted; on false nothing
     * happens and the recorder is not opened.
     */
    public void requestRecordCamera() {
        addObservable(RxPermissions.getInstance(BellSchApplication.getInstance())
                .request("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.goVideoRecorderActivity(getApiUrl());
                        }
                    }
                }));
    }

    /**
     * A null or empty class-circle URL shows the popup instead of opening the send screen.
     */
    public void sendClassCircle() {
        if (!TextUtils.isEmpty(getApiUrl())) {
            mView.goAllSendPicActivity();
        } else {
            mView.showPopupWindow();
        }
    }

    public void selectVideo() {

        // 选取本地视频activity
        mView.goSelectVideoActivity(getApiUrl());
    }

    /**
     * Builds a two-choice dialog. The cancel button, labelled for recording, calls
     * requestRecordCamera, and the confirm button, labelled for local upload, calls selectVideo;
     * each dismisses the dialog before acting.
     */
    public BaseConfirmCancelDialogFragment getSelectVideoTypeDialog() {
        BaseConfirmCancelDialogFragment baseConfirmCancelDialogFragment =
                BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_tv);
        // Touching outside the dialog closes it without calling either button handler.
        baseConfirmCancelDialogFragment.setIsCancelOutSide(true);
        baseConfirmCancelDialogFragment.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInItListener() {
            @Override
            public void onSuperInItView(View cusView) {
                TextView tv = cusView.findViewById(R.id.tv);
                Button btnCancel = cusView.findViewById(R.id.btn_cancel);
                Button btnConfirm = cusView.findViewById(R.id.btn_confirm);

                btnCancel.setText("录制上传");
                btnConfirm.setText("本地上传");
                tv.setText("请选择上传视频的种类");
            }
        });
        baseConfirmCancelDialogFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                dialog.dismiss();
                selectVideo();
            }

            @Override
            public void onCancelClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                dialog.dismiss();
                requestRecordCamera();
            }
        });
        return baseConfirmCancelDialogFragment;
    }

}
