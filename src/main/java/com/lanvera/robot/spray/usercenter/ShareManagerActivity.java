/*
 * Lists the users one robot has been shared with and lets the owner withdraw a share by tapping a
 * user. The robot id comes from the intent and is kept in robotId for both the list query and the
 * cancel request. The adapter holds the datas list directly, so each refresh replaces that list's
 * contents in place and then notifies the adapter. A tap opens a confirm dialog, and on confirm
 * cancelShare sends that user's id. A response with code 2000 triggers getShareList again so the
 * removed user drops off the list.
 */
package com.lanvera.robot.spray.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.usercenter.adapter.ShareManagerAdapter;
import com.lanvera.robot.spray.usercenter.entity.ShareManagerEntity;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享管理：查看一台机器人分享给了哪些用户，点击用户可取消对他的分享
 * extras: "robot_id"、"robot_name"
 */
public class ShareManagerActivity extends BaseActivity {

    private RecyclerView recycler;
    private LinearLayout llNodata;
    private ShareManagerAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than reassigned; the adapter
     * must keep seeing this same instance.
     */
    private final List<ShareManagerEntity.DataBean> datas = new ArrayList<>();
    /**
     * Read once in initView and used by both server calls.
     */
    private String robotId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_manager;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        robotId = getIntent().getStringExtra("robot_id");
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        recycler = findViewById(R.id.recycler);
        llNodata = findViewById(R.id.ll_nodata);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        tvCommonTitle.setText(getIntent().getStringExtra("robot_name"));

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareManagerAdapter(R.layout.item_share_manager, datas);
        recycler.setAdapter(adapter);
        // The click position indexes datas directly, which holds because the adapter was built on
        // this same list.
        adapter.setOnItemClickListener((adapter1, view, position) -> showCancelDialog(datas.get(position)));
        // The first load starts as soon as the views are ready.
        getShareList();
    }

    /**
     * 查询这台机器人的分享用户
     */
    private void getShareList() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getShareList(NaviApplication.CLOUND_USER_ID, robotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareManagerEntity>() {
                    @Override
                    public void onSuccess(ShareManagerEntity entity) {
                        // Only code 2000 counts as success; any other code shows the server's
                        // detail text and leaves the current rows as they were.
                        if (entity != null && entity.getCode() == 2000) {
                            // Clearing first makes a refresh replace the rows instead of appending
                            // duplicates; a null data field leaves the list empty, which shows the
                            // no-data view.
                            datas.clear();
                            if (entity.getData() != null) {
                                datas.addAll(entity.getData());
                            }
                            adapter.notifyDataSetChanged();
                            showList(!datas.isEmpty());
                        } else if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        ToastUtils.showMessage(errorMsg);
                        // A failed request hides the list and shows the empty view, even if rows
                        // had loaded earlier.
                        showList(false);
                    }
                });
    }

    /**
     * The list and the empty-state layout are shown one at a time, never both.
     */
    private void showList(boolean hasData) {
        recycler.setVisibility(hasData ? View.VISIBLE : View.GONE);
        llNodata.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    private void showCancelDialog(ShareManagerEntity.DataBean user) {
        OptionMaterialDialog dialog = new OptionMaterialDialog(this);
        // The tip string is formatted with the chosen user's nickname.
        dialog.setMessage(getString(R.string.string_cancle_share_tip, user.getNick_name()))
                .setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(getString(R.string.string_cancle_share), v -> {
                    dialog.dismiss();
                    cancelShare(user.getUser_id());
                }).show();
    }

    /**
     * 取消对该用户的分享，user_id_list 为 JSON 数组，如 ["id"]
     */
    private void cancelShare(String userId) {
        // Gson serialises the one-element list into a JSON array string, so a user id of "42" is
        // sent as ["42"].
        String userIds = new Gson().toJson(Collections.singletonList(userId));
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .cancleshare(userIds, robotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // The detail text is shown for every non-null response; only code 2000
                        // reloads the list.
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {
                                getShareList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the list is left unchanged, so the user still appears.
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }
}
