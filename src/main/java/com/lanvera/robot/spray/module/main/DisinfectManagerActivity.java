/*
 * Lists the robot's disinfection areas from the server and lets the user add, rename and delete
 * them, opening a web-based editor for a tapped area. Every change goes through one RxJava request
 * on the io scheduler with its result handled on the main thread, and each success reloads the
 * list through getDisinfectArea. The shared datas list is the single backing store: the adapter
 * renders it, the validators check names against it, and the add-result dialog searches it by
 * name. A selection mode, entered by long-press or the edit button and left by cancel, rename or
 * delete, swaps the toolbar controls and shows checkboxes. Result dialogs can retry the request
 * that produced them.
 */
package com.lanvera.robot.spray.module.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.WebViewActivity;
import com.lanvera.robot.spray.module.deploy.XCWebViewActivity;
import com.lanvera.robot.spray.module.main.adapter.ListAdapter;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.utils.CountDownTimerCopyFromAPI26;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ThrowableUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.OptionResultDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DisinfectManagerActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter once in initView; it is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same instance.
     */
    private List<GetDisinfectAreaEntity.DisinfectAreasBean> datas;
    private ListAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_adddata)
    LinearLayout ll_adddata;
    @BindView(R.id.ig_adddata)
    ImageView igAdddata;
    /**
     * Set to 1 only by the edit button and reset to 0 by add, cancel and rename; long-press
     * entering selection mode leaves it unchanged.
     */
    private int mode = 0;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Dialogs are created lazily on first use and then reused, so each show call refuses to stack
     * a second copy while one is visible.
     */
    private OptionMaterialDialog deleteTipDialog;
    private OptionResultDialog addResultDialog;
    private OptionResultDialog deleteResultDialog;
    /**
     * Holds the most recent auto-dismiss countdown so onDestroy can cancel it.
     */
    private CountDownTimerCopyFromAPI26 timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disinfect_manager;
    }

    @Override
    protected void initData() {
        // Must run before initView, because the adapter is built around this list.
        datas = new ArrayList<>();
    }

    @Override
    protected void initView() {

        adapter = new ListAdapter(datas);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Item taps branch on the id of the tapped view, so the edit icon and the row body do
        // different things inside one listener.
        adapter.setRecyclerViewOnItemClickListener(new ListAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, ListAdapter.ViewName viewName, int position) {
                // 类型
                switch (view.getId()) {
                    // The edit icon opens the rename popup with the row's current id and name,
                    // whatever the selection mode.
                    case R.id.ig_edit:
                        showBottomChangeAreaName(view, datas.get(position).getId(), datas.get(position).getName());
                        break;
                    default:
                        // The target activity is chosen by comparing two string literals; both
                        // branches build the same bundle and differ only in which web activity
                        // they start.
                        if (TextUtils.equals("xiaodu", "xcrobot")) { //消杀机器人
                            // Outside selection mode a tap opens the editor page for the area,
                            // passing its name and id as extras.
                            if (!adapter.getIsShowBox()) {
                                //跳区域编辑页面
                                Intent mIntent = new Intent(DisinfectManagerActivity.this, XCWebViewActivity.class);
                                Bundle b = new Bundle();
                                b.putString("webUrl", "file:///android_asset/html/index.html#/disarea");
                                b.putInt("mode", 1);
                                b.putString("titlename", datas.get(position).getName());
                                b.putInt("disareaid", datas.get(position).getId());
                                mIntent.putExtras(b);
                                startActivity(mIntent);
                            } else {
                                // In selection mode the tap goes to the adapter's selection, and
                                // the delete button is enabled only while at least one id is
                                // checked.
                                adapter.setSelectItem(position);
                                if (adapter.getCheckIds().size() > 0) {
                                    tvDelete.setEnabled(true);
                                } else {
                                    tvDelete.setEnabled(false);
                                }
                            }

                        } else { //语音机器人
                            if (!adapter.getIsShowBox()) {
                                //跳区域编辑页面
                                Intent mIntent = new Intent(DisinfectManagerActivity.this, WebViewActivity.class);
                                Bundle b = new Bundle();
                                b.putString("webUrl", "file:///android_asset/html/index.html#/disarea");
                                b.putInt("mode", 1);
                                b.putString("titlename", datas.get(position).getName());
                                b.putInt("disareaid", datas.get(position).getId());
                                mIntent.putExtras(b);
                                startActivity(mIntent);
                            } else {
                                adapter.setSelectItem(position);
                                if (adapter.getCheckIds().size() > 0) {
                                    tvDelete.setEnabled(true);
                                } else {
                                    tvDelete.setEnabled(false);
                                }
                            }
                        }
                        break;
                }

            }

            @Override
            public boolean onItemLongClickListener(View view, int position) {
                // A long-press only acts outside selection mode: it swaps the toolbar to
                // delete/cancel, hides the add controls, and preselects the pressed row. It
                // returns true to consume the event; in selection mode it returns false.
                if (!adapter.getIsShowBox()) {
                    tvEdit.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.GONE);
                    tvCancle.setVisibility(View.VISIBLE);
                    tvTitle.setText(getString(R.string.edit_area));
                    igAdddata.setVisibility(View.GONE);
                    ll_adddata.setVisibility(View.GONE);
                    adapter.setShowBox();
                    adapter.setSelectItem(position);
                    // A full refresh is needed so every row redraws with its checkbox after
                    // setShowBox.
                    adapter.notifyDataSetChanged();
                    if (adapter.getCheckIds().size() > 0) {
                        tvDelete.setEnabled(true);
                    } else {
                        tvDelete.setEnabled(false);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //修改区域名称接口

    private void changeAreaName(int id, String name) {
        // Renames an area. A blocking loading dialog covers the request, and each callback hides
        // it first.
        LoadingDialogUtils.showDialog(DisinfectManagerActivity.this);
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, true)
                .changeDisinfectName(id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        //成功2000时，修改成功
                        if (baseResultEntity == null) {
                            return;
                        }
                        int code = baseResultEntity.getCode();
                        if (code == 2000) {
                            // The rename success dialog receives the new name, so its retry button
                            // would resend the rename rather than a delete.
                            showDeleteResultDialog(true, getString(R.string.change_succeed), "", "", id, name);
                            getDisinfectArea("");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        // HTTP errors show the text extracted from the exception; other failures
                        // such as no network show a fixed string. Both keep the id and name so the
                        // retry can resend the same rename.
                        if (ThrowableUtils.isHttpException(e)) {
                            //弹框
                            showDeleteResultDialog(false, "", ThrowableUtils.getThrowable(e), "", id, name);
                        } else {
                            showDeleteResultDialog(false, "", getString(R.string.string_net_error_change_failed), "", id, name);
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also picks up edits made in the web editor after the user
        // returns from it.
        getDisinfectArea("");
    }

    //获取消毒区域的接口

    private void getDisinfectArea(String areaName) {
        // Fetches all areas and redraws the list. A non-empty areaName means the call follows a
        // successful add, so the outcome is also reported in the add-result dialog. For example,
        // after adding "Lobby", a non-empty list shows the success dialog offering to edit
        // "Lobby".
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL, true)
                .getDisinfectArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetDisinfectAreaEntity>() {
                    @Override
                    public void onSuccess(GetDisinfectAreaEntity getDisinfectAreaEntity) {
                        // Only code 2000 counts as a valid response; a null body or any other code
                        // takes the empty-state path below.
                        if (getDisinfectAreaEntity != null && getDisinfectAreaEntity.getCode() == 2000) {
                            datas.clear();
                            // With at least one area the list is shown and editing is allowed.
                            // With none, the edit button is disabled and the no-data view replaces
                            // the list.
                            if (getDisinfectAreaEntity.getDisinfect_areas() != null && getDisinfectAreaEntity.getDisinfect_areas().size() > 0) {
                                tvEdit.setEnabled(true);
                                llNodata.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                                datas.addAll(getDisinfectAreaEntity.getDisinfect_areas());
                                adapter.notifyDataSetChanged();//数据刷新
                                if (!TextUtils.isEmpty(areaName)) {
                                    showAddResultDialog(true, getString(R.string.create_succeed), "", areaName);
                                }
                            } else { //data 为空
                                tvEdit.setEnabled(false);
                                recycler.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(areaName)) {
                                    // After an add whose follow-up reload comes back empty, the
                                    // add is reported as failed, and the dialog's retry sends the
                                    // add again.
                                    showAddResultDialog(false, "", getString(R.string.string_net_error_carete_failed), areaName);
                                }
                            }
                        } else {
                            datas.clear();
                            tvEdit.setEnabled(false);
                            recycler.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(areaName)) {
                                showAddResultDialog(false, "", getString(R.string.string_net_error_carete_failed), areaName);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed reload also clears the old rows, so a stale list is never left
                        // on screen; the empty view is shown instead.
                        datas.clear();
                        Logger.e(e.toString());
                        tvEdit.setEnabled(false);
                        recycler.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(areaName)) {
                            showAddResultDialog(false, "", getString(R.string.string_net_error_carete_failed), areaName);
                        }

                    }
                });
    }

    /**
     * The numeric id 2131231808 is bound and handled exactly like ig_adddata.
     */
    @OnClick({R.id.ig_adddata, R.id.tv_back, R.id.tv_edit, R.id.tv_delete, R.id.tv_cancle, 2131231808})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231808:
            case R.id.ig_adddata:
                // Adding always leaves selection mode first and restores the normal toolbar, then
                // opens the name-entry popup.
                mode = 0;
                igAdddata.setVisibility(View.VISIBLE);
                ll_adddata.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                tvCancle.setVisibility(View.GONE);
                //添加区域，添加区域名称
                showAddArea(view);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cancle:
                // Cancel restores the normal toolbar and title and calls setShowBox, the same call
                // that entered selection mode.
                mode = 0;
                adapter.setShowBox();
                igAdddata.setVisibility(View.VISIBLE);
                ll_adddata.setVisibility(View.VISIBLE);
                tvTitle.setText(getString(R.string.setting_area));
                tvEdit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                tvCancle.setVisibility(View.GONE);
                break;
            case R.id.tv_edit:
                // The edit button enters selection mode without preselecting a row, so delete
                // usually starts disabled until a row is tapped.
                tvEdit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
                tvCancle.setVisibility(View.VISIBLE);
                mode = 1;
                adapter.setShowBox();
                igAdddata.setVisibility(View.GONE);
                ll_adddata.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.edit_area));
                if (adapter.getCheckIds().size() > 0) {
                    tvDelete.setEnabled(true);
                } else {
                    tvDelete.setEnabled(false);
                }
                break;
            case R.id.tv_delete:
                // An empty selection only shows a toast. The check needs a non-null list with size
                // 0, so a null list goes on to the confirmation dialog.
                if (adapter.getCheckIds() != null && adapter.getCheckIds().size() == 0) {
                    ToastUtils.showMessage(R.string.string_arra_empty_tip);
                } else
                    showDelDialog();
                break;
        }
    }

    private void showDelDialog() {
        // The first call builds the dialog; later calls reuse it and return early while it is
        // still showing.
        if (deleteTipDialog == null) {
            deleteTipDialog = new OptionMaterialDialog(this);
        } else {
            if (deleteTipDialog.isShowing()) {
                return;
            }
        }
        deleteTipDialog
                .setPositiveButton(getString(R.string.confirm), v -> {
                    // Confirming restores the normal toolbar before the request is sent, so the
                    // screen is already out of selection mode while the delete runs.
                    deleteTipDialog.dismiss();
                    tvEdit.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    tvBack.setVisibility(View.VISIBLE);
                    tvCancle.setVisibility(View.GONE);
                    igAdddata.setVisibility(View.VISIBLE);
                    ll_adddata.setVisibility(View.VISIBLE);
                    tvTitle.setText(getString(R.string.setting_area));
                    //发送删除请求
                    deleteArea();

                })
                .setTitle(getString(R.string.delete_title))
                .setMessage(getString(R.string.delete_message))
                .setNegativeButton(getString(R.string.cancel), v -> {
                    deleteTipDialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    //删除区域接口
    private void deleteArea() {

        // The checked ids go out as one JSON array string, e.g. ids 3 and 7 become ["3","7"];
        // the same string is handed to the result dialog for retry.
        String deleteAreaIds = new Gson().toJson(adapter.getCheckIds());


        // The ids are serialized when the request is built. The retry path calls this method
        // again, so a retry sends whatever the adapter reports as checked at that moment.
        LoadingDialogUtils.showDialog(DisinfectManagerActivity.this);
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, true)
                .deleteDisinfectArea(deleteAreaIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        //成功2000时，删除成功
                        if (baseResultEntity == null) {
                            return;
                        }
                        int code = baseResultEntity.getCode();
                        // On code 2000 the success dialog is shown, selection mode is toggled off
                        // through setShowBox, and the list is reloaded. Any other code only hides
                        // the loading dialog.
                        if (code == 2000) {
                            showDeleteResultDialog(true, getString(R.string.delete_succeed), "", deleteAreaIds, -1, "");
                            adapter.setShowBox();
                            getDisinfectArea("");
                        }
                    }

                    // The empty name passed here tells the result dialog's retry to repeat the
                    // delete rather than a rename.
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        Logger.e(e.toString());
                        //删除失败时,直接弹框(报错code)
                        if (ThrowableUtils.isHttpException(e)) {
                            //弹框
                            showDeleteResultDialog(false, "", ThrowableUtils.getThrowable(e), deleteAreaIds, -1, "");
                        } else {
                            showDeleteResultDialog(false, "", getString(R.string.string_net_error_delete_failed), deleteAreaIds, -1, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * passdata is the text shown on success, updatafailed the text shown on failure, and name is
     * the area the dialog's buttons act on. A call made while the dialog is already showing is
     * dropped.
     */
    private void showAddResultDialog(boolean isSuccess, String passdata, String updatafailed, String name) {
        if (addResultDialog == null) {
            addResultDialog = new OptionResultDialog(DisinfectManagerActivity.this);
        } else {
            if (addResultDialog.isShowing()) {
                return;
            }
        }
        addResultDialog
                .setContentView(R.layout.layout_add_result_dialog)
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(true)
                .show();


        // The views are looked up after show, once the custom layout has been installed on the
        // dialog.
        ImageView ivUpgradeResult = (ImageView) addResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tvResult = (TextView) addResultDialog.getCustomView(R.id.tv_upgrade_result);
        LinearLayout llFailed = (LinearLayout) addResultDialog.getCustomView(R.id.ll_failed);
        TextView tvGiveup = (TextView) addResultDialog.getCustomView(R.id.tv_giveup);
        TextView tvRetry = (TextView) addResultDialog.getCustomView(R.id.tv_retry);

        tvGiveup.setOnClickListener(v -> addResultDialog.dismiss());
        // The second button means "edit now" on success and "retry" on failure; its label is set
        // by the isSuccess branch at the end of this method.
        tvRetry.setOnClickListener(v -> {
            if (isSuccess) {
                addResultDialog.dismiss();
//                指定跳转到对应的网页
                int i = 0;
                // The first area whose name equals the new name is opened in the editor. If no row
                // matches, the dialog just closes.
                if (TextUtils.equals("xiaodu", "xcrobot")) {//消杀机器人
                    for (i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getName().equals(name)) {
                            //跳区域编辑页
                            Intent mIntent = new Intent(DisinfectManagerActivity.this, XCWebViewActivity.class);
                            Bundle b = new Bundle();
                            b.putString("webUrl", "file:///android_asset/html/index.html#/disarea");
                            b.putInt("mode", 1);
                            b.putString("titlename", datas.get(i).getName());
                            b.putInt("disareaid", datas.get(i).getId());
                            mIntent.putExtras(b);
                            startActivity(mIntent);
                            return;
                        }
                    }
                } else { //语音机器人
                    for (i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getName().equals(name)) {
                            //跳区域编辑页
                            Intent mIntent = new Intent(DisinfectManagerActivity.this, WebViewActivity.class);
                            Bundle b = new Bundle();
                            b.putString("webUrl", "file:///android_asset/html/index.html#/disarea");
                            b.putInt("mode", 1);
                            b.putString("titlename", datas.get(i).getName());
                            b.putInt("disareaid", datas.get(i).getId());
                            mIntent.putExtras(b);
                            startActivity(mIntent);
                            return;
                        }
                    }
                }
            } else {
                // A failed add is retried with the same name, which goes through addAreaName and
                // the reload again.
                addResultDialog.dismiss();
                addAreaName(name);
            }

        });

        if (isSuccess) {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_succes);
            tvResult.setText(passdata);
            tvGiveup.setText(getString(R.string.tv_alittle));
            tvRetry.setText(getString(R.string.now_edit));
            tvResult.setTextColor(getResources().getColor(R.color.black_de));
        } else {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_failed);
            tvResult.setText(updatafailed);
            tvGiveup.setText(getString(R.string.tv_giveup));
            tvRetry.setText(getString(R.string.tv_retry));
            tvResult.setTextColor(getResources().getColor(R.color.black_de));
        }
    }


    /**
     * Shared by delete and rename. A rename passes the area id and its new name; a delete passes
     * -1 and an empty name. The name decides what retry does.
     */
    private void showDeleteResultDialog(boolean isSuccess, String passdata, String updatafailed, String deleteAreaIds, int id, String name) {
        if (deleteResultDialog == null) {
            deleteResultDialog = new OptionResultDialog(DisinfectManagerActivity.this);
        } else {
            if (deleteResultDialog.isShowing()) {
                return;
            }
        }
        deleteResultDialog
                .setContentView(R.layout.layout_delete_result_dialog)
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(true)
                .show();


        ImageView ivUpgradeResult = (ImageView) deleteResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tvResult = (TextView) deleteResultDialog.getCustomView(R.id.tv_upgrade_result);
        LinearLayout llFailed = (LinearLayout) deleteResultDialog.getCustomView(R.id.ll_failed);
        TextView tvGiveup = (TextView) deleteResultDialog.getCustomView(R.id.tv_giveup);
        TextView tvRetry = (TextView) deleteResultDialog.getCustomView(R.id.tv_retry);
        tvGiveup.setOnClickListener(v -> deleteResultDialog.dismiss());
        // The retry button lives in the failed row, which is visible only on failure, so retry is
        // reachable only after an error.
        tvRetry.setOnClickListener(v -> {
            deleteResultDialog.dismiss();
            // 没有名称时重试删除，否则重试修改名称
            if (TextUtils.isEmpty(name)) {
                // An empty name means the dialog came from a delete, so the delete is resent;
                // otherwise the rename is resent with the stored id and name.
                deleteArea();
            } else {
                changeAreaName(id, name);
            }
        });

        if (isSuccess) {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_succes);
            tvResult.setText(passdata);
            tvResult.setTextColor(getResources().getColor(R.color.black_de));
            // Success hides the give-up/retry row and closes the dialog automatically through the
            // one-second countdown.
            llFailed.setVisibility(View.GONE);
            CountDownTime();
        } else {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_failed);
            tvResult.setText(updatafailed);
            tvResult.setTextColor(getResources().getColor(R.color.black_de));
            llFailed.setVisibility(View.VISIBLE);
        }
    }

    private void CountDownTime() {
        // A 1000 ms countdown with a 1000 ms interval does nothing on tick and dismisses the
        // delete/rename result dialog when it finishes, if it is still showing.
        timer = new CountDownTimerCopyFromAPI26(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //倒计时完成后关闭对话框
                if (deleteResultDialog != null && deleteResultDialog.isShowing()) {
                    deleteResultDialog.dismiss();
                }
            }

        };

        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest countdown is kept in the field, so that is the one cancelled here;
        // nulling it leaves nothing to reuse.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 修改区域名称
    private void showBottomChangeAreaName(View v, int id, String name) {
        //设置contentView
        setPingMuValue(0.7f);
        // Dims the activity window to 70% and shows a full-width bottom popup with the current
        // name filled in. Dismissing the popup in any way restores full opacity through the
        // dismiss listener.
        View contentView = LayoutInflater.from(DisinfectManagerActivity.this)
                .inflate(R.layout.show_addarea_bottom, null);
        final PopupWindow changeNameWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
        TextInputLayout textInputLayout = contentView.findViewById(R.id.textinput);
        TextInputEditText tvInputName = contentView.findViewById(R.id.et_input_name);
        TextView tvAreaNameLeft = contentView.findViewById(R.id.tv_name_legth);
        TextView tvPopCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvCommit = contentView.findViewById(R.id.tv_commit);

        tvPopTitle.setText(getString(R.string.changename));
        tvInputName.setText(name);
        textInputLayout.setCounterEnabled(true);
        // The counter and the watcher share the 24-character limit that validateChangeName
        // enforces on submit.
        textInputLayout.setCounterMaxLength(24);
        tvInputName.addTextChangedListener(new MaxLengthWatcher(24, tvInputName, textInputLayout));

        // Errors are cleared before validation so only the current failure stays visible. The name
        // is sent as typed, without trimming.
        tvCommit.setOnClickListener(view -> {
            String areaName = tvInputName.getText().toString();
            textInputLayout.setErrorEnabled(false);
            // Because the check rejects any existing name, resubmitting the unchanged name, for
            // example "Hall" for the area already called "Hall", fails with the "same name"
            // message.
            if (validateChangeName(areaName, textInputLayout)) {
                //点击修改区域名称进行修改
                changeNameWindow.dismiss();
                // A valid submit closes the popup and returns the screen to normal mode before the
                // request starts.
                mode = 0;
                adapter.setShowBox();
                tvEdit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                tvCancle.setVisibility(View.GONE);
                igAdddata.setVisibility(View.VISIBLE);
                ll_adddata.setVisibility(View.VISIBLE);
                tvTitle.setText(getString(R.string.setting_area));
                changeAreaName(id, areaName);
            }
        });

        tvPopCancle.setOnClickListener(view -> {

            changeNameWindow.dismiss();
        });


        changeNameWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        changeNameWindow.setOutsideTouchable(false);
        changeNameWindow.setFocusable(true);
        changeNameWindow.setBackgroundDrawable(new BitmapDrawable());
        // The second setSoftInputMode call is the one left in effect, so the popup resizes above
        // the keyboard.
        changeNameWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        changeNameWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored to the bottom of the window that holds the given view.
        changeNameWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Shows live input errors while typing; it never truncates or changes the text.
     */
    class MaxLengthWatcher implements TextWatcher {

        private int maxLen = 0;
        private EditText editText = null;
        private TextInputLayout textinput = null;

        public MaxLengthWatcher(int maxLen, EditText editText, TextInputLayout textinput) {
            this.maxLen = maxLen;
            this.editText = editText;
            this.textinput = textinput;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is read from the EditText instead of the callback argument; both describe
            // the same buffer after the change.
            Editable editable = editText.getText();
            int length = 0;
            String info = "";
            boolean isinfo = false;
            String charsequence = editable.toString();
            // A name made only of spaces counts as empty. For example, "   " becomes "" after
            // removing spaces.
            if (TextUtils.isEmpty(charsequence.replaceAll(" ", ""))) {
                isinfo = true;
                info = getString(R.string.tv_area_empty);
            }
            length = editable.length();
            char[] chars = editable.toString().toCharArray();

            if (length == 0) {
                isinfo = true;
                info = getString(R.string.tv_area_empty);
            }
            // This check runs last, so an over-long name shows the length message. For example, 25
            // characters give length 25, which is greater than 24.
            if (length > 24) {
                isinfo = true;
                info = getString(R.string.stirng_areaname_length);
            }
            // No problem found sets an empty error string, which replaces any earlier message.
            if (isinfo) {
                textinput.setError(info);
            } else
                textinput.setError("");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 是否是字母、数字、汉字
     *
     * @param str
     * @return
     */
    public boolean isLetterDigitOrChinese(String str) {
        // The whole string must be one or more ASCII letters, digits or characters in the CJK
        // range U+4E00 to U+9FA5. For example, "Area1" matches and "Area 1" does not.
        String regex = "^[a-z0-9A-Z\\u4e00-\\u9fa5]+$";
        return str.matches(regex);
    }

    public boolean ischar(String str) {
        // matches() tests the whole string against this one-character class, so only a single
        // listed symbol matches. For example, "(" is true and "((" is false.
        String regex = "[-()\\[\\]（）【】、 ]";
        return str.matches(regex);
    }

    /**
     * 直接点击添加按钮的校验判断
     *
     * @param text
     * @param textinput
     * @return
     */
    private boolean validateName(String text, TextInputLayout textinput) {
        // Validates a new area name. It rejects blank input, names over 24 characters, and any
        // exact match with an existing area, reporting each on the input layout and returning
        // false.
        if (TextUtils.isEmpty(text.replaceAll(" ", ""))) {
            showError(textinput, getString(R.string.tv_area_empty));
            // 标识校验失败
            return false;
        }
        if (text.length() > 24) {
            showError(textinput, getString(R.string.stirng_areaname_length));
            return false;
        }
        // The duplicate check compares the text as typed with each stored name; a match uses the
        // "name exists" message.
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(text, datas.get(i).getName())) {
                showError(textinput, getString(R.string.string_areaname_exist));
                // 标识校验失败
                return false;
            }
        }
        return true;
    }

    /**
     * Same checks as validateName, but a clash reports the "same name" message used for renames.
     */
    private boolean validateChangeName(String text, TextInputLayout textinput) {
        if (TextUtils.isEmpty(text.replaceAll(" ", ""))) {
            showError(textinput, getString(R.string.tv_area_empty));
            // 标识校验失败
            return false;
        }
        if (text.length() > 24) {
            showError(textinput, getString(R.string.stirng_areaname_length));
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(text, datas.get(i).getName())) {
                showError(textinput, getString(R.string.string_areaname_same));
                // 标识校验失败
                return false;
            }
        }
        return true;
    }

    /**
     * 显示错误提示
     *
     * @param text
     */
    private void showError(TextInputLayout textinput, String text) {
        // After setting the error, the edit text is made focusable and given focus so the user can
        // correct the name right away.
        textinput.setError(text);
        textinput.getEditText().setFocusable(true);
        textinput.getEditText().setFocusableInTouchMode(true);
        textinput.getEditText().requestFocus();
    }

    // 添加区域
    private void showAddArea(View v) {
        //设置contentview
        setPingMuValue(0.7f);
        // Uses the same bottom-popup layout as rename, starting empty, with the 24-character
        // counter and live watcher.
        View contentView = LayoutInflater.from(DisinfectManagerActivity.this)
                .inflate(R.layout.show_addarea_bottom, null);
        final PopupWindow bottomAddWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
        TextInputLayout textInputLayout = contentView.findViewById(R.id.textinput);
        TextInputEditText tvInputName = contentView.findViewById(R.id.et_input_name);
        TextView tvNamelegth = contentView.findViewById(R.id.tv_name_legth);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        tvInputName.addTextChangedListener(new MaxLengthWatcher(24, tvInputName, textInputLayout));
        textInputLayout.setCounterEnabled(true);
        textInputLayout.setCounterMaxLength(24);
        tvCancle.setOnClickListener(view -> bottomAddWindow.dismiss());

        textInputLayout.setErrorEnabled(true);
        textInputLayout.setHintEnabled(true);

        // On submit the raw text is validated; only a valid name closes the popup.
        tvCommit.setOnClickListener(view -> {
            //点击添加区域
            if (validateName(tvInputName.getText().toString(), textInputLayout)) {
                bottomAddWindow.dismiss();
                // The name is trimmed before sending. For example, "  Lobby " is sent as "Lobby".
                addAreaName(tvInputName.getText().toString().trim());
            }
        });
        bottomAddWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        bottomAddWindow.setOutsideTouchable(false);
        bottomAddWindow.setFocusable(true);
        bottomAddWindow.setBackgroundDrawable(new BitmapDrawable());
        bottomAddWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        bottomAddWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomAddWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 添加区域名称接口
     *
     * @param areaName
     */
    private void addAreaName(String areaName) {
        //添加区域
        LoadingDialogUtils.showDialog(DisinfectManagerActivity.this);
        // Creates an area. On code 2000 the result dialog is deferred to
        // getDisinfectArea(areaName), so success is reported only after the list reloads; other
        // codes only hide the loading dialog.
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, true)
                .addDisinfectArea(areaName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        //成功2000
                        if (baseResultEntity == null) {
                            return;
                        }
                        int code = baseResultEntity.getCode();
                        if (code == 2000) {
                            //获取所有的区域信息(发送请求）
                            getDisinfectArea(areaName);
                        }
                    }

                    // Failures report through the add-result dialog with the name kept, so its
                    // retry resends the same add. Retrofit HTTP errors use the extracted message,
                    // and other errors use a fixed string.
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.hideDialog(DisinfectManagerActivity.this);
                        Logger.e(e.toString());
                        //编辑出错情况
                        if (e instanceof retrofit2.HttpException) {
                            showAddResultDialog(false, "", ThrowableUtils.getThrowable(e), areaName);
                        } else {
                            showAddResultDialog(false, "", getString(R.string.string_net_error_carete_failed), areaName);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sets the whole activity window's alpha: 0.7 dims it while a bottom popup is open, and 1.0
     * restores it on dismiss.
     */
    private void setPingMuValue(float value) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = value;
        window.setAttributes(layoutParams);
    }
}
