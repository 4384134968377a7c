/*
 * Binds NewDisinfectLogActivity's annotated fields to views found under a root view, and sends
 * clicks on the back icon, right icon and calendar row to onViewClicked. The click views are also
 * kept here so unbind can remove their listeners and clear the activity's fields.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.NoScrollViewPage;
import com.google.android.material.tabs.TabLayout;

public class NewDisinfectLogActivity_ViewBinding implements Unbinder {
  private NewDisinfectLogActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivRightView;

  private View llChoseCalendarView;

  /**
   * With no root given, lookups start from the activity window's decor view, so the content view
   * must already be set.
   */
  public NewDisinfectLogActivity_ViewBinding(NewDisinfectLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view must exist with the right type; otherwise the lookup throws and names the
   * field, and where present the method, from the description string.
   */
  public NewDisinfectLogActivity_ViewBinding(final NewDisinfectLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // processed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_disinfect_log, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_disinfect_log, "field 'viewPager'", NoScrollViewPage.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_calendar, "field 'll_chose_calendar' and method 'onViewClicked'");
    target.ll_chose_calendar = Utils.castView(view, R.id.ll_chose_calendar, "field 'll_chose_calendar'", LinearLayout.class);
    llChoseCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewDisinfectLogActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_chose_calendar = null;

    // Removing the listeners drops their references to the activity held through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llChoseCalendarView.setOnClickListener(null);
    llChoseCalendarView = null;
  }
}
