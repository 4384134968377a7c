/*
 * Lets the user choose which disinfection areas a scheduled task covers and returns that choice to
 * the launching screen. The intent supplies the starting mode and the selected id and name lists.
 * The area catalogue is then fetched over HTTP and shown through an adapter that shares the data
 * list and the id list with this activity. setChoseMode redraws the radios and the select-all
 * label from this shared state, taps edit the lists, and confirming deduplicates them and returns
 * mode, ids and names with result code 3.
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

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.CreateCornTaskAdapter;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DisAreaEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.arb_all_area)
    RadioButton arbAllArea;
    @BindView(R.id.cl_all_chose_area)
    ConstraintLayout clAllChoseArea;
    @BindView(R.id.arb_chose_area)
    RadioButton arbChoseArea;
    @BindView(R.id.cl_chose_area)
    ConstraintLayout clChoseArea;
    @BindView(R.id.area_list)
    RecyclerView recycler;
    @BindView(R.id.ll_showarea)
    LinearLayout llShowarea;
    @BindView(R.id.arb_all_point)
    RadioButton arbAllPoint;
    @BindView(R.id.cl_all_point)
    ConstraintLayout clAllPoint;
    @BindView(R.id.tv_all_selecter)
    TextView tv_all_selecter;

    private CreateCornTaskAdapter adapter;

    /**
     * Area catalogue from the last successful fetch. The adapter holds this same list object, so
     * it is changed in place and followed by notifyDataSetChanged.
     */
    private List<GetDisinfectAreaEntity.DisinfectAreasBean> datas;
    /**
     * Starts from the intent, defaulting to 2, and is the value returned on confirm, possibly
     * recomputed there.
     */
    private int is_check_all = 2;//是否是全选 1是 0否 2全部点位
    /**
     * Selected area ids kept as strings. The adapter holds this same list object, so it drives
     * both the checkbox state and the result.
     */
    private List<String> checkIds;
    private List<String> checkNames;
    /**
     * Read only in setChoseMode, where a non-zero value makes subset mode show the select-all
     * text.
     */
    private int cron_status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dis_area_edit;
    }

    @Override
    protected void initView() {
        datas = new ArrayList<>();
        // Both lists must be present in the intent: the logging below calls toString on them, and
        // later code adds to them.
        checkIds = getIntent().getStringArrayListExtra("checkIds");
        checkNames = getIntent().getStringArrayListExtra("checkNames");
        is_check_all = getIntent().getIntExtra("is_check_all", 2);
        cron_status = getIntent().getIntExtra("cron_status", 0);
        Logger.e("checkNames=" + checkNames.toString());
        Logger.e("checkIds=" + checkIds.toString());
        // Runs before the adapter exists and while datas is still empty, so it mainly sets the
        // radios and visibility. It is applied again once areas load.
        setChoseMode(is_check_all);


        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ig_right_cha);
        ivRight.setImageResource(R.drawable.ic_right_commit);
        tvCommonTitle.setText(R.string.dis_area);
        // The all-points row is shown only when this check returns true.
        if (RobotShowManager.isVersionUpThree_One()) {
            clAllPoint.setVisibility(View.VISIBLE);
        } else {
            clAllPoint.setVisibility(View.GONE);
        }


        adapter = new CreateCornTaskAdapter(R.layout.chosearea_item, datas, checkIds);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);


        // Toggles the row's checkbox, then mirrors the new state into the lists: checking appends,
        // and unchecking removes every copy of the id and of the name. For example, with three
        // areas and ids 1 and 2 selected, tapping area 3 makes three ids, equal to datas.size(),
        // so the label switches to cancel-all.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CheckBox checkBox = view.findViewById(R.id.ig_check);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            if (checkBox.isChecked()) {
                checkIds.add("" + datas.get(position).getId());
                checkNames.add(datas.get(position).getName());
            } else {
                if (checkIds.contains("" + datas.get(position).getId())) {
                    // removeAll with a singleton drops every occurrence, including duplicates
                    // appended by earlier select-all passes.
                    checkIds.removeAll(Collections.singleton("" + datas.get(position).getId()));
                    checkNames.removeAll(Collections.singleton(datas.get(position).getName()));
                }
            }
            if (checkIds.size() == datas.size()) {
                tv_all_selecter.setText(R.string.string_cancle_all_selecter);
            } else {
                tv_all_selecter.setText(R.string.string_all_selecter);
            }
        });
        getDisinfectArea();
    }

    /**
     * Mode 1 checks both the all-areas radio and the chose-area radio, since arbChoseArea is
     * checked for 0 and 1. The area list is visible in both modes and hidden for 2.
     */
    private void setChoseMode(int mode) {
        arbAllArea.setChecked(mode == 1);
        arbChoseArea.setChecked(mode == 0 || mode == 1);
        arbAllPoint.setChecked(mode == 2);

        if (mode == 0 || mode == 1) {
            llShowarea.setVisibility(View.VISIBLE);
        } else {
            llShowarea.setVisibility(View.GONE);
        }

        // In subset mode the label becomes cancel-all only when cron_status is 0 and every loaded
        // area is selected, and select-all when cron_status is non-zero; otherwise it keeps its
        // previous text.
        if (mode == 0) {
            if (cron_status == 0) {
                if (checkIds.size() == datas.size()) {
                    tv_all_selecter.setText(R.string.string_cancle_all_selecter);
                }
            } else {
                tv_all_selecter.setText(R.string.string_all_selecter);
            }

        }
        // Selects everything in the adapter and appends every loaded id and name. Repeated calls
        // can append the same entries again, and removeDuplicate collapses them on confirm.
        if (mode == 1) {
            tv_all_selecter.setText(R.string.string_cancle_all_selecter);
            if (adapter != null) {
                adapter.setAllSetecter(true, true);
            }
            for (int i = 0; i < datas.size(); i++) {
                checkIds.add("" + datas.get(i).getId());
                checkNames.add(datas.get(i).getName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the catalogue again on each resume, in addition to the fetch at the end of
        // initView.
        getDisinfectArea();
    }

    private void getDisinfectArea() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetDisinfectAreaEntity>() {
                    @Override
                    public void onSuccess(GetDisinfectAreaEntity entity) {
                        // Only code 2000 counts as success. Any other code, an empty or null area
                        // list, or a failure hides the list and the select-all label.
                        if (entity != null && entity.getCode() == 2000) {
                            datas.clear();
                            if (entity.getDisinfect_areas() != null && entity.getDisinfect_areas().size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                tv_all_selecter.setVisibility(View.VISIBLE);
                                datas.addAll(entity.getDisinfect_areas());
                                adapter.notifyDataSetChanged();
                                // Re-applied after loading because mode 1 and the subset label
                                // depend on the freshly loaded datas.
                                setChoseMode(is_check_all);
                            } else {
                                recycler.setVisibility(View.GONE);
                                tv_all_selecter.setVisibility(View.GONE);
                            }
                        } else {
                            recycler.setVisibility(View.GONE);
                            tv_all_selecter.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString() + "-" + errorMsg);
                        recycler.setVisibility(View.GONE);
                        tv_all_selecter.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_all_selecter, R.id.arb_all_area, R.id.cl_all_chose_area, R.id.arb_chose_area, R.id.cl_chose_area, R.id.arb_all_point, R.id.cl_all_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                checkIds = removeDuplicate(checkIds);
                checkNames = removeDuplicate(checkNames);
                // Subset mode with nothing selected shows a tip and keeps the screen open.
                if (checkIds.size() == 0 && arbChoseArea.isChecked()) {
                    ToastUtils.showMessage(getString(R.string.string_arra_empty_tip));
                    return;
                }
                // arbChoseArea is checked in modes 0 and 1, so the mode is recomputed from the
                // counts. With 4 loaded areas and ids 1, 2, 2 deduplicated to 1, 2, the count 2 is
                // not 4, so is_check_all becomes 0; selecting all 4 gives 1.
                if (arbChoseArea.isChecked()) {
                    if (checkIds.size() == datas.size()) {
                        is_check_all = 1;
                    } else {
                        is_check_all = 0;
                    }
                }

                if (arbAllPoint.isChecked()) {
                    is_check_all = 2;
                }

                // The launching intent is reused as the result. It carries the lists as
                // Serializable under the same keys they arrived with and is returned with result
                // code 3.
                Intent intent = getIntent();
                intent.putExtra("is_check_all", is_check_all);
                intent.putExtra("checkIds", (Serializable) checkIds);
                intent.putExtra("checkNames", (Serializable) checkNames);
                setResult(3, intent);
                finish();
                break;
            case R.id.tv_all_selecter:
                // The direction of the toggle is read from the label text: the cancel-all string
                // clears everything, and any other text appends and selects every loaded area.
                if (tv_all_selecter.getText().equals(getString(R.string.string_cancle_all_selecter))) {
                    tv_all_selecter.setText(R.string.string_all_selecter);
                    checkIds.clear();
                    checkNames.clear();
                    adapter.setAllSetecter(false, true);
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        checkIds.add("" + datas.get(i).getId());
                        checkNames.add(datas.get(i).getName());
                    }
                    adapter.setAllSetecter(true, true);
                    tv_all_selecter.setText(R.string.string_cancle_all_selecter);
                }
                break;
            // Each radio and its surrounding layout have case labels that set the same mode, so
            // tapping either has the same effect.
            case R.id.arb_all_area:
                is_check_all = 1;
                setChoseMode(is_check_all);
                break;
            case R.id.cl_all_chose_area:
                is_check_all = 1;
                setChoseMode(is_check_all);
                break;
            case R.id.arb_chose_area:
                is_check_all = 0;
                setChoseMode(is_check_all);

                break;
            case R.id.cl_chose_area:
                is_check_all = 0;
                setChoseMode(is_check_all);
                break;
            case R.id.arb_all_point:
                is_check_all = 2;
                setChoseMode(is_check_all);

                break;
            case R.id.cl_all_point:
                is_check_all = 2;
                setChoseMode(is_check_all);
                break;
        }
    }


    //去除List<String>重复数据
    public List<String> removeDuplicate(List<String> items) {
        //把list中的数据复制到LinkedHashSet中，此set中不会有重复的数据，而且是按顺序插入的。
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(items);
        //清空list
        items.clear();
        //把set中去重后的数据复制到list中。
        items.addAll(set);
        // Returns the very list it received, now mutated, so reassigning the field at the call
        // site keeps the adapter's shared reference valid.
        return items;
    }

}
