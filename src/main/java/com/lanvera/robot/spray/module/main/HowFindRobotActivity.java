/*
 * Shows a static help screen about finding the robot, with a header icon that closes the activity
 * and a title taken from a string resource.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.StatusBarUtil;

public class HowFindRobotActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_how_find_robot;
    }

    @Override
    protected void initListener() {

    }
    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initTheme() {
        // Base theme setup runs first, then the status bar is switched to light mode, made
        // transparent, and finally coloured white.
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));

    }

    @Override
    protected void initView() {
        // The shared header icon is made visible here and given this screen's own image in place
        // of the layout default.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ig_right_cha);
        tvCommonTitle.setText(getString(R.string.how_to_findrobot));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
