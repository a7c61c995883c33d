// Stand-in for the WeChat Open SDK (libammsdk): a web page as message content.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
