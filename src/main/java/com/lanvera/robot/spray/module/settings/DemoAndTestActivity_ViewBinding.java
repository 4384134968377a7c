/*
 * Links DemoAndTestActivity's annotated fields and its click handler to views found by id in a
 * view tree, and undoes that link in unbind. The constructor looks up each required view and casts
 * it to the field's type. For the nine clickable ids, it keeps the view in its own field and
 * attaches a debouncing listener that forwards to onViewClicked. unbind may run once: it clears
 * the target's fields, removes those listeners and drops the kept views, and a second call throws
 * IllegalStateException.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.CommonSwitch;

public class DemoAndTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DemoAndTestActivity target;

  /**
   * Each stored clickable view is kept only so that unbind can remove its listener.
   */
  private View backView;

  private View switchLightView;

  private View llLightSwithView;

  private View switchDisinfectView;

  private View llDisinfectionSwithView;

  private View switchOzoneView;

  private View llOzoneShieldingView;

  private View switchDetectionView;

  private View llDetectionSwithView;

  public DemoAndTestActivity_ViewBinding(DemoAndTestActivity target) {
    // Looks views up in the activity window's decor view, so the layout holding these ids must
    // already be in place, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DemoAndTestActivity_ViewBinding(final DemoAndTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the description naming the field and method.
    // castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Further clicks are dropped until the debouncer re-enables itself, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five ids are not in the OnClick list, so they only get field references and no
    // listener.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // The switch views get forwarding listeners too, even though onViewClicked has no case for
    // their ids.
    view = Utils.findRequiredView(source, R.id.switch_light, "field 'switchLight' and method 'onViewClicked'");
    target.switchLight = Utils.castView(view, R.id.switch_light, "field 'switchLight'", CommonSwitch.class);
    switchLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light_swith, "field 'llLightSwith' and method 'onViewClicked'");
    target.llLightSwith = Utils.castView(view, R.id.ll_light_swith, "field 'llLightSwith'", LinearLayout.class);
    llLightSwithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_disinfect, "field 'switchDisinfect' and method 'onViewClicked'");
    target.switchDisinfect = Utils.castView(view, R.id.switch_disinfect, "field 'switchDisinfect'", CommonSwitch.class);
    switchDisinfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disinfection_swith, "field 'llDisinfectionSwith' and method 'onViewClicked'");
    target.llDisinfectionSwith = Utils.castView(view, R.id.ll_disinfection_swith, "field 'llDisinfectionSwith'", LinearLayout.class);
    llDisinfectionSwithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_ozone, "field 'switchOzone' and method 'onViewClicked'");
    target.switchOzone = Utils.castView(view, R.id.switch_ozone, "field 'switchOzone'", CommonSwitch.class);
    switchOzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ozone_shielding, "field 'llOzoneShielding' and method 'onViewClicked'");
    target.llOzoneShielding = Utils.castView(view, R.id.ll_ozone_shielding, "field 'llOzoneShielding'", LinearLayout.class);
    llOzoneShieldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_detection, "field 'switchDetection' and method 'onViewClicked'");
    target.switchDetection = Utils.castView(view, R.id.switch_detection, "field 'switchDetection'", CommonSwitch.class);
    switchDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detection_swith, "field 'llDetectionSwith' and method 'onViewClicked'");
    target.llDetectionSwith = Utils.castView(view, R.id.ll_detection_swith, "field 'llDetectionSwith'", LinearLayout.class);
    llDetectionSwithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemoAndTestActivity target = this.target;
    // Guards against a second unbind, since the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not reached through it after
    // unbinding.
    target.ivBack = null;
    target.tvCancle = null;
    target.tvCommonTitle = null;
    target.tvConfirm = null;
    target.ivRight = null;
    target.clTitle = null;
    target.switchLight = null;
    target.llLightSwith = null;
    target.switchDisinfect = null;
    target.llDisinfectionSwith = null;
    target.switchOzone = null;
    target.llOzoneShielding = null;
    target.switchDetection = null;
    target.llDetectionSwith = null;

    // Each listener is removed before its view is dropped, because these fields are the only
    // handles here for clearing them.
    backView.setOnClickListener(null);
    backView = null;
    switchLightView.setOnClickListener(null);
    switchLightView = null;
    llLightSwithView.setOnClickListener(null);
    llLightSwithView = null;
    switchDisinfectView.setOnClickListener(null);
    switchDisinfectView = null;
    llDisinfectionSwithView.setOnClickListener(null);
    llDisinfectionSwithView = null;
    switchOzoneView.setOnClickListener(null);
    switchOzoneView = null;
    llOzoneShieldingView.setOnClickListener(null);
    llOzoneShieldingView = null;
    switchDetectionView.setOnClickListener(null);
    switchDetectionView = null;
    llDetectionSwithView.setOnClickListener(null);
    llDetectionSwithView = null;
  }
}
