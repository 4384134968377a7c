/*
 * Shows one day's disinfection log records in a paged, pull-to-refresh list. newInstance stores a
 * date-time string in the arguments, and initData turns its date part into the start and end epoch
 * seconds of that day. initView builds the adapter over the mTaskLogsBeans list, so initData must
 * run first or the adapter receives null. onResume and pull-to-refresh reset page to 1, clear the
 * list and fetch again, while load-more raises page and fetches the next one. Each response is
 * appended to mTaskLogsBeans, which then decides whether the list or the no-data text is shown.
 */
package com.lanvera.robot.spray.module.settings.fragment;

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

public class DisinfectLogFragment extends BaseFragment {


    private TextView tvNoData;
    private com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    private RecyclerView rcDisinfectLog;
    private DisinfectLogAdapter mRecycleViewAdapter;
    private List<DisinfectLogResultEntity.TaskLogsBean> mTaskLogsBeans;
    /**
     * newInstance writes the date under this key and initData reads it back, so both must use the
     * same key.
     */
    public static final String TYPE = "type";
    private String dateStr;
    private long startTimestamp;
    private long endTimestamp;
    /**
     * The page to request next, starting at 1. Refresh and onResume reset it and load-more raises
     * it.
     */
    private int page = 1;
    private int robot_current_timestamp;

    @Override
    public void initData() {

        mTaskLogsBeans = new ArrayList<>();
        Bundle arguments = getArguments();
        dateStr = arguments.getString(TYPE, "Default");

        // Only the text before the first space is kept, then padded to the first and last second
        // of the day. An argument "D T" yields "D 00:00:00" and "D 23:59:59", and
        // TimeUtils.string2Date parses both.
        String datestrStart = dateStr.split(" ")[0] + " 00:00:00";
        String datestrEnd = dateStr.split(" ")[0] + " 23:59:59";
        Date dateStart = TimeUtils.string2Date(datestrStart);
        Date dateEnd = TimeUtils.string2Date(datestrEnd);

        long startTime = TimeUtils.date2Milliseconds(dateStart);
        long endTime = TimeUtils.date2Milliseconds(dateEnd);
        // Dividing milliseconds by 1000 gives whole seconds for the request. On a 24-hour day,
        // endTimestamp minus startTimestamp is 86399, so the range runs through the day's last
        // second.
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
     * Inflates view_space_0, appends it as a footer after the log rows and asks the adapter to
     * redraw.
     */
    private void addfootView() {
        View view = View.inflate(getActivity(), R.layout.view_space_0, null);
        mRecycleViewAdapter.addFooterView(view);
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        // The list is cleared before the request so that the addAll in onSuccess starts from
        // nothing. Without the clear, page 1 would be appended after the rows already shown.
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

                // page is raised before the call, so the request asks for the page after the last
                // one loaded; for example, 1 becomes 2.
                page++;
                getDisinfectLogByDate(page, startTimestamp, endTimestamp);
            }
        });

        mRecycleViewAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    public static DisinfectLogFragment newInstance(String dateTime) {

        DisinfectLogFragment fragment = new DisinfectLogFragment();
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
        // The null check covers a resume before initData has created the list. Every resume
        // reloads page 1 from scratch, so coming back to this screen fetches the day again.
        if (mTaskLogsBeans != null && !mTaskLogsBeans.isEmpty()) {
            mTaskLogsBeans.clear();
            mRecycleViewAdapter.notifyDataSetChanged();
        }

        getDisinfectLogByDate(page, startTimestamp, endTimestamp);
    }

    /**
     * Builds the service and the request on each call. The work runs on the IO scheduler, and both
     * callbacks run on the Android main thread, where the views they touch must be updated.
     */
    public void getDisinfectLogByDate(int page, long startDate, long endDate) {


        HttpFactory.getInstance().
                createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectLogByDate(page, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DisinfectLogResultEntity>() {
                    @Override
                    public void onSuccess(DisinfectLogResultEntity entity) {

                        // Only a non-null entity with code 2000 counts as success; any other
                        // response ends both spinners as failed.
                        if ((entity != null && entity.getCode() == 2000)) {


                            // Used without a null check, so a success response must include
                            // task_logs.
                            List<DisinfectLogResultEntity.TaskLogsBean> task_logs = entity.getTask_logs();


                            robot_current_timestamp = entity.getCurrent_timestamp();
                            mRecycleViewAdapter.setRobotCurrentTimestamp(robot_current_timestamp);

                            // Each finish call takes a delay in milliseconds, a success flag and a
                            // no-more-data flag. An empty page ends load-more as unsuccessful but
                            // does not mark no more data.
                            if (task_logs.size() == 0) {

                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, false, false);
                            } else {

                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, true, false);
                            }

                            // New rows are appended to the same list the adapter was built on, so
                            // after a load-more it holds every page fetched so far.
                            mTaskLogsBeans.addAll(task_logs);

                            mRecycleViewAdapter.setDatas(mTaskLogsBeans);

                        } else {

                            refreshLayout.finishRefresh(1000, false, false);
                            refreshLayout.finishLoadMore(0, false, true);

                        }

                        // Visibility follows the whole accumulated list, not this page alone, so a
                        // load-more that returns zero rows after earlier pages keeps the list
                        // shown.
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

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
}
