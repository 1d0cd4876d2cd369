/*
 * A list that fetches its own data. The bean type is read from the holder class's type argument
 * and the request name from its Api annotation. fetch cancels any earlier request, asks the server
 * on an io thread with the stored params, parses the JSON into a list of that bean type and shows
 * it on the main thread as page 1. A failure shows the empty state. Only refresh is wired, so
 * loadMore does nothing and just the first page is ever shown.
 */
package com.elterel.hy.wsl.txedu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A list that loads itself: its holder class names the request ({@link Api}) and its bean (the
 * holder's type argument); {@link #fetch} asks the school server with the params, pulling refreshes.
 */
public class TRecyclerView extends SimpleRecycleView {

    /** The request a holder's list comes from, e.g. "AttendanceHandler.ashx". */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Api {
        String value();
    }

    private final Map<String, String> params = new HashMap<>();
    private Subscription subscription;

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDataListener(new onRecyclerManagerListener() {
            @Override
            public void setVolueXY(int distanceX, int distanceY) {
            }

            @Override
            public void refresh() {
                fetch();
            }

            @Override
            public void loadMore() {
            }
        });
    }

    /**
     * Params persist across fetches; setting a key again overwrites its value. It returns this so
     * calls can be chained.
     */
    public TRecyclerView setParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void fetch() {
        // The holder must directly extend Holder with a concrete type argument; for XHolder
        // extends Holder<Notice>, this yields Notice.
        Type bean = ((ParameterizedType) holderClass.getGenericSuperclass()).getActualTypeArguments()[0];
        Type list = TypeToken.getParameterized(List.class, bean).getType();
        // The earlier request is cancelled first, so a slow older reply cannot overwrite a newer
        // one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = BellSchApplication.getInstance().getApiService()
                .getList(holderClass.getAnnotation(Api.class).value(), params)
                .subscribeOn(Schedulers.io())
                .map(s -> TextUtils.isEmpty(s) ? new ArrayList<>() : new Gson().<List<?>>fromJson(s, list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> setBeans(beans, 1), throwable -> setEmpty());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any reply still running once the view leaves the window.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
