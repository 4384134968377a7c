/*
 * Pages the fragments given by the caller: a position indexes the list and the count is its size,
 * so the list order is the page order.
 */
package com.lanvera.robot.spray.module.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvera.robot.spray.base.BaseFragment;

import java.util.List;

/**
 * MainActivity 的三个页面 (首页、部署、设置), 顺序与底部导航一致。
 */
public class MainViewPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public MainViewPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
