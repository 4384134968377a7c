/*
 * Binds an activity's fields to views looked up by id in a view tree, and sends clicks on the back
 * icon and the manual text to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given source. Each found view
 * is cast where a type is given and stored on the target. The two clickable views are also kept
 * here so their listeners can be removed later. unbind reverses all of this and may run only once
 * per binding.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class NewDisLogDetActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which marks this
   * binding as cleared.
   */
  private NewDisLogDetActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still detach the click listener after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvManualView;

  public NewDisLogDetActivity_ViewBinding(NewDisLogDetActivity target) {
    // The decor view covers the whole window content, so this must run after the activity's layout
    // is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewDisLogDetActivity_ViewBinding(final NewDisLogDetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // iv_back fails here at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views call the same method with the clicked view, so onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; a view of the wrong class fails
    // with an exception naming the field.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.llDisining = Utils.findRequiredViewAsType(source, R.id.ll_disining, "field 'llDisining'", LinearLayout.class);
    // No class argument here, so this field receives a plain View without a cast.
    target.lineDisining = Utils.findRequiredView(source, R.id.line_disining, "field 'lineDisining'");
    target.llShowMessage = Utils.findRequiredViewAsType(source, R.id.ll_show_message, "field 'llShowMessage'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.llbtmShowmsg = Utils.findRequiredViewAsType(source, R.id.ll_btm_showmsg, "field 'llbtmShowmsg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvAreaValue'", TextView.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
    target.tvLogStatu = Utils.findRequiredViewAsType(source, R.id.tv_log_statu, "field 'tvLogStatu'", TextView.class);
    // The local view is reused for the second clickable view: it is cast, stored on the target and
    // kept here before its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onViewClicked'");
    target.tvManual = Utils.castView(view, R.id.tv_manual, "field 'tvManual'", TextView.class);
    tvManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.viewBtm = Utils.findRequiredView(source, R.id.view_btm, "field 'viewBtm'");
    target.tv_area_title = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tv_area_title'", TextView.class);
    target.tv_disied_title = Utils.findRequiredViewAsType(source, R.id.tv_disied_title, "field 'tv_disied_title'", TextView.class);
    target.tvDisiedTimeH = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_h, "field 'tvDisiedTimeH'", TextView.class);
    target.tvDisiedTimeHTitle = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_h_title, "field 'tvDisiedTimeHTitle'", TextView.class);
    target.tvDisiedTimeM = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_m, "field 'tvDisiedTimeM'", TextView.class);
    target.tvDisiedTimeMTitle = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_m_title, "field 'tvDisiedTimeMTitle'", TextView.class);
    target.tvDisiedTimeS = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_s, "field 'tvDisiedTimeS'", TextView.class);
    target.tvDisiedTimeSTitle = Utils.findRequiredViewAsType(source, R.id.tv_disied_time_s_title, "field 'tvDisiedTimeSTitle'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.tv_loop_counts = Utils.findRequiredViewAsType(source, R.id.tv_loop_counts, "field 'tv_loop_counts'", TextView.class);
    target.tv_disinfect_mode = Utils.findRequiredViewAsType(source, R.id.tv_disinfect_mode, "field 'tv_disinfect_mode'", TextView.class);
    target.logRecycler = Utils.findRequiredViewAsType(source, R.id.log_recycler, "field 'logRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewDisLogDetActivity target = this.target;
    // A second unbind, or one after a failed bind, throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call hits the
    // guard above.
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.llDisining = null;
    target.lineDisining = null;
    target.llShowMessage = null;
    target.mWebView = null;
    target.llbtmShowmsg = null;
    target.recyclerView = null;
    target.tvAreaValue = null;
    target.tvSurplusTime = null;
    target.tvLogStatu = null;
    target.tvManual = null;
    target.llBottomSheet = null;
    target.viewBtm = null;
    target.tv_area_title = null;
    target.tv_disied_title = null;
    target.tvDisiedTimeH = null;
    target.tvDisiedTimeHTitle = null;
    target.tvDisiedTimeM = null;
    target.tvDisiedTimeMTitle = null;
    target.tvDisiedTimeS = null;
    target.tvDisiedTimeSTitle = null;
    target.viewTop = null;
    target.bgView = null;
    target.cl_title = null;
    target.tv_loop_counts = null;
    target.tv_disinfect_mode = null;
    target.logRecycler = null;

    // Listeners are removed through the views kept here, because the target's matching fields were
    // just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvManualView.setOnClickListener(null);
    tvManualView = null;
  }
}
