/*
 * Shows a screen for starting disinfection work, with a list of placeholder plan names, a card for
 * starting work over everything, a card for choosing an area and a button for adding a plan.
 * RobotShowManager.isVersionUpThree_One() decides which of the two "all" cards is visible. Tapping
 * an "all" entry opens a confirmation dialog, and confirming it calls startWork with a mode
 * number. startWork sends the vehicle id and mode to the server off the main thread, then closes
 * the activity once a reply or an error comes back. The other taps close the screen or open the
 * area-choosing or plan-creating activities.
 */
package com.lanvera.robot.spray.module.main;

import android.content.Intent;
import android.view.View;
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
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.DisinfectPlanAdapter;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StartDisinfectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_allArea)
    ImageView ivAllArea;
    @BindView(R.id.tv_allArea)
    TextView tvAllArea;
    @BindView(R.id.ll_allArea)
    LinearLayout llAllArea;
    @BindView(R.id.card_allArea)
    LinearLayout cardAllArea;
    @BindView(R.id.card_all_point)
    LinearLayout cardAllPoint;
    @BindView(R.id.iv_choseArea)
    ImageView ivChoseArea;
    @BindView(R.id.tv_choseArea)
    TextView tvChoseArea;
    @BindView(R.id.ll_choseArea)
    LinearLayout llChoseArea;
    @BindView(R.id.card_choseArea)
    LinearLayout cardChoseArea;
    @BindView(R.id.ig_add_plan)
    ImageView igAddPlan;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.plan_recycler)
    RecyclerView recycler;

    /**
     * Labels shown in the plan list. initView passes this list to the adapter and reads it in the
     * item click handler, so it has to be filled before that point.
     */
    private List<String> plans;
    private DisinfectPlanAdapter adapter;

    /**
     * Each dialog is built on first use and then reused. The show methods return early while it is
     * already on screen, so repeated taps don't stack dialogs.
     */
    private OptionMaterialDialog showAllAreaDialog;
    private OptionMaterialDialog showAllPointDialog;

    @Override
    protected void initData() {
        // Adds ten entries, index 0 through 9, each a fixed prefix followed by its index, so the
        // fourth row reads the prefix plus 3.
        plans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            plans.add("消毒计划" + i);
        }
    }

    @Override
    protected void initView() {
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.start_work);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);

        // The adapter is given this same list object, so a click at position p reads plans.get(p)
        // and shows that label in a toast.
        adapter = new DisinfectPlanAdapter(R.layout.plans_item, plans);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showMessage(plans.get(position));
        });
        // Exactly one of the two cards ends up visible and the other is GONE: cardAllPoint when
        // the check is true, cardAllArea otherwise.
        if (RobotShowManager.isVersionUpThree_One()) {
            cardAllPoint.setVisibility(View.VISIBLE);
            cardAllArea.setVisibility(View.GONE);
        }else {
            cardAllPoint.setVisibility(View.GONE);
            cardAllArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_disinfect;
    }


    /**
     * One handler serves all five bound click targets and dispatches on the view id. An id that is
     * not listed does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_allArea, R.id.ll_choseArea, R.id.ig_add_plan, R.id.ll_all_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_allArea:
                showAllAreaDialog();
                break;
            case R.id.ll_all_point:
                showAllPointDialog();
                break;
            case R.id.ll_choseArea:
                startActivity(new Intent(this, ChoseDisinfectAreaActivity.class));
                break;
            case R.id.ig_add_plan:
                startActivity(new Intent(this, CreateDisinfectPlanActivity.class));
                break;
        }
    }

    private void showAllPointDialog() {
        // On the first call this creates the dialog. Later calls reuse it but bail out while it is
        // showing. The builder chain below runs on every show, setting the message and listeners
        // again.
        if (showAllPointDialog == null) {
            showAllPointDialog = new OptionMaterialDialog(StartDisinfectActivity.this);
        } else {
            if (showAllPointDialog.isShowing()) {
                return;
            }
        }

        // The positive button dismisses first and then requests mode 3. The negative button and a
        // touch outside only dismiss.
        showAllPointDialog.setMessage(getString(R.string.string_start_all_point_message))
                .setNegativeButton(getString(R.string.cancel), v -> showAllPointDialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), v -> {
                    showAllPointDialog.dismiss();
                    startWork(3);
                })
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    private void showAllAreaDialog() {
        if (showAllAreaDialog == null) {
            showAllAreaDialog = new OptionMaterialDialog(StartDisinfectActivity.this);
        } else {
            if (showAllAreaDialog.isShowing()) {
                return;
            }
        }

        // Same flow as the all-point dialog, but with its own message and mode 1.
        showAllAreaDialog.setMessage(getString(R.string.string_wen_message))
                .setNegativeButton(getString(R.string.cancel), v -> showAllAreaDialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), v -> {
                    showAllAreaDialog.dismiss();
                    startWork(1);
                })
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    private void startWork(int mode) {
            // A new service is requested from HttpFactory on every call, aimed at
            // Constants.BASE_API_URL.
            HttpService httpService= HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
            // vehicle_id becomes a String by concatenation with an empty string. The request runs
            // on the io scheduler, and its callbacks come back on the main thread, where the
            // toasts and finish() are called.
            httpService.startWorkAll(NaviApplication.vehicle_id+"", mode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResultEntity>() {
                        @Override
                        public void onSuccess(BaseResultEntity result) {
                            if (result!=null){
                                // Only code 2000 shows the success message; any other code shows
                                // the server's detail, and a null result still finishes silently.
                                if (result.getCode() == 2000) {
                                    ToastUtils.showMessage(getString(R.string.execution_succeed));
                                } else {
                                    ToastUtils.showMessage(result.getDetail());
                                }
                            }
                            // finish() runs in both callbacks whatever the outcome, so the screen
                            // closes after any reply or failure.
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastUtils.showMessage(errorMsg);
                            finish();
                        }
                    });
    }


}
