/*
 * A subscriber base for requests that report to a view: it toasts the error message and, when
 * isShowErrorState is set, passes the error type to the view's stateError. onComplete does
 * nothing, so subclasses only need onNext.
 */
package com.elterel.modules.component;

import com.elterel.modules.base.BaseView;
import com.elterel.modules.util.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber whose error is toasted and, when isShowErrorState, reaches the view's stateError with
 * the error type (0 unless given).
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;
    private int mErrorType;
    /**
     * Defaults to true, so the short constructor always reports errors with type 0.
     */
    private boolean isShowErrorState = true;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, int errorType, boolean isShowErrorState) {
        this.mView = view;
        this.mErrorType = errorType;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(e.getMessage());
        if (isShowErrorState) {
            // mView must be non-null whenever isShowErrorState holds.
            mView.stateError(mErrorType);
        }
    }

    @Override
    public void onComplete() {
    }
}
