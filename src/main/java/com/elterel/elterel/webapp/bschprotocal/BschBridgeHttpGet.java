/*
 * Handles httpGet and gives the POST and upload commands their sending path. url resolves a
 * possibly relative address against the server base. send enqueues the request on one shared
 * client and hands the response body back to the page on the main thread.
 */
package com.elterel.elterel.webapp.bschprotocal;

import android.os.Handler;
import android.os.Looper;

import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.utils.BschLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * httpGet:url:cb. A relative url is taken from the school server; cb gets the answer's body.
 */
public class BschBridgeHttpGet implements IBschBridgeIntf {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        send(new Request.Builder().url(url(cmds[1])), cmds[2], callback);
        return true;
    }

    /**
     * A relative path such as "a/b" is appended after the base's last slash, while a full URL
     * replaces the base entirely.
     */
    static HttpUrl url(String url) {
        return HttpUrl.get(Constants_api.BaseURL).resolve(url);
    }

    /** Sends the request and answers cb with the body on the main thread. */
    static void send(Request.Builder request, String cb, BschCallback callback) {
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged, so the page function is not called and the page
                // gets no answer.
                BschLog.logi(call.request().url() + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status reaches this method, so error bodies are passed on as well. The
                // body is read on OkHttp's thread, and only the page call is posted to the main
                // looper.
                String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(
                        () -> callback.onCallback(cb, new String[]{IBschBridgeIntf.quote(body)}));
            }
        });
    }
}
