package com.lanvera.robot.spray.umeng;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户是否同意了隐私政策 (同意后才初始化推送)。
 */
public class MyPreferences {

    private static final String PREFERENCE_NAME = "privacy_agreement";
    private static final String KEY_AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";

    private static MyPreferences instance;
    private final SharedPreferences mPreferences;

    private MyPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public boolean hasAgreePrivacyAgreement() {
        return mPreferences.getBoolean(KEY_AGREE_PRIVACY_AGREEMENT, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        mPreferences.edit().putBoolean(KEY_AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
