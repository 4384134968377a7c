/*
 * Displays run logs for the current day and the six before it as seven tabs over a ViewPager.
 * initData fills titles with seven date labels from DateUtils. initView needs those labels: it
 * creates one RunLogFragment per label, passing the date value mapped to that label. It then
 * attaches the fragments and labels to the pager through an adapter, links the TabLayout and gives
 * each tab an inflated text view. Selection changes recolour that text through changeTab, which
 * also moves the pager to the page whose label matches.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.module.settings.adapter.FragmentViewPagerAdapter;
import com.lanvera.robot.spray.module.settings.fragment.RunLogFragment;
import com.lanvera.robot.spray.utils.DateUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RunLogActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments;
    private List<String> titles;
    private ConstraintLayout clCommonTitle;
    private ImageView ivBack;
    private TextView tvCommonTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_log;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        clCommonTitle = (ConstraintLayout) findViewById(R.id.cl_title);
        clCommonTitle.setBackgroundColor(getResources().getColor(R.color.log_title));
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.run_log);

        viewPager = findViewById(R.id.vp_run_log);
        tabLayout = findViewById(R.id.tabs_run_log);
        fragments = new ArrayList<>();
        // Assumes titles holds at least seven labels. A label missing from the map returned by
        // getNowAndBeforeSixDayMap yields null for that fragment's date.
        for (int i = 0; i < 7; i++) {
            String dayDateTime = DateUtils.getNowAndBeforeSixDayMap().get(titles.get(i));
            fragments.add(RunLogFragment.newInstance(dayDateTime));
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(this.getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom views are
        // set only after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < 7; i++) {
            // getTabAt returns null past the adapter's page count, so this loop also relies on
            // exactly seven or more pages.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        viewPager.setCurrentItem(0);
        // Colours the first tab as selected directly, because selecting page 0 when it is already
        // current produces no tab selection event.
        changeTab(tabLayout.getTabAt(0), true);

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Finds the label inside the tab's custom view, applies the selected or unselected colour, and
     * maps the label back to a page index by comparing it with titles. If a label matches none of
     * them, the pager goes to page 0. If labels are duplicated, the earliest index wins. For
     * unselected tabs TabLayout fires onTabUnselected before onTabSelected, so the pager ends on
     * the newly selected tab's page.
     */
    private void changeTab(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = tab.getCustomView().findViewById(R.id.txt_title);
        int color;
        if (isSelected) {
            color = R.color.log_tab_selected_color;
        } else {
            color = R.color.log_tab_unselected_color;
        }
        textView.setTextColor(getResources().getColor(color));
        if (textView.getText().toString().equals(titles.get(0))) {
            viewPager.setCurrentItem(0);
        } else if (textView.getText().toString().equals(titles.get(1))) {
            viewPager.setCurrentItem(1);
        } else if (textView.getText().toString().equals(titles.get(2))) {
            viewPager.setCurrentItem(2);
        } else if (textView.getText().toString().equals(titles.get(3))) {
            viewPager.setCurrentItem(3);
        } else if (textView.getText().toString().equals(titles.get(4))) {
            viewPager.setCurrentItem(4);
        } else if (textView.getText().toString().equals(titles.get(5))) {
            viewPager.setCurrentItem(5);
        } else if (textView.getText().toString().equals(titles.get(6))) {
            viewPager.setCurrentItem(6);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initData() {
        // Supplies the labels that initView, changeTab and getTabView index from 0 to 6.
        titles = DateUtils.getNowAndBeforeSixDay();
    }

    /**
     * Applies the same per-tab custom views as the loop in initView, one tab at a time.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
        tabLayout.getTabAt(2).setCustomView(getTabView(2));
        tabLayout.getTabAt(3).setCustomView(getTabView(3));
        tabLayout.getTabAt(4).setCustomView(getTabView(4));
        tabLayout.getTabAt(5).setCustomView(getTabView(5));
        tabLayout.getTabAt(6).setCustomView(getTabView(6));
    }

    public View getTabView(int position) {
        // Inflating without a parent means the root's layout attributes from item_run_log_tab are
        // not applied as layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.item_run_log_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(titles.get(position));


        return view;
    }

}
