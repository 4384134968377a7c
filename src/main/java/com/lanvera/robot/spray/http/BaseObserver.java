/*
 * Adapts RxJava's Observer to two callbacks: each emitted value goes straight to onSuccess, and
 * any error becomes a display message for onFailure. onError sorts an error into one of four
 * cases: an expired session, a server error with a readable detail, another HTTP failure, or a
 * non-HTTP failure. The first two cases also notify the application handler. Subscription and
 * completion are ignored.
 */
package com.lanvera.robot.spray.http;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 接口回调基类: 收到的结果交给 onSuccess (code 为 2000 时成功, 其余 code 由调用方按 detail 处理);
 * 出错交给 onFailure(e, 提示文字)。
 * HTTP 401 (带着会话的请求被拒, 即 token 过期) 发 NaviApplication.TOKEN_OUT 回到登录;
 * 其他 HTTP 错误把服务器返回的 {code, detail} 经 NaviApplication.TOAST 提示, detail 作为提示文字;
 * 网络不通等其他错误的提示文字为 string_network_error。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final int UNAUTHORIZED = 401;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(String.valueOf(e));
        String errorMsg;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            Response<?> response = httpException.response();
            BaseResultEntity entity = readErrorBody(response);
            // Only a 401 on a request that carried a Cookie header counts as an expired session;
            // HttpFactory adds that header only when a token is set, so a 401 without one falls
            // through to the detail branch.
            if (httpException.code() == UNAUTHORIZED && response != null
                    && response.raw().request().header("Cookie") != null) {
                NaviApplication.mHandler.sendEmptyMessage(NaviApplication.TOKEN_OUT);
                errorMsg = NaviApplication.getContext().getString(R.string.string_token_out);
            } else if (entity != null && entity.getDetail() != null) {
                Message message = NaviApplication.mHandler.obtainMessage(NaviApplication.TOAST);
                Bundle bundle = new Bundle();
                // The parsed body travels as a Serializable under the key "response" for the
                // application handler to show.
                bundle.putSerializable("response", entity);
                message.setData(bundle);
                message.sendToTarget();
                errorMsg = entity.getDetail();
            } else {
                // Fallback when the body could not be parsed or has no detail; for example, a 502
                // with an HTML page gives "502" followed by the reason phrase.
                errorMsg = httpException.code() + " " + httpException.message();
            }
        } else {
            // Reached for every non-HTTP throwable, which includes a failure to convert a
            // successful body, so that case also shows the network error text.
            errorMsg = NaviApplication.getContext().getString(R.string.string_network_error);
        }
        onFailure(e, errorMsg);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 读出错误返回体 {code, detail}; 读的是副本, 调用方之后仍可用 ThrowableUtils 再读
     */
    private static BaseResultEntity readErrorBody(Response<?> response) {
        if (response == null) {
            return null;
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            BufferedSource source = errorBody.source();
            // Pulls the whole body into the source's buffer; reading a clone of that buffer leaves
            // the original bytes unread for later readers.
            source.request(Long.MAX_VALUE);
            String json = source.buffer().clone().readUtf8();
            // Any read or parse failure is logged and returns null, which steers onError past the
            // detail branch.
            return new Gson().fromJson(json, BaseResultEntity.class);
        } catch (Exception ex) {
            Logger.e(ex.toString());
            return null;
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg);
}
