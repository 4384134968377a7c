package com.lanvera.robot.spray.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DisinfectManagerActivityTest {

    private RobotApiHost robot;

    @Before
    public void setUp() {
        robot = RobotApiHost.start(0);
        Constants.BASE_API_URL = robot.baseUrl();
        NaviApplication.LOGIN_TOKEN = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .loginWithPwd(RobotApiHost.USERNAME, RobotApiHost.PASSWORD, "password").blockingFirst().getToken();
    }

    @After
    public void tearDown() {
        robot.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void anAreaAddedByNameReachesTheRobotAndIsListed() throws Exception {
        DisinfectManagerActivity activity = Robolectric.buildActivity(DisinfectManagerActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recycler);
        waitFor(() -> areas.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ig_adddata).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) sheet.findViewById(R.id.et_input_name)).setText("Ward C");
        sheet.findViewById(R.id.tv_commit).performClick();

        waitFor(() -> areas.getAdapter().getItemCount() == 3);
        assertTrue(robot.requests().stream().anyMatch(r ->
                r.startsWith("POST /maps/current_scene/default_map/disinfect_area") && r.contains("Ward C")));
    }

    @Test
    public void aNameAlreadyInTheListIsRefusedWithoutARequest() throws Exception {
        DisinfectManagerActivity activity = Robolectric.buildActivity(DisinfectManagerActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recycler);
        waitFor(() -> areas.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ig_adddata).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) sheet.findViewById(R.id.et_input_name)).setText("Ward A");
        sheet.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.string_areaname_exist),
                ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.textinput)).getError().toString());
        assertTrue(robot.requests().stream().noneMatch(r -> r.startsWith("POST /maps/current_scene/default_map/disinfect_area")));
    }
}
