/*
 * Shows the user agreement or the privacy policy in a WebView; the "flag" extra sets both the
 * title and the URL. Back steps through the WebView's history before closing, and the WebView is
 * destroyed with the activity.
 */
package com.lanvera.robot.spray.module.login;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.StatusBarUtil;

/**
 * 用户协议 / 隐私政策页面：extra "flag" 为 "agreement"（用户协议）或 "policy"（隐私政策）
 */
public class PolicyWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_web;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        webView = findViewById(R.id.web_view);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        String url;
        // Only "policy" picks the privacy policy; any other value or a missing extra shows the
        // agreement.
        if ("policy".equals(getIntent().getStringExtra("flag"))) {
            tvCommonTitle.setText(R.string.str_privacy_policy);
            url = NaviApplication.POLICY_URL;
        } else {
            tvCommonTitle.setText(R.string.str_user_agressment);
            url = NaviApplication.AGREEMENT_URL;
        }
        // 链接在本页打开，不跳到外部浏览器
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Pages reached from links are left one at a time before the activity itself closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView before super.onDestroy releases its resources along with the
            // activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
