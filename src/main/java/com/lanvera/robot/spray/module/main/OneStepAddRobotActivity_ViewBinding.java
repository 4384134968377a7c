/*
 * Connects OneStepAddRobotActivity's view fields to the views with matching ids in its layout, and
 * routes clicks on the back icon, next-step text and confirmation row to the activity's
 * onViewClicked. The constructor does all the binding at once; unbind reverses it by clearing the
 * fields and the listeners.
 */
package com.lanvera.robot.spray.module.main;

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

public class OneStepAddRobotActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OneStepAddRobotActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;
  private View tvNextStepView;
  private View llSelectSetnetView;

  @UiThread
  public OneStepAddRobotActivity_ViewBinding(OneStepAddRobotActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneStepAddRobotActivity_ViewBinding(final OneStepAddRobotActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout lacks this id, instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced, so a second tap arriving before the first is handled is dropped rather
    // than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.cbSetnet = Utils.findRequiredViewAsType(source, R.id.cb_setnet, "field 'cbSetnet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_setnet, "field 'llSelectSetnet' and method 'onViewClicked'");
    target.llSelectSetnet = Utils.castView(view, R.id.ll_select_setnet, "field 'llSelectSetnet'", LinearLayout.class);
    llSelectSetnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNettip = Utils.findRequiredViewAsType(source, R.id.iv_nettip, "field 'ivNettip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneStepAddRobotActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.cbSetnet = null;
    target.tvNextStep = null;
    target.llSelectSetnet = null;
    target.ivNettip = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    llSelectSetnetView.setOnClickListener(null);
    llSelectSetnetView = null;
  }
}
