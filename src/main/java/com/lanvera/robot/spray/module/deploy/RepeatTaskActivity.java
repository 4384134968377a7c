/*
 * Lets the user choose how a task repeats and returns the choice with result code 2: every day
 * (cron_type 1), once (2) or chosen weekdays (3). initData builds seven weekday entries with ids 1
 * to 7, and initView uses them. initView reads the incoming mode and selected ids, shows the
 * matching radio state, and lists the days in a RecyclerView whose taps add or remove string ids
 * in checkWeekIds. The commit icon turns those ids into day names and returns them with the mode.
 */
package com.lanvera.robot.spray.module.deploy;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.module.deploy.adapter.WeekListAdapter;
import com.lanvera.robot.spray.module.deploy.entity.WeekListEntity;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 重复任务
 */
public class RepeatTaskActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_onlyone)
    ConstraintLayout clOnlyone;
    @BindView(R.id.arb_onlyone)
    RadioButton arbOnlyone;
    @BindView(R.id.cl_everyday)
    ConstraintLayout clEveryday;
    @BindView(R.id.arb_everyday)
    RadioButton arbEveryday;
    @BindView(R.id.cl_custom)
    ConstraintLayout clCustom;
    @BindView(R.id.arb_custom)
    RadioButton arbCustom;
    @BindView(R.id.week_list)
    RecyclerView recycler;
    @BindView(R.id.ll_showweek)
    LinearLayout llShowweek;
    /**
     * Current mode, replaced in initView by the "cron_type" extra (default 1) and by radio taps.
     */
    private int cron_type = 1;

    private List<WeekListEntity> datas;
    /**
     * checkWeekIds is the caller's list, changed in place by item taps. newlist gets day names
     * only on commit.
     */
    private List<String> checkWeekIds,newlist;
    private List<String> checkWeekNames;
    /**
     * Index i holds the name of the day whose id is i + 1, so lookups by id subtract one.
     */
    private String[] WEEK_NAME = {NaviApplication.getContext().getString(R.string.string_week_mon),
            NaviApplication.getContext().getString(R.string.string_week_tue),
            NaviApplication.getContext().getString(R.string.string_week_wed),
            NaviApplication.getContext().getString(R.string.string_week_thu),
            NaviApplication.getContext().getString(R.string.string_week_fri),
            NaviApplication.getContext().getString(R.string.string_week_sat),
            NaviApplication.getContext().getString(R.string.string_week_sun)};
    public Integer[] WEEK_ID = {1, 2, 3, 4, 5, 6, 7};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repeat_task;
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        newlist = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            WeekListEntity entity = new WeekListEntity();
            entity.setId(WEEK_ID[i]);
            entity.setName(WEEK_NAME[i]);
            datas.add(entity);
        }
    }

    @Override
    protected void initView() {
        // Item taps and commit call methods on this list directly, so the caller must supply this
        // extra.
        checkWeekIds = getIntent().getStringArrayListExtra("checkWeekIds");
        checkWeekNames = getIntent().getStringArrayListExtra("checkWeekNames");
        cron_type = getIntent().getIntExtra("cron_type", 1);
        setChoseMode(cron_type);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ig_right_cha);
        ivRight.setImageResource(R.drawable.ic_right_commit);
        tvCommonTitle.setText(R.string.repeat);

        // The adapter gets the same list object that the click handler below edits.
        WeekListAdapter adapter = new WeekListAdapter(R.layout.chosearea_item, datas, checkWeekIds);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CheckBox ig_check = view.findViewById(R.id.ig_check);

            // Flips the box by hand, then reads its new state to decide the list change; tapping
            // an unchecked Wednesday (id 3) adds "3", tapping it again removes it.
            if (ig_check.isChecked()) {
                ig_check.setChecked(false);
            } else {
                ig_check.setChecked(true);
            }
            if (ig_check.isChecked()) {
                checkWeekIds.add(datas.get(position).getId() + "");
            } else {
                if (checkWeekIds.contains(datas.get(position).getId() + ""))
                    checkWeekIds.remove(datas.get(position).getId() + "");
            }
            // Compares as integers so the list stays in day order, e.g. ["5","1","3"] becomes
            // ["1","3","5"].
            Collections.sort(checkWeekIds, (o1, o2) -> Integer.compare(Integer.parseInt(o1), Integer.parseInt(o2)));
            Logger.e("checkWeekIds=" + checkWeekIds.toString());
        });


    }

    /**
     * Checks the radio button matching mode 1, 2 or 3, and shows the weekday list only for 3; any
     * other value unchecks all three and hides it.
     */
    private void setChoseMode(int mode) {
        arbEveryday.setChecked(mode == 1);
        arbOnlyone.setChecked(mode == 2);
        arbCustom.setChecked(mode == 3);
        if (mode == 3) {
            llShowweek.setVisibility(View.VISIBLE);
        } else {
            llShowweek.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.arb_onlyone, R.id.cl_onlyone, R.id.arb_everyday, R.id.cl_everyday, R.id.arb_custom, R.id.cl_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // An empty selection blocks commit only in custom mode; in modes 1 and 2 whatever
                // ids are held are still returned.
                if (checkWeekIds.size() == 0 && arbCustom.isChecked()) {
                    ToastUtils.showMessage(getString(R.string.string_week_empty_tip));
                    return;
                }
                for (int i = 0; i < checkWeekIds.size(); i++) {
                    // Maps each id to its name, e.g. "3" gives WEEK_NAME[2].
                    newlist.add(WEEK_NAME[Integer.parseInt(checkWeekIds.get(i))-1]);
                }
                //1234567 都选中 定义为每天
                if (checkWeekIds.size() == 7) {
                    // Runs whatever mode was chosen: ids ["1".."7"] come back as cron_type 1 with
                    // both lists emptied.
                    cron_type = 1;
                    checkWeekIds.clear();
                    newlist.clear();
                }
                // Reuses the launching intent; the lists go in as Serializable extras.
                Intent intent = getIntent();
                intent.putExtra("cron_type", cron_type);
                intent.putExtra("checkWeekIds", (Serializable) checkWeekIds);
                intent.putExtra("checkWeekNames", (Serializable) newlist);
                setResult(2, intent);
                finish();
                break;
            //一次
            case R.id.arb_onlyone:
            case R.id.cl_onlyone:
                // Switching modes leaves checkWeekIds untouched, so picked days are still there if
                // the user goes back to custom.
                cron_type = 2;
                setChoseMode(2);
                break;
            case R.id.arb_everyday:
            case R.id.cl_everyday:
                cron_type = 1;
                setChoseMode(1);
                break;
            case R.id.arb_custom:
            case R.id.cl_custom:
                cron_type = 3;
                setChoseMode(3);
                break;
        }
    }
}
