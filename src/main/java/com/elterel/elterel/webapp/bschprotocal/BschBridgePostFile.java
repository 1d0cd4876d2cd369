/*
 * Handles postFile in two steps. execute remembers the target URL, the page function and the
 * callback. After the screen has set its activity and the user has picked files, upload reads each
 * content URI whole into memory, adds it as a "file" part and posts the form through the shared
 * HTTP path.
 */
package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;
import android.net.Uri;

import com.elterel.utils.BschLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * postFile:url:cb. The screen lets the user choose files; upload posts them (URIs) to url as the
 * form's "file" parts, and cb gets the answer's body.
 */
public class BschBridgePostFile implements IBschBridgeIntf {

    private String url;
    private String callbackFun;
    private BschCallback callback;
    private Activity activity;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        url = cmds[1];
        callbackFun = cmds[2];
        this.callback = callback;
        return true;
    }

    /**
     * Must be called before upload, which takes its content resolver from this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void upload(List<String> fileNames) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            for (String name : fileNames) {
                Uri uri = Uri.parse(name);
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    // Each part is named after the URI's last path segment, and try-with-resources
                    // closes every stream.
                    body.addFormDataPart("file", uri.getLastPathSegment(), RequestBody.create(
                            MediaType.parse("application/octet-stream"), Okio.buffer(Okio.source(in)).readByteArray()));
                }
            }
        } catch (IOException e) {
            // One unreadable file cancels the whole upload, and the page gets no answer.
            BschLog.logi(e.toString());
            return;
        }
        BschBridgeHttpGet.send(new Request.Builder().url(BschBridgeHttpGet.url(url)).post(body.build()), callbackFun, callback);
    }
}
