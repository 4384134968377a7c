/*
 * Turns network errors into text for the user. A Retrofit HTTP error yields the detail field
 * parsed from the response's error body, and any other throwable gets a generic network-error
 * string resource. showHttpExceptionMessage picks between these and shows the result through
 * ToastUtils.
 */
package com.lanvera.robot.spray.utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ThrowableUtils {


    public static boolean isHttpException(Throwable e) {

        if (e instanceof HttpException) {
            return true;
        } else return false;
    }


    public static void showHttpExceptionMessage(Throwable e) {

        if (isHttpException(e)) {
            ToastUtils.showMessage(getThrowable(e));
        } else {
            ToastUtils.showMessage(com.blankj.utilcode.util.StringUtils.getString(R.string.string_network_error));
        }

    }

    /**
     * Returns "" for non-HTTP throwables. For HTTP ones it returns the server's detail, a fixed
     * marker string when the body is missing or parses to null, or the exception text when parsing
     * throws.
     */
    public static String getThrowable(Throwable e) {
        if (ThrowableUtils.isHttpException(e)) {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();

            if (errorBody != null) {

                String body = "";
                try {
                    // string() reads the body to its end, so it can be read only once. If it
                    // throws an IOException, body stays "", which Gson parses to null, so the
                    // method returns "null".
                    body = errorBody.string();
                } catch (IOException e1) {
                    Logger.e(e1.toString());
                }
                BaseResultEntity errorEntity = null;
                try {
                    errorEntity = new Gson().fromJson(body, BaseResultEntity.class);
                    if (errorEntity == null) {
                        Logger.e("null");
                        return "null";
                    } else {
                        return errorEntity.getDetail();
                    }
                } catch (Exception e1) {
                    return e1.toString();
                }
            } else {
                Logger.e("errorBody is null");
                return "errorBody is null";
            }
        } else
            return "";
    }

}
