/*
 * Connects BluetoothSetNetActivity's view fields to the views of its layout and routes clicks on
 * twelve views to the activity's single onViewClicked handler. The constructor resolves 38
 * activity fields by id from a root view. It attaches a debouncing click listener to each
 * clickable view and remembers that view in a matching BoundView field. unbind undoes this: it
 * clears the target reference first so that a second call fails, sets all 38 activity fields to
 * null, then removes each stored click listener. The ll_gsmset view is clickable but is never
 * stored on the activity.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class BluetoothSetNetActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null once unbind has run.
   */
  private BluetoothSetNetActivity target;

  /**
   * One field for each view that gets a click listener, twelve in all, so unbind can detach every
   * listener. llGsmsetBoundView is the only reference kept to the ll_gsmset view.
   */
  private View ivBackBoundView;
  private View tvSetSucceedBoundView;
  private View tvResetwifiBoundView;
  private View llHotpointBoundView;
  private View llWlansetBoundView;
  private View tvContinueFindBoundView;
  private View tvResetrobotBoundView;
  private View tvPartResetBoundView;
  private View tvPartContinueSetBoundView;
  private View tvConnectRetryBoundView;
  private View tvResetConnectBoundView;
  private View llGsmsetBoundView;

  public BluetoothSetNetActivity_ViewBinding(BluetoothSetNetActivity target) {
    // Searches from the decor view, so this form works only after the activity's content view has
    // been set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written here. If an id is absent or has the wrong type, the exception
   * stops construction partway: views bound before it keep their fields and listeners, and no
   * binder object is returned that could unbind them.
   */
  public BluetoothSetNetActivity_ViewBinding(final BluetoothSetNetActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes the same three steps: it is found and cast into the activity
    // field, kept for unbind, then given a debouncing listener that passes the clicked view to
    // onViewClicked. The handler therefore has to tell the twelve views apart by their ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and cast in one step by findRequiredViewAsType, with no
    // BoundView field kept.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // progressBar, cb_setting_wifi and cb_setting_gsm are read as ContentLoadingProgressBar, so
    // the layout must use that type for these ids or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.ig_find_gif = Utils.findRequiredViewAsType(source, R.id.ig_find_gif, "field 'ig_find_gif'", ImageView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_succeed, "field 'tvSetSucceed' and method 'onViewClicked'");
    target.tvSetSucceed = Utils.castView(view, R.id.tv_set_succeed, "field 'tvSetSucceed'", TextView.class);
    tvSetSucceedBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetSucceed = Utils.findRequiredViewAsType(source, R.id.ll_set_succeed, "field 'llSetSucceed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_resetwifi, "field 'tvResetwifi' and method 'onViewClicked'");
    target.tvResetwifi = Utils.castView(view, R.id.tv_resetwifi, "field 'tvResetwifi'", TextView.class);
    tvResetwifiBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetFailed = Utils.findRequiredViewAsType(source, R.id.ll_set_failed, "field 'llSetFailed'", LinearLayout.class);
    // tvSettingStutes is filled from the tv_setting_stutes_wifi id, so the field name and the id
    // differ; renaming either side must keep this pairing.
    target.tvSettingStutes = Utils.findRequiredViewAsType(source, R.id.tv_setting_stutes_wifi, "field 'tvSettingStutes'", TextView.class);
    target.tvSetting_stutes_gsm = Utils.findRequiredViewAsType(source, R.id.tv_setting_stutes_gsm, "field 'tvSetting_stutes_gsm'", TextView.class);
    target.cb_setting_wifi = Utils.findRequiredViewAsType(source, R.id.cb_setting_wifi, "field 'cb_setting_wifi'", ContentLoadingProgressBar.class);
    target.cb_setting_gsm = Utils.findRequiredViewAsType(source, R.id.cb_setting_gsm, "field 'cb_setting_gsm'", ContentLoadingProgressBar.class);
    target.llSettingWifi = Utils.findRequiredViewAsType(source, R.id.ll_setting_wifi, "field 'llSettingWifi'", LinearLayout.class);
    target.ig_wifisetting = Utils.findRequiredViewAsType(source, R.id.ig_wifisetting, "field 'ig_wifisetting'", ImageView.class);
    target.tvWlan = Utils.findRequiredViewAsType(source, R.id.tv_wlan, "field 'tvWlan'", TextView.class);
    target.tvHotpoint = Utils.findRequiredViewAsType(source, R.id.tv_hotpoint, "field 'tvHotpoint'", TextView.class);
    // ll_hotpoint and ll_wlanset are LinearLayout rows, so a tap anywhere in the row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_hotpoint, "field 'llHotpoint' and method 'onViewClicked'");
    target.llHotpoint = Utils.castView(view, R.id.ll_hotpoint, "field 'llHotpoint'", LinearLayout.class);
    llHotpointBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wlanset, "field 'llWlanset' and method 'onViewClicked'");
    target.llWlanset = Utils.castView(view, R.id.ll_wlanset, "field 'llWlanset'", LinearLayout.class);
    llWlansetBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFindSucceed = Utils.findRequiredViewAsType(source, R.id.ll_find_succeed, "field 'llFindSucceed'", LinearLayout.class);
    target.tv_notfoundtip = Utils.findRequiredViewAsType(source, R.id.tv_notfoundtip, "field 'tv_notfoundtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_find, "field 'tvContinueFind' and method 'onViewClicked'");
    target.tvContinueFind = Utils.castView(view, R.id.tv_continue_find, "field 'tvContinueFind'", TextView.class);
    tvContinueFindBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetrobot, "field 'tvResetrobot' and method 'onViewClicked'");
    target.tvResetrobot = Utils.castView(view, R.id.tv_resetrobot, "field 'tvResetrobot'", TextView.class);
    tvResetrobotBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFindFailed = Utils.findRequiredViewAsType(source, R.id.ll_find_failed, "field 'llFindFailed'", LinearLayout.class);
    // tvWifiSucceed and tvGmsSucceed, like tvWifiFailed and tvGmsFailed below, are read as
    // LinearLayout despite their names, so the activity fields and the layout must both use that
    // type.
    target.tvWifiSucceed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_succeed, "field 'tvWifiSucceed'", LinearLayout.class);
    target.tvGmsSucceed = Utils.findRequiredViewAsType(source, R.id.tv_gms_succeed, "field 'tvGmsSucceed'", LinearLayout.class);
    target.tvPartSettingWifi = Utils.findRequiredViewAsType(source, R.id.tv_part_setting_wifi, "field 'tvPartSettingWifi'", TextView.class);
    target.tvPartSettingGsm = Utils.findRequiredViewAsType(source, R.id.tv_part_setting_gsm, "field 'tvPartSettingGsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_part_reset, "field 'tvPartReset' and method 'onViewClicked'");
    target.tvPartReset = Utils.castView(view, R.id.tv_part_reset, "field 'tvPartReset'", TextView.class);
    tvPartResetBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part_continue_set, "field 'tvPartContinueSet' and method 'onViewClicked'");
    target.tvPartContinueSet = Utils.castView(view, R.id.tv_part_continue_set, "field 'tvPartContinueSet'", TextView.class);
    tvPartContinueSetBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettingPart = Utils.findRequiredViewAsType(source, R.id.ll_setting_part, "field 'llSettingPart'", LinearLayout.class);
    target.tvWifiFailed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_failed, "field 'tvWifiFailed'", LinearLayout.class);
    target.tvGmsFailed = Utils.findRequiredViewAsType(source, R.id.tv_gms_failed, "field 'tvGmsFailed'", LinearLayout.class);
    target.ig_part_setwifi = Utils.findRequiredViewAsType(source, R.id.ig_part_setwifi, "field 'ig_part_setwifi'", ImageView.class);
    target.ig_part_setgsm = Utils.findRequiredViewAsType(source, R.id.ig_part_setgsm, "field 'ig_part_setgsm'", ImageView.class);
    target.ll_connect_failed = Utils.findRequiredViewAsType(source, R.id.ll_connect_failed, "field 'll_connect_failed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_retry, "field 'tv_connect_retry' and method 'onViewClicked'");
    target.tv_connect_retry = Utils.castView(view, R.id.tv_connect_retry, "field 'tv_connect_retry'", TextView.class);
    tvConnectRetryBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_connect, "field 'tv_reset_connect' and method 'onViewClicked'");
    target.tv_reset_connect = Utils.castView(view, R.id.tv_reset_connect, "field 'tv_reset_connect'", TextView.class);
    tvResetConnectBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_gsmset is looked up only for its click, as the description naming just the method shows;
    // after this the view is reached only through llGsmsetBoundView.
    view = Utils.findRequiredView(source, R.id.ll_gsmset, "method 'onViewClicked'");
    llGsmsetBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. The activity should call it once, when its views
   * are no longer needed.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    BluetoothSetNetActivity target = this.target;
    // A second call throws IllegalStateException, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every view field on the activity to null so it stops holding its views; the list covers
    // the same 38 fields the constructor assigned.
    target.ivBack = null;
    target.tvCommonTitle = null;
    target.progressBar = null;
    target.ig_find_gif = null;
    target.llProgress = null;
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
    target.tvWlan = null;
    target.tvHotpoint = null;
    target.llHotpoint = null;
    target.llWlanset = null;
    target.llFindSucceed = null;
    target.tv_notfoundtip = null;
    target.tvContinueFind = null;
    target.tvResetrobot = null;
    target.llFindFailed = null;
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
    target.ll_connect_failed = null;
    target.tv_connect_retry = null;
    target.tv_reset_connect = null;

    // Listeners are removed through the stored views, since the activity fields were set to null
    // above; for ll_gsmset this is the only way back to its listener.
    ivBackBoundView.setOnClickListener(null);
    ivBackBoundView = null;
    tvSetSucceedBoundView.setOnClickListener(null);
    tvSetSucceedBoundView = null;
    tvResetwifiBoundView.setOnClickListener(null);
    tvResetwifiBoundView = null;
    llHotpointBoundView.setOnClickListener(null);
    llHotpointBoundView = null;
    llWlansetBoundView.setOnClickListener(null);
    llWlansetBoundView = null;
    tvContinueFindBoundView.setOnClickListener(null);
    tvContinueFindBoundView = null;
    tvResetrobotBoundView.setOnClickListener(null);
    tvResetrobotBoundView = null;
    tvPartResetBoundView.setOnClickListener(null);
    tvPartResetBoundView = null;
    tvPartContinueSetBoundView.setOnClickListener(null);
    tvPartContinueSetBoundView = null;
    tvConnectRetryBoundView.setOnClickListener(null);
    tvConnectRetryBoundView = null;
    tvResetConnectBoundView.setOnClickListener(null);
    tvResetConnectBoundView = null;
    llGsmsetBoundView.setOnClickListener(null);
    llGsmsetBoundView = null;
  }
}
