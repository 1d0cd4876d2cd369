/*
 * Name-and-value events travel through one static subject shared by every instance. Each instance
 * keeps only its own subscriptions, so clearing one screen's listeners leaves other screens'
 * listeners in place.
 */
package com.elterel.hy.wsl.txedu.utils.rxjava;

import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Named events across the app: a screen listens with {@link #on} until {@link #clear}; anyone posts.
 */
public class RxManage {

    /**
     * Serialized, so posts from several threads reach listeners one at a time. As a publish
     * subject it keeps nothing, so a listener added after a post never sees that post.
     */
    private static final Subject<Object[], Object[]> BUS = new SerializedSubject<>(PublishSubject.create());

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void on(String eventName, Action1<Object> action) {
        // Every listener gets every post; only those whose name equals slot 0 pass on slot 1 to
        // the action.
        subscriptions.add(BUS.filter(event -> eventName.equals(event[0])).map(event -> event[1]).subscribe(action));
    }

    public static void post(String eventName, Object value) {
        BUS.onNext(new Object[]{eventName, value});
    }

    public void clear() {
        subscriptions.clear();
    }
}
