/*
 * Binds the help screen's header icon and title into its activity through Butterknife and sends a
 * tap on the icon to onViewClicked. unbind undoes both and throws if it is called a second time.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class HowFindRobotActivity_ViewBinding implements Unbinder {
    private HowFindRobotActivity target;

    private View ivBackView;

    public HowFindRobotActivity_ViewBinding(HowFindRobotActivity target) {
        // Uses the window's decor view, so the content view must be set before binding, or
        // findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public HowFindRobotActivity_ViewBinding(final HowFindRobotActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity handler takes no parameter, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HowFindRobotActivity target = this.target;
        // Clearing this.target on the next line makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvCommonTitle = null;

        // Removing the listener through the view kept at bind time drops the anonymous listener's
        // reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
