/*
 * Feeds a two-tab pager. Tab titles come from the given list, page 0 is a new MyRobotFragment and
 * page 1 a new LocalRobotFragment. The page count follows the size of the title list, so that list
 * must hold exactly the two entries the switch handles; getItem returns null for any other
 * position.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvera.robot.spray.module.main.fragment.LocalRobotFragment;
import com.lanvera.robot.spray.module.main.fragment.MyRobotFragment;

import java.util.List;

public class FindRobotAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;

    public FindRobotAdapter(FragmentManager fm, List<String> list) {
        super(fm);

        this.titles = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment instance; the pager calls this when it has to create a
        // page it does not hold.
        switch (position){
            case 0:
                return new MyRobotFragment();
            case 1:
                return new LocalRobotFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    // Pages are always recreated on notifyDataSetChanged
    @Override
    public int getItemPosition( Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        // Pages are intentionally not destroyed
    }
}
