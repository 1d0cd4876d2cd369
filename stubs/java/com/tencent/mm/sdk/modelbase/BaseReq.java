package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (a billing service, not served here): a request from WeChat.
 */
public abstract class BaseReq {
}
