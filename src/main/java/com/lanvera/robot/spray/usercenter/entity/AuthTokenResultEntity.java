package com.lanvera.robot.spray.usercenter.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * 用上次的授权信息登录 (/auth/token/) 的结果。
 */
public class AuthTokenResultEntity extends BaseResultEntity {
}
