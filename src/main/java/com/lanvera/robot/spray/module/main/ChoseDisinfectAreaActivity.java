/*
 * Lets the user pick disinfection areas from a server-provided list and start a job for all of
 * them or for only the picked ones. On every resume, the selection is cleared and getDisinfectArea
 * refetches the list into datas, which backs the adapter. The reply decides whether the list or
 * the empty view shows. Row taps and the bottom select-all bar both edit checkIds, the string ids
 * of the picked rows. They also keep cb_allcheck and the enabled state of tvStart in step with it.
 * Pressing tvStart sends one of two start requests, chosen by cb_allcheck, and a successful reply
 * returns to MainActivity.
 */
package com.lanvera.robot.spray.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.ChoseDisinfectAreaAdapter;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.utils.ThrowableUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>  开始工作   选择消毒路线  消毒 点的选择页面 </>
 */
public class ChoseDisinfectAreaActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_edit_bottom)
    LinearLayout ll_edit_bottom;
    @BindView(R.id.cb_allcheck)
    CheckBox cb_allcheck;



    /**
     * Rows the adapter draws. This same list is handed to the adapter in initView, so rows are
     * refreshed by editing it in place and then calling notifyDataSetChanged.
     */
    private List<GetDisinfectAreaEntity.DisinfectAreasBean> datas;
    private ChoseDisinfectAreaAdapter adapter;
    /**
     * String forms of the ids of picked rows, in the order they were picked. Its size compared
     * with datas.size() decides the select-all box, and an empty list disables tvStart.
     */
    List<String> checkIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_disinfect_area;
    }

    @Override
    protected void initData() {
        // Both lists are created once here and later only cleared or refilled, because initView
        // hands datas to the adapter.
        checkIds = new ArrayList<>();
        datas = new ArrayList<>();
    }
    /**
     * 初始化adapter
     */

    @Override
    protected void initView() {
        adapter = new ChoseDisinfectAreaAdapter(R.layout.chosearea_item, datas);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // The handler first toggles the tapped row's own checkbox and then reads its new state, so
        // that box decides whether the id is added or removed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 编辑点的时候的 勾选
            CheckBox ig_check = view.findViewById(R.id.ig_check);
            if (ig_check.isChecked()) {
                ig_check.setChecked(false);
            }else {
                ig_check.setChecked(true);
            }
            // Example with ids 7, 8 and 9: tapping the row of 8 while it is unchecked adds "8".
            // Tapping it again removes "8" if it is present.
            if (ig_check.isChecked()) {
                checkIds.add(datas.get(position).getId()+"");
            } else {
                if (checkIds.contains(datas.get(position).getId() + "")) {
                    checkIds.remove(datas.get(position).getId() + "");
                }
            }
            // The select-all box is derived from the counts. With three rows, picking two leaves
            // it off, and picking the third makes 3 == 3 and turns it on.
            if (checkIds.size() == datas.size()) {
                cb_allcheck.setChecked(true);
            } else {
                cb_allcheck.setChecked(false);
            }
            // tvStart is enabled exactly when at least one id is picked.
            if(checkIds.size()>0){
                tvStart.setEnabled(true);
            }else{
                tvStart.setEnabled(false);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkIds.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume and redraws every row unchecked, so the selection is
        // cleared with it.
        checkIds.clear();
        adapter.setAllSetecter(false);
        cb_allcheck.setChecked(false);
        getDisinfectArea();
    }

    /**
     * 获取消毒路线
     */
    private void getDisinfectArea() {
        // The service is built per call from HttpFactory. The request runs on the io scheduler and
        // results come back on the main thread, which the view changes in the callbacks need.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getDisinfectArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetDisinfectAreaEntity>() {
                    @Override
                    public void onSuccess(GetDisinfectAreaEntity getDisinfectAreaEntity) {
                        // Only a non-null reply with code 2000 counts as success. Any other code,
                        // a null reply, or an empty or null area list shows llNodata and hides
                        // both the list and the bottom select-all bar.
                        if (getDisinfectAreaEntity != null && getDisinfectAreaEntity.getCode() == 2000) {
                            // datas is emptied before the empty check, so a successful reply with
                            // no areas also drops the rows held before.
                            datas.clear();
                            if (getDisinfectAreaEntity.getDisinfect_areas() != null && getDisinfectAreaEntity.getDisinfect_areas().size() > 0) {
                                llNodata.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                                ll_edit_bottom.setVisibility(View.VISIBLE);
                                datas.addAll(getDisinfectAreaEntity.getDisinfect_areas());
                                adapter.notifyDataSetChanged();
                            } else {
                                recycler.setVisibility(View.GONE);
                                ll_edit_bottom.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recycler.setVisibility(View.GONE);
                            ll_edit_bottom.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures reported by BaseObserver land here. The message comes from
                        // ThrowableUtils, and the screen falls back to the empty view.
                        ToastUtils.showMessage(ThrowableUtils.getThrowable(e));
                        recycler.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                });
    }



    @OnClick({R.id.iv_back, R.id.tv_start,R.id.ll_edit_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The whole bottom bar acts as the select-all toggle. Its branch is chosen by the
            // current state of cb_allcheck, and the box is then set from code.
            case R.id.ll_edit_bottom:
                if(cb_allcheck.isChecked()){
                    checkIds.clear();
                    adapter.setAllSetecter(false);
                    cb_allcheck.setChecked(false);
                    tvStart.setEnabled(false);
                }else{
                    // Selecting all rebuilds checkIds from datas in row order, so earlier partial
                    // picks are not duplicated. For example, rows 7, 8 and 9 give ["7","8","9"].
                    checkIds.clear();
                    for (int i = 0; i <datas.size() ; i++) {
                        checkIds.add(datas.get(i).getId()+"");
                    }
                    adapter.setAllSetecter(true);
                    cb_allcheck.setChecked(true);
                    tvStart.setEnabled(true);
                }
                break;

            case R.id.tv_start:
                // An empty selection only shows a toast. Otherwise cb_allcheck alone chooses
                // between the all-areas request and the picked-areas request.
                if (checkIds != null && checkIds.size() == 0) {
                    ToastUtils.showMessage(getString(R.string.string_arra_empty_tip));
                } else {
                    if (cb_allcheck.isChecked()) {
                        startWorkAllArea();
                    } else {
                        startWorkChose();
                    }
                }
                break;
        }
    }

    /**
     * 开始 消毒所有的路线
     */
    private void startWorkAllArea() {
        // Starts work on every area by sending the vehicle id from NaviApplication as a string
        // together with the value 1 and no id list.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .startWorkAll(NaviApplication.vehicle_id + "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail() );
                        }
                        // On success, the reply's detail is toasted and MainActivity is opened
                        // with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is already in the task,
                        // the activities above it, this one included, are finished.
                        startActivity(new Intent(ChoseDisinfectAreaActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure this screen stays open with its selection intact, and
                        // errorMsg is shown.
                        Logger.e(e.getMessage());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }
    /**
     * 开始消毒所有选中的点
     */
    private void startWorkChose() {
        // Gson turns checkIds into a JSON array of strings, for example ["7","9"], which is sent
        // with the vehicle id and the value 2.
        String idsJson = new Gson().toJson(checkIds);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .startWorkChose(NaviApplication.vehicle_id + "", 2, idsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail() );
                        }
                        startActivity(new Intent(ChoseDisinfectAreaActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.getMessage());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

}
