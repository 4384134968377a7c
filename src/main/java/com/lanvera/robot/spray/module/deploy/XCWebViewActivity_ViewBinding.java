/*
 * Connects the views of a loaded layout to the fields of an XCWebViewActivity and sends clicks to
 * it, using ButterKnife. The constructor finds each view by id, checks its type and stores it in
 * the activity, in one pass. Four of the views also get a debounced click listener that calls the
 * activity's single onViewClicked method, and this class keeps those four views. unbind must run
 * at most once: it clears every field it filled, then removes the four listeners.
 */
package com.lanvera.robot.spray.module.deploy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.warkiz.widget.IndicatorSeekBar;

public class XCWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it has already run.
   */
  private XCWebViewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvFinishView;

  private View tvSaveView;

  private View llTopSparyView;

  private View llBottomSparyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public XCWebViewActivity_ViewBinding(XCWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XCWebViewActivity_ViewBinding(final XCWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when no view with this id exists
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvCancle' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so a layout change of view type fails
    // here at bind time.
    target.tvCancle = Utils.castView(view, R.id.tv_finish, "field 'tvCancle'", TextView.class);
    tvFinishView = view;
    // A debouncing listener drops a second tap that arrives before ButterKnife re-enables clicks,
    // so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onViewClicked has to tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, which throws the same way if the
    // view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvDefaultTop = Utils.findRequiredViewAsType(source, R.id.tv_default_top, "field 'tvDefaultTop'", TextView.class);
    target.cbTopSpary = Utils.findRequiredViewAsType(source, R.id.cb_top_spary, "field 'cbTopSpary'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_top_spary, "field 'llTopSpary' and method 'onViewClicked'");
    target.llTopSpary = Utils.castView(view, R.id.ll_top_spary, "field 'llTopSpary'", LinearLayout.class);
    llTopSparyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultBom = Utils.findRequiredViewAsType(source, R.id.tv_default_bom, "field 'tvDefaultBom'", TextView.class);
    target.cbBototmSpary = Utils.findRequiredViewAsType(source, R.id.cb_bototm_spary, "field 'cbBototmSpary'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_spary, "field 'llBottomSpary' and method 'onViewClicked'");
    target.llBottomSpary = Utils.castView(view, R.id.ll_bottom_spary, "field 'llBottomSpary'", LinearLayout.class);
    llBottomSparyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A third-party seek bar widget; the type check is made against that library class.
    target.inSparyTop = Utils.findRequiredViewAsType(source, R.id.in_spary_top, "field 'inSparyTop'", IndicatorSeekBar.class);
    target.igTop1 = Utils.findRequiredViewAsType(source, R.id.ig_top1, "field 'igTop1'", ImageView.class);
    target.igTop2 = Utils.findRequiredViewAsType(source, R.id.ig_top2, "field 'igTop2'", ImageView.class);
    target.igTop3 = Utils.findRequiredViewAsType(source, R.id.ig_top3, "field 'igTop3'", ImageView.class);
    target.igTop4 = Utils.findRequiredViewAsType(source, R.id.ig_top4, "field 'igTop4'", ImageView.class);
    target.igTop5 = Utils.findRequiredViewAsType(source, R.id.ig_top5, "field 'igTop5'", ImageView.class);
    target.tvBtm1 = Utils.findRequiredViewAsType(source, R.id.tv_btm1, "field 'tvBtm1'", TextView.class);
    target.tvBtm2 = Utils.findRequiredViewAsType(source, R.id.tv_btm2, "field 'tvBtm2'", TextView.class);
    target.tvBtm3 = Utils.findRequiredViewAsType(source, R.id.tv_btm3, "field 'tvBtm3'", TextView.class);
    target.tvBtm4 = Utils.findRequiredViewAsType(source, R.id.tv_btm4, "field 'tvBtm4'", TextView.class);
    target.tvBtm5 = Utils.findRequiredViewAsType(source, R.id.tv_btm5, "field 'tvBtm5'", TextView.class);
    target.tvBtmSpary = Utils.findRequiredViewAsType(source, R.id.tv_btm_spary, "field 'tvBtmSpary'", TextView.class);
    target.tvTopSpary = Utils.findRequiredViewAsType(source, R.id.tv_top_spary, "field 'tvTopSpary'", TextView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind call fails with
    // IllegalStateException.
    XCWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds the view tree after
    // unbind.
    target.tvCancle = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.llArea = null;
    target.tvDefaultTop = null;
    target.cbTopSpary = null;
    target.llTopSpary = null;
    target.tvDefaultBom = null;
    target.cbBototmSpary = null;
    target.llBottomSpary = null;
    target.inSparyTop = null;
    target.igTop1 = null;
    target.igTop2 = null;
    target.igTop3 = null;
    target.igTop4 = null;
    target.igTop5 = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.tvBtm4 = null;
    target.tvBtm5 = null;
    target.tvBtmSpary = null;
    target.tvTopSpary = null;
    target.cl_title = null;

    // The anonymous listeners capture the activity, so each one is removed before its view
    // reference is dropped.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llTopSparyView.setOnClickListener(null);
    llTopSparyView = null;
    llBottomSparyView.setOnClickListener(null);
    llBottomSparyView = null;
  }
}
