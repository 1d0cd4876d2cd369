/*
 * Presenter for the main screen: it loads the user's flags and builds the tab fragments, and it
 * also runs several side jobs and reports each result to mView. getAllModular writes the isopen,
 * iscloud and home-URL flags onto the shared UserInfo and saves them. getShowFragments reads
 * isopen, so which tabs it builds depends on whether that request has finished. The other methods
 * check for updates (started from the constructor), register the JPush alias and tag, fill RongIM
 * group and user caches, count unread FAQ entries, listen to RxManage events, handle the
 * double-back exit and fetch a new token. Shared state is the UserInfo from BellSchApplication,
 * the static mNoClass flag and CacheData.stuList.
 */
package com.elterel.hy.wsl.txedu.main;

import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.elterel.hy.wsl.txedu.BasePresenter;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.application.ApiService;
import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.elterel.hy.wsl.txedu.application.Constants;
import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.hy.wsl.txedu.bean.ClassGroupBean;
import com.elterel.hy.wsl.txedu.bean.ClassGroupUserBean;
import com.elterel.hy.wsl.txedu.bean.CommonQuestionBean;
import com.elterel.hy.wsl.txedu.bean.ModuPermisssinsBean;
import com.elterel.hy.wsl.txedu.bean.OnlyTeacherBean;
import com.elterel.hy.wsl.txedu.info.UserInfo;
import com.elterel.hy.wsl.txedu.me.MeFragment;
import com.elterel.hy.wsl.txedu.processdata.CacheData;
import com.elterel.hy.wsl.txedu.processdata.FormatJson;
import com.elterel.hy.wsl.txedu.utils.ImageUtils;
import com.elterel.hy.wsl.txedu.utils.ParameterUtil;
import com.elterel.hy.wsl.txedu.utils.RequestBodyUtil;
import com.elterel.hy.wsl.txedu.utils.VersionUtil;
import com.elterel.hy.wsl.txedu.utils.rxjava.ResultUtils;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxManage;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxSchedulersHelper;
import com.elterel.hy.wsl.txedu.utils.rxjava.RxSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseChildPresenter extends BasePresenter<IChooseChildView> {

    /**
     * 两次点击间隔不能少于2000ms
     */
    private       long    WAIT_TIME     = 2000;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 means the first
     * press always only shows the toast, since the current time minus 0 is far above WAIT_TIME.
     */
    private       long    LAST_TIME     = 0;
    private UserInfo          mUserInfo    = BellSchApplication.getUserInfo();
    private List<Fragment> mFragments   = new ArrayList<>();
    /**
     * Static so that the static isNoClass can read it. It is set only when getShowFragments'
     * teacher request succeeds.
     */
    public static       boolean mNoClass     = false;
    /**
     * Permission list from the last successful getAllModular parse; only the entry at index 2 is
     * ever read.
     */
    List<ModuPermisssinsBean> mdatas;
    UserInfo user;
    @Inject
    public ChooseChildPresenter(@Named("MainApiService") ApiService apiService, RxManage rxManage,
                                Gson gson) {
        super(apiService, rxManage, gson);
        user = BellSchApplication.getUserInfo();
        // The update request starts as soon as the presenter is built, before any other method
        // runs.
        checkUpdate();
    }

    public void checkNeedPay(){
        // Shows a fixed renewal message; no request is made.
        mView.showNeedPay("您的学习平台需要续费：¥80");
    }

    public void getAllModular() {
        // Requests module permissions with type "1" for the user's school; the parsing maps run on
        // the io scheduler.
        addObservable(BellSchApplication.getInstance().getApiService().getModupermissions("1", BellSchApplication.getUserInfo().getSchserid())
                .subscribeOn(Schedulers.io()).map(result -> ResultUtils.getResult(result)).map(s -> {
                    mdatas = mGson.fromJson(s, new TypeToken<List<ModuPermisssinsBean>>() {
                    }.getType());
                    // Only the third entry decides the flags. If the list has fewer than three
                    // entries, get(2) throws inside map and the error handler below runs instead.
                    Log.e("权限返回 ", mdatas.get(2).toString());
                    // If isopen is "true", isopen is set to "true". Then isshow "1" sets iscloud
                    // "true", and any other isshow sets iscloud "false" and stores domname as the
                    // home URL. A null isshow leaves iscloud untouched. A null or other isopen
                    // sets isopen "false". Example: isopen "true", isshow "0", domname "x" gives
                    // isopen "true", iscloud "false" and home URL "x".
                    if (mdatas.get(2).getIsopen() != null) {
                        if (mdatas.get(2).getIsopen().equals("true")) {
                            user.setIsopen("true");
                            if (mdatas.get(2).getIsshow() != null) {
                                if (mdatas.get(2).getIsshow().equals("1")) {
                                    user.setIscloud("true");
                                } else {
                                    user.setIscloud("false");
                                    user.setIsHomeUrl(mdatas.get(2).getDomname().toString());
                                }
                            }

                        } else {
                            user.setIsopen("false");
                        }
                    } else {
                        user.setIsopen("false");
                    }
                    // Saves the changed user before the view is told the request finished.
                    FormatJson.keepUser(user);
                    return mdatas;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    mView.getAllModularFinsh();
                }, error -> {
                    // On any failure (network, parse or index) the flags fall back to open and
                    // cloud and are saved. getAllModularFinsh is still called, so the view goes on
                    // either way.
                    user.setIsopen("true");
                    user.setIscloud("true");
                    FormatJson.keepUser(user);
                    mView.getAllModularFinsh();
                }));

    }


    /**
     * The tab order is fixed: first tab, then the conversation list, then a third tab. In the
     * teacher branch with isopen "true", the third tab is added only after two chained requests;
     * when either fails, the third tab is MeFragment, as for a teacher with no classes.
     */
    public void getShowFragments() {
        // Cleared first so that a repeat call does not append a second set of tabs.
        mFragments.clear();
        // First tab: OfficeFragment for a teacher whose isopen is "true", otherwise
        // MainChooseFragment.
        if (isT()) {
            if (user.getIsopen().equals("true")) {
                mFragments.add(new OfficeFragment());
            } else {
                mFragments.add(new MainChooseFragment());
            }
        } else {
            mFragments.add(new MainChooseFragment());
        }

        ConversationListFragment messageFragment = new ConversationListFragment();
        // Conversation list URI built from the rong scheme and the app's package name, with
        // private, group and system each given as "false".
        Uri uri = Uri.parse("rong://" + BellSchApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")//路径 conversationlist
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//不显示私聊（默认显示）boolean 表示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组。不显示群组
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//不显示系统
                .build();

        messageFragment.setUri(uri);
        mFragments.add(messageFragment);

        if (isT()) {
            try {
                // Reads isopen from the application's UserInfo rather than from the user field. A
                // null isopen throws here and lands in the catch below.
                if (BellSchApplication.getUserInfo().getIsopen().equals("true")) {
                    UserInfo userInfo = BellSchApplication.getUserInfo();
                    // The first request replaces CacheData.stuList with the parsed students. The
                    // TRUE it returns only triggers the flatMap to the class-list request.
                    addObservable(mApiService.request(RequestBodyUtil.getStringBody(ParameterUtil.getStudentInfoStr(userInfo.getUserId(), userInfo.getRealSchserid())))
                            .map(s -> {
                                CacheData.stuList.clear();
                                CacheData.stuList.addAll(FormatJson.FormatJasonStudent(s));
                                return Constants.TRUE;
                            })
                            .flatMap(s -> mApiService.requestByName("ContactsHandler.ashx", RequestBodyUtil.getStringBody(ParameterUtil
                                    .getClassStr(BellSchApplication.getUserInfo().getUserId(), BellSchApplication.getUserInfo().getSchserid()))))
                            .map(classJsonStr -> (List<OnlyTeacherBean>) mGson.fromJson(classJsonStr, new TypeToken<List<OnlyTeacherBean>>() {
                            }.getType()))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(classList -> {
                                // The third tab is MainChooseFragment if the teacher has any class
                                // or any student. For example, 0 classes and 3 students give
                                // MainChooseFragment and mNoClass false, while 0 and 0 give
                                // MeFragment and mNoClass true.
                                if (classList.size() > 0 || CacheData.stuList.size() > 0) {
                                    mFragments.add(new MainChooseFragment());
                                    mNoClass = false;
                                } else {
                                    mFragments.add(MeFragment.newInstance(false));
                                    mNoClass = true;
                                }
                                // In this branch the list reaches the view only after the async
                                // result adds the third tab. The other branches call showFragments
                                // at once.
                                mView.showFragments(mFragments);
                            }, error -> {
                                // On failure mNoClass keeps whatever value it had before.
                                KLog.e(error.toString());
                                mFragments.add(MeFragment.newInstance(false));
                                mView.showFragments(mFragments);
                            }));
                } else {
                    mFragments.add(MeFragment.newInstance(false));
                    mView.showFragments(mFragments);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            mFragments.add(MeFragment.newInstance(false));
            mView.showFragments(mFragments);
        }

    }

    public static boolean isNoClass() {
        // Both conditions are needed: the flag from the last getShowFragments run, and a stuList
        // that is still empty now.
        return mNoClass && CacheData.stuList.size() == 0;
    }

    public boolean isT() {

        UserInfo mUserInfo = BellSchApplication.getUserInfo();
        // Teacher if isTandP is "True" or the user type is "T". The literal is compared first, so
        // a null field counts as false.
        if ("True".equals(mUserInfo.getIsTandP()) || "T".equals(mUserInfo.getUserType())) {
            return true;
        }
        return false;
    }

    public void setAliasAndTag() {
        // The JPush call runs inside map, so subscribing is what registers it; the emitted value
        // itself is unused.
        addObservable(Observable.just(Constants.DEFAULT).compose(RxSchedulersHelper.io_main())
                .map(s -> {
                    UserInfo userInfo = BellSchApplication.getUserInfo();
                    Set<String> tags = new HashSet<>();
                    tags.add(userInfo.getSchserid());
                    // The alias joins the school id and the user id. For example, school "12" and
                    // user "34" give "1234". The only tag is the school id. The callback only logs
                    // the result code.
                    JPushInterface.setAliasAndTags(BellSchApplication.getInstance(), userInfo.getSchserid() + userInfo.getUserId(), tags, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            KLog.e("状态码  " + i);
                        }
                    });
                    return Constants.DEFAULT;
                }).subscribe(new RxSubscriber<String>() {
                    @Override
                    public void _onNext(String s) {

                    }

                    @Override
                    public void _onError(String errorMessage) {

                    }
                }));
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // Sends the current app version. A "false" reply does nothing. A reply containing "post"
        // opens the update dialog with the parsed description. Any other reply, or a request
        // error, shows the network-error toast.
        addObservable(mApiService.update(RequestBodyUtil.getStringBody(ParameterUtil
                .getUpdateApkStr(VersionUtil.getVersion(BellSchApplication.getInstance()))))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(getString(R.string.exception_network_connection));
                    }

                    @Override
                    public void onNext(String s) {
                        KLog.e(s);
                        if (!s.equals("false")) {
                            if (s.contains("post")) {
                                mView.showUpdateDialog(getDiscripe(s));
                            } else {
                                mView.showToast(getString(R.string.exception_network_connection));
                            }
                        }
                    }
                }));
    }

    /**
     * Returns the "content" of the first "post" entry whose JSON text contains "content", or null
     * if none matches. A match on a value while the key is missing makes getString throw; the
     * exception is caught and the method returns null.
     */
    public String getDiscripe(String result) {
        JSONObject js = null;
        JSONArray ja;
        JSONObject jo;
        String discripte = null;
        try {
            js = new JSONObject(result);
            ja = js.getJSONArray("post");
            for (int i = 0; i < ja.length(); i++) {
                jo = (JSONObject) ja.get(i);
                if (jo.toString().contains("content")) {
                    discripte = jo.getString("content");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return discripte;
    }

    public void queryClassGroupData() {
        // Requests class groups with type "39" for the user's school and id. A JSONException while
        // reading "post" leaves the list null.
        addObservable(mApiService.getClassGroup("39", BellSchApplication.getUserInfo().getSchserid(), BellSchApplication.getUserInfo()
                .getUserId())
                .map(ResultUtils::getResult)
                .map(s -> {
                    List<ClassGroupBean> mlist = null;
                    JSONObject object;
                    try {
                        object = new JSONObject(s);
                        JSONArray jsonArray = object.getJSONArray("post");
                        mlist = mGson.fromJson(jsonArray.toString(), new TypeToken<List<ClassGroupBean>>() {
                        }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return mlist;
                })
                .flatMap(classGroupBeen -> Observable.from(classGroupBeen))
                .filter(classGroupBean -> {
                    String mGroupName;
                    if (classGroupBean.getGroupName().endsWith("群")) {
                        mGroupName = classGroupBean.getGroupName();
                    } else {
                        mGroupName = classGroupBean.getGroupName() + "群";
                    }
                    RongIM.getInstance().refreshGroupInfoCache(new Group(classGroupBean.getGroupID(), mGroupName, null));
                    return classGroupBean.getGroupID().contains(BellSchApplication.getUserInfo().getClassId());
                })
                .map(classGroupBean -> {
                    UserInfo user = BellSchApplication.getUserInfo();
                    // For each kept group, every member is cached in RongIM with a photo URL made
                    // of BaseURL plus the image path. The current user is then cached the same
                    // way.
                    for (int i = 0; i < classGroupBean.getUserList().size(); i++) {
                        ClassGroupUserBean childInfo = (ClassGroupUserBean) classGroupBean.getUserList().get(i);
                        String photo = Constants_api.BaseURL + ImageUtils.getImageUrl(childInfo.getUserPhoto());
                        RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(childInfo.getUserID(), childInfo.getUserName(), Uri.parse(photo)));
                    }
                    RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(user.getUserId(), user.getUsername(), Uri
                            .parse(Constants_api.BaseURL + ImageUtils.getImageUrl(user.getUserPhoto()))));
                    return classGroupBean;
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(classGroupBean -> {

                }, throwable -> {
                    KLog.e("刷新群组失败");
                }));
    }

    /**
     * 查询常见问题
     */
    public void queryCommonQuestions() {

        UserInfo data = BellSchApplication.getUserInfo();
        String type = data.getUserType();
        // The FAQ type is "P-T" for a teacher-parent and the plain user type otherwise.
        if ("True".equals(data.getIsTandP())) {
            type = "P-T";
        }
        addObservable(mApiService.requestByName("FAQHandler.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getCommonQuestionStr
                (data.getUserId(), data.getSchserid(), type, getString(R.string.FAQ))))
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::getResult)
                .map(new Func1<String, List<CommonQuestionBean>>() {
                    @Override
                    public List<CommonQuestionBean> call(String s) {
                        Log.e("常见问题：",s);
                        return mGson.fromJson(s, new TypeToken<List<CommonQuestionBean>>() {
                        }.getType());
                    }
                })
                .flatMap(commonQuestionBeen -> Observable.from(commonQuestionBeen))
                .filter(commonQuestionBean -> "0".equals(commonQuestionBean.isread))
                .count()//查询没读总个数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer s) {
                        // Stores the unread count under "QuetsionCount" and posts
                        // event_new_replay, which the handler from listenerEvent receives. An
                        // error leaves the stored count as it was.
                        SharedPreferences.Editor userInfoEditor = BellSchApplication.getShareUsersp().edit();
                        userInfoEditor.putInt("QuetsionCount", s).apply();
                        mRxManage.post("event_new_replay", "");
                    }
                }));
    }

    public String getIconUrl() {
        // Uses mUserInfo, which was taken from the application when the presenter was created.
        return Constants_api.BaseURL + ImageUtils.getImageUrl(mUserInfo.getUserPhoto());
    }

    public void listenerEvent() {
        // The tip icon is refreshed on event_new_replay only when isopen is not "true".
        mRxManage.on("event_new_replay", o -> {
            if (!BellSchApplication.getUserInfo().getIsopen().equals("true")) {
                mView.setShowTip(isHasNewTip());
            }
        });
        mRxManage.on("event_new_photo", url -> {
            // The payload of event_new_photo is cast to String and passed to the view as the new
            // icon URL.
            mView.showNewIcon((String) url);
        });
    }

    public void onBackPressed() {

        // A press more than 2000 ms after the last recorded one shows the toast and records the
        // time, and a press within 2000 ms finishes the screen. Example: a press at 10000
        // (LAST_TIME 0) toasts and records 10000. A press at 11500 (gap 1500) then finishes, while
        // a press at 12500 would toast again.
        if ((System.currentTimeMillis() - LAST_TIME) > WAIT_TIME) {
            mView.showToast("再按一次退出程序");
            LAST_TIME = System.currentTimeMillis();
        } else {
            mView.finishThis();
        }
    }

    /**
     * 查询是否有新通知
     */
    public void queryNewTip() {
        mView.setShowTip(isHasNewTip());
    }

    private boolean isHasNewTip() {
        // The tip shows when either the reply count or the common-question count on UserInfo is
        // above zero.
        return BellSchApplication.getUserInfo().getReplayCount() > 0 || BellSchApplication.getUserInfo().getCommonQuestionCount() > 0;
    }

    public boolean isTandP() {
        return "True".equals(BellSchApplication.getUserInfo().getIsTandP());
    }

    public boolean isTeacher() {
        // Unlike isT, only the user type "T" counts here, read from mUserInfo.
        if ("T".equals(mUserInfo.getUserType())) {
            return true;
        }
        return false;
    }

    /**
     * 进入成员申请页面
     */
    public void goMemberActivity() {
        // The view gets 0 for user type "T" and 1 for anyone else, including a teacher-parent
        // whose type is not "T".
        if (isTeacher()) {
            Log.e("isTeaccher", "是有权限教师身份");
            mView.goMemberActivity(0);
        } else {
            Log.e("isTeaccher", "不是教师身份");
            mView.goMemberActivity(1);
        }
    }

    /**
     * 重新获取token
     */
    public void againGetToken() {
        // Requests a token for the user and school. On success the view reconnects with it; on
        // failure it shows the network-error toast.
        addObservable(requestByName("hyv3Appsapi.ashx", ParameterUtil.getTokenStr(mUserInfo.getUserId(), mUserInfo.getSchserid()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(token -> {
                    mView.connectionService(token);
                }, throwable -> {
                    mView.showToast(getString(R.string.exception_network_connection));
                }));
    }

    public void getContracts() {
        UserInfo user = BellSchApplication.getUserInfo();
        // Sends "T" as the member type for a teacher-parent and the plain user type otherwise,
        // together with the real school id.
        String params = ParameterUtil.getMemberTaskStr(user.getUserId(), user.getRealSchserid(), isTandP() ? "T" : user.getUserType());
        addObservable(mApiService.request(RequestBodyUtil.getStringBody(params)).subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String str = null;
                        try {
                            // A parse failure goes on as an error. Both _onNext and _onError hide
                            // the loading dialog.
                            FormatJson.FormatJsonMemberThrowException(s, true);
                            str = Constants.TRUE;
                        } catch (JSONException e) {
                            throw Exceptions.propagate(e);
                        }
                        return str;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<String>() {

                    @Override
                    public void _onError(String s) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void _onNext(String s) {
                        mView.hideLoadingDialog();
                    }
                }));
    }
}
