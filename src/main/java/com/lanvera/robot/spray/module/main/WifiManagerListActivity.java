/*
 * Lists the Wi-Fi names the phone has scanned so one can be picked for the robot. onResume
 * registers the scan receiver, shows the last results and starts a scan. Each results broadcast
 * ends in showScanResults, which rebuilds wifiNames in place. The adapter holds that same list, so
 * a tap's position indexes it directly and the chosen name goes to WiFiPwdActivity as "wifiname".
 */
package com.lanvera.robot.spray.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择机器人要连接的 Wi-Fi: 列出手机扫描到的网络 (信号强的在前), 点选后进入 WiFiPwdActivity 输入密码。
 */
public class WifiManagerListActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvNoWifi;
    private RecyclerView rvWifiList;
    private SwipeRefreshLayout swipeRefreshWifi;
    private WifiManager mWifiManager;
    /**
     * Shared with the adapter built in initView; it is only cleared and refilled, never replaced,
     * so the adapter keeps showing its current contents.
     */
    private List<String> wifiNames;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * 系统扫描完成后刷新列表
     */
    private final BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showScanResults();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_manager_list;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initData() {
        // Must exist before initView, which hands this list to the adapter.
        wifiNames = new ArrayList<>();
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvNoWifi = findViewById(R.id.tv_no_wifi);
        rvWifiList = findViewById(R.id.rv_wifi_list);
        swipeRefreshWifi = findViewById(R.id.swipe_refresh_wifi);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wifi_list, wifiNames) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_wifi_name, item);
            }
        };
        rvWifiList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvWifiList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        adapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, WiFiPwdActivity.class).putExtra("wifiname", wifiNames.get(position))));
        swipeRefreshWifi.setOnRefreshListener(() -> {
            // The spinner stops at once; the list changes later, when the scan broadcast arrives.
            startScan();
            swipeRefreshWifi.setRefreshing(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so results only update the list while the
        // screen is in front.
        registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // 先显示上次的扫描结果, 新结果到达后再刷新
        showScanResults();
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mScanReceiver);
    }

    private void startScan() {
        if (mWifiManager != null) {
            mWifiManager.startScan();
        }
    }

    private void showScanResults() {
        wifiNames.clear();
        // A null manager or null results leave the list empty, which shows the no-Wi-Fi text.
        List<ScanResult> results = mWifiManager == null ? null : mWifiManager.getScanResults();
        if (results != null) {
            // Sorting a copy leaves the list returned by WifiManager untouched.
            List<ScanResult> sorted = new ArrayList<>(results);
            // Comparing b before a sorts by descending signal level, e.g. -45 dBm ahead of -70
            // dBm.
            sorted.sort((a, b) -> Integer.compare(b.level, a.level));
            for (ScanResult result : sorted) {
                // 隐藏网络没有名字; 同名的多个热点只列一次
                if (!TextUtils.isEmpty(result.SSID) && !wifiNames.contains(result.SSID)) {
                    // Because duplicates are dropped after the sort, a repeated name stays at the
                    // place of its strongest access point.
                    wifiNames.add(result.SSID);
                }
            }
        }
        // The adapter is told only after the rebuild, then the empty text is toggled from the new
        // size.
        adapter.notifyDataSetChanged();
        tvNoWifi.setVisibility(wifiNames.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
