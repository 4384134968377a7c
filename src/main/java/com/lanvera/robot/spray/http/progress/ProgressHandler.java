/*
 * Splits progress reporting across threads: a transfer thread calls sendMessage, and the subclass
 * handles the result on another thread. ResponseHandler serves that hand-off: it runs on the
 * Looper it is given and passes each message back to its owner's handleMessage.
 */
package com.lanvera.robot.spray.http.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 进度处理基类: 传输线程调用 sendMessage, 子类把消息转到主线程后回调 onProgress。
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long progress, long total, boolean done);

    protected static class ResponseHandler<T extends ProgressHandler> extends Handler {
        /**
         * Held weakly so queued messages do not keep the owner alive; once the owner is collected,
         * messages are dropped.
         */
        private final WeakReference<T> mProgressHandler;

        public ResponseHandler(T handler, Looper looper) {
            super(looper);
            mProgressHandler = new WeakReference<>(handler);
        }

        @Override
        public void handleMessage(Message msg) {
            T handler = mProgressHandler.get();
            if (handler != null) {
                handler.handleMessage(msg);
            }
        }
    }
}
