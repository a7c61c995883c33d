// Stand-in for the WeChat Open SDK (libammsdk): a message with a media object.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
