/*
 * Binds the views of a user-center screen to a UserCenterActivity's fields and sends taps on seven
 * of them to its onViewClicked method. The constructor finds each view by id under a root view and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field
 * and attaches a debouncing listener. unbind() may be called only once: it nulls the activity's
 * view fields, removes every listener and drops the kept views.
 */
package com.lanvera.robot.spray.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null, which is how a repeated unbind
   * is detected.
   */
  private UserCenterActivity target;

  /**
   * This and the six View fields below keep each clickable view only so unbind() can remove its
   * listener later.
   */
  private View view7f08019f;

  private View view7f080148;

  private View view7f0803b9;

  private View view7f080205;

  private View view7f08020b;

  private View view7f0801d7;

  private View view7f080203;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content of the
   * activity.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description if the id is
    // absent, so a layout missing any of these views fails during binding rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08019f = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset posted
    // by the accepted one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler and passes itself as the argument, so the
        // activity has to tell the views apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    // Display-only view: it is bound to its field but gets no listener and is not kept for
    // unbind().
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig_avger, "field 'igAvger' and method 'onViewClicked'");
    target.igAvger = Utils.castView(view, R.id.ig_avger, "field 'igAvger'", ImageView.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views are display-only, like the title above.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changpwd, "field 'llChangpwd' and method 'onViewClicked'");
    target.llChangpwd = Utils.castView(view, R.id.ll_changpwd, "field 'llChangpwd'", LinearLayout.class);
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myshare, "field 'llMyshare' and method 'onViewClicked'");
    target.llMyshare = Utils.castView(view, R.id.ll_myshare, "field 'llMyshare'", LinearLayout.class);
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Reading target before nulling it makes a second unbind() throw instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views after unbind().
    target.ivBack = null;
    target.tvCommonTitle = null;
    target.igAvger = null;
    target.tvUsername = null;
    target.tvNikename = null;
    target.tvPhonenum = null;
    target.tvEmail = null;
    target.tvExitLogin = null;
    target.llNickname = null;
    target.llPhone = null;
    target.llChangpwd = null;
    target.llMyshare = null;

    // Each listener captures the activity, so it is removed before the kept view is nulled.
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
  }
}
