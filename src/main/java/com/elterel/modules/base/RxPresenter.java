/*
 * A presenter that holds its view from attach to detach and collects its requests' disposables.
 * Detaching both drops the view and disposes every running request. The lifecycle getters expose
 * the view as an RxLifecycle provider, so requests can end with the screen.
 */
package com.elterel.modules.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter keeping its subscriptions until the view detaches; the view, an RxAppCompatActivity or
 * RxFragment, is also the lifecycle its requests bind to.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    /**
     * clear disposes what it holds but keeps accepting new additions, so the presenter can
     * subscribe again after unSubscribe.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    protected void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @SuppressWarnings("unchecked")
    protected LifecycleProvider<ActivityEvent> getActivityLifecycleProvider() {
        // The view must be a LifecycleProvider, or this cast throws a ClassCastException.
        return (LifecycleProvider<ActivityEvent>) mView;
    }

    @SuppressWarnings("unchecked")
    protected LifecycleProvider<FragmentEvent> getFragmentLifecycleProvider() {
        return (LifecycleProvider<FragmentEvent>) mView;
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is dropped before disposing, so a callback that runs afterwards sees no view.
        this.mView = null;
        unSubscribe();
    }
}
