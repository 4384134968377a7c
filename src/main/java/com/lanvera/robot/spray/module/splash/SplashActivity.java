/*
 * Launch screen that shows the version and logo, then sends the user on only once privacy consent
 * is stored. initView reads the login type and cloud credentials from shared preferences, builds
 * the consent text and calls handleAgreement. With consent already given, that starts push set-up
 * and startNextActivity at once; otherwise showPolicyDialog shows the text with agree and disagree
 * buttons. Agreeing saves the flag and takes the same path, while disagreeing closes the activity.
 * startNextActivity waits one second on a new thread, then opens a screen picked by the stored
 * login type.
 */
package com.lanvera.robot.spray.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.BaseAppManager;
import com.lanvera.robot.spray.module.login.ChoseLoginTypeActivity;
import com.lanvera.robot.spray.module.login.PolicyWebActivity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.umeng.MyPreferences;
import com.lanvera.robot.spray.umeng.PushHelper;
import com.lanvera.robot.spray.utils.AppUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

/**
 * 应用启动页
 *
 */
public class SplashActivity extends BaseActivity {
    /**
     * Stays "" when nothing is stored; any value other than "1" or "2" leads to the login-type
     * choice screen.
     */
    private String loginType = "";
    /**
     * Cached preference values; they are copied into NaviApplication only when the login type is
     * "1" and user_id is not empty.
     */
    private String user_id, clound_token, phonenum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        loginType = SharedPreferenceUtil.getInstance(this).getString("logintype");
        user_id = SharedPreferenceUtil.getInstance(this).getString("clound_userid");
        phonenum = SharedPreferenceUtil.getInstance(this).getString("clound_mobile");
        clound_token = SharedPreferenceUtil.getInstance(this).getString("login_token_clound");
        TextView tvInfo = findViewById(R.id.tv_version_info);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        // Version label is the localized prefix, a space, then the app's version name.
        tvInfo.setText(getString(R.string.version_info) + " " + AppUtils.getAppVersionName(this));
        if (TextUtils.equals("xiaodu", "xiaodu")) {
            ivLogo.setImageResource(R.mipmap.ic_logo);
        } else if (TextUtils.equals("xiaodu", "popofish")) {
            ivLogo.setImageResource(R.mipmap.ic_logo_fish);
        } else if (TextUtils.equals("xiaodu", "penguin")) {
            ivLogo.setImageResource(R.mipmap.ic_logo_pg);
        } else if (TextUtils.equals("xiaodu", "uvdr")) {
            ivLogo.setImageResource(R.mipmap.ic_logo_uvdr);
        } else {
            ivLogo.setImageResource(R.mipmap.ic_logo_xc);
        }
        // setTipText must run before handleAgreement, because showPolicyDialog puts spanBuilder
        // into the dialog and would otherwise set null text.
        setTipText();
        handleAgreement();
    }

    @Override
    protected void initTheme() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }

    private boolean checkAgreement() {
        // Consent is a persisted flag, written by the agree button in showPolicyDialog.
        return MyPreferences.getInstance(this).hasAgreePrivacyAgreement();
    }

    private void handleAgreement() {
        if (checkAgreement()) {
            // Push set-up starts only after consent, whether it was stored earlier or just given.
            PushHelper.init(NaviApplication.getContext());
            startNextActivity();
        } else {
            showPolicyDialog();

        }
    }

    /**
     * Consent text built by setTipText and shown in the policy dialog.
     */
    private SpannableStringBuilder spanBuilder;

    /**
     * Builds the consent text as plain text, a clickable agreement link, a connecting word, a
     * clickable policy link and a closing part. Each part has its own colour span except the
     * connecting word, which is appended as plain text.
     */
    private void setTipText() {
        spanBuilder = new SpannableStringBuilder("");
        SpannableString str1 = new SpannableString(getString(R.string.str_policy_one));
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#b3000000")), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(str1);

        SpannableString str2 = new SpannableString(getString(R.string.str_policy_two));
        str2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, PolicyWebActivity.class);
                // The flag extra tells PolicyWebActivity which page to show: "agreement" here,
                // "policy" for the next link.
                intent.putExtra("flag", "agreement");
                startActivity(intent);
            }
        }, 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#2F8B99")), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(str2);
        // Plain joining text between the two links, appended without its own span.
        spanBuilder.append(getString(R.string.str_and));

        SpannableString str3 = new SpannableString(getString(R.string.str_policy_three));
        str3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, PolicyWebActivity.class);
                intent.putExtra("flag", "policy");
                startActivity(intent);
            }
        }, 0, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#2f8b99")), 0, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(str3);

        SpannableString str4 = new SpannableString(getString(R.string.str_policy_four));
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#b3000000")), 0, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(str4);


    }

    private OptionMaterialDialog policyDialog;

    public void showPolicyDialog() {
        // The dialog is created once and reused; its buttons, content and options are set again on
        // every call.
        if (policyDialog == null) {
            policyDialog = new OptionMaterialDialog(this);
        }
        policyDialog.setPositiveButton(getString(R.string.str_read_agree),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        policyDialog.dismiss();
                        // Consent is saved before navigating, so later launches skip this dialog.
                        MyPreferences.getInstance(SplashActivity.this).setAgreePrivacyAgreement(true);
                        PushHelper.init(NaviApplication.getContext());
                        startNextActivity();
                    }
                })
                .setNegativeButton(getString(R.string.str_disagree), view -> {
                    // Disagreeing closes the splash without saving anything, so the dialog appears
                    // again on the next launch.
                    policyDialog.dismiss();
                    finish();
                }).setContentView(R.layout.layout_policy_dialog)
                .setOnDismissListener(dialog -> {
                }).setCanceledOnTouchOutside(false).show();
        // The text view comes from the layout passed to setContentView.
        TextView tvContent = (TextView) policyDialog.getCustomView(R.id.tv_policy_content);
        // LinkMovementMethod lets the ClickableSpans in the text react to taps.
        tvContent.setMovementMethod(new LinkMovementMethod());
        tvContent.setText(spanBuilder);
        tvContent.setHighlightColor(ContextCompat.getColor(NaviApplication.getContext(), R.color.transparent)); //设置点击后的颜色为透明
    }

    private void startNextActivity() {
        // Navigation runs on a new thread so that the one-second pause does not block the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // Type "1" opens the robot search screen when a cloud user id is stored,
                    // otherwise the login choice; type "2" opens server search; anything else
                    // opens the login choice.
                    if ("1".equals(loginType)) {
                        if (TextUtils.isEmpty(user_id)) {
                            //进入选择登录页
                            startActivity(new Intent(SplashActivity.this, ChoseLoginTypeActivity.class));
                            finish();
                        } else {
                            // Copies the stored cloud credentials into application-wide fields
                            // before the robot search screen opens.
                            NaviApplication.CLOUND_USER_ID = user_id;
                            NaviApplication.LOGIN_TOKEN_CLOUND = clound_token;
                            NaviApplication.CLOUND_PHONENUM = phonenum;

                            //进入搜索主页
                            startActivity(new Intent(SplashActivity.this, FindRobotActivity.class));
                            finish();
                        }
                    } else if ("2".equals(loginType)) {
                        startActivity(new Intent(SplashActivity.this, SearchServerActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, ChoseLoginTypeActivity.class));
                        finish();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Opens this splash screen with a custom transition, then asks BaseAppManager to finish all
     * the activities it tracks.
     */
    public static void jump(Activity activity) {
        // 跳转到启动页
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.center_out);
        // 结束掉之前的所有界面
        BaseAppManager.getInstance().finishAllActivity();
    }

}
