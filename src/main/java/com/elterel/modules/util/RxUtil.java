/*
 * Two FlowableTransformers for requests that answer with MyHttpResponse: one chooses the threads,
 * the other unwraps the answer into its data or an error. Applied together through compose, they
 * give a subscriber either Data or onError carrying the server's Msg.
 */
package com.elterel.modules.util;

import com.elterel.modules.model.http.response.MyHttpResponse;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /** Requests on the io threads, answers on the main thread. */
    public static <T> FlowableTransformer<MyHttpResponse<T>, MyHttpResponse<T>> rxSchedulerHelper() {
        return new FlowableTransformer<MyHttpResponse<T>, MyHttpResponse<T>>() {
            @Override
            public Publisher<MyHttpResponse<T>> apply(Flowable<MyHttpResponse<T>> upstream) {
                // subscribeOn chooses where the request is made. observeOn moves every later
                // event, errors included, to the main looper.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** The answer's data, or an error with the server's message when its code is not 200. */
    public static <T> FlowableTransformer<MyHttpResponse<T>, T> handleMyResult() {
        return new FlowableTransformer<MyHttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<MyHttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<MyHttpResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(MyHttpResponse<T> response) {
                        // Only 200 counts as success. For example, Code 500 with Msg "x" ends the
                        // stream with an Exception whose message is "x".
                        if (response.getCode() == 200) {
                            // Flowable.just rejects null, so a 200 answer without Data ends in a
                            // NullPointerException instead of emitting a value.
                            return Flowable.just(response.getData());
                        }
                        return Flowable.error(new Exception(response.getMsg()));
                    }
                });
            }
        };
    }
}
