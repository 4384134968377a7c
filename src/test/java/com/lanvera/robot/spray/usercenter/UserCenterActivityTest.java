/*
 * Tests the user centre screen against a local cloud host. setUp logs in through the app's own
 * HttpService and copies the token, user id and phone number into NaviApplication's static fields;
 * tearDown clears them and stops the host. One test loads the profile and renames the user. The
 * other changes the phone number with an SMS code, then checks that the password change and logout
 * requests carry the new number. The sent helper searches the requests recorded by the cloud host.
 */
package com.lanvera.robot.spray.usercenter;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.lanvera.robot.spray.module.login.PwdLoginActivity;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

/**
 * The user centre shows the cloud profile and changes the nickname and phone number, against the
 * stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    /**
     * Started fresh for each test in setUp.
     */
    private CloudHost cloud;

    @Before
    public void setUp() {
        cloud = CloudHost.start(0);
        // Points the app's cloud calls at the local host before any request is made.
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        // logged in as the seeded account (the stand-in only checks the password is one RSA block)
        LoginResultEntity login = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .loginCloudWithPwd("13800000000", Base64.getEncoder().encodeToString(new byte[128]), "1").blockingFirst();
        // These statics carry the login for the screens; tearDown resets them to empty so no later
        // test starts logged in.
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
        // The nickname appears once the profile has been fetched from the cloud host.
        waitFor(() -> "Wang Fang".contentEquals(nickname.getText()));
        assertEquals("wang.fang@example.org", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());

        activity.findViewById(R.id.ll_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("Fang");
        dialog.findViewById(R.id.tv_option_dialog_positive).performClick();

        // After confirming, the label is expected to show the new name.
        waitFor(() -> "Fang".contentEquals(nickname.getText()));
    }

    /** Fills the latest dialog's fields with old, new and confirmed passwords, then confirms it. */
    private void confirm(int... ids) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Values go to the given ids by position: old password, then new, then confirmation. At
        // most three ids fit this array; with none, only the confirm button is clicked, as for the
        // logout dialog.
        String[] passwords = {"secret123", "secret456", "secret456"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(passwords[i]);
        }
        dialog.findViewById(R.id.tv_option_dialog_positive).performClick();
    }

    private boolean sent(String start, String field) {
        // A request matches when it starts with the method and path and contains the field
        // anywhere.
        return cloud.requests().stream().anyMatch(r -> r.startsWith(start) && r.contains(field));
    }

    @Test
    public void theNewPhoneNumberIsTheOneThatPasswordChangeAndLogoutSend() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitFor(() -> "Wang Fang".contentEquals(((TextView) activity.findViewById(R.id.tv_nikename)).getText()));

        activity.findViewById(R.id.ll_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_new_phonenum)).setText("13900000000");
        phone.findViewById(R.id.tv_getcode).performClick();
        // The code is typed only after the SMS request for the new number has reached the cloud
        // host.
        waitFor(() -> sent("POST /api/v1/auth/sms/", "13900000000"));
        ((EditText) phone.findViewById(R.id.et_code)).setText(CloudHost.SMS_CODE);
        phone.findViewById(R.id.tv_option_dialog_positive).performClick();
        // The static phone number changes once the change is accepted, and the preference checked
        // next holds the same number.
        waitFor(() -> "13900000000".equals(NaviApplication.CLOUND_PHONENUM));
        assertEquals("13900000000", SharedPreferenceUtil.getInstance().getString("clound_mobile"));

        activity.findViewById(R.id.ll_changpwd).performClick();
        confirm(R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_confirm_pwd);
        // The password change must send the new number, not the one from login.
        waitFor(() -> sent("POST /api/v1/auth/modify_pwd/", "phonenum=13900000000"));

        activity.findViewById(R.id.tv_exit_login).performClick();
        // The logout dialog has no fields, so it is only confirmed.
        confirm();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Logout deletes the push token for the new number, and then the password login screen
        // opens.
        assertTrue(sent("DELETE /api/v1/alert/token/", "13900000000"));
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
