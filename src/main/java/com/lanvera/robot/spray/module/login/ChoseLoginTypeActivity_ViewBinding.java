/*
 * Connects ChoseLoginTypeActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each required view by id, stores it in the activity's fields, and sends
 * clicks on both text views to onViewClicked. unbind reverses this: it clears the fields and the
 * click listeners, and it can run only once.
 */
package com.lanvera.robot.spray.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class ChoseLoginTypeActivity_ViewBinding implements Unbinder {
  private ChoseLoginTypeActivity target;

  private View tvLoginView;
  private View tvOutloginView;

  public ChoseLoginTypeActivity_ViewBinding(ChoseLoginTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseLoginTypeActivity_ViewBinding(final ChoseLoginTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlogin, "field 'tvOutlogin' and method 'onViewClicked'");
    target.tvOutlogin = Utils.castView(view, R.id.tv_outlogin, "field 'tvOutlogin'", TextView.class);
    tvOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.igWelcomeCenter = Utils.findRequiredViewAsType(source, R.id.ig_welcome_center, "field 'igWelcomeCenter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoseLoginTypeActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvOutlogin = null;
    target.igWelcomeCenter = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvOutloginView.setOnClickListener(null);
    tvOutloginView = null;
  }
}
