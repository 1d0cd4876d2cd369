package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (a billing service, not served here): WeChat's answer. errCode is 0
 * for success, -1 for a failed pay and -2 for a cancelled one.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
