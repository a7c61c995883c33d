// Stand-in for the WeChat Open SDK (libammsdk): the "send a message to WeChat" request.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** 0 = chat session, 1 = timeline. */
        public int scene;
        public WXMediaMessage message;
    }
}
