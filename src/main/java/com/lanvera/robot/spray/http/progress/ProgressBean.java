/*
 * Plain value object passed from a transfer to a progress receiver; HttpFactory fills bytesRead
 * with the running total and contentLength with the body's declared length, which may be -1 when
 * it is unknown.
 */
package com.lanvera.robot.spray.http.progress;

/**
 * 一次进度回报: 已读/写字节数、总长度、是否完成。
 */
public class ProgressBean {
    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
