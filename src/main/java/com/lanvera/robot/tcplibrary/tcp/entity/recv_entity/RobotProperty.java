package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * Value type of SingleRobot.singleMacPropertyMap; that map is only cleared, never filled.
 */
public class RobotProperty {
}
