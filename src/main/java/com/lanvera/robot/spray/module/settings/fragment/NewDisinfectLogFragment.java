/*
 * Lists one day's disinfection log records in a paged, pull-to-refresh RecyclerView and opens a
 * detail screen for a tapped record. The date-time string passed to newInstance is read back in
 * initData and turned into the first and last epoch second of its day. initView then builds the
 * adapter over mTaskLogsBeans, which initData must already have created. Resume and
 * pull-to-refresh start again from page 1 with an empty list, and load-more fetches the next page.
 * Every response is appended to that list, which both feeds the adapter and decides between the
 * list and the no-data text.
 */
package com.lanvera.robot.spray.module.settings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.NewDisLogDetActivity;
import com.lanvera.robot.spray.module.settings.adapter.DisinfectLogAdapter;
import com.lanvera.robot.spray.module.settings.entity.DisinfectLogResultEntity;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewDisinfectLogFragment extends BaseFragment {


    private TextView tvNoData;
    private com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    private RecyclerView rcDisinfectLog;
    private DisinfectLogAdapter mRecycleViewAdapter;
    private List<DisinfectLogResultEntity.TaskLogsBean> mTaskLogsBeans;
    /**
     * Bundle key that newInstance writes and initData reads, with "Default" as the fallback when
     * the key is absent.
     */
    public static final String TYPE = "type";
    private String dateStr;
    private long startTimestamp;
    private long endTimestamp;
    /**
     * 1-based page counter. Refresh and onResume set it back to 1, and load-more raises it by one.
     */
    private int page = 1;
    private int robot_current_timestamp;

    @Override
    public void initData() {

        mTaskLogsBeans = new ArrayList<>();
        Bundle arguments = getArguments();
        dateStr = arguments.getString(TYPE, "Default");

        // Keeps the part before the first space and pads it to a full day: "D T" becomes "D
        // 00:00:00" through "D 23:59:59".
        String datestrStart = dateStr.split(" ")[0] + " 00:00:00";
        String datestrEnd = dateStr.split(" ")[0] + " 23:59:59";
        Date dateStart = TimeUtils.string2Date(datestrStart);
        Date dateEnd = TimeUtils.string2Date(datestrEnd);

        long startTime = TimeUtils.date2Milliseconds(dateStart);
        long endTime = TimeUtils.date2Milliseconds(dateEnd);
        // Converted to whole seconds for the request. On a 24-hour day the two values differ by
        // 86399.
        startTimestamp = startTime / 1000;
        endTimestamp = endTime / 1000;

    }

    @Override
    public void initView() {
        tvNoData = mRootView.findViewById(R.id.tv_no_data_disinfect_log);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout_disinfect_log);
        rcDisinfectLog = mRootView.findViewById(R.id.rc_disinfect_log);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.color_c743d1cc,R.color.color_white);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        rcDisinfectLog.setLayoutManager(linearLayoutManager);

        mRecycleViewAdapter = new DisinfectLogAdapter(R.layout.item_disinfect_log, mTaskLogsBeans);
        rcDisinfectLog.setAdapter(mRecycleViewAdapter);

        addfootView();
    }


    /**
     * Adds the view_space_0 layout as a footer after the rows and redraws the adapter.
     */
    private void addfootView() {
        View view = View.inflate(getActivity(), R.layout.view_space_0, null);
        mRecycleViewAdapter.addFooterView(view);
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        // Clearing first means onSuccess appends page 1 to an empty list. Otherwise the refreshed
        // rows would follow the old ones as duplicates.
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            page = 1;
            if (!mTaskLogsBeans.isEmpty()) {
                mTaskLogsBeans.clear();
                mRecycleViewAdapter.notifyDataSetChanged();
            }
            getDisinfectLogByDate(page, startTimestamp, endTimestamp);
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Raised before the request, so after page 3 has loaded this asks for page 4.
                page++;
                getDisinfectLogByDate(page, startTimestamp, endTimestamp);
            }
        });

        mRecycleViewAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The size check only guards an empty list. position is then used directly as an index
            // into mTaskLogsBeans, so the adapter's rows must stay in that list's order, with the
            // footer after them.
            if (mTaskLogsBeans != null && mTaskLogsBeans.size() > 0) {

                Intent intent = new Intent(getActivity(), NewDisLogDetActivity.class);
                // The log id and status go out as int extras under "task_log_id" and
                // "task_log_status", and NewDisLogDetActivity must read them with those keys as
                // ints.
                intent.putExtra("task_log_id", mTaskLogsBeans.get(position).getLog_id());
                intent.putExtra("task_log_status", mTaskLogsBeans.get(position).getLog_status());
                startActivity(intent);
            }
        });
    }

    public static NewDisinfectLogFragment newInstance(String dateTime) {

        NewDisinfectLogFragment fragment = new NewDisinfectLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, dateTime);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_disinfect_log;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // The null check covers a resume before the list exists. Each resume drops the loaded rows
        // and reloads page 1, so returning from the detail screen fetches the day again.
        if (mTaskLogsBeans != null && !mTaskLogsBeans.isEmpty()) {
            mTaskLogsBeans.clear();
            mRecycleViewAdapter.notifyDataSetChanged();
        }

        getDisinfectLogByDate(page, startTimestamp, endTimestamp);
    }

    public void getDisinfectLogByDate(int page, long startDate, long endDate) {


        // A new service and request are built on every call. Work runs on the IO scheduler, and
        // the callbacks run on the main thread so that they can update the views.
        HttpFactory.getInstance().
                createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectLogByDate(page, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DisinfectLogResultEntity>() {
                    @Override
                    public void onSuccess(DisinfectLogResultEntity entity) {

                        // Only a non-null entity whose code is 2000 is treated as success; any
                        // other response ends both spinners as failed.
                        if ((entity != null && entity.getCode() == 2000)) {


                            // There is no null check here, so a success response must carry
                            // task_logs.
                            List<DisinfectLogResultEntity.TaskLogsBean> task_logs = entity.getTask_logs();


                            robot_current_timestamp = entity.getCurrent_timestamp();
                            mRecycleViewAdapter.setRobotCurrentTimestamp(robot_current_timestamp);

                            // Each finish call takes a delay in milliseconds, a success flag and a
                            // no-more-data flag. An empty page reports load-more as unsuccessful
                            // without marking no more data.
                            if (task_logs.size() == 0) {

                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, false, false);
                            } else {

                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, true, false);
                            }

                            // Appends to the list the adapter was created with, so it grows with
                            // each page loaded.
                            mTaskLogsBeans.addAll(task_logs);

                            mRecycleViewAdapter.setDatas(mTaskLogsBeans);

                        } else {

                            refreshLayout.finishRefresh(1000, false, false);
                            refreshLayout.finishLoadMore(0, false, true);

                        }

                        // Decided by the accumulated list, so a failed or empty later page still
                        // leaves earlier rows on screen.
                        if (mTaskLogsBeans.isEmpty()) {
                            rcDisinfectLog.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcDisinfectLog.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        refreshLayout.finishRefresh(1000, false, false);
                        refreshLayout.finishLoadMore(0, false, true);

                        if (mTaskLogsBeans.isEmpty()) {
                            rcDisinfectLog.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcDisinfectLog.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                });


    }
}
