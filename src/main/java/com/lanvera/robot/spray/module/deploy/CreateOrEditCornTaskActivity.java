/*
 * Lets the user set up a timed disinfection task for the robot. A new task starts from defaults,
 * while an existing task arrives as a serialized bean in the launching Intent. initData copies the
 * bean's week and area lists into editable lists, and initView fills the time picker and the
 * summary labels from them. Each row opens a helper screen, and onActivityResult writes the choice
 * back into the fields and labels. Before the activity closes, isChange compares the form with the
 * old_* snapshot taken in initView. On confirm, setClickConfirm converts the picker time with
 * TimeUtils.local2UTC and sends a create or edit request through HttpService; delete sends a
 * separate request.
 */
package com.lanvera.robot.spray.module.deploy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.entity.AllCornTaskResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.CreateCornTaskResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Edit mode is chosen when the "title" extra is exactly "edit"; any other value, including null,
 * gives create mode.
 */
public class CreateOrEditCornTaskActivity extends BaseActivity {

    @BindView(R.id.ll_loop_counts)
    LinearLayout llLoopCounts;
    @BindView(R.id.ll_dis_area)
    LinearLayout llDisArea;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    @BindView(R.id.ig_delete)
    ImageView ig_delete;
    @BindView(R.id.tp_task)
    TimePicker timePicker;
    @BindView(R.id.tv_confirm)
    TextView tvcommit;
    @BindView(R.id.tv_cancle)
    TextView tvcancle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_loop_counts)
    TextView tvLoopCounts;
    @BindView(R.id.tv_dis_area)
    TextView tvDisArea;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.ll_area_change)
    LinearLayout llAreaChange;
    @BindView(R.id.ig_error)
    ImageView igError;
    @BindView(R.id.tv_error_areas)
    TextView tvErrorAreas;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;

    /**
     * Holds the "title" extra; compared with "edit" to pick the heading, the delete icon and which
     * request to send.
     */
    private String title;
    /**
     * JSON array of weekday numbers, such as "[1,3]", built only when the repeat type is weekly.
     */
    private String weekids;
    private String ids;//区域编号 json
    private int is_check_all = 2;//0 指定区域；1 全部区域；2 全部点位
    /**
     * Created as ArrayList in initData because onViewClicked casts it to ArrayList for the Intent;
     * onActivityResult later replaces it with the list the area screen returns.
     */
    private List<String> checkIds;//包含点和区域点
    private List<String> checkNames;//包含点和区域名字
    private List<String> checkWeekNames;
    private List<String> checkWeekIds;
    private long loop_counts = 1;//遍历次数
    private int cron_status = 0;
    /**
     * Hour and minute as sent to the server, that is, after TimeUtils.local2UTC; the picker itself
     * shows the unconverted values.
     */
    private int hour;
    private int minute;
    private int cron_type = 1;//1 每天，2 单次，其他一周星期数

    private OptionMaterialDialog deleteDialog;
    private OptionMaterialDialog saveDialog;

    /**
     * Snapshot of the state when the form opened; isChange compares the live fields and label
     * texts against these.
     */
    private int old_hour;
    private int old_minute;
    private int old_is_check_all = 0;//0 指定区域；1 全部区域；2 全部点位
    private long old_loop_counts = 1L;//遍历次数
    private int old_cron_type = 1;//1 每天，2 单次，其他一周星期数
    private String old_str_Repeat = "";
    private String old_str_DisArea = "";

    /**
     * Non-null only when an existing task is edited; null means a new task.
     */
    private AllCornTaskResultEntity.CronTasksBean cronTasksBean;

    /**
     * Must run before initView, which reads checkIds, checkNames and checkWeekIds from here;
     * getExtras() must not be null, so the launching Intent always has to carry extras.
     */
    @Override
    protected void initData() {
        checkIds = new ArrayList<>();
        checkNames = new ArrayList<>();
        checkWeekIds = new ArrayList<>();
        checkWeekNames = new ArrayList<>();
        // A missing "cornTaskBean" extra leaves the bean null, and initView then takes the
        // new-task path.
        cronTasksBean = (AllCornTaskResultEntity.CronTasksBean) this.getIntent().getExtras().getSerializable("cornTaskBean");
        title = this.getIntent().getExtras().getString("title");
        if (cronTasksBean != null) {
            // Only type 3 loads the weekday lists; weekday numbers are stored as strings so they
            // can travel as a String ArrayList extra.
            if (cronTasksBean.getCron_type() == 3) {//周任务格式处理
                for (int i = 0; i < cronTasksBean.getWorkday().size(); i++) {
                    checkWeekIds.add("" + cronTasksBean.getWorkday().get(i));
                }
                checkWeekNames.addAll(cronTasksBean.getWorkday_detail());
            }
            // A status of 0 copies all saved areas; any other status first strips the areas the
            // server flagged as faulty.
            if (cronTasksBean.getCron_status() == 0) {//即为普通格式
                for (int i = 0; i < cronTasksBean.getDisinfect_area_ids().size(); i++) {
                    checkIds.add("" + cronTasksBean.getDisinfect_area_ids().get(i));
                }
                checkNames.addAll(cronTasksBean.getDisinfect_area_names());
            } else {//异常任务格式处理
                // When the error-name list is null or empty, nothing is copied, so checkNames
                // stays empty for an abnormal task.
                if (cronTasksBean.getError_area_names() != null && cronTasksBean.getError_area_names().size() > 0) {
                    Set<String> saveNames = new HashSet<>();
                    for (int i = 0; i < cronTasksBean.getDisinfect_area_names().size(); i++) {
                        String item = cronTasksBean.getDisinfect_area_names().get(i);
                        for (int k = 0; k < cronTasksBean.getError_area_names().size(); k++) {
                            String errorItem = cronTasksBean.getError_area_names().get(k);
                            if (item.equals(errorItem)) {
                                saveNames.add(item);
                            }
                        }
                    }
                    // removeAll with a singleton deletes every copy of the name. For example,
                    // names [A, B, C, B] with errors [B] give {B} and leave [A, C]. This changes
                    // the bean's own list, not a copy.
                    Iterator<String> nameIterator = saveNames.iterator();
                    while (nameIterator.hasNext()) {
                        String nextItem = nameIterator.next();
                        cronTasksBean.getDisinfect_area_names().removeAll(Collections.singleton(nextItem));
                    }

                    for (int i = 0; i < cronTasksBean.getDisinfect_area_names().size(); i++) {
                        checkNames.add("" + cronTasksBean.getDisinfect_area_names().get(i));
                    }
                }

                // Same filtering for ids. As with names, a null or empty error-id list leaves
                // checkIds empty.
                if (cronTasksBean.getError_area_ids() != null && cronTasksBean.getError_area_ids().size() > 0) {
                    Set<Integer> saveIds = new HashSet<>();
                    for (int i = 0; i < cronTasksBean.getDisinfect_area_ids().size(); i++) {
                        int item = cronTasksBean.getDisinfect_area_ids().get(i);
                        for (int k = 0; k < cronTasksBean.getError_area_ids().size(); k++) {
                            int errorItem = cronTasksBean.getError_area_ids().get(k);
                            if (item == errorItem) {
                                saveIds.add(item);
                            }
                        }
                    }
                    Iterator<Integer> integerIt = saveIds.iterator();
                    while (integerIt.hasNext()) {
                        int nextItem = integerIt.next();
                        // The singleton wraps the value as an Integer, so the list removes by
                        // value. A plain remove(int) call would remove by index instead.
                        cronTasksBean.getDisinfect_area_ids().removeAll(Collections.singleton(nextItem));
                    }
                    for (int i = 0; i < cronTasksBean.getDisinfect_area_ids().size(); i++) {
                        checkIds.add("" + cronTasksBean.getDisinfect_area_ids().get(i));
                    }
                }
            }
        }
    }

    /**
     * Sets up the form either from the bean (edit) or from defaults (create), and records the
     * old_* snapshot that isChange needs in both cases.
     */
    @Override
    protected void initView() {
        tvcommit.setVisibility(View.VISIBLE);
        tvcancle.setVisibility(View.VISIBLE);
        tvCommonTitle.setVisibility(View.VISIBLE);

        ig_delete = findViewById(R.id.ig_delete);
        tvCommonTitle = findViewById(R.id.tv_common_title);

        // Picks the heading from the title extra; the same test decides below whether the delete
        // icon appears.
        final String myTitle = getString("edit".equals(title) ? R.string.edit_task : R.string.new_task);
        tvCommonTitle.setText(myTitle);

        if ("edit".equals(title)) {
            ig_delete.setVisibility(View.VISIBLE);
        } else {
            ig_delete.setVisibility(View.GONE);
        }

        String flavor = "xiaodu";
        if (TextUtils.equals(flavor, "uvdr")) {
            llLoopCounts.setVisibility(View.GONE);
        } else {
            llLoopCounts.setVisibility(View.VISIBLE);
        }

        timePicker = findViewById(R.id.tp_task);
        timePicker.setIs24HourView(true);
        // Reaches into the TimePicker's internal view tree by position and hides the second child
        // of the hour group. The null checks skip this when the tree has fewer children.
        ViewGroup hourPicker = (ViewGroup) ((ViewGroup) timePicker.getChildAt(0)).getChildAt(1);
        if (hourPicker != null && hourPicker.getChildAt(1) != null) {
            hourPicker.getChildAt(1).setVisibility(View.GONE);
        }
        // The local hour and minute here hold the server values. The picker and the hour and
        // minute fields get the converted values through this.hour and this.minute.
        if (cronTasksBean != null) {//编辑状态
            cron_status = cronTasksBean.getCron_status();
            int hour = cronTasksBean.getHour();
            String minute = String.valueOf(cronTasksBean.getMinute());
            String h = String.valueOf(hour);
            // Pads to two digits, so hour 8 becomes "08" and minute 5 becomes "05".
            // Integer.valueOf still reads "08" as 8.
            if (h.length() < 2) {
                h = ("0" + hour).trim();
            }

            if (minute.length() < 2) {
                minute = ("0" + minute).trim();
            }
            // old_hour and old_minute keep the server's values. isChange later compares them with
            // the picker converted back by local2UTC, so they only match if the two conversions
            // undo each other.
            old_hour = Integer.valueOf(h);
            old_minute = Integer.valueOf(minute);
            String curTime = TimeUtils.getCurTimeString();
            // Builds "<date> HH:MM:SS" from today's date and seconds with the stored hour and
            // minute, so TimeUtils can convert a full timestamp; the date and seconds only fill
            // the format.
            curTime = curTime.split(" ")[0] + " " + h + ":" + minute + ":" + curTime.split(" ")[1].split(":")[2];
            curTime = TimeUtils.utc2Local(curTime);
            String curHour = curTime.split(" ")[1].split(":")[0];
            String curMinute = curTime.split(" ")[1].split(":")[1];
            if (curHour.length() < 2) {
                curHour.replace("0", "");
            }
            if (curMinute.length() < 2) {
                curMinute.replace("0", "");
            }
            this.hour = Integer.valueOf(curHour);
            this.minute = Integer.valueOf(curMinute);
            timePicker.setCurrentHour(this.hour);
            timePicker.setCurrentMinute(this.minute);

            is_check_all = cronTasksBean.getIs_check_all();//0 指定区域；1 全部区域；2 全部点位
            cron_type = cronTasksBean.getCron_type();//1 每天，2 单次
            String str_Repeat = "";
            String str_DisArea = "";
            if (cron_type == 1) {
                tvRepeat.setText(R.string.string_everyday);
            } else if (cron_type == 2) {
                tvRepeat.setText(R.string.string_onlyone);
            } else {
                // Weekly task: turns the weekday strings into integers for the JSON in weekids. A
                // non-numeric entry would throw NumberFormatException.
                List<Integer> workdays_list = new ArrayList<>();
                for (int i = 0; i < checkWeekIds.size(); i++) {
                    workdays_list.add(Integer.parseInt(checkWeekIds.get(i)));
                }
                weekids = new Gson().toJson(workdays_list);

                // Formats the weekday names for display. For example, [A, B] prints as "[A, B]",
                // loses its brackets and becomes "A、 B"; the space after the comma stays.
                str_Repeat = Arrays.toString(cronTasksBean.getWorkday_detail().toArray());
                String str_Repeat1 = str_Repeat.replace("[", "");
                String str_Repeat2 = str_Repeat1.replace("]", "");
                String str_Repeat3 = str_Repeat2.replaceAll(",", "、");
                tvRepeat.setText(str_Repeat3);
            }

            // Only specific-area mode (0) builds the ids JSON and lists names. Modes 1 and 2 show
            // a fixed label and leave ids unset.
            if (is_check_all == 0) {
                List<Integer> deploy_area_lists = new ArrayList<>();
                for (int i = 0; i < checkIds.size(); i++) {
                    deploy_area_lists.add(Integer.parseInt(checkIds.get(i)));
                }
                ids = new Gson().toJson(deploy_area_lists);
                str_DisArea = Arrays.toString(checkNames.toArray());
                String str_DisArea1 = str_DisArea.replace("[", "");
                String str_DisArea2 = str_DisArea1.replace("]", "");
                String str_DisArea3 = str_DisArea2.replaceAll(",", "、");
                tvDisArea.setText(str_DisArea3);
            } else if (is_check_all == 1) {
                tvDisArea.setText(R.string.allarea);
            } else {
                tvDisArea.setText(R.string.all_point);
            }

            // loop_counts comes from the bean here; setClickConfirm later re-reads it from this
            // label's text.
            loop_counts = cronTasksBean.getLoop_counts();
            tvLoopCounts.setText("" + loop_counts);

            // The snapshot is taken after the labels are set, so the old texts match what the user
            // first sees.
            old_loop_counts = loop_counts;
            old_cron_type = cron_type;
            old_is_check_all = is_check_all;
            old_str_Repeat = tvRepeat.getText().toString();
            old_str_DisArea = tvDisArea.getText().toString();

            // The error panel lists each faulty area on its own line with a leading dash. For
            // example, errors [A, B] give "-A" and "-B" separated by a newline, with no newline
            // after the last one.
            if (cronTasksBean.getCron_status() == 0) {//正常执行态不显示异常区域
                llAreaChange.setVisibility(View.GONE);
            } else {
                llAreaChange.setVisibility(View.VISIBLE);
                if (cronTasksBean.getError_area_names() != null && cronTasksBean.getError_area_names().size() > 0) {
                    StringBuilder errorBuilder = new StringBuilder();
                    for (int k = 0; k < cronTasksBean.getError_area_names().size(); k++) {
                        String errorDisAreaItem = "-" + cronTasksBean.getError_area_names().get(k);
                        errorBuilder.append(errorDisAreaItem);
                        if (k == cronTasksBean.getError_area_names().size() - 1) {

                        } else {
                            errorBuilder.append("\n");
                        }
                    }
                    tvErrorAreas.setText(errorBuilder.toString());
                } else {
                    tvErrorAreas.setText("");
                }
            }
        } else {//新增状态
            // New-task defaults: one pass, all points, daily, normal status. The same values go
            // straight into the snapshot, so an untouched form counts as unchanged.
            loop_counts = 1;
            is_check_all = 2;
            cron_type = 1;
            cron_status = 0;
            tvLoopCounts.setText("" + loop_counts);
            tvRepeat.setText(R.string.string_everyday);
            tvDisArea.setText(R.string.all_point);
            old_loop_counts = loop_counts;
            old_cron_type = cron_type;
            old_is_check_all = is_check_all;
            old_str_Repeat = tvRepeat.getText().toString();
            old_str_DisArea = tvDisArea.getText().toString();
            // Reads the picker's starting time, converts it, and stores it both as current and as
            // old, so the time alone does not count as changed until the picker moves.
            getoldTime();
        }
    }

    /**
     * Only reachable through the delete dialog, and the delete icon is shown only in edit mode,
     * where cronTasksBean is expected to be non-null.
     */
    private void deleteCornTask() {
        int cron_id = cronTasksBean.getCron_id();
        LoadingDialogUtils.showDialog(this);
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.deleteCronTask(cron_id, NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        // Only code 2000 shows the server's detail text and closes the screen. Any
                        // other code just hides the loading dialog and keeps the form open.
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        Logger.d(e.toString() + "-" + errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Sends the current field state (ids, is_check_all, cron_type, weekids) together with the
     * hour, minute and loop count passed in. The hour and minute are expected to be already
     * converted by getNowTime.
     */
    public void editCornTask(int hour, int minute, long loop_counts) {
        int cron_id = cronTasksBean.getCron_id();
        LoadingDialogUtils.showDialog(this);
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.editCronTask(NaviApplication.vehicle_id, hour, minute, loop_counts, 1, cron_id, ids, is_check_all, cron_type, weekids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateCornTaskResultEntity>() {

                    @Override
                    public void onSuccess(CreateCornTaskResultEntity createCornTaskResultEntity) {
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        // As with delete, the screen closes only on code 2000. On failure the
                        // error is logged, the loading dialog hidden and errorMsg shown.
                        if (createCornTaskResultEntity != null && createCornTaskResultEntity.getCode() == 2000) {
                            ToastUtils.show(CreateOrEditCornTaskActivity.this, createCornTaskResultEntity.getDetail());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString() + "--" + errorMsg);
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Same request fields as the edit request except for cron_id, since the server has not
     * assigned one yet.
     */
    public void createCornTask(int hour, int minute, long loop_counts) {
        LoadingDialogUtils.showDialog(this);
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.createCronTask(NaviApplication.vehicle_id, hour, minute, loop_counts, 1, ids, is_check_all, cron_type, weekids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateCornTaskResultEntity>() {

                    @Override
                    public void onSuccess(CreateCornTaskResultEntity createCornTaskResultEntity) {
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        if (createCornTaskResultEntity != null && createCornTaskResultEntity.getCode() == 2000) {
                            ToastUtils.showMessage(createCornTaskResultEntity.getDetail());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        LoadingDialogUtils.hideDialog(CreateOrEditCornTaskActivity.this);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Reuses one dialog instance and returns early while it is showing, so repeated taps do not
     * stack dialogs.
     */
    private void showDeleteTaskDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = new OptionMaterialDialog(this);
        }
        // Confirming dismisses the dialog first, then starts the delete request; cancel or an
        // outside touch only dismisses it.
        deleteDialog.setMessage(getString(R.string.delete_task_message)).setPositiveButtonTextColor(R.color.upgrade_failed_light).setPositiveButton(getString(R.string.delete), v -> {
            deleteDialog.dismiss();
            deleteCornTask();
        }).setNegativeButton(getString(R.string.cancel), v -> deleteDialog.dismiss()).setCanceledOnTouchOutside(true).show();
    }

    /**
     * Request codes used here must match the cases in onActivityResult: 1 loop count, 2 repeat, 3
     * areas.
     */
    @OnClick({R.id.ig_delete, R.id.ll_loop_counts, R.id.ll_dis_area, R.id.ll_repeat, R.id.tv_confirm, R.id.tv_cancle, R.id.ig_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确认
                setClickConfirm();
                break;
            case R.id.tv_cancle:
                // Cancel closes straight away when nothing differs from the snapshot; otherwise it
                // offers to save or discard.
                if (isChange()) {
                    showSaveTaskDialog();
                } else {
                    finish();
                }

                break;
            case R.id.ig_delete:
                showDeleteTaskDialog();
                break;
            case R.id.ll_dis_area:
                // Passes the current selection and the task status so the area screen can start
                // from them; its result comes back under code 3.
                startActivityForResult(new Intent(mActivity, DisAreaEditActivity.class)
                                .putStringArrayListExtra("checkIds", (ArrayList<String>) checkIds)
                                .putStringArrayListExtra("checkNames", (ArrayList<String>) checkNames)
                                .putExtra("is_check_all", is_check_all)
                                .putExtra("cron_status", cron_status),
                        3);
                break;
            case R.id.ll_loop_counts: //遍历次数
                // Sends the label text rather than loop_counts, so the loop screen starts from
                // what is displayed.
                startActivityForResult(new Intent(mActivity, LoopCountActivity.class)
                                .putExtra("count", tvLoopCounts.getText().toString()),
                        1);
                break;
            case R.id.ll_repeat: //任务重复
                // The repeat screen opens only when RobotShowManager.isVersionUpThree_One()
                // returns true; otherwise the tap does nothing.
                if (RobotShowManager.isVersionUpThree_One()) {
                    startActivityForResult(new Intent(mActivity, RepeatTaskActivity.class)
                                    .putExtra("cron_type", cron_type)
                                    .putStringArrayListExtra("checkWeekIds", (ArrayList<String>) checkWeekIds)
                                    .putStringArrayListExtra("checkWeekNames", (ArrayList<String>) checkWeekNames),
                            2);
                }
                break;
            case R.id.ig_error:
                // Hides the error panel only on screen; the error data and filtered lists stay as
                // they are.
                llAreaChange.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Same reuse and early return as the delete dialog. Save runs the normal confirm path, so a
     * failed check leaves the user on the form with the dialog already closed.
     */
    private void showSaveTaskDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            return;
        }
        if (saveDialog == null) {
            saveDialog = new OptionMaterialDialog(this);
        }
        // Discarding closes the activity without sending anything.
        saveDialog.setMessage(getString(R.string.save_task_message))
                .setPositiveButton(getString(R.string.save), v -> {
                    saveDialog.dismiss();
                    setClickConfirm();
                })
                .setNegativeButton(getString(R.string.tv_giveup), v -> {
                    saveDialog.dismiss();
                    finish();
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * Returns true on the first difference found, checking in order: loop count, area mode, repeat
     * type, label texts, then time.
     */
    private boolean isChange() {
        // Comparing label texts catches edits that keep the same mode, such as picking different
        // weekdays or areas.
        if (old_loop_counts == loop_counts && old_is_check_all == is_check_all && old_cron_type == cron_type) {
            if (!TextUtils.equals(old_str_Repeat, tvRepeat.getText().toString())) {
                return true;
            }
            if (!TextUtils.equals(old_str_DisArea, tvDisArea.getText().toString())) {
                return true;
            }
            // Updates hour and minute from the picker as a side effect. For example, moving only
            // the minute leaves every earlier check equal and makes this return true.
            getNowTime();
            return old_hour != hour || old_minute != minute;
        } else {
            return true;
        }
    }

    /**
     * resultCode is not checked; any non-null data is applied, and a null Intent leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //遍历次数
                if (data != null) {
                    // Defaults to 1 when the extra is missing.
                    loop_counts = data.getLongExtra("count", 1);
                    tvLoopCounts.setText("" + loop_counts);
                }
                break;
            case 2: //任务重复
                if (data != null) {
                    // Replaces the week lists with the returned objects. A missing cron_type
                    // defaults to daily (1).
                    checkWeekIds = (List<String>) data.getSerializableExtra("checkWeekIds");
                    checkWeekNames = (List<String>) data.getSerializableExtra("checkWeekNames");
                    cron_type = data.getIntExtra("cron_type", 1);
                    if (cron_type == 1) {
                        tvRepeat.setText(R.string.string_everyday);
                    } else if (cron_type == 2) {
                        tvRepeat.setText(R.string.string_onlyone);
                    } else {
                        // Rebuilds weekids and the joined label in the same way as initView, so
                        // isChange can compare the text against old_str_Repeat.
                        List<Integer> workdays_list = new ArrayList<>();
                        for (int i = 0; i < checkWeekIds.size(); i++) {
                            workdays_list.add(Integer.parseInt(checkWeekIds.get(i)));
                        }
                        weekids = new Gson().toJson(workdays_list);

                        String str_Repeat = Arrays.toString(checkWeekNames.toArray());
                        String str_Repeat1 = str_Repeat.replace("[", "");
                        String str_Repeat2 = str_Repeat1.replace("]", "");
                        String str_Repeat3 = str_Repeat2.replaceAll(",", "、");
                        tvRepeat.setText(str_Repeat3);
                    }
                }
                break;
            case 3: //消毒区域
                if (data != null) {
                    // A missing is_check_all defaults to 0, which is specific-area mode.
                    checkIds = (List<String>) data.getSerializableExtra("checkIds");
                    checkNames = (List<String>) data.getSerializableExtra("checkNames");
                    is_check_all = data.getIntExtra("is_check_all", 0);
                    if (is_check_all == 0) {
                        List<Integer> deploy_area_lists = new ArrayList<>();
                        for (int i = 0; i < checkIds.size(); i++) {
                            deploy_area_lists.add(Integer.parseInt(checkIds.get(i)));
                        }
                        ids = new Gson().toJson(deploy_area_lists);
                        // The area label is set only when names came back; otherwise it keeps its
                        // previous text.
                        if (checkNames != null) {
                            String str_Area = Arrays.toString(checkNames.toArray());
                            String str_Area1 = str_Area.replace("[", "");
                            String str_Area2 = str_Area1.replace("]", "");
                            String str_Area3 = str_Area2.replaceAll(",", "、");
                            tvDisArea.setText(str_Area3);
                        }
                    } else if (is_check_all == 1) {
                        tvDisArea.setText(R.string.allarea);
                    } else {
                        tvDisArea.setText(R.string.all_point);
                    }
                }
                break;
        }
    }

    /**
     * Same conversion as getNowTime, but it also copies the result into old_hour and old_minute;
     * used only for new tasks.
     */
    private void getoldTime() {
        String curTime = TimeUtils.getCurTimeString();
        String date = curTime.split(" ")[0];
        String seconds = curTime.split(" ")[1].split(":")[2];
        String newHour = "" + timePicker.getCurrentHour();
        String newMinute = "" + timePicker.getCurrentMinute();
        String timeString = date + " " + newHour + ":" + newMinute + ":" + seconds;
        timeString = TimeUtils.local2UTC(timeString);
        String hourString = timeString.split(" ")[1].split(":")[0];
        String minuteString = timeString.split(" ")[1].split(":")[1];
        if (hourString.length() > 2) {
            hourString.replace("0", "");
        }
        hour = Integer.valueOf(hourString);
        if (minuteString.length() > 2) {
            minuteString.replace("0", "");
        }
        minute = Integer.valueOf(minuteString);
        // Sets the baseline for the time check in isChange.
        old_hour = hour;
        old_minute = minute;
    }

    /**
     * Reads the latest picker time, checks the loop count and the area label, then sends a create
     * or edit request depending on the title.
     */
    private void setClickConfirm() {
        getNowTime();
        // The count is read back from the label, so the label is what gets validated; an empty
        // label counts as 1.
        if (TextUtils.isEmpty(tvLoopCounts.getText().toString().trim())) {
            loop_counts = 1;
        } else {
            loop_counts = Long.parseLong(tvLoopCounts.getText().toString().trim());
        }
        // Accepts 1 through 65536. A larger count or zero shows a toast and sends nothing.
        if (loop_counts > 65536) {
            ToastUtils.showMessage(R.string.string_loop_count_max);
            return;
        } else if (loop_counts == 0) {
            ToastUtils.showMessage(R.string.string_loop_count_zero);
            return;
        }

        // An empty area label blocks saving, for example when specific areas were chosen but
        // nothing is listed.
        if (TextUtils.isEmpty(tvDisArea.getText().toString())) {
            ToastUtils.showMessage(R.string.string_disaarea_no_empty);
            return;
        }
        // Edit mode calls editCornTask, which reads the bean's cron_id.
        if ("edit".equals(title)) {
            editCornTask(hour, minute, loop_counts);
        } else {
            createCornTask(hour, minute, loop_counts);
        }
    }

    /**
     * Builds "<date> H:M:<seconds>" from today's date and seconds plus the picker's hour and
     * minute, runs it through TimeUtils.local2UTC, and reads back the hour and minute. For
     * example, picker 9:30 gives "<date> 9:30:<seconds>" before conversion.
     */
    private void getNowTime() {
        String curTime = TimeUtils.getCurTimeString();
        String date = curTime.split(" ")[0];
        String seconds = curTime.split(" ")[1].split(":")[2];
        String newHour = "" + timePicker.getCurrentHour();
        String newMinute = "" + timePicker.getCurrentMinute();
        String timeString = date + " " + newHour + ":" + newMinute + ":" + seconds;
        // The hour and minute are read back at positions 0 and 1 of the time part, so local2UTC
        // must return the same "date time" layout with ":" separators.
        timeString = TimeUtils.local2UTC(timeString);
        String hourString = timeString.split(" ")[1].split(":")[0];
        String minuteString = timeString.split(" ")[1].split(":")[1];
        if (hourString.length() > 2) {
            hourString.replace("0", "");
        }
        hour = Integer.valueOf(hourString);
        if (minuteString.length() > 2) {
            minuteString.replace("0", "");
        }
        minute = Integer.valueOf(minuteString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_edit_corn_task;
    }
}
