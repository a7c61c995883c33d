// Stand-in for the WeChat Open SDK (libammsdk): creates the API handle. WeChat counts as installed
// only when the package com.tencent.mm is (a test can install it); otherwise every call fails.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * This stub ignores appId and checkSignature. The real SDK keeps the id and can verify
     * WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalApi(context.getApplicationContext());
    }

    static final class LocalApi implements IWXAPI {
        private final Context context;

        LocalApi(Context context) {
            this.context = context;
        }

        private boolean isInstalled() {
            try {
                return context.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            return isInstalled();
        }

        /**
         * Hands a web page message to the WeChat app as a plain send intent.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!isInstalled() || !(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            WXMediaMessage message = ((SendMessageToWX.Req) req).message;
            String text = message != null && message.description != null ? message.description : "";
            if (message != null && message.mediaObject instanceof WXWebpageObject) {
                text = text + " " + ((WXWebpageObject) message.mediaObject).webpageUrl;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.tencent.mm");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text.trim());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
