/*
 * Carries download progress onto the main thread. sendMessage wraps a ProgressBean in a message
 * for a ResponseHandler built with this object on the main Looper, and handleMessage then unpacks
 * bytes read, content length and the done flag into onProgress.
 */
package com.lanvera.robot.spray.http.progress;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends ProgressHandler {

    /**
     * Message code for download progress; handleMessage ignores any other code.
     */
    private static final int DOWNLOAD_PROGRESS = 1;

    protected ResponseHandler mHandler;

    public DownloadProgressHandler() {
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    public void sendMessage(ProgressBean progressBean) {
        Message msg = mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean);
        msg.sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch(message.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;

        }
    }



}
