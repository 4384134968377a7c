/*
 * Binds SetPwdActivity's view fields to views in its layout and forwards three clicks and the
 * password field's after-text events to the activity. The constructor looks up each id under a
 * root view and keeps every view that gets a listener. unbind uses those kept views to detach the
 * listeners and sets each field back to null. So unbind must come after construction, and only
 * once.
 */
package com.lanvera.robot.spray.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private SetPwdActivity target;

  /**
   * Views that carry a listener, kept so unbind can remove the listeners without looking the ids
   * up again.
   */
  private View ivBackBoundView;
  private View etPwdBoundView;
  private TextWatcher etPwdTextWatcher;
  private View tvCommitBoundView;
  private View igClearPwdBoundView;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description to name the field and
    // method in the message. castView likewise throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBoundView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it after
    // the last one, so a quick double tap on commit usually starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'userNameChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdBoundView = view;
    // Only afterTextChanged is forwarded, matching the AFTER_TEXT_CHANGED callback declared on
    // userNameChanged.
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.userNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_clear_pwd, "field 'ig_clear_pwd' and method 'onViewClicked'");
    target.ig_clear_pwd = Utils.castView(view, R.id.ig_clear_pwd, "field 'ig_clear_pwd'", ImageView.class);
    igClearPwdBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ig_show_pwd gets no listener here; the activity attaches its own checked-change listener in
    // initView.
    target.ig_show_pwd = Utils.findRequiredViewAsType(source, R.id.ig_show_pwd, "field 'ig_show_pwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.etPwd = null;
    target.llPwd = null;
    target.tv_commit = null;
    target.ig_clear_pwd = null;
    target.ig_show_pwd = null;

    ivBackBoundView.setOnClickListener(null);
    ivBackBoundView = null;
    ((TextView) etPwdBoundView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdBoundView = null;
    tvCommitBoundView.setOnClickListener(null);
    tvCommitBoundView = null;
    igClearPwdBoundView.setOnClickListener(null);
    igClearPwdBoundView = null;
  }
}
