/*
 * Validates form input. Each check shows a message through ViewUtils and returns false at the
 * first failed rule; otherwise it returns true and shows nothing. Phone and password checks take
 * their messages from string resources, while the code check uses a literal string. Checks run in
 * order from cheapest to strictest, and every failure shows the same message for its field.
 */
package com.lanvera.robot.spray.utils;

import android.text.TextUtils;

import com.lanvera.robot.spray.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * 方法名       简介
 * isMobile     判断是否电话格式正确
 * isAuthCode   判断验证码是否正确
 * isPassWord   判断密码是否正确
 *
 * </pre>
 */
public class VerifyUtils {

    /**
     * 判断是否电话格式正确
     *
     * @return Boolean 成功返回true 失败 返回false
     */
    public static boolean isMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ViewUtils.showMessage(R.string.please_enter_the_correct_phone_number);
            return false;
        } else if (!phone.startsWith("1")) {
            ViewUtils.showMessage(R.string.please_enter_the_correct_phone_number);
            return false;
        } else if (phone.length() != 11) {
            ViewUtils.showMessage(R.string.please_enter_the_correct_phone_number);
            return false;
        } else {
            // By this point the input has 11 characters and starts with 1. The pattern also
            // requires the second digit to be 3 to 9 and all 11 characters to be digits, so
            // "12000000000" fails here while "13800000000" passes.
            Pattern p = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$"); //公式
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                ViewUtils.showMessage(R.string.please_enter_the_correct_phone_number);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 判断验证码是否正确
     *
     * @return Boolean 成功返回true 失败 返回false
     */
    public static boolean isAuthCode(String code) {
        // Only emptiness is checked; any non-empty code passes, whatever its length or characters.
        if (TextUtils.isEmpty(code)) {
            ViewUtils.showMessage("请输入正确的验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断密码是否正确
     *
     * @return Boolean 成功返回true 失败 返回false
     */
    public static boolean isPassWord(String password) {
        if (TextUtils.isEmpty(password)) {
            ViewUtils.showMessage(R.string.please_enter_the_right_password);
            return false;
        } else if (password.length() < 6 || password.length() > 24) {
            ViewUtils.showMessage(R.string.please_enter_the_right_password);
            return false;
        } else {
            return true;
        }
    }
}
