/*
 * Butter Knife binder for the calendar screen. It looks up the back icon, the title and the
 * calendar view under a root view and assigns them to the activity's fields. It also routes clicks
 * on the back icon to onViewClicked through a debouncing listener. unbind() clears these links and
 * may run only once.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.calendar.CalendarSelectView;

public class ChoseCalendarActivity_ViewBinding implements Unbinder {
  private ChoseCalendarActivity target;

  private View ivBackView;

  public ChoseCalendarActivity_ViewBinding(ChoseCalendarActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseCalendarActivity_ViewBinding(final ChoseCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so that unbind can detach its listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.calendarSelect = Utils.findRequiredViewAsType(source, R.id.calendar_select, "field 'calendarSelect'", CalendarSelectView.class);
  }

  @Override
  public void unbind() {
    ChoseCalendarActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.calendarSelect = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
