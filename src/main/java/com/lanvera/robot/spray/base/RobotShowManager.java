/*
 * Answers per-build questions by comparing BuildConfig.FLAVOR with the BuildConfigNew flavor
 * constants; each method returns a fixed string or flag for the current flavor, with a fallback
 * for any other flavor. It also keeps robot state in SharedPreferenceUtil: the robot name, four
 * version flags and a V2 flag. The flags are written by the compareVersion methods and
 * checkIsPPFV2 and read by the isVersionUp methods and getIsPPFV2. A reader therefore reflects a
 * robot only after its writer has run with that robot's data, and the stored values persist until
 * overwritten.
 */
package com.lanvera.robot.spray.base;

import android.text.TextUtils;

import com.lanvera.robot.spray.BuildConfig;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StringUtils;

public class RobotShowManager {

    //消杀类型
    public static String getDisinfectType() {
        // Only three flavors get a type ("1", "2" or "3"); any other flavor gets an empty string.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            return "1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return "2";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XCROBOT)) {
            return "3";
        } else {
            return "";
        }
    }

    //车辆类型
    public static String getVehicleType() {
        //1:消杀车,4:UVD,6:企鹅机器车
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            return "1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return "4";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)){
            return "6";
        }else {
            // Any flavor not listed above, including FLAVOR_POPOFISH and FLAVOR_XCROBOT, gets the
            // same code "1" as FLAVOR_XIAODU.
            return "1";
        }
    }

    //检查版本
    public static String getCheckVersion() {
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            // Both branches return "3.0.0", so every flavor gets the same value.
            return "3.0.0";
        } else {
            return "3.0.0";
        }
    }

    //蓝牙名称
    public static String getBlueThoothName() {
        // Only FLAVOR_PENGUIN gets its own Bluetooth name; every other flavor, FLAVOR_POPOFISH
        // included, gets the second name.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return "lanvera_plasma-pg1";
        }else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return "lanvera_xiaodu-ppf";
        } else {
            return "lanvera_xiaodu-ppf";
        }
    }

    //SeriesCode
    public static String getSeriesCode() {
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return "plasma";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return "uvd";
        }
        // Reached by every flavor other than FLAVOR_PENGUIN and FLAVOR_UVD.
        return "xiaodu";
    }

    //AppTypeStr
    public static String getAppTypeStr() {
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            return "xiaodu:ST-180C";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return "xiaodu:PPF1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return "PG1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return "xiaodu:UV200";
        } else {
            // Flavors without a branch of their own, such as FLAVOR_XCROBOT, get this fallback
            // string.
            return "xiaodu:Spray-280";
        }
    }

    //Platform
    public static String getPlatform() {
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            // Only FLAVOR_PENGUIN has its own platform value; all other flavors share one.
            return "PG1";
        } else {
            return "disinfect2";
        }
    }

    public static String getRobotName() {
        // Returns whatever setRobotName last stored under "robot_name_key".
        return SharedPreferenceUtil.getInstance().getString("robot_name_key");
    }

    public static void setRobotName(String robotname) {
        SharedPreferenceUtil.getInstance().putString("robot_name_key", robotname);
    }

    //版本号
    public static boolean isVersionUpThree() {
        // True means compareVersionThree last found that StringUtils.compareVersion2 returned zero
        // or more against 3.7.0, despite the key's name.
        return SharedPreferenceUtil.getInstance().getBoolean("isversion_lower");
    }

    public static boolean isVersionUpThree_One() {
        // Holds the result that compareVersionThree_one last stored for the 3.7.1 threshold.
        return SharedPreferenceUtil.getInstance().getBoolean("isversion_lower_three");
    }

    public static boolean isVersionUpFour() {
        // Holds the result that compareVersionFour last stored for the 4.0.0 threshold.
        return SharedPreferenceUtil.getInstance().getBoolean("isversion_lower_four");
    }

    public static boolean isVersionUpFourSeven() {
        // Holds the result that compareVersionFour_Seven last stored for the 4.0.7 threshold.
        return SharedPreferenceUtil.getInstance().getBoolean("isversion_lower_four_seven");
    }

    public static void compareVersionFour_Seven(String version) {
        // An empty or null version stores false, the same result as a version that compares below
        // 4.0.7.
        if (TextUtils.isEmpty(version)) {
            SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four_seven", false);
        } else {
            // Stores true when compareVersion2 returns zero or more against 4.0.7 and false
            // otherwise; every call overwrites the previous value.
            if (StringUtils.compareVersion2(version, "4.0.7") >= 0) {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four_seven", true);
            } else {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four_seven", false);
            }
        }
    }

    public static void compareVersionFour(String version) {
        // Same pattern with the 4.0.0 threshold and the "isversion_lower_four" key; an empty
        // version stores false.
        if (TextUtils.isEmpty(version)) {
            SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four", false);
        } else {
            if (StringUtils.compareVersion2(version, "4.0.0") >= 0) {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four", true);
            } else {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_four", false);
            }
        }
    }

    public static void compareVersionThree_one(String version) {
        // Same pattern with the 3.7.1 threshold and the "isversion_lower_three" key.
        if (TextUtils.isEmpty(version)) {
            SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_three", false);
        } else {
            if (StringUtils.compareVersion2(version, "3.7.1") >= 0) {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_three", true);
            } else {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower_three", false);
            }
        }
    }

    public static void compareVersionThree(String version) {
        // Same pattern with the 3.7.0 threshold and the "isversion_lower" key, which is read by
        // isVersionUpThree.
        if (TextUtils.isEmpty(version)) {
            SharedPreferenceUtil.getInstance().putBoolean("isversion_lower", false);
        } else {
            if (StringUtils.compareVersion2(version, "3.7.0") >= 0) {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower", true);
            } else {
                SharedPreferenceUtil.getInstance().putBoolean("isversion_lower", false);
            }
        }
    }

    //渠道号
    public static String getChannelCode() {
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            return "bcx:xd_3.0";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return "bcx:ppf1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return "bcx:penguin";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return "bcx:uv1500";
        } else {
            // The fallback for flavors without a branch of their own.
            return "bcx_xd_3.0";
        }
    }

    //机器默认型号
    public static String getRobotDefaultModel() {
        // Each listed flavor has its own default model string; unlisted flavors get the last one.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)) {
            return "ST-180C";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return "PPF1-V2";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return "PG1";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return "UV-1500";
        } else {
            return "Spray-280";
        }
    }

    public static boolean isXiaoDuRobot() {
        // True only for FLAVOR_XIAODU.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XIAODU)){
            return true;
        }else {
            return false;
        }
    }

    //是否显示机型
    public static boolean showRobot(String robotmodel) {
        // Matches by substring, so any model string that contains an allowed token passes;
        // robotmodel must not be null. FLAVOR_XIAODU and any unlisted flavor fall through to the
        // last branch, which accepts four tokens.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_PENGUIN)) {
            return robotmodel.contains("PG1");
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_UVD)) {
            return robotmodel.contains("UV-200") || robotmodel.contains("UV-1500");
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_XCROBOT)) {
            return robotmodel.contains("Spray-280");
        } else if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)) {
            return robotmodel.contains("PPF1") || robotmodel.contains("PPF1-V2");
        } else {
            return robotmodel.contains("ST-180C") || robotmodel.contains("Spray-Pro")
                    || robotmodel.contains("Spray-1S") || robotmodel.contains("Spray-Max");
        }
    }

    //显示机型
    public static String getRobotModel(String robotmodel) {
        // Branches are tested in order and the first match wins, so a model string containing two
        // tokens gets the label of the earlier branch. The two PPF branches use equals, so a PPF
        // string with any extra text falls through and is returned unchanged, as are PG1 models
        // and unknown models.
        if (robotmodel.contains("Spray-Pro")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info) + " Pro";
        } else if (robotmodel.contains("ST-180C")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info) + " 180C";
        } else if (robotmodel.contains("Spray-Max")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info) + " Max";
        } else if (robotmodel.contains("Spray-1S")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info) + " 1s";
        } else if (robotmodel.equals("PPF1")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info_ppf) + " BF01-V1";
        } else if (robotmodel.equals("PPF1-V2")) {
            return com.blankj.utilcode.util.StringUtils.getString(R.string.string_version_info_ppf) + " BF01-V2";
        } else if (robotmodel.contains("PG1")) {
            return robotmodel;
        } else {
            return robotmodel;
        }
    }

    //固定PPF为V2
    public static void checkIsPPFV2(String robotmodel) {
        // The flag is written on every call. It is true only for FLAVOR_POPOFISH with a model
        // exactly equal to the V2 string, and false for any other model or flavor.
        if (TextUtils.equals(BuildConfig.FLAVOR, BuildConfigNew.FLAVOR_POPOFISH)){
            if (robotmodel.equals("PPF1-V2")){
                SharedPreferenceUtil.getInstance().putBoolean("is_ppfv2", true);
            }else {
                SharedPreferenceUtil.getInstance().putBoolean("is_ppfv2", false);
            }
        }else {
            SharedPreferenceUtil.getInstance().putBoolean("is_ppfv2", false);
        }
    }

    public static boolean getIsPPFV2() {
        // Returns false if checkIsPPFV2 has never run.
        return SharedPreferenceUtil.getInstance().getBoolean("is_ppfv2",false);
    }
}
