/*
 * Connects PwdLoginActivity to its layout. The constructor finds each view by id, casts it into
 * the activity's field, and attaches listeners. Six views forward clicks to onViewClicked, and the
 * two text fields call userNameChanged after each edit. The views that carry listeners, and the
 * two watchers, are kept here so unbind can detach them; unbind also nulls every bound field and
 * may be called only once.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark the bindings as cleared.
   */
  private PwdLoginActivity target;

  private View ivBackView;

  private TextWatcher etUsernameWatcher;

  private View etUsernameView;

  private View igClearView;

  private TextWatcher etPwdWatcher;

  private View etPwdView;

  private View loginView;

  private View tvCodeloginView;

  private View tvForgetpwdView;

  private View igClearPwdView;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_username, "field 'etUsername' and method 'userNameChanged'");
    target.etUsername = Utils.castView(view, R.id.et_username, "field 'etUsername'", EditText.class);
    etUsernameView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // requested on userNameChanged.
    etUsernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.userNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etUsernameWatcher);
    view = Utils.findRequiredView(source, R.id.ig_clear, "field 'igClear' and method 'onViewClicked'");
    target.igClear = Utils.castView(view, R.id.ig_clear, "field 'igClear'", ImageView.class);
    igClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so no view reference is kept for unbind.
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'userNameChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    // The password field gets its own watcher but calls the same userNameChanged, so either field
    // refreshes the whole screen state.
    etPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.userNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etPwdWatcher);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // The layout id is login but the field is tvlogin; the description string records both names
    // for error messages.
    view = Utils.findRequiredView(source, R.id.login, "field 'tvlogin' and method 'onViewClicked'");
    target.tvlogin = Utils.castView(view, R.id.login, "field 'tvlogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_codelogin, "field 'tvCodelogin' and method 'onViewClicked'");
    target.tvCodelogin = Utils.castView(view, R.id.tv_codelogin, "field 'tvCodelogin'", TextView.class);
    tvCodeloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tv_forgetpwd' and method 'onViewClicked'");
    target.tv_forgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tv_forgetpwd'", TextView.class);
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_clear_pwd, "field 'ig_clear_pwd' and method 'onViewClicked'");
    target.ig_clear_pwd = Utils.castView(view, R.id.ig_clear_pwd, "field 'ig_clear_pwd'", ImageView.class);
    igClearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound with no listeners here; ig_show_pwd gets its check listener later
    // in initView.
    target.ig_show_pwd = Utils.findRequiredViewAsType(source, R.id.ig_show_pwd, "field 'ig_show_pwd'", CheckBox.class);
    target.ig_check = Utils.findRequiredViewAsType(source, R.id.ig_check, "field 'ig_check'", CheckBox.class);
    target.tv_logintip = Utils.findRequiredViewAsType(source, R.id.tv_logintip, "field 'tv_logintip'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released even before the listeners
    // below are removed.
    this.target = null;

    target.ivBack = null;
    target.etUsername = null;
    target.igClear = null;
    target.llUsername = null;
    target.etPwd = null;
    target.llPwd = null;
    target.tvlogin = null;
    target.tvCodelogin = null;
    target.tv_forgetpwd = null;
    target.ig_clear_pwd = null;
    target.ig_show_pwd = null;
    target.ig_check = null;
    target.tv_logintip = null;
    target.ll_tip = null;

    // Listeners are removed through the references held here, because the activity's fields were
    // already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etUsernameView).removeTextChangedListener(etUsernameWatcher);
    etUsernameWatcher = null;
    etUsernameView = null;
    igClearView.setOnClickListener(null);
    igClearView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdWatcher);
    etPwdWatcher = null;
    etPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    tvCodeloginView.setOnClickListener(null);
    tvCodeloginView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    igClearPwdView.setOnClickListener(null);
    igClearPwdView = null;
  }
}
