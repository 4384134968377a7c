package com.lanvera.robot.spray.usercenter;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

/**
 * The user centre shows the cloud profile and changes the nickname, against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    private CloudHost cloud;

    @Before
    public void setUp() {
        cloud = CloudHost.start(0);
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        // logged in as the seeded account (the stand-in only checks the password is one RSA block)
        LoginResultEntity login = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .loginCloudWithPwd("13800000000", Base64.getEncoder().encodeToString(new byte[128]), "1").blockingFirst();
        NaviApplication.LOGIN_TOKEN_CLOUND = login.getData().getToken();
        NaviApplication.CLOUND_USER_ID = login.getData().getUser_info().getUser_id();
        NaviApplication.CLOUND_PHONENUM = login.getData().getUser_info().getMobile();
    }

    @After
    public void tearDown() {
        cloud.stop();
        NaviApplication.LOGIN_TOKEN_CLOUND = "";
        NaviApplication.CLOUND_USER_ID = "";
        NaviApplication.CLOUND_PHONENUM = "";
    }

    @Test
    public void showsTheProfileAndChangesTheNickname() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView nickname = activity.findViewById(R.id.tv_nikename);
        waitFor(() -> "Wang Fang".contentEquals(nickname.getText()));
        assertEquals("wang.fang@example.org", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());

        activity.findViewById(R.id.ll_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("Fang");
        dialog.findViewById(R.id.tv_option_dialog_positive).performClick();

        waitFor(() -> "Fang".contentEquals(nickname.getText()));
    }
}
