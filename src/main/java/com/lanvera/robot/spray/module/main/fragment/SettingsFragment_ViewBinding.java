/*
 * Wires a SettingsFragment to the views of its layout. The constructor looks up every required
 * view by resource id under the given root and writes it into the matching fragment field. For
 * each clickable row it also keeps its own reference to the view and installs a debounced click
 * listener that forwards to the fragment's onViewClicked(View). The root view gets a listener that
 * calls the no-argument onViewClicked() overload instead. unbind() must come after the constructor
 * and be called once: it nulls the fragment's view fields and detaches every listener installed
 * here, and a second call throws.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

/**
 * Implements the ButterKnife Unbinder contract, so a caller holding this object as an Unbinder can
 * release every binding through unbind().
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It becomes null only in unbind(), which checks it to
   * detect a repeated call.
   */
  private SettingsFragment target;

  /**
   * Each of these fields keeps the exact view a click listener was set on, separate from the
   * fragment's own field. That lets unbind() still reach and detach the listener after it has
   * nulled the fragment's references. There are nineteen, one per clickable row.
   */
  private View rlProductInfoView;

  private View rlUserGuideView;

  private View rlServeInfoView;

  private View rlVolumeView;

  private View rlDemoModeView;

  private View rlWorkTimeView;

  private View rlRunLogView;

  private View rlDisinfectLogView;

  private View rlSwitchAgvModeView;

  private View rlFirmwareUpgradeView;

  private View rlVersionInfoView;

  private View rlSwitchView;

  private View rlSyncTimeView;

  private View rlVoiceView;

  private View rlMaintenanceView;

  private View rlNetworksettingView;

  private View rlSprayValueView;

  private View rlKeysetView;

  private View rlSpraySettingView;

  /**
   * The layout root passed to the constructor, kept for the same reason as the row views, since it
   * also receives a click listener.
   */
  private View rootView;

  /**
   * Every lookup runs eagerly, so a layout that lacks one of these ids, or holds one with a
   * different class, fails here at bind time rather than on first use. The description string
   * passed to each lookup only feeds the library's error message, which names the field and, where
   * present, the click method. The first failing lookup aborts the constructor, so it is the one
   * reported.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and type-checked in one step: if ic_product_info does not resolve to
    // an ImageView, the call throws.
    target.icProductInfo = Utils.findRequiredViewAsType(source, R.id.ic_product_info, "field 'icProductInfo'", ImageView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    // Clickable rows are first found untyped because the same View object is used three ways: cast
    // for the fragment field, saved locally for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_product_info, "field 'rlProductInfo' and method 'onViewClicked'");
    // castView narrows the view already found to RelativeLayout. If the layout declares this id
    // with another widget class, binding fails here, and the message names the field.
    target.rlProductInfo = Utils.castView(view, R.id.rl_product_info, "field 'rlProductInfo'", RelativeLayout.class);
    // Saving the raw view is what lets unbind() remove this listener. Without it, the listener
    // would outlive the binding.
    rlProductInfoView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click on
    // any row, further clicks on any debounced view, the root included, are dropped until the main
    // thread runs the posted re-enable. So two quick taps on different rows produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not this.target, so it would
        // keep calling the fragment after unbind() clears the field; detaching it in unbind() is
        // what stops that. Every row routes to this same method, which receives only the clicked
        // view to tell rows apart.
        target.onViewClicked(p0);
      }
    });
    target.icUserGuide = Utils.findRequiredViewAsType(source, R.id.ic_user_guide, "field 'icUserGuide'", ImageView.class);
    target.tvUserGuide = Utils.findRequiredViewAsType(source, R.id.tv_user_guide, "field 'tvUserGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_guide, "field 'rlUserGuide' and method 'onViewClicked'");
    target.rlUserGuide = Utils.castView(view, R.id.rl_user_guide, "field 'rlUserGuide'", RelativeLayout.class);
    rlUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icServeInfo = Utils.findRequiredViewAsType(source, R.id.ic_serve_info, "field 'icServeInfo'", ImageView.class);
    target.tvServeInfo = Utils.findRequiredViewAsType(source, R.id.tv_serve_info, "field 'tvServeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_serve_info, "field 'rlServeInfo' and method 'onViewClicked'");
    target.rlServeInfo = Utils.castView(view, R.id.rl_serve_info, "field 'rlServeInfo'", RelativeLayout.class);
    rlServeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icVolume = Utils.findRequiredViewAsType(source, R.id.ic_volume, "field 'icVolume'", ImageView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_volume, "field 'rlVolume' and method 'onViewClicked'");
    target.rlVolume = Utils.castView(view, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
    rlVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icDemoMode = Utils.findRequiredViewAsType(source, R.id.ic_demo_mode, "field 'icDemoMode'", ImageView.class);
    target.tvDemoMode = Utils.findRequiredViewAsType(source, R.id.tv_demo_mode, "field 'tvDemoMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_demo_mode, "field 'rlDemoMode' and method 'onViewClicked'");
    target.rlDemoMode = Utils.castView(view, R.id.rl_demo_mode, "field 'rlDemoMode'", RelativeLayout.class);
    rlDemoModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only so the fragment can reach it: no listener is attached, so unbind() just nulls the
    // field.
    target.viewDemoMode = Utils.findRequiredView(source, R.id.view_demo_mode, "field 'viewDemoMode'");
    target.icWorkTime = Utils.findRequiredViewAsType(source, R.id.ic_work_time, "field 'icWorkTime'", ImageView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_time, "field 'rlWorkTime' and method 'onViewClicked'");
    target.rlWorkTime = Utils.castView(view, R.id.rl_work_time, "field 'rlWorkTime'", RelativeLayout.class);
    rlWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a cast, so any widget class under this id passes the lookup.
    target.lineWorkTime = Utils.findRequiredView(source, R.id.line_work_time, "field 'lineWorkTime'");
    target.icRunLog = Utils.findRequiredViewAsType(source, R.id.ic_run_log, "field 'icRunLog'", ImageView.class);
    target.tvRunLog = Utils.findRequiredViewAsType(source, R.id.tv_run_log, "field 'tvRunLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_run_log, "field 'rlRunLog' and method 'onViewClicked'");
    target.rlRunLog = Utils.castView(view, R.id.rl_run_log, "field 'rlRunLog'", RelativeLayout.class);
    rlRunLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icDisinfectLog = Utils.findRequiredViewAsType(source, R.id.ic_disinfect_log, "field 'icDisinfectLog'", ImageView.class);
    target.tvDisinfectLog = Utils.findRequiredViewAsType(source, R.id.tv_disinfect_log, "field 'tvDisinfectLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_disinfect_log, "field 'rlDisinfectLog' and method 'onViewClicked'");
    target.rlDisinfectLog = Utils.castView(view, R.id.rl_disinfect_log, "field 'rlDisinfectLog'", RelativeLayout.class);
    rlDisinfectLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icSwitchAgvMode = Utils.findRequiredViewAsType(source, R.id.ic_switch_agv_mode, "field 'icSwitchAgvMode'", ImageView.class);
    target.tvSwitchAgvMode = Utils.findRequiredViewAsType(source, R.id.tv_switch_agv_mode, "field 'tvSwitchAgvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch_agv_mode, "field 'rlSwitchAgvMode' and method 'onViewClicked'");
    target.rlSwitchAgvMode = Utils.castView(view, R.id.rl_switch_agv_mode, "field 'rlSwitchAgvMode'", RelativeLayout.class);
    rlSwitchAgvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icFirmwareUpgrade = Utils.findRequiredViewAsType(source, R.id.ic_firmware_upgrade, "field 'icFirmwareUpgrade'", ImageView.class);
    target.tvFirmwareUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_firmware_upgrade, "field 'tvFirmwareUpgrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_firmware_upgrade, "field 'rlFirmwareUpgrade' and method 'onViewClicked'");
    target.rlFirmwareUpgrade = Utils.castView(view, R.id.rl_firmware_upgrade, "field 'rlFirmwareUpgrade'", RelativeLayout.class);
    rlFirmwareUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icVersionInfo = Utils.findRequiredViewAsType(source, R.id.ic_version_info, "field 'icVersionInfo'", ImageView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version_info, "field 'rlVersionInfo' and method 'onViewClicked'");
    target.rlVersionInfo = Utils.castView(view, R.id.rl_version_info, "field 'rlVersionInfo'", RelativeLayout.class);
    rlVersionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row's image and text are bound further down rather than beside it. Each lookup is
    // independent, so that order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    rlSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSwitchAgvMode = Utils.findRequiredView(source, R.id.view_switch_agv_mode, "field 'viewSwitchAgvMode'");
    // These containers are bound with their concrete types, LinearLayout and NestedScrollView.
    // Changing either widget class in the layout requires changing the field type too, or binding
    // fails.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.clSettingsContent = Utils.findRequiredViewAsType(source, R.id.cl_settings_content, "field 'clSettingsContent'", NestedScrollView.class);
    target.icSwitch = Utils.findRequiredViewAsType(source, R.id.ic_switch, "field 'icSwitch'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.icSyncTime = Utils.findRequiredViewAsType(source, R.id.ic_sync_time, "field 'icSyncTime'", ImageView.class);
    target.tvSyncTimee = Utils.findRequiredViewAsType(source, R.id.tv_sync_timee, "field 'tvSyncTimee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sync_time, "field 'rlSyncTime' and method 'onViewClicked'");
    target.rlSyncTime = Utils.castView(view, R.id.rl_sync_time, "field 'rlSyncTime'", RelativeLayout.class);
    rlSyncTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row, like several after it, binds only the container; no child image or text of it is
    // looked up here.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_maintenance, "field 'rlMaintenance' and method 'onViewClicked'");
    target.rlMaintenance = Utils.castView(view, R.id.rl_maintenance, "field 'rlMaintenance'", RelativeLayout.class);
    rlMaintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineMaintenance = Utils.findRequiredView(source, R.id.line_maintenance, "field 'lineMaintenance'");
    view = Utils.findRequiredView(source, R.id.rl_networksetting, "field 'rlNetworksetting' and method 'onViewClicked'");
    target.rlNetworksetting = Utils.castView(view, R.id.rl_networksetting, "field 'rlNetworksetting'", RelativeLayout.class);
    rlNetworksettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views have no click handling, but they are required like the rest, so removing
    // any of them from the layout aborts the whole binding.
    target.tvDisiTimes = Utils.findRequiredViewAsType(source, R.id.tv_disi_times, "field 'tvDisiTimes'", TextView.class);
    target.tvDurationH = Utils.findRequiredViewAsType(source, R.id.tv_duration_h, "field 'tvDurationH'", TextView.class);
    target.tvDurationHTitle = Utils.findRequiredViewAsType(source, R.id.tv_duration_h_title, "field 'tvDurationHTitle'", TextView.class);
    target.tvDurationMTitle = Utils.findRequiredViewAsType(source, R.id.tv_duration_m_title, "field 'tvDurationMTitle'", TextView.class);
    target.tvDurationM = Utils.findRequiredViewAsType(source, R.id.tv_duration_m, "field 'tvDurationM'", TextView.class);
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvAreaValue'", TextView.class);
    // The field names are used as they stand. The description strings repeat them exactly, so
    // renaming a fragment field should update the matching string to keep the error message
    // accurate.
    target.ic_spray_value = Utils.findRequiredViewAsType(source, R.id.ic_spray_value, "field 'ic_spray_value'", ImageView.class);
    target.tv_spray_value = Utils.findRequiredViewAsType(source, R.id.tv_spray_value, "field 'tv_spray_value'", TextView.class);
    target.tvAreaCompany = Utils.findRequiredViewAsType(source, R.id.tv_area_company, "field 'tvAreaCompany'", TextView.class);
    target.llTopMsg = Utils.findRequiredViewAsType(source, R.id.ll_top_msg, "field 'llTopMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_spray_value, "field 'rlSprayValue' and method 'onViewClicked'");
    target.rlSprayValue = Utils.castView(view, R.id.rl_spray_value, "field 'rlSprayValue'", RelativeLayout.class);
    rlSprayValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSprayValue = Utils.findRequiredView(source, R.id.line_spray_value, "field 'lineSprayValue'");
    view = Utils.findRequiredView(source, R.id.rl_keyset, "field 'rlKeyset' and method 'onViewClicked'");
    target.rlKeyset = Utils.castView(view, R.id.rl_keyset, "field 'rlKeyset'", RelativeLayout.class);
    rlKeysetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineKeyset = Utils.findRequiredView(source, R.id.line_keyset, "field 'lineKeyset'");
    view = Utils.findRequiredView(source, R.id.rl_spray_setting, "field 'rlSpraySetting' and method 'onViewClicked'");
    target.rlSpraySetting = Utils.castView(view, R.id.rl_spray_setting, "field 'rlSpraySetting'", RelativeLayout.class);
    rlSpraySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSpraySetting = Utils.findRequiredView(source, R.id.view_spray_setting, "field 'viewSpraySetting'");
    // The root is the source view itself, not a lookup by id, so it needs no cast and cannot fail
    // to be found.
    view = source;
    rootView = view;
    // Clicks that reach the root, including taps on area that no clickable child claims, go
    // through the same shared debounce as the rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the rows, this calls the no-argument overload of onViewClicked, so the fragment
        // receives no view for root clicks.
        target.onViewClicked();
      }
    });
  }

  /**
   * Tears down in two phases: first every fragment view field is set to null, then each saved view
   * has its listener removed and the saved reference dropped. Both phases are needed because the
   * fragment fields and the listeners are separate references to the same views.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so if a later step throws, a retry still reports
    // the bindings as cleared instead of running the teardown again.
    this.target = null;

    // After this block the fragment no longer reaches any bound view through these fields, so
    // later use of them in the fragment sees null.
    target.icProductInfo = null;
    target.tvProductInfo = null;
    target.rlProductInfo = null;
    target.icUserGuide = null;
    target.tvUserGuide = null;
    target.rlUserGuide = null;
    target.icServeInfo = null;
    target.tvServeInfo = null;
    target.rlServeInfo = null;
    target.icVolume = null;
    target.tvVolume = null;
    target.rlVolume = null;
    target.icDemoMode = null;
    target.tvDemoMode = null;
    target.rlDemoMode = null;
    target.viewDemoMode = null;
    target.icWorkTime = null;
    target.tvWorkTime = null;
    target.rlWorkTime = null;
    target.lineWorkTime = null;
    target.icRunLog = null;
    target.tvRunLog = null;
    target.rlRunLog = null;
    target.icDisinfectLog = null;
    target.tvDisinfectLog = null;
    target.rlDisinfectLog = null;
    target.icSwitchAgvMode = null;
    target.tvSwitchAgvMode = null;
    target.rlSwitchAgvMode = null;
    target.icFirmwareUpgrade = null;
    target.tvFirmwareUpgrade = null;
    target.rlFirmwareUpgrade = null;
    target.icVersionInfo = null;
    target.tvVersionInfo = null;
    target.rlVersionInfo = null;
    target.rlSwitch = null;
    target.viewSwitchAgvMode = null;
    target.llAll = null;
    target.clSettingsContent = null;
    target.icSwitch = null;
    target.tvSwitch = null;
    target.icSyncTime = null;
    target.tvSyncTimee = null;
    target.rlSyncTime = null;
    target.rlVoice = null;
    target.rlMaintenance = null;
    target.lineMaintenance = null;
    target.rlNetworksetting = null;
    target.tvDisiTimes = null;
    target.tvDurationH = null;
    target.tvDurationHTitle = null;
    target.tvDurationMTitle = null;
    target.tvDurationM = null;
    target.tvAreaValue = null;
    target.ic_spray_value = null;
    target.tv_spray_value = null;
    target.tvAreaCompany = null;
    target.llTopMsg = null;
    target.rlSprayValue = null;
    target.lineSprayValue = null;
    target.rlKeyset = null;
    target.lineKeyset = null;
    target.rlSpraySetting = null;
    target.viewSpraySetting = null;

    // Each row listener is cleared on the very view it was installed on. These fields are set for
    // every row by a completed constructor and stay non-null until this point, so no null check is
    // needed.
    rlProductInfoView.setOnClickListener(null);
    rlProductInfoView = null;
    rlUserGuideView.setOnClickListener(null);
    rlUserGuideView = null;
    rlServeInfoView.setOnClickListener(null);
    rlServeInfoView = null;
    rlVolumeView.setOnClickListener(null);
    rlVolumeView = null;
    rlDemoModeView.setOnClickListener(null);
    rlDemoModeView = null;
    rlWorkTimeView.setOnClickListener(null);
    rlWorkTimeView = null;
    rlRunLogView.setOnClickListener(null);
    rlRunLogView = null;
    rlDisinfectLogView.setOnClickListener(null);
    rlDisinfectLogView = null;
    rlSwitchAgvModeView.setOnClickListener(null);
    rlSwitchAgvModeView = null;
    rlFirmwareUpgradeView.setOnClickListener(null);
    rlFirmwareUpgradeView = null;
    rlVersionInfoView.setOnClickListener(null);
    rlVersionInfoView = null;
    rlSwitchView.setOnClickListener(null);
    rlSwitchView = null;
    rlSyncTimeView.setOnClickListener(null);
    rlSyncTimeView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlMaintenanceView.setOnClickListener(null);
    rlMaintenanceView = null;
    rlNetworksettingView.setOnClickListener(null);
    rlNetworksettingView = null;
    rlSprayValueView.setOnClickListener(null);
    rlSprayValueView = null;
    rlKeysetView.setOnClickListener(null);
    rlKeysetView = null;
    rlSpraySettingView.setOnClickListener(null);
    rlSpraySettingView = null;

    // The root listener is removed last, the twentieth and final listener the constructor
    // installed.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
