package com.lanvera.robot.spray.http;

import java.io.Serializable;

/**
 * 请求体实体的基类。
 */
public class BaseRequestEntity implements Serializable {
}
