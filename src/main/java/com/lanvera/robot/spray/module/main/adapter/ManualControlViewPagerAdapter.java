/*
 * Two fixed pages whose titles come from string resources through the held context.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.fragment.PromoteFragment;
import com.lanvera.robot.spray.module.main.fragment.RemoteControlFragment;

/**
 * 手动控制的两个页面: 0 遥控 (摇杆), 1 手推。
 */
public class ManualControlViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public ManualControlViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the push page, and getCount keeps positions to 0 and 1.
        // A new fragment is built on each call, which FragmentPagerAdapter makes only when that
        // page is not yet in the FragmentManager.
        if (position == 0) {
            return new RemoteControlFragment();
        }
        return new PromoteFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(position == 0 ? R.string.main_remote_control_tab : R.string.main_push_tab);
    }
}
