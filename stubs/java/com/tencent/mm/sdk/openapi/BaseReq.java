// Stand-in for the WeChat Open SDK (libammsdk): base of the requests sent to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
