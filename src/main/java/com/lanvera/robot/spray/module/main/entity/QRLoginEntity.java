package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * Reply to a login by scanned QR code; only the server's detail text is shown.
 */
public class QRLoginEntity extends BaseResultEntity {
}
