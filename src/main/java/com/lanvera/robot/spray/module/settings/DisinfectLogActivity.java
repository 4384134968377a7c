/*
 * Shows seven days of disinfection logs as pages under a tab strip and offers a bottom popup for
 * choosing export options. initView needs titles already filled by initData; it uses each title as
 * a key to look up a date-time value, creates one DisinfectLogFragment per day and hands fragments
 * and titles to a FragmentViewPagerAdapter linked to the TabLayout. Every tab gets a custom view
 * holding its title, and changeTab recolours that title and moves the pager when the text matches
 * the title at the tab's position. The popup keeps three choices in content_chose, time_chose and
 * type_chose, and its start button passes them to startOutLog.
 */
package com.lanvera.robot.spray.module.settings;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.module.settings.adapter.FragmentViewPagerAdapter;
import com.lanvera.robot.spray.module.settings.fragment.DisinfectLogFragment;
import com.lanvera.robot.spray.utils.DateUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.widget.NoScrollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DisinfectLogActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private PopupWindow mWindow;
    /**
     * Day labels from DateUtils; they serve as tab text, adapter titles and keys into
     * getNowAndBeforeSixDayMap, so initView needs at least seven entries.
     */
    private List<String> titles;
    /**
     * One fragment per day, in the same index order as titles.
     */
    private List<Fragment> fragments;
    @BindView(R.id.tabs_disinfect_log)
    TabLayout tabLayout;
    @BindView(R.id.vp_disinfect_log)
    NoScrollViewPage viewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_disinfect_log;
    }

    @Override
    protected void initData() {
        titles = DateUtils.getNowAndBeforeSixDay();
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_green_back);
        ivRight.setVisibility(View.GONE);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.disinfect_log);

        viewPager = findViewById(R.id.vp_disinfect_log);
        tabLayout = findViewById(R.id.tabs_disinfect_log);
        fragments = new ArrayList<>();
        // Exactly seven pages are built, one for each title index 0 to 6; a title missing from the
        // map gives a null dayDateTime to newInstance.
        for (int i = 0; i < 7; i++) {
            String dayDateTime = DateUtils.getNowAndBeforeSixDayMap().get(titles.get(i));
            fragments.add(DisinfectLogFragment.newInstance(dayDateTime ));
        }

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which is why custom views are
        // attached only after it.
        tabLayout.setupWithViewPager(viewPager);

        for(int i = 0; i < 7; i++){
            // getTabAt returns null for an index with no tab, so this loop relies on the adapter
            // having produced all seven.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        viewPager.setCurrentItem(0);
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        // The first tab is coloured as selected directly here rather than through the selection
        // listener.
        changeTab(tabAt, true, 0);
    }
    @Override
    protected void initTheme() {

        super.initTheme();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        // Makes the status bar transparent, with its colour set to R.color.transparent after dark
        // mode is applied.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));


    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get log_tab_selected_color and unselected ones
                // log_tab_unselected_color; reselecting a tab changes nothing.
                changeTab(tab, true, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTab(tab, false, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Colours the tab's title, then moves the pager only if the custom view's text equals titles
     * at the tab's position, e.g. tab 2 showing titles.get(2) sets page 2; the custom view must
     * already be set or getCustomView returns null.
     */
    private void changeTab(TabLayout.Tab tab, boolean isSelected, int position) {
        View customView = tab.getCustomView();
        TextView viewById = customView.findViewById(R.id.txt_title);
        viewById.setTextColor(getResources().getColor(isSelected ? R.color.log_tab_selected_color : R.color.log_tab_unselected_color));
        String string = viewById.getText().toString();
        if (string.equals(titles.get(position))) {
            viewPager.setCurrentItem(position);
        }
    }

    private void setupTabIcons() {

        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
        tabLayout.getTabAt(2).setCustomView(getTabView(2));
        tabLayout.getTabAt(3).setCustomView(getTabView(3));
        tabLayout.getTabAt(4).setCustomView(getTabView(4));
        tabLayout.getTabAt(5).setCustomView(getTabView(5));
        tabLayout.getTabAt(6).setCustomView(getTabView(6));
    }


    /**
     * Inflates a fresh tab layout with no parent and labels it with the title at position, which
     * must be a valid index into titles.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_disinfect_log_tab, null);
        TextView mContentView = view.findViewById(R.id.txt_title);
        mContentView.setText(titles.get(position));
        return view;
    }
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showOutLogPopDialog(view);
                break;
        }
    }

    /**
     * Current popup selections; each opening of the popup resets them to the defaults, and the
     * radio-group listeners update them.
     */
    private String content_chose="";
    private String time_chose="";
    private String type_chose="";
    private void showOutLogPopDialog(View parent) {
        // Only one popup at a time: a tap while it is showing is ignored.
        if (mWindow != null && mWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.show_outlog_pop, null);
        mWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView ig_finish = view.findViewById(R.id.ig_finish);
        TextView tv_tips = view.findViewById(R.id.tv_tips);

        RadioGroup rg_log = view.findViewById(R.id.rg_log);
        RadioGroup rg_time =view.findViewById(R.id.rg_time);
        RadioGroup rg_type =view.findViewById(R.id.rg_type);



        RadioButton rb_log = view.findViewById(R.id.rb_log);
        RadioButton rb_plan = view.findViewById(R.id.rb_plan);


        RadioButton rb_sev = view.findViewById(R.id.rb_sev);
        RadioButton rb_fifteen = view.findViewById(R.id.rb_fifteen);
        RadioButton rb_onemonth = view.findViewById(R.id.rb_onemonth);
        RadioButton rb_all = view.findViewById(R.id.rb_all);


        RadioButton rb_excel = view.findViewById(R.id.rb_excel);
        RadioButton rb_pic = view.findViewById(R.id.rb_pic);
        RadioButton rb_pdf = view.findViewById(R.id.rb_pdf);

        TextView tv_start = view.findViewById(R.id.tv_start);

        // These checked defaults match the strings set just below, so the start button sends what
        // the radio buttons show even if the user changes nothing.
        rb_log.setChecked(true);
        rb_sev.setChecked(true);
        rb_excel.setChecked(true);

        content_chose="rblog";
        time_chose="7";
        type_chose="excel";
        tv_tips.setText(R.string.str_disinfect_log_tips);

        // Each listener maps the checked button id to the string later passed to startOutLog, e.g.
        // rb_fifteen gives time_chose "15"; an id not listed leaves the value unchanged.
        rg_log.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_log:
                    content_chose="rblog";
                    tv_tips.setText(R.string.str_disinfect_log_tips);
                    break;
                case R.id.rb_plan:
                    content_chose="rb_plan";
                    tv_tips.setText(R.string.str_disinfect_plan_tips);
                    break;

            }
        });
        rg_time.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_sev:
                    time_chose="7";
                    break;
                case R.id.rb_fifteen:
                    time_chose="15";
                    break;
                case R.id.rb_onemonth:
                    time_chose="30";
                    break;
                case R.id.rb_all:
                    time_chose="all";
                    break;

            }
        });
        rg_type.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_excel:
                    type_chose="excel";
                    break;
                case R.id.rb_pic:
                    type_chose="pic";
                    break;
                case R.id.rb_pdf:
                    type_chose="pdf";
                    break;

            }
        });

        ig_finish.setOnClickListener(view1 -> mWindow.dismiss());
        // The popup stays open after start is pressed; only ig_finish dismisses it from inside its
        // layout.
        tv_start.setOnClickListener(view12 -> {
            startOutLog(content_chose, time_chose, type_chose);


        });


        // Dismissing resets the activity window's alpha to fully opaque.
        mWindow.setOnDismissListener(() -> setPingMuValue(1.0f));

        // Taps outside the popup do not close it.
        mWindow.setOutsideTouchable(false);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setAnimationStyle(R.style.Animation);
        // The second setSoftInputMode below replaces this value, so SOFT_INPUT_ADJUST_RESIZE is
        // the mode that applies.
        mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        //                SOFT_INPUT_ADJUST_RESIZE 这个属性能设置布局窗口的显示方式
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup fills the window and is anchored at the bottom of parent's window.
        mWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows the three choices in a toast, e.g.
     * "content_chose=rblog--time_chose=7--type_chose=excel" with the defaults, then opens
     * OutLogSucceedActivity.
     */
    private void startOutLog(String content_chose, String time_chose, String type_chose) {

        ToastUtils.showMessage("content_chose="+content_chose+"--time_chose="+time_chose+"--type_chose="+type_chose);
        startActivity(new Intent(DisinfectLogActivity.this, OutLogSucceedActivity.class));
    }


    /**
     * Changes the alpha of the whole activity window; 1.0f is fully opaque.
     */
    private void setPingMuValue(float pingMuValue) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = pingMuValue;
        window.setAttributes(layoutParams);
    }

}
