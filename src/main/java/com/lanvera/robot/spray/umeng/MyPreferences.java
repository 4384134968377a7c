/*
 * Stores in its own preference file whether the user agreed to the privacy agreement, through one
 * shared, lazily created instance that wraps SPUtils.
 */
package com.lanvera.robot.spray.umeng;

import android.content.Context;

import com.lanvera.robot.spray.utils.SPUtils;

/**
 * 保存用户是否同意了隐私政策 (同意后才初始化推送)。
 */
public class MyPreferences {

    private static final String PREFERENCE_NAME = "privacy_agreement";
    private static final String KEY_AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";

    private static MyPreferences instance;
    private final SPUtils mPreferences;

    private MyPreferences(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an Activity
        // passed in.
        mPreferences = new SPUtils(context.getApplicationContext(), PREFERENCE_NAME);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context given to
     * later calls is ignored.
     */
    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public boolean hasAgreePrivacyAgreement() {
        // Reads false until a value has been stored.
        return mPreferences.getBoolean(KEY_AGREE_PRIVACY_AGREEMENT, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        mPreferences.putBoolean(KEY_AGREE_PRIVACY_AGREEMENT, agree);
    }
}
