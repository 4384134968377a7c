/*
 * Shows one day's run logs as a paged list, taking the day from the fragment argument. initData
 * turns the day part of that argument into start and end bounds in seconds. initView connects the
 * refresh layout and a vertical RecyclerView to RunLogAdapter over mTaskLogsBeans. onResume and
 * pull-to-refresh reset to page 1 and clear the list, while load-more moves to the next page, and
 * all three call getRunLogByDate. That method runs the request on the io scheduler, then appends
 * results and updates the views on the main thread.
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
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.entity.RunLogResultEntity;
import com.lanvera.robot.spray.module.settings.adapter.RunLogAdapter;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RunLogFragment extends BaseFragment {
    /**
     * Raw date-time argument; only its part before the first space is used.
     */
    private String dateStr;
    private int date;
    private RecyclerView rcDisinfectLog;
    private SmartRefreshLayout refreshLayout;
    private TextView txt_content;
    private TextView tvNoData;
    /**
     * Seconds since the epoch for the first second of the day, computed once in initData and
     * reused by every request.
     */
    private long startTimestamp;
    private long endTimestamp;
    private List<RunLogResultEntity.TaskLogsBean> mTaskLogsBeans = new ArrayList<>();
    /**
     * One-based page index shared by onResume, both refresh listeners and the request they
     * trigger.
     */
    private int page = 1;
    private RunLogAdapter mRecycleViewAdapter;
    /**
     * Bundle key that newInstance writes and initData reads.
     */
    public static final String TYPE = "type";

    @Override
    public void initData() {
        // Relies on the arguments bundle that newInstance sets; without it getArguments() returns
        // null.
        dateStr = getArguments().getString(TYPE, "Default");
        // Keeps the text before the first space and appends day bounds, so "D T" becomes "D
        // 00:00:00" here and "D 23:59:59" below.
        String dayStartStr = dateStr.split(" ")[0] + " 00:00:00";
        String dayEndStr = dateStr.split(" ")[0] + " 23:59:59";
        Date sdate = TimeUtils.string2Date(dayStartStr);
        Date edate = TimeUtils.string2Date(dayEndStr);
        // Integer division turns milliseconds into whole seconds; with the end at 23:59:59 the
        // range is 86399 seconds long on a day without a clock change.
        startTimestamp = TimeUtils.date2Milliseconds(sdate)/1000;
        endTimestamp = TimeUtils.date2Milliseconds(edate)/1000;
    }

    @Override
    public void initView() {
        tvNoData = mRootView.findViewById(R.id.tv_no_data_run_log);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout_disinfect_log);
        rcDisinfectLog = mRootView.findViewById(R.id.rc_disinfect_log);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.color_theme, R.color.color_white, R.color.color_theme);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(false);
        rcDisinfectLog.setLayoutManager(layoutManager);
        // The adapter is built over the same list field that the refresh paths clear and the
        // response handler fills before notifyDataSetChanged.
        mRecycleViewAdapter = new RunLogAdapter(R.layout.item_run_log, mTaskLogsBeans);
        rcDisinfectLog.setAdapter(mRecycleViewAdapter);

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over: page 1 and an empty list, so the response replaces rather
                // than extends the shown rows.
                page = 1;
                if (!mTaskLogsBeans.isEmpty()) {
                    mTaskLogsBeans.clear();
                }
                getRunLogByDate(page, startTimestamp, endTimestamp);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; its rows are appended after those already in
                // mTaskLogsBeans.
                page++;
                getRunLogByDate(page, startTimestamp, endTimestamp);
            }
        });
    }

    /**
     * Factory that stores the date-time under TYPE, which initData depends on.
     */
    public static RunLogFragment newInstance(String dateTime) {
        RunLogFragment fragment = new RunLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, dateTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    public int getContentViewId() {
        return R.layout.fragment_run_log;
    }

    /**
     * Reloads page 1 each time the fragment resumes, so coming back to it shows a fresh first page
     * instead of the earlier pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        if (!mTaskLogsBeans.isEmpty()) {
            mTaskLogsBeans.clear();
        }
        getRunLogByDate(page, startTimestamp, endTimestamp);
    }

    public void getRunLogByDate(int page, long start_time, long end_time) {
        // Requests the given page between the two second-based bounds, with 30 as the last
        // argument; subscribeOn(io) keeps the network call off the main thread and
        // observeOn(mainThread) lets the callbacks touch views.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getRunLogByDate(page, start_time, end_time, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunLogResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(RunLogResultEntity runLogResultEntity) {
                        // Only a non-null response with code 2000 is handled as data; any other
                        // code goes to the failure branch below.
                        if (runLogResultEntity != null && runLogResultEntity.getCode() == 2000) {
                            List<RunLogResultEntity.TaskLogsBean> taskLogsBeans = runLogResultEntity.getTask_logs();
                            // An empty page still finishes the refresh header as successful, but
                            // ends load-more with its success flag false.
                            if (taskLogsBeans.size() == 0) {
                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, false, false);

                            } else {
                                refreshLayout.finishRefresh(1000, true, false);
                                refreshLayout.finishLoadMore(0, true, false);
                            }
                            // Appending keeps earlier pages, so after pages 1 and 2 the list holds
                            // both.
                            mTaskLogsBeans.addAll(taskLogsBeans);
                            mRecycleViewAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishRefresh(1000, false, false);
                            refreshLayout.finishLoadMore(0, false, false);
                        }
                        // Visibility follows the whole accumulated list, not this page: an empty
                        // page 3 after two full pages keeps the list shown and the no-data text
                        // hidden.
                        if (mTaskLogsBeans.isEmpty()) {
                            rcDisinfectLog.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcDisinfectLog.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request ends both indicators unsuccessfully and applies the
                        // same empty-state rule to the rows already loaded.
                        LogUtil.d(throwable.toString());
                        refreshLayout.finishRefresh(1000, false, false);
                        refreshLayout.finishLoadMore(0, false, false);
                        if (mTaskLogsBeans.isEmpty()) {
                            rcDisinfectLog.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcDisinfectLog.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        
    }
}
