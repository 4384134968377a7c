/*
 * Screen for building a disinfection plan from the server's area list. The user names the plan in
 * edtPlanName and ticks areas. Each resume shows a loading dialog and refetches the areas into
 * datas, and the adapter is built with both datas and checkIds. Row taps toggle the row's checkbox
 * and add or remove its id in checkIds. Confirm only shows and logs the name with the picked ids.
 * Resuming does not clear checkIds, so ids picked before a pause stay in the list after the
 * reload.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.CreateDisinfectPlanAdapter;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>  航点消毒 -创建消毒计划  </>
 */
public class CreateDisinfectPlanActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.area_list)
    RecyclerView recycler;
    @BindView(R.id.edt_plan_name)
    TextInputEditText edtPlanName;

    private CreateDisinfectPlanAdapter adapter;

    private List<GetDisinfectAreaEntity.DisinfectAreasBean> datas;
    /**
     * String ids of the ticked rows, edited here by the row click handler and also handed to the
     * adapter.
     */
    private List<String> checkIds;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_disinfect_plan;
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        checkIds = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The title bar's cancel and confirm views are made visible and its title is set for this
        // screen.
        tvCancle.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_create_plan);
        // The adapter is built with datas and checkIds, the lists this class later edits in place.
        adapter = new CreateDisinfectPlanAdapter(R.layout.chosearea_item, datas, checkIds);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        getDisinfectArea();
    }

    /**
     * 获取消毒路线
     */
    private void getDisinfectArea() {
        // The dialog is hidden in both onNext and onError, so a reply with any code, or a failure,
        // closes it; onComplete does nothing.
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getDisinfectArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDisinfectAreaEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GetDisinfectAreaEntity getDisinfectAreaEntity) {
                        LoadingDialogUtils.hideDialog(CreateDisinfectPlanActivity.this);

                        // Code 2000 with a non-empty list replaces datas and redraws. Any other
                        // outcome only hides the list and leaves datas as it was.
                        if (getDisinfectAreaEntity != null && getDisinfectAreaEntity.getCode() == 2000) {
                            if (getDisinfectAreaEntity.getDisinfect_areas() != null && getDisinfectAreaEntity.getDisinfect_areas().size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                datas.clear();
                                datas.addAll(getDisinfectAreaEntity.getDisinfect_areas());
                                adapter.notifyDataSetChanged();
                            } else {
                                recycler.setVisibility(View.GONE);
                            }
                        } else {
                            recycler.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are logged and the list is hidden, but no message is shown to the
                        // user.
                        LoadingDialogUtils.hideDialog(CreateDisinfectPlanActivity.this);
                        LogUtil.e(throwable.toString());
                        recycler.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * Sets the row click handler; it needs adapter, which is assigned in initView, to exist before
     * this runs.
     */
    @Override
    protected void initListener() {

        /**
         * 编辑点的时候的勾选
         */
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A tap flips the row's checkbox and then syncs checkIds from its new state. For
            // example, tapping the rows with ids 3 and then 5 gives ["3","5"], and tapping 3 again
            // leaves ["5"].
            CheckBox ig_check = view.findViewById(R.id.ig_check);
            if (ig_check.isChecked()) {
                ig_check.setChecked(false);
            } else {
                ig_check.setChecked(true);
            }
            if (ig_check.isChecked()) {
                checkIds.add(datas.get(position).getId() + "");
            } else {
                if (checkIds.contains(datas.get(position).getId() + "")) {
                    checkIds.remove(datas.get(position).getId() + "");
                }
            }
        });

    }


    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm sends no request. It shows and logs the trimmed name joined to the ids
                // by "-", for example "Ward A-[3, 5]". An empty name or an empty selection is not
                // checked.
                String planName = edtPlanName.getText().toString().trim();
                ToastUtils.showMessage(planName + "-" + checkIds.toString());
                Logger.e(planName + "-" + checkIds.toString());
                break;
        }
    }
}
