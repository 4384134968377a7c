package com.lanvera.robot.hosts;

/**
 * Starts the plain stand-in hosts on 127.0.0.1 for a person running the app: the robot's HTTP API
 * on 7700, the firmware catalogue on 7600 and the cloud account server on 8000 (its tunnel hands
 * out the robot's port). Point the app at them through its settable URLs. The system property
 * robot.password sets the robot's admin password.
 */
public final class StandInHosts {

    private StandInHosts() {
    }

    public static void main(String[] args) throws InterruptedException {
        RobotApiHost robot = RobotApiHost.start(7700);
        FirmwareHost firmware = FirmwareHost.start(7600);
        CloudHost cloud = CloudHost.start(8000);
        cloud.setRemotePort(robot.port());
        String password = System.getProperty("robot.password", RobotApiHost.PASSWORD);
        robot.setPassword(password);
        System.out.println("robot API  " + robot.baseUrl() + "  (login " + RobotApiHost.USERNAME + " / " + password + ")");
        System.out.println("firmware   " + firmware.baseUrl());
        System.out.println("cloud      " + cloud.baseUrl() + "  (phone " + Seeds.USER_PHONE + ", SMS code " + CloudHost.SMS_CODE + ")");
        Thread.currentThread().join();
    }
}
