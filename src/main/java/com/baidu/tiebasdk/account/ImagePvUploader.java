package com.baidu.tiebasdk.account;

import com.baidu.tiebasdk.util.TiebaLog;

/**
 * One image page-view record (image number, image count, media id). The SDK's code names no
 * statistics server, so the record is only logged.
 */
public class ImagePvUploader implements Runnable {
    private final int imgNum;
    private final int imgTotal;
    private String mediaId;

    public ImagePvUploader(int imgNum, int imgTotal) {
        this.imgNum = imgNum;
        this.imgTotal = imgTotal;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void run() {
        // Runs on whatever thread the caller chooses. media_id reads null when setMediaId was not
        // called before run.
        TiebaLog.info("TiebaSDK", "imagePv", "img_num=" + imgNum + " img_total=" + imgTotal + " media_id=" + mediaId);
    }
}
