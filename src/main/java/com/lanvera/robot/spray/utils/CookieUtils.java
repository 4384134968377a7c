/*
 * Writes one token cookie for a web page's URL into the WebView cookie store, then reports whether
 * a cookie can be read back for that URL. syncCookie builds the pairs with getCookieMap, formats
 * each one with makeCookie, and persists them the way the running Android version requires.
 */
package com.lanvera.robot.spray.utils;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lanvera.robot.spray.NaviApplication;

import java.util.HashMap;
import java.util.Map;

public class CookieUtils {
    /**
     * 内嵌H5加入cookie参数（目前支持一个参数）
     *
     * @param url   web页面的url
     * @param token 参数值
     * @return 添加结果
     */
    public static boolean syncCookie(String url, String token) {
        String cookie = "";
        try {
            // Before Lollipop the legacy sync manager must exist before cookies are changed; its
            // sync() call below then persists them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(NaviApplication.getContext());
            }
            CookieManager cookieManager =
                    CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Clears existing session and stored cookies so that only the newly written token
            // cookie is meant to remain for the page.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            Map<String, String> cookieMap = getCookieMap(token);
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                cookieManager.setCookie(url, makeCookie(entry.getKey(),
                        entry.getValue()));
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }
            // Reading the cookie back is the success test: a non-empty result for the URL counts
            // as set.
            cookie = cookieManager.getCookie(url);
            // 只记录是否设置成功，不输出token
            LogUtil.d("Cookie------------------->" + !TextUtils.isEmpty(cookie));
            ToastUtils.show(NaviApplication.getContext(), String.valueOf(!TextUtils.isEmpty(cookie)));
            return !TextUtils.isEmpty(cookie);
        } catch (Exception e) {
            e.printStackTrace();
            // If an exception happens before getCookie runs, cookie is still empty and false is
            // returned.
            return !TextUtils.isEmpty(cookie);
        }
    }

    /**
     * 获取cookie map
     *
     * @param token 参数
     * @return
     */
    public static Map<String, String> getCookieMap(String token) {
        Map<String, String> cookies = new HashMap<String, String>();
        cookies.put("token", token);
        return cookies;
    }

    private static String makeCookie(String key, String value) {
        // For key "token" and value "abc" this gives "token=abc;path=/".
        return key + "=" + value + ";path=/";
    }
}
