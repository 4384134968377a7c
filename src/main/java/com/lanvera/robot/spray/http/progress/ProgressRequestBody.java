/*
 * Decorates a RequestBody so that uploading reports progress: writeTo routes the wrapped body's
 * bytes through a counting sink and calls the listener after each forwarded chunk.
 */
package com.lanvera.robot.spray.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装上传的请求体, 写出时把已写字节数回报给 ProgressListener (在 OkHttp 的线程上回调)。
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressListener mProgressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.mRequestBody = requestBody;
        this.mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Taken once before writing, and done is reported when the running count reaches it; for
        // example, a total of 2048 written as 1024 twice reports done on the second call.
        final long total = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                mProgressListener.onProgress(written, total, written == total);
            }
        };
        // A new counter is made for each writeTo call, so a retried request counts from zero
        // again.
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes to the real sink so they are counted;
        // bufferedSink is not closed, because closing it would also close OkHttp's sink.
        bufferedSink.flush();
    }
}
