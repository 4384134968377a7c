/*
 * Wires the Wi-Fi settings screen's layout views into its activity fields through Butterknife,
 * attaches its input handlers, and detaches all of them again in unbind. The constructor looks up
 * each id in the given root view, casts it, and stores it on the target. For clickable or editable
 * views it also keeps a private reference, so that unbind can remove the exact listener it added.
 * Four views send taps to the activity's onViewClicked, and both text fields send every edit to
 * wifipwdChanged. A binding can be cleared once: after unbind the activity's view fields are null,
 * and a second call throws.
 */
package com.lanvera.robot.spray.module.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class HotPointManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private HotPointManagerActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view instance after the
     * target's own field has been nulled.
     */
    private View ivBackView;
    /**
     * Holds the exact watcher instance, because removeTextChangedListener needs the same object
     * that was added.
     */
    private TextWatcher etWifiNameTextWatcher;
    private View etWifiNameView;
    private TextWatcher etWifiPwdTextWatcher;
    private View etWifiPwdView;
    private View tvConfirmView;
    private View tvSetSucceedView;
    private View tvResetwifiView;

    public HotPointManagerActivity_ViewBinding(HotPointManagerActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public HotPointManagerActivity_ViewBinding(final HotPointManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout and puts the quoted description
        // in the message; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butterknife's debouncing listener drops rapid repeat taps, so one quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that one onViewClicked handler can serve all
                // four clickable views and tell them apart.
                target.onViewClicked(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_wifi_name, "field 'et_wifi_name' and method 'wifipwdChanged'");
        target.et_wifi_name = Utils.castView(view, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
        etWifiNameView = view;
        // Only afterTextChanged does any work, so wifipwdChanged runs once per edit, after the
        // field's text has already been updated.
        etWifiNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name field uses the same callback as the password field, so an edit to
                // either one triggers the same handler.
                target.wifipwdChanged();
            }
        };
        ((TextView) view).addTextChangedListener(etWifiNameTextWatcher);
        // The description names the activity field et_wifipwd while the layout id is et_wifi_pwd;
        // a rename of either one must be carried into this lookup.
        view = Utils.findRequiredView(source, R.id.et_wifi_pwd, "field 'et_wifipwd' and method 'wifipwdChanged'");
        target.et_wifipwd = Utils.castView(view, R.id.et_wifi_pwd, "field 'et_wifipwd'", EditText.class);
        etWifiPwdView = view;
        etWifiPwdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.wifipwdChanged();
            }
        };
        ((TextView) view).addTextChangedListener(etWifiPwdTextWatcher);
        target.tv_wifi_pwd_error = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd_error, "field 'tv_wifi_pwd_error'", TextView.class);
        target.tv_wifi_name_error = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name_error, "field 'tv_wifi_name_error'", TextView.class);
        // The layout id tv_commit_pwd is bound to the activity field tv_confirm, which is also
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_commit_pwd, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_commit_pwd, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_editpwd = Utils.findRequiredViewAsType(source, R.id.ll_editpwd, "field 'll_editpwd'", LinearLayout.class);
        target.ll_editname = Utils.findRequiredViewAsType(source, R.id.ll_editname, "field 'll_editname'", LinearLayout.class);
        // This container is cast to ConstraintLayout, unlike the LinearLayout containers around
        // it; changing its type in the layout requires changing this class argument too.
        target.ll_edithotpoint = Utils.findRequiredViewAsType(source, R.id.ll_edithotpoint, "field 'll_edithotpoint'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_set_succeed, "field 'tvSetSucceed' and method 'onViewClicked'");
        target.tvSetSucceed = Utils.castView(view, R.id.tv_set_succeed, "field 'tvSetSucceed'", TextView.class);
        tvSetSucceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSetSucceed = Utils.findRequiredViewAsType(source, R.id.ll_set_succeed, "field 'llSetSucceed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_resetwifi, "field 'tvResetwifi' and method 'onViewClicked'");
        target.tvResetwifi = Utils.castView(view, R.id.tv_resetwifi, "field 'tvResetwifi'", TextView.class);
        tvResetwifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSetFailed = Utils.findRequiredViewAsType(source, R.id.ll_set_failed, "field 'llSetFailed'", LinearLayout.class);
        target.tvSettingStutes = Utils.findRequiredViewAsType(source, R.id.tv_setting_stutes_wifi, "field 'tvSettingStutes'", TextView.class);
        target.tvSetting_stutes_gsm = Utils.findRequiredViewAsType(source, R.id.tv_setting_stutes_gsm, "field 'tvSetting_stutes_gsm'", TextView.class);
        // Both progress indicators must be ContentLoadingProgressBar views in the layout, one for
        // the Wi-Fi step and one for the GSM step.
        target.cb_setting_wifi = Utils.findRequiredViewAsType(source, R.id.cb_setting_wifi, "field 'cb_setting_wifi'", ContentLoadingProgressBar.class);
        target.cb_setting_gsm = Utils.findRequiredViewAsType(source, R.id.cb_setting_gsm, "field 'cb_setting_gsm'", ContentLoadingProgressBar.class);
        target.llSettingWifi = Utils.findRequiredViewAsType(source, R.id.ll_setting_wifi, "field 'llSettingWifi'", LinearLayout.class);
        target.ig_wifisetting = Utils.findRequiredViewAsType(source, R.id.ig_wifisetting, "field 'ig_wifisetting'", ImageView.class);
        // Despite the tv prefix, these success and failure markers are cast to LinearLayout, so
        // the matching activity fields must have a compatible declared type.
        target.tvWifiSucceed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_succeed, "field 'tvWifiSucceed'", LinearLayout.class);
        target.tvGmsSucceed = Utils.findRequiredViewAsType(source, R.id.tv_gms_succeed, "field 'tvGmsSucceed'", LinearLayout.class);
        target.tvPartSettingWifi = Utils.findRequiredViewAsType(source, R.id.tv_part_setting_wifi, "field 'tvPartSettingWifi'", TextView.class);
        target.tvPartSettingGsm = Utils.findRequiredViewAsType(source, R.id.tv_part_setting_gsm, "field 'tvPartSettingGsm'", TextView.class);
        target.tvPartReset = Utils.findRequiredViewAsType(source, R.id.tv_part_reset, "field 'tvPartReset'", TextView.class);
        target.tvPartContinueSet = Utils.findRequiredViewAsType(source, R.id.tv_part_continue_set, "field 'tvPartContinueSet'", TextView.class);
        target.llSettingPart = Utils.findRequiredViewAsType(source, R.id.ll_setting_part, "field 'llSettingPart'", LinearLayout.class);
        target.tvWifiFailed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_failed, "field 'tvWifiFailed'", LinearLayout.class);
        target.tvGmsFailed = Utils.findRequiredViewAsType(source, R.id.tv_gms_failed, "field 'tvGmsFailed'", LinearLayout.class);
        target.ig_part_setwifi = Utils.findRequiredViewAsType(source, R.id.ig_part_setwifi, "field 'ig_part_setwifi'", ImageView.class);
        target.ig_part_setgsm = Utils.findRequiredViewAsType(source, R.id.ig_part_setgsm, "field 'ig_part_setgsm'", ImageView.class);
    }

    @Override
    public void unbind() {
        HotPointManagerActivity target = this.target;
        // Guards against a second unbind: this.target is cleared on the line below, so any later
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree, so activity
        // code that runs after unbind must not use them.
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.et_wifi_name = null;
        target.et_wifipwd = null;
        target.tv_wifi_pwd_error = null;
        target.tv_wifi_name_error = null;
        target.tv_confirm = null;
        target.ll_editpwd = null;
        target.ll_editname = null;
        target.ll_edithotpoint = null;
        target.tvSetSucceed = null;
        target.llSetSucceed = null;
        target.tvResetwifi = null;
        target.llSetFailed = null;
        target.tvSettingStutes = null;
        target.tvSetting_stutes_gsm = null;
        target.cb_setting_wifi = null;
        target.cb_setting_gsm = null;
        target.llSettingWifi = null;
        target.ig_wifisetting = null;
        target.tvWifiSucceed = null;
        target.tvGmsSucceed = null;
        target.tvPartSettingWifi = null;
        target.tvPartSettingGsm = null;
        target.tvPartReset = null;
        target.tvPartContinueSet = null;
        target.llSettingPart = null;
        target.tvWifiFailed = null;
        target.tvGmsFailed = null;
        target.ig_part_setwifi = null;
        target.ig_part_setgsm = null;

        // Listeners are removed through the views kept at bind time, because the target's fields
        // were nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ((TextView) etWifiNameView).removeTextChangedListener(etWifiNameTextWatcher);
        etWifiNameTextWatcher = null;
        etWifiNameView = null;
        ((TextView) etWifiPwdView).removeTextChangedListener(etWifiPwdTextWatcher);
        etWifiPwdTextWatcher = null;
        etWifiPwdView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvSetSucceedView.setOnClickListener(null);
        tvSetSucceedView = null;
        tvResetwifiView.setOnClickListener(null);
        tvResetwifiView = null;
    }
}
