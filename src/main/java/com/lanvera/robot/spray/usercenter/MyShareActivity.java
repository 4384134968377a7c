/*
 * Shows two swipeable tabs: the robots the user has shared, and the robots shared with the user. A
 * title bar with a back arrow sits above them. initView builds one fragment per tab and a title
 * array in the same order, and the pager adapter serves both by position, so the two arrays must
 * keep the same length and order. The tab strip takes its labels from the adapter.
 */
package com.lanvera.robot.spray.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.usercenter.fragment.MyShareToFragment;
import com.lanvera.robot.spray.usercenter.fragment.ShareToMeFragment;
import com.lanvera.robot.spray.utils.StatusBarUtil;

/**
 * 我的分享：我分享的机器人 / 分享给我的机器人 两个标签页
 */
public class MyShareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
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
        TabLayout tabs = findViewById(R.id.tabs_share);
        ViewPager viewPager = findViewById(R.id.vp_share);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        tvCommonTitle.setText(R.string.string_myshare);

        // Index 0 holds the outgoing list and index 1 the incoming list; the titles on the next
        // line must follow these positions.
        Fragment[] fragments = {new MyShareToFragment(), new ShareToMeFragment()};
        String[] titles = {getString(R.string.string_my_share), getString(R.string.string_share_tome)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // page is held at the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab taps and page
        // swipes in step.
        tabs.setupWithViewPager(viewPager);
    }
}
