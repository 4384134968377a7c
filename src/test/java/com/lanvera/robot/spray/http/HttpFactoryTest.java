/*
 * Calls HttpService, built by HttpFactory, against a RobotApiHost. The test logs in with the
 * host's username and password, then fetches the list of all robots with the returned token and
 * expects result code 2000.
 */
package com.lanvera.robot.spray.http;

import static org.junit.Assert.assertEquals;

import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest {

    private RobotApiHost robot;

    @Before
    public void setUp() {
        robot = RobotApiHost.start(0);
        Constants.BASE_API_URL = robot.baseUrl();
        // Clears any token an earlier test left in the static. The only token used here is then
        // the one this test's login returns.
        NaviApplication.LOGIN_TOKEN = "";
    }

    @After
    public void tearDown() {
        robot.stop();
    }

    private HttpService robotService() {
        return HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
    }

    @Test
    public void robotCallsCarryTheSessionOfTheLogin() {
        LoginResultEntity login = robotService()
                .loginWithPwd(RobotApiHost.USERNAME, RobotApiHost.PASSWORD, "password").blockingFirst();
        // The token is stored in NaviApplication before the robot list is requested, as well as
        // being passed to getAllRobotInfo.
        NaviApplication.LOGIN_TOKEN = login.getToken();

        AllRobotsInfoResultEntity robots = robotService().getAllRobotInfo(login.getToken()).blockingFirst();
        assertEquals(2000, robots.getCode());
    }
}
