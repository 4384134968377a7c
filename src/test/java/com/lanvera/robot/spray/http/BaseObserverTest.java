/*
 * Drives BaseObserver directly through onNext and onError, using a Recorder subclass that keeps
 * whatever reaches onSuccess and onFailure. Each error case is a Retrofit HttpException built
 * around a hand-made OkHttp response. Together the tests cover a result code of 2000, a 401 on a
 * request that carried a Cookie header, a 400 with a JSON detail, and a plain IOException. They
 * also check the toast and the started activity each case leaves behind.
 */
package com.lanvera.robot.spray.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.login.ChoseLoginTypeActivity;
import com.lanvera.robot.spray.utils.ThrowableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** Records what the observer hands to the screen. */
    private static class Recorder extends BaseObserver<BaseResultEntity> {
        /**
         * Each field stays null until its callback runs, so a null shows that the callback was
         * never reached.
         */
        BaseResultEntity success;
        Throwable error;
        String errorMsg;

        @Override
        public void onSuccess(BaseResultEntity entity) {
            success = entity;
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            error = e;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Builds an HttpException with the given status and the json text as its error body.
     * withSession adds a token Cookie header to the failing request; the 401 test passes true and
     * the 400 test passes false.
     */
    private static HttpException httpError(int status, String json, boolean withSession) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1/api/v1/robot/vehicles/");
        if (withSession) {
            request.header("Cookie", "token=expired");
        }
        // OkHttp's Response.Builder refuses to build without a request, a protocol and a message,
        // so all three are set even though only the code matters here.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(status).message("error")
                .protocol(Protocol.HTTP_1_1).request(request.build()).build();
        return new HttpException(Response.error(
                ResponseBody.create(MediaType.parse("application/json"), json), raw));
    }

    @Test
    public void code2000IsDeliveredAsSuccess() {
        BaseResultEntity entity = new BaseResultEntity();
        entity.setCode(2000);
        Recorder recorder = new Recorder();
        recorder.onNext(entity);
        assertEquals(2000, recorder.success.getCode());
        assertNull(recorder.error);
    }

    @Test
    public void expiredTokenReturnsToTheLoginChooser() {
        Recorder recorder = new Recorder();
        recorder.onError(httpError(401, "{\"code\":401,\"detail\":\"Token expired.\"}", true));
        // Idling runs whatever onError posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChoseLoginTypeActivity.class.getName(), next.getComponent().getClassName());
        // The message handed to the screen is the app's token-expired string, not the detail from
        // the body.
        assertEquals(app.getString(R.string.string_token_out), recorder.errorMsg);
    }

    @Test
    public void serverErrorDetailIsToastedAndStaysReadable() {
        Recorder recorder = new Recorder();
        // The 4000 in the body differs from the HTTP status of 400. The assertions only look at
        // detail, which must arrive both as errorMsg and as the toast.
        HttpException e = httpError(400, "{\"code\":4000,\"detail\":\"Name already used.\"}", false);
        recorder.onError(e);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Name already used.", recorder.errorMsg);
        assertEquals("Name already used.", ShadowToast.getTextOfLatestToast());
        // screens read the error body again through ThrowableUtils
        assertEquals("Name already used.", ThrowableUtils.getThrowable(e));
        Application app = RuntimeEnvironment.getApplication();
        // A 400 does not log the user out: no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void networkFailureGivesTheNetworkErrorText() {
        Recorder recorder = new Recorder();
        // There is no HttpException here, so no status or body is involved. The error text is read
        // without idling the looper.
        recorder.onError(new IOException("Failed to connect to /127.0.0.1:9"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.string_network_error), recorder.errorMsg);
    }
}
