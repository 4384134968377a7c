/*
 * Lists scheduled spray tasks page by page, opens CreateOrEditCornTaskActivity to create or edit
 * one, and turns a task on or off in place. getAllCronTask fetches 20 tasks per page for the
 * device time zone and appends them to mCronTasksBeanList, the same list the adapter displays.
 * onResume and pull-to-refresh clear that list and restart at page 1, while load-more advances the
 * page. A row's switch goes through switchCornTask, which resends the task with only its active
 * flag changed and then sets the switch to match the reply. The two dialog methods send nothing;
 * they only write the shared hour, minute and loop_counts fields.
 */
package com.lanvera.robot.spray.module.deploy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.adapter.CornTaskAdapter;
import com.lanvera.robot.spray.module.deploy.entity.AllCornTaskResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.CreateCornTaskResultEntity;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CornTaskActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private TextView tvNoData;
    private RecyclerView rcCornTask;
    private ImageButton btnAddTask;
    private SmartRefreshLayout refreshLayout;
    /**
     * The single list instance the adapter was built with; it is cleared and appended to but never
     * replaced, and adapter positions index straight into it.
     */
    private List<AllCornTaskResultEntity.CronTasksBean> mCronTasksBeanList;
    private CornTaskAdapter mCornTaskAdapter;
    /**
     * Scratch time fields written by the switch listener and by the dialogs' time listeners and
     * confirm buttons; switchCornTask receives its own copies as arguments.
     */
    private int hour, minute;
    /**
     * Repeat count taken from the dialog's text field; it starts at 1, and an emptied field sets
     * it back to 1.
     */
    private long loop_counts = 1;
    /**
     * One-based page number; reset to 1 on resume and refresh, and incremented on load-more.
     */
    private int page = 1;
    /**
     * True once the user has moved the time picker in the open dialog; confirm falls back to the
     * current time while it is false, and dismissing the dialog clears it.
     */
    private boolean isSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corn_task;
    }

    @Override
    protected void initData() {
        // initView hands this list to the adapter, so it must exist before initView runs.
        mCronTasksBeanList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);

        refreshLayout = findViewById(R.id.refreshLayout);
        tvNoData = findViewById(R.id.tv_no_data_cron_task);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.color_theme,android.R.color.white);


        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.regular_disinfection);

        rcCornTask = findViewById(R.id.rc_corn_task);
        btnAddTask = findViewById(R.id.btn_add_task);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        rcCornTask.setLayoutManager(linearLayoutManager);
        // The adapter receives mCronTasksBeanList itself, and getAllCronTask passes that same list
        // back through setDatas after each append.
        mCornTaskAdapter = new CornTaskAdapter(this, R.layout.item_corn_task, mCronTasksBeanList);
        rcCornTask.setAdapter(mCornTaskAdapter);

        addfootView();

    }

    //添加recyclerview的footview
    private void addfootView() {
        // The footer row inflated from view_space comes after the last task; notifyDataSetChanged
        // redraws the list with it in place.
        View footView = View.inflate(this, R.layout.view_space, null);
        mCornTaskAdapter.addFooterView(footView);
        mCornTaskAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

        // position indexes mCronTasksBeanList directly, and that bean travels as the
        // "cornTaskBean" extra with the title "edit"; the add button below sends only the title
        // "create" and no bean.
        mCornTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(CornTaskActivity.this, CreateOrEditCornTaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cornTaskBean", mCronTasksBeanList.get(position));
            bundle.putSerializable("title", "edit");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Toggling a row's switch reads that task's stored settings from the list and resends them
        // with the active flag flipped.
        mCornTaskAdapter.setOnCheckedChangeListener(new CornTaskAdapter.MyOnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position) {
                //获得该定时任务实体类
                AllCornTaskResultEntity.CronTasksBean cronTasksBean = mCronTasksBeanList.get(position);
                hour = cronTasksBean.getHour();
                minute = cronTasksBean.getMinute();
                View view = rcCornTask.getLayoutManager().findViewByPosition(position);
                //获得switch控件
                Switch aSwitch = (Switch) rcCornTask.getChildViewHolder(view).itemView.findViewById(R.id.switch_task);

                //不选中时，该自动喷洒任务程序要被开启，为1（true）；选中时为0（false）
                int is_active = !aSwitch.isChecked() ? 1 : 0;
                int isCheckAll = cronTasksBean.getIs_check_all();
                int loopCounts = cronTasksBean.getLoop_counts();
                // Area ids and workdays are re-encoded as JSON text, which is the form
                // editCronTask takes for these two arguments.
                String areaIds = new Gson().toJson(cronTasksBean.getDisinfect_area_ids());
                String workday = new Gson().toJson(cronTasksBean.getWorkday());
                int cron_type = cronTasksBean.getCron_type();

                // The toggle is sent through editCronTask (old_cron_id = this task) with every other field of the task
                // unchanged, so only is_active differs from the stored task.
                switchCornTask(cronTasksBean, hour, minute, is_active, loopCounts, areaIds, isCheckAll, cron_type, workday);
            }
        });

        btnAddTask.setOnClickListener(v -> {
            Intent intent = new Intent(CornTaskActivity.this, CreateOrEditCornTaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("title", "create");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        ivBack.setOnClickListener(v -> finish());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page resets to 1 and the list is emptied before the request, so the first
                // page replaces the old rows instead of being appended after them.
                page = 1;
                if (!mCronTasksBeanList.isEmpty()) {
                    mCronTasksBeanList.clear();
                }
                //开始请求数据
                getAllCronTask(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and onSuccess appends it after the rows already
                // shown.
                page += 1;
                getAllCronTask(page);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, including on return from the create or
        // edit screen, the list is emptied and reloaded from page 1.
        if (!mCronTasksBeanList.isEmpty()) {
            mCronTasksBeanList.clear();
        }
        page = 1;
        getAllCronTask(1);
    }

    private void getAllCronTask(int page) {
        //获取当前时区ID
        java.util.TimeZone tz = java.util.TimeZone.getDefault();
        String tzShortName = tz.getDisplayName(false, tz.SHORT);
        String tzId = tz.getID();


        // Each page holds 20 tasks; the call runs on an IO thread and its result is observed on
        // the main thread, where the list and the views can be touched.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getAllCronTask(page, 20, tzShortName, tzId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllCornTaskResultEntity>() {
                    @Override
                    public void onSuccess(AllCornTaskResultEntity allCornTaskResultEntity) {
                        // Only code 2000 counts as success; any other code ends both spinners as
                        // failed and adds nothing to the list.
                        if (allCornTaskResultEntity != null && allCornTaskResultEntity.getCode() == 2000) {
                            List<AllCornTaskResultEntity.CronTasksBean> cron_tasks = allCornTaskResultEntity.getCron_tasks();
                            // An empty page ends load-more as unsuccessful and a non-empty one as
                            // successful; in both cases the refresh reports success after 1000 ms
                            // and noMoreData stays false, so the user can still pull for more.
                            if (cron_tasks.size() == 0) {
                                refreshLayout.finishRefresh(1000, true,false);
                                refreshLayout.finishLoadMore(0,false,false);
                            } else {
                                refreshLayout.finishRefresh(1000, true,false);
                                refreshLayout.finishLoadMore(0,true,false);
                            }
                            // The page is appended, so after page 2 the list holds up to 40 tasks;
                            // setDatas hands the same list back to the adapter.
                            mCronTasksBeanList.addAll(cron_tasks);
                            mCornTaskAdapter.setDatas(mCronTasksBeanList);
                        }else{
                            refreshLayout.finishRefresh(1000, false,false);
                            refreshLayout.finishLoadMore(0,false,false);
                        }
                        // The no-data text replaces the list whenever the accumulated list is
                        // empty, for example when the first page has no tasks or a refresh cleared
                        // the list and the reply was not 2000.
                        if (mCronTasksBeanList.isEmpty()) {
                            tvNoData.setVisibility(View.VISIBLE);
                            rcCornTask.setVisibility(View.GONE);
                        }else{
                            tvNoData.setVisibility(View.GONE);
                            rcCornTask.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d(e.toString());
                        refreshLayout.finishRefresh(1000, false,false);
                        refreshLayout.finishLoadMore(0,false,false);
                        tvNoData.setVisibility(View.VISIBLE);
                        rcCornTask.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds a dialog with a 24-hour time picker and a loop-count field; confirming only settles
     * hour and minute and hides the keyboard, and no request is sent from here.
     */
    public void showCreateTaskDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CornTaskActivity.this);
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_dialog_loop_counts, null, false);
        alertDialog.setView(view);
        TimePicker timePicker = view.findViewById(R.id.tp_task);
        TextInputEditText edtLoopCounts = view.findViewById(R.id.edt_loop_counts);


        //设置时间的监听
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Records that the user chose a time, so confirm keeps these values instead of
                // taking the current time.
                isSelected = true;
                hour = hourOfDay;
                CornTaskActivity.this.minute = minute;
            }
        });

        //时间制式
        timePicker.setIs24HourView(true);

        //监听输入数字
        edtLoopCounts.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field text is parsed on each change: empty text gives 1, and "3" gives
                // 3.
                String editable = s.toString();
                //将输入的内容转换为整型数字
                if (TextUtils.isEmpty(editable)) {
                    loop_counts = 1;
                } else {
                    loop_counts = Integer.parseInt(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        alertDialog
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        hideInput(view);
                        // The fallback splits the formatted current time on the space and then on
                        // ":"; a time part of 14:05:30 gives hour 14 and minute 5.
                        if (!isSelected) {
                            //如果用户没有主动设置时间，默认取当前时间
                            String date_time = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills());
                            String[] times = date_time.split(" ");
                            String[] split = times[1].split(":");
                            hour = Integer.valueOf(split[0]);
                            minute = Integer.valueOf(split[1]);
                        }

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        hideInput(view);
                    }
                })
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismiss follows either button and a cancel, so isSelected is false again
                        // before the next dialog opens; the confirm handler has already read it by
                        // then.
                        isSelected = false;
                    }
                })
                .show();
    }

    /**
     * Same dialog as showCreateTaskDialog, but prefilled with the given task's time and loop
     * count.
     */
    public void showEditTaskDialog(AllCornTaskResultEntity.CronTasksBean cronTasksBean) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CornTaskActivity.this);
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_dialog_loop_counts, null, false);
        alertDialog.setView(view);
        TimePicker timePicker = view.findViewById(R.id.tp_task);
        //时间制式
        timePicker.setIs24HourView(true);
        // The picker is prefilled before its listener is attached, so these values do not set
        // isSelected.
        timePicker.setCurrentHour(cronTasksBean.getHour());
        timePicker.setCurrentMinute(cronTasksBean.getMinute());

        TextInputEditText edtLoopCounts = view.findViewById(R.id.edt_loop_counts);
        // loop_counts is set from the task directly, and the field is filled before the watcher is
        // added, so the prefill never passes through the watcher.
        loop_counts = cronTasksBean.getLoop_counts();
        edtLoopCounts.setText(String.valueOf(loop_counts));

        //设置时间的监听
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                isSelected = true;
                hour = hourOfDay;
                CornTaskActivity.this.minute = minute;
            }
        });

        //监听输入数字
        edtLoopCounts.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                //将输入的内容转换为整型数字
                if (TextUtils.isEmpty(editable)) {
                    loop_counts = 1;
                } else {
                    loop_counts = Integer.parseInt(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        alertDialog
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        hideInput(view);
                        if (!isSelected) {
                            //如果用户没有主动设置时间，默认取当前时间
                            String date_time = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills());
                            String[] times = date_time.split(" ");
                            String[] split = times[1].split(":");
                            hour = Integer.valueOf(split[0]);
                            minute = Integer.valueOf(split[1]);
                        }

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        hideInput(view);
                    }
                })
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isSelected = false;
                    }
                })
                .show();
    }

    /**
     * Sends editCronTask for NaviApplication.vehicle_id with the given values and the task's own
     * cron id; the bean and the switch change only after the server replies.
     */
    public void switchCornTask(AllCornTaskResultEntity.CronTasksBean cronTasksBean, int hour, int minute, int isActive, int loopCounts, String disinfectAreaIds, int isCheckAll, int cronType, String workday) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .editCronTask(NaviApplication.vehicle_id, hour, minute, loopCounts, isActive, cronTasksBean.getCron_id(), disinfectAreaIds, isCheckAll, cronType, workday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateCornTaskResultEntity>() {
                    @Override
                    public void onSuccess(CreateCornTaskResultEntity createCornTaskResultEntity) {
                        // On code 2000 the server's detail text is toasted and the new flag is
                        // stored; any other code leaves both the bean and the switch as they are.
                        if (createCornTaskResultEntity != null && createCornTaskResultEntity.getCode() == 2000) {
                            ToastUtils.show(CornTaskActivity.this, createCornTaskResultEntity.getDetail());
                            // The row is looked up from this task's bean, and the switch is only
                            // updated while that row is on screen.
                            int pos = mCronTasksBeanList.indexOf(cronTasksBean);
                            View view = pos < 0 ? null : rcCornTask.getLayoutManager().findViewByPosition(pos);

                            // isActive 1 gives a checked switch and 0 an unchecked one.
                            boolean newActive = isActive == 1 ? true : false;
                            // The bean is updated even when its row is off screen, so the list
                            // data matches what was sent.
                            cronTasksBean.setIs_active(isActive);
                            if (view != null) {
                                Switch aSwitch = (Switch) rcCornTask.getChildViewHolder(view).itemView.findViewById(R.id.switch_task);
                                aSwitch.setChecked(newActive);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        int pos = mCronTasksBeanList.indexOf(cronTasksBean);
                        View view = pos < 0 ? null : rcCornTask.getLayoutManager().findViewByPosition(pos);
                        // On failure the switch is set to the opposite of the requested flag, so a
                        // request for 1 leaves it unchecked; the bean is not changed.
                        boolean previousActive = isActive == 1 ? false : true;
                        if (view != null) {
                            Switch aSwitch = (Switch) rcCornTask.getChildViewHolder(view).itemView.findViewById(R.id.switch_task);
                            aSwitch.setChecked(previousActive);
                        }
                    }
                });
    }

    /**
     * 隐藏输入法
     *
     * @param view
     */
    public void hideInput(View view) {
        // Hides the soft keyboard of the window holding the given view; the dialog buttons call it
        // before the dialog closes.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
