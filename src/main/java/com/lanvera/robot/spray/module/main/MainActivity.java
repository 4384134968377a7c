/*
 * Hosts the app's three main tabs in a ViewPager that is kept in step with a bottom navigation
 * bar. Selecting a tab moves the pager, and the pager's page listener checks the matching menu
 * item, so the two stay in sync in both directions. Choosing the settings tab can also fetch task
 * log totals from the server, store them in static fields on NaviApplication and announce them
 * through a sticky EventBus event. The login type read at start decides which screen a confirmed
 * double back press opens.
 */
package com.lanvera.robot.spray.module.main;

import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.MainViewPageAdapter;
import com.lanvera.robot.spray.module.main.fragment.DeployFragment;
import com.lanvera.robot.spray.module.main.fragment.HomeFragment;
import com.lanvera.robot.spray.module.main.fragment.SettingsFragment;
import com.lanvera.robot.spray.module.settings.entity.TaskLogTotalEntity;
import com.lanvera.robot.spray.utils.ClickFastUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private ViewPager mVpMain;
    private List<BaseFragment> fragments;
    /**
     * Time of the last back press that showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Read from preferences in initData; only the value "1" sends the exit path to
     * FindRobotActivity.
     */
    private String loginType = "";
    private BottomNavigationView mBottomNavigationView;

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        // initView uses the fragment list and both views found here, so this setup must have run
        // first.
        loginType = SharedPreferenceUtil.getInstance(this).getString("logintype");
        mBottomNavigationView = findViewById(R.id.navigation);
        mVpMain = findViewById(R.id.vp_main);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));

    }

    @Override
    protected void initView() {
        initViewPage();
        initBottomNavigationView();
    }

    private void initViewPage() {
        HomeFragment homeFragment = new HomeFragment();
        DeployFragment deployFragment = new DeployFragment();
        SettingsFragment settingsFragment = new SettingsFragment();
        fragments.add(homeFragment);
        fragments.add(deployFragment);
        fragments.add(settingsFragment);

        FragmentManager manager = getSupportFragmentManager();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        MainViewPageAdapter adapter = new MainViewPageAdapter(manager, fragments);
        mVpMain.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours any page can have among three pages, so no
        // fragment is torn down while swiping.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.setCurrentItem(0);
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions index the menu items directly, so the menu's item order must match the
                // fragment order: home, deploy, settings.
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initBottomNavigationView() {
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.item_home_page:
                        mVpMain.setCurrentItem(0);
                        break;
                    case R.id.item_deploy:
                        mVpMain.setCurrentItem(1);
                        break;
                    case R.id.item_settings:
                        mVpMain.setCurrentItem(2);
                        // Totals are requested only when both checks pass; a fast repeat tap or a
                        // false isVersionUpThree leaves the cached totals unchanged.
                        if (ClickFastUtils.isClickAllowed() && RobotShowManager.isVersionUpThree()) {
                            getTaskLogTotal();
                        }
                        break;

                }
                // Returning false stops the bar from checking the tapped item itself; the check
                // mark is set by onPageSelected once the pager moves.
                return false;
            }
        });

        // A minus sign marks a state that must be absent, and entries are matched in order, so
        // unchecked items get color_unselected and checked items get color_theme.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.color_unselected),
                getResources().getColor(R.color.color_theme)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        mBottomNavigationView.setItemTextColor(colorStateList);
        mBottomNavigationView.setItemIconTintList(colorStateList);
    }

    private void getTaskLogTotal() {
        // The request runs on an io thread and its callbacks run on the main thread, so the static
        // fields are written and the event is posted from the UI thread.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getTaskLogTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskLogTotalEntity>() {
                    @Override
                    public void onSuccess(TaskLogTotalEntity taskLogTotalEntity) {
                        // A null entity or a null data body changes nothing and posts no event.
                        if (taskLogTotalEntity != null && taskLogTotalEntity.getData() != null) {
                            NaviApplication.Total_count = taskLogTotalEntity.getData().getTotal_count();
                            NaviApplication.Total_area = taskLogTotalEntity.getData().getTotal_area();
                            NaviApplication.Total_time = taskLogTotalEntity.getData().getTotal_time();
                            EventBusBaseObjet eventBusBaseObjet = new EventBusBaseObjet();
                            eventBusBaseObjet.setCode(1003);
                            eventBusBaseObjet.setMsg("refresh_total");
                            // Posted as sticky with code 1003, so a subscriber that registers
                            // after this point still receives the latest refresh.
                            EventBus.getDefault().postSticky(eventBusBaseObjet);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d(errorMsg);
                        // On failure the totals are set to zero, but no refresh event is posted.
                        NaviApplication.Total_count = 0;
                        NaviApplication.Total_area = 0.00;
                        NaviApplication.Total_time = 0.00;
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores the auto-repeated events from a held key, so only
        // separate presses count.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at 10,000 ms with mExitTime 0 shows the hint and stores 10,000. A
            // second press at 11,500 ms is 1,500 ms later, which is not above 2,000, so it takes
            // the exit branch.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Clears the cached list and the selected robot's identifiers, setting the address
                // to empty and vehicle_id to -1, before leaving.
                NaviApplication.listDates.clear();
                NaviApplication.ROBOT_MAC_ADDRESS = "";
                NaviApplication.vehicle_id = -1;
                if ("1".equals(loginType)) {
                    FindRobotActivity.jump(this);
                } else {
                    SearchServerActivity.jump(this);
                }
            }

            // Both presses are consumed, so the default back handling in the superclass does not
            // run for them.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
