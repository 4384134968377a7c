/*
 * Connects DrainageActivity's annotated fields to views in a given root view by resource ID and
 * routes clicks on five of them to the activity's onViewClicked. A lookup fails, naming the quoted
 * field description, when a required view is missing or has the wrong type. The click listeners
 * are DebouncingOnClickListener instances, which suppress rapid repeated clicks. unbind reverses
 * all of this once: it nulls the fields, detaches the listeners and refuses a second call.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.CommonSwitch;
import com.ms.banner.Banner;

public class DrainageActivity_ViewBinding implements Unbinder {
  private DrainageActivity target;

  /**
   * Views that received click listeners are kept here, so unbind can still remove those listeners
   * after the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewLlManuaulMode;

  private View viewLlCheck;

  private View viewSwitchManuaulMode;

  private View viewStart;

  @UiThread
  public DrainageActivity_ViewBinding(DrainageActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrainageActivity_ViewBinding(final DrainageActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener use findRequiredView plus castView; the description string
    // names both the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_manuaul_mode, "field 'll_manuaul_mode' and method 'onViewClicked'");
    target.ll_manuaul_mode = Utils.castView(view, R.id.ll_manuaul_mode, "field 'll_manuaul_mode'", LinearLayout.class);
    viewLlManuaulMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_manuaul_mode, "field 'switch_manuaul_mode' and method 'onViewClicked'");
    target.switch_manuaul_mode = Utils.castView(view, R.id.switch_manuaul_mode, "field 'switch_manuaul_mode'", CommonSwitch.class);
    viewSwitchManuaulMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'onViewClicked'");
    target.ll_check = Utils.castView(view, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.ll_drainage_status = Utils.findRequiredViewAsType(source, R.id.ll_drainage_status, "field 'll_drainage_status'", LinearLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrainageActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.ll_manuaul_mode = null;
    target.switch_manuaul_mode = null;
    target.banner1 = null;
    target.indicator = null;
    target.ll_check = null;
    target.cb_check = null;
    target.ll_drainage_status = null;
    target.tvTimes = null;
    target.tvStatus = null;
    target.tvStart = null;

    // Listeners are removed through the stored views, which are still reachable after the
    // activity's fields were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlManuaulMode.setOnClickListener(null);
    viewLlManuaulMode = null;
    viewSwitchManuaulMode.setOnClickListener(null);
    viewSwitchManuaulMode = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
