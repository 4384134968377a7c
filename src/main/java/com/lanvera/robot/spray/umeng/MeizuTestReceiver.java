/*
 * Subclass of the Meizu push receiver that adds nothing and inherits all its handling unchanged.
 */
package com.lanvera.robot.spray.umeng;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
