package com.elterel.elterel.webapp.bschprotocal;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * httpPost:url:body:cb. The body is sent as a form (a=1&amp;b=2); cb gets the answer's body.
 */
public class BschBridgeHttpPost implements IBschBridgeIntf {

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), cmds[2]);
        BschBridgeHttpGet.send(new Request.Builder().url(BschBridgeHttpGet.url(cmds[1])).post(body), cmds[3], callback);
        return true;
    }
}
