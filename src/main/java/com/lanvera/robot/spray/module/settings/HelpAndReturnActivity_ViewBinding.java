/*
 * Connects HelpAndReturnActivity to its layout. The constructor looks up each required view under
 * a root view, stores it in the activity's fields and sends clicks on the clickable ones to
 * onViewClicked. Each clicked view is also kept in a private field so that unbind can remove its
 * listener. unbind then nulls the activity fields and these references, and it can run only once.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class HelpAndReturnActivity_ViewBinding implements Unbinder {
    private HelpAndReturnActivity target;

    private View view7f08019f;
    private View view7f0802d9;
    private View view7f0802d0;
    private View view7f0802c5;
    private View view7f0802c8;
    private View view7f0802c7;
    private View view7f0802ce;
    private View view7f0802c3;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public HelpAndReturnActivity_ViewBinding(HelpAndReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndReturnActivity_ViewBinding(final HelpAndReturnActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these views stops binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f08019f = view;
        // DebouncingOnClickListener drops a click that follows another debounced click before the
        // main thread has run again, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title only gets a field here; its tap-counting listener is set in initListener.
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_use_book, "field 'rlUseBook' and method 'onViewClicked'");
        target.rlUseBook = Utils.castView(view, R.id.rl_use_book, "field 'rlUseBook'", RelativeLayout.class);
        view7f0802d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
        target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
        view7f0802d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_debuglog, "field 'rlDebugLog' and method 'onViewClicked'");
        target.rlDebugLog = Utils.castView(view, R.id.rl_debuglog, "field 'rlDebugLog'", RelativeLayout.class);
        view7f0802c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click, like the title; the reset row's listener comes from initListener.
        target.rlResetrobot = Utils.findRequiredViewAsType(source, R.id.rl_resetrobot, "field 'rlResetrobot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_diagnosis, "field 'rl_diagnosis' and method 'onViewClicked'");
        target.rl_diagnosis = Utils.castView(view, R.id.rl_diagnosis, "field 'rl_diagnosis'", RelativeLayout.class);
        view7f0802c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_demo_text, "field 'rlDemoText' and method 'onViewClicked'");
        target.rlDemoText = Utils.castView(view, R.id.rl_demo_text, "field 'rlDemoText'", RelativeLayout.class);
        view7f0802c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The policy and agreement rows have no activity field, so only the view kept here holds
        // them for unbind.
        view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onViewClicked'");
        view7f0802ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        view7f0802c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndReturnActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvCommonTitle = null;
        target.rlUseBook = null;
        target.rlQuestion = null;
        target.rlDebugLog = null;
        target.rlResetrobot = null;
        target.rl_diagnosis = null;
        target.rlDemoText = null;

        // Listeners are removed before the references are dropped, so later clicks on these views
        // no longer reach the activity.
        view7f08019f.setOnClickListener(null);
        view7f08019f = null;
        view7f0802d9.setOnClickListener(null);
        view7f0802d9 = null;
        view7f0802d0.setOnClickListener(null);
        view7f0802d0 = null;
        view7f0802c5.setOnClickListener(null);
        view7f0802c5 = null;
        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
        view7f0802c7.setOnClickListener(null);
        view7f0802c7 = null;
        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
        view7f0802c3.setOnClickListener(null);
        view7f0802c3 = null;
    }
}
