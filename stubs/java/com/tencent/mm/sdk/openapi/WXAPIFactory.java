package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK (a billing service, not served here). No pay can happen here, so
 * every intent handed to the API is answered as a pay response (type 5) that is unpaid: errCode -1.
 * Only a test's own call to answerForTest sets another code.
 */
public final class WXAPIFactory {
    private static final int PAY_RESPONSE = 5;
    private static int answer = -1;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return PAY_RESPONSE;
                }
            };
            resp.errCode = answer;
            handler.onResp(resp);
            return true;
        };
    }

    /** For tests only: the errCode of the following answers. */
    public static void answerForTest(int errCode) {
        answer = errCode;
    }
}
