/*
 * Contract for a presenter bound to one view from attachView until detachView.
 */
package com.elterel.modules.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
