/*
 * Carries upload progress onto the main thread. sendMessage queues a ProgressBean on a
 * ResponseHandler created with this object, and handleMessage turns that bean back into an
 * onProgress call.
 */
package com.lanvera.robot.spray.http.progress;

import android.os.Looper;
import android.os.Message;

public abstract class UploadProgressHandler extends ProgressHandler {

    private static final int UPLOAD_PROGRESS = 0;

    protected ResponseHandler mHandler;

    public UploadProgressHandler() {
        // The handler is bound to the main Looper, so onProgress runs on the UI thread whichever
        // thread reports upload progress.
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    public void sendMessage(ProgressBean progressBean) {
        Message msg = mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean);
        msg.sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch(message.what) {
            case UPLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;

        }
    }


}
