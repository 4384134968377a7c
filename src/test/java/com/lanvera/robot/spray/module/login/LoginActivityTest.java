/*
 * Walks a first login by SMS code against a CloudHost, from LoginActivity through SetPwdActivity
 * to FindRobotActivity. It then checks through HttpService that the cloud now accepts a password
 * login for the same phone. Each step waits for the previous network answer before touching the
 * next screen.
 */
package com.lanvera.robot.spray.module.login;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.FindRobotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

/**
 * Logging in with an SMS code, against the stand-in cloud server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private CloudHost cloud;

    @Before
    public void setUp() {
        cloud = CloudHost.start(0);
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void aNewPhoneLogsInThenSetsItsPasswordBeforeMyRobots() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13700000000");
        login.findViewById(R.id.tv_getcode).performClick();
        // The code button turns selected once the SMS request has been handled, so the test waits
        // for that before typing CloudHost.SMS_CODE.
        waitFor(() -> login.findViewById(R.id.tv_getcode).isSelected());
        ((EditText) login.findViewById(R.id.et_code)).setText(CloudHost.SMS_CODE);
        ((CheckBox) login.findViewById(R.id.ig_check)).setChecked(true);
        login.findViewById(R.id.login).performClick();

        // A phone that is new to the cloud is sent to set a password first, not straight to the
        // robot list. The phone number travels on as the phonenum extra.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000000", next.getStringExtra("phonenum"));

        // SetPwdActivity is built from the very intent LoginActivity started, so it reads the
        // phone number from its extras just as it does in the app.
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("secret123");
        setPwd.findViewById(R.id.tv_commit).performClick();

        waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
        // After the password is set, the screen opens the robot list; the final password login
        // checks only the result code.
        assertEquals(FindRobotActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        // the account now has a password: a password login is let in
        assertEquals(2000, HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .loginCloudWithPwd("13700000000", Base64.getEncoder().encodeToString(new byte[128]), "1").blockingFirst().getCode());
    }
}
