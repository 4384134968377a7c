/*
 * Builds Retrofit services that share one OkHttpClient base with 15-second timeouts. createService
 * derives a client for each service and adds up to three interceptors. The first, an application
 * interceptor, picks a token by comparing the base URL with the cloud and firmware addresses. The
 * second, a network interceptor, wraps @Streaming responses in ProgressResponseBody. The third is
 * an optional logger. The progress receiver is a static volatile field read once per response, so
 * a receiver set after a download's response has arrived does not apply to that download.
 */
package com.lanvera.robot.spray.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.progress.DownloadProgressHandler;
import com.lanvera.robot.spray.http.progress.ProgressBean;
import com.lanvera.robot.spray.utils.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Streaming;

/**
 * Retrofit 服务工厂 (Gson 解析, RxJava2 调用)。
 * 会话: 请求云端 (Constants.CLOUND_APP_BASE_URL) 时带云端 token (NaviApplication.LOGIN_TOKEN_CLOUND),
 * 请求机器人 (直连或云端转发) 时带机器人 token (NaviApplication.LOGIN_TOKEN), 都放在 Cookie "token" 中;
 * 固件服务器不带 token。
 * 回调: Call.enqueue 的回调交给主线程 (与 Retrofit 在 Android 上的做法相同)。
 * 下载进度: @Streaming 的下载边读边把进度发给 setProgressHandler 设置的 DownloadProgressHandler。
 */
public class HttpFactory {

    /**
     * Applied separately to connect, read and write, in seconds.
     */
    private static final long TIMEOUT = 15;
    /**
     * At most this many bytes of a JSON reply are copied into the log.
     */
    private static final long LOG_BODY_MAX = 4096;

    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile HttpFactory instance;
    private static volatile DownloadProgressHandler mProgressHandler;

    private final OkHttpClient mClient;

    private HttpFactory() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static HttpFactory getInstance() {
        if (instance == null) {
            synchronized (HttpFactory.class) {
                if (instance == null) {
                    instance = new HttpFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 设置下载进度的接收者 (对之后的 @Streaming 下载生效)
     */
    public static void setProgressHandler(DownloadProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    public <T> T createService(Class<T> service, String baseUrl) {
        return createService(service, baseUrl, true);
    }

    /**
     * @param log 是否把请求与返回内容写入日志; 每秒轮询的接口传 false, 免得刷屏
     */
    public <T> T createService(Class<T> service, String baseUrl, boolean log) {
        // Decided once here, by exact string comparison with the current Constants values; a
        // forwarded address built from CLOUND_APP_BASE_HTTP plus a port differs from
        // CLOUND_APP_BASE_URL, so it gets the robot token, and later changes to Constants do not
        // reclassify an existing service.
        final boolean cloud = TextUtils.equals(baseUrl, Constants.CLOUND_APP_BASE_URL);
        final boolean firmware = TextUtils.equals(baseUrl, Constants.FIRMWARE_SERVER_URL);
        // newBuilder keeps the base client's connection pool and dispatcher, so each service adds
        // only its own interceptors.
        OkHttpClient.Builder builder = mClient.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request, so a login or logout after the
                        // service was created takes effect at once.
                        String token = firmware ? null
                                : cloud ? NaviApplication.LOGIN_TOKEN_CLOUND : NaviApplication.LOGIN_TOKEN;
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            // header replaces any Cookie the request already had; with an empty
                            // token the request goes out unchanged.
                            request = request.newBuilder().header("Cookie", "token=" + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs below the application interceptors, so the progress wrapper is
                        // already in place when the logger and Retrofit read the body.
                        Response response = chain.proceed(chain.request());
                        // Retrofit tags each request with the Invocation of its interface method,
                        // which is how @Streaming methods are told apart.
                        Invocation invocation = chain.request().tag(Invocation.class);
                        // Read into a local once, so a concurrent setProgressHandler cannot swap
                        // the receiver between the null check and the wrap.
                        DownloadProgressHandler handler = mProgressHandler;
                        if (handler != null && response.body() != null && invocation != null
                                && invocation.method().isAnnotationPresent(Streaming.class)) {
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(response.body(), handler))
                                    .build();
                        }
                        return response;
                    }
                });
        if (log) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Logger.d("--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    ResponseBody body = response.body();
                    MediaType type = body == null ? null : body.contentType();
                    String content = "";
                    // Only bodies whose subtype is exactly json are logged; for example,
                    // "application/json; charset=utf-8" is logged but "text/plain" is not.
                    if (type != null && "json".equals(type.subtype())) {
                        // peekBody copies up to LOG_BODY_MAX bytes without consuming them, so the
                        // caller still gets the full body.
                        content = response.peekBody(LOG_BODY_MAX).string();
                    }
                    Logger.d("<-- " + response.code() + " " + request.url() + " " + content);
                    return response;
                }
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * 读取时统计字节数并回报进度的响应体
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mResponseBody;
        private final DownloadProgressHandler mHandler;
        private BufferedSource mBufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressHandler handler) {
            mResponseBody = responseBody;
            mHandler = handler;
        }

        @Override
        public MediaType contentType() {
            return mResponseBody.contentType();
        }

        @Override
        public long contentLength() {
            return mResponseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped lazily and kept, so every caller of source() shares one counting stream and
            // no bytes are counted twice.
            if (mBufferedSource == null) {
                mBufferedSource = Okio.buffer(source(mResponseBody.source()));
            }
            return mBufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which must not be added; for example, a 1000-byte
                    // body read as 600 and 400 and then -1 reports 600, then 1000, then 1000 with
                    // done.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    ProgressBean bean = new ProgressBean();
                    bean.setBytesRead(totalBytesRead);
                    // May be -1 when the server sent no length; it is passed on unchanged.
                    bean.setContentLength(contentLength());
                    bean.setDone(bytesRead == -1);
                    // Called on the thread that reads the body, once for each read call.
                    mHandler.sendMessage(bean);
                    return bytesRead;
                }
            };
        }
    }
}
