package com.lanvera.robot.spray.module.settings.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Log pages: fragments paired by index with their tab titles. State-saving, because the
 * disinfection log has 90 pages and only the pages near the current one need their views.
 */
public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied. Both lists must stay index-aligned, and getCount follows
     * fragments, so a shorter titles list makes getPageTitle throw.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
