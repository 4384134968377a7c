/*
 * Holds the push and analytics credentials that PushHelper reads, grouped by build channel. Each
 * group pairs a channel name with a Umeng app key and message secret. Some groups add Xiaomi,
 * Meizu and OPPO vendor IDs, keys and secrets. The ungrouped block at the end is the set used by
 * the branch PushHelper actually takes, because it compares the literal "xiaodu" with itself.
 */
package com.lanvera.robot.spray.umeng;

public class PushConstants {

    public static final String CHANNEL_XC = "SH_XC3";
    public static final String MI_ID_XC = "YOUR_MI_APP_ID_XC";
    public static final String MI_KEY_XC = "YOUR_MI_APP_KEY_XC";
    public static final String MEI_ZU_ID_XC = "YOUR_MEIZU_APP_ID_XC";
    public static final String MEI_ZU_KEY_XC = "YOUR_MEIZU_APP_KEY_XC";
    public static final String OPPO_KEY_XC = "YOUR_OPPO_APP_KEY_XC";
    public static final String OPPO_SECRET_XC = "YOUR_OPPO_APP_SECRET_XC";
    public static final String APP_KEY_XC = "YOUR_UMENG_APP_KEY_XC";
    public static final String MESSAGE_SECRET_XC = "YOUR_UMENG_MESSAGE_SECRET_XC";

    public static final String CHANNEL_PG = "penguin";
    /**
     * These FISH-suffixed vendor values sit under the penguin block. In registerDeviceChannel,
     * PushHelper reads them for both the popofish and uvdr branches.
     */
    public static final String MI_ID_FISH = "YOUR_MI_APP_ID_FISH";
    public static final String MI_KEY_FISH = "YOUR_MI_APP_KEY_FISH";
    public static final String MEI_ZU_ID_FISH = "YOUR_MEIZU_APP_ID_FISH";
    public static final String MEI_ZU_KEY_FISH = "YOUR_MEIZU_APP_KEY_FISH";
    public static final String OPPO_KEY_FISH = "YOUR_OPPO_APP_KEY_FISH";
    public static final String OPPO_SECRET_FISH = "YOUR_OPPO_APP_SECRET_FISH";
    public static final String APP_KEY_PG = "YOUR_UMENG_APP_KEY_PG";
    public static final String MESSAGE_SECRET_PG = "YOUR_UMENG_MESSAGE_SECRET_PG";

    /**
     * This group has only a Umeng key and secret; its vendor credentials are the FISH-suffixed
     * fields above.
     */
    public static final String CHANNEL_FISH = "ppfish";
    public static final String APP_KEY_FISH = "YOUR_UMENG_APP_KEY_FISH";
    public static final String MESSAGE_SECRET_FISH = "YOUR_UMENG_MESSAGE_SECRET_FISH";

    /**
     * uvdr has no vendor credentials of its own, so registerDeviceChannel pairs it with the FISH
     * vendor values.
     */
    public static final String CHANNEL_UV = "uvdr";
    public static final String APP_KEY_UV = "YOUR_UMENG_APP_KEY_UV";
    public static final String MESSAGE_SECRET_UV = "YOUR_UMENG_MESSAGE_SECRET_UV";

    /**
     * This channel name is passed with APP_KEY to UMConfigure.preInit and UMConfigure.init in
     * PushHelper's first branches.
     */
    public static final String CHANNEL = "XD_3.0";

    // 推送各厂商渠道参数 /////////////////////////////////////////////////////////////////////
    // 小米推送参数
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    // 魅族推送参数
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
    // OPPO推送参数
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
    /**
     * preInit prefixes this key with "umeng:" for the ACCS client and passes the bare key to
     * UMConfigure.
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
}
