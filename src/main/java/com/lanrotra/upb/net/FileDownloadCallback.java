/*
 * Base download listener with four empty hooks, so subclasses override only the events they need.
 */
package com.lanrotra.upb.net;

/**
 * 文件下载回调
 *
 */

public class FileDownloadCallback {
    public void onStart() {
    }

    public void onProgress(int progress, long remain) {
    }

    ;

    public void onFailure() {
    }

    ;

    public void onDone() {
    }

    ;
}
