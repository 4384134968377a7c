/*
 * Shows a full-screen calendar for picking one date. When a date is tapped, it posts a sticky
 * EventBus event with code 273 and a month-day message, then closes. The back arrow closes the
 * screen without posting anything.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.widget.calendar.CalendarSelectView;
import com.lanvera.robot.spray.widget.calendar.DayTimeEntity;
import com.lanvera.robot.spray.widget.calendar.ItemSelectDateCallback;
import com.lanvera.robot.spray.widget.calendar.Util;

import org.greenrobot.eventbus.EventBus;

public class ChoseCalendarActivity extends BaseActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.calendar_select)
    CalendarSelectView calendarSelect;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_calendar;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        // The light status-bar mode is set before the white bar colour, so the status-bar icons
        // stay readable on a white background.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_green_back);
        tvCommonTitle.setText(R.string.str_chose_date);
        calendarSelect.setItemSelectDateCallback(new ItemSelectDateCallback() {
            @Override
            public void selectSingleDate(DayTimeEntity day) {
                // The event is built and posted on the UI thread, whatever thread the calendar
                // view calls back on.
                runOnUiThread(() -> {
                    EventBusBaseObjet eventBus = new EventBusBaseObjet();
                    eventBus.setCode(273);
                    // The message is the filled month, a dash, then the filled day, so the month
                    // value is one higher than the value stored in the entity.
                    eventBus.setMsg(Util.fillZero(day.month + 1) + "-" + Util.fillZero(day.day));
                    // The post is sticky, so a subscriber that registers after this screen has
                    // closed still gets the chosen date.
                    EventBus.getDefault().postSticky(eventBus);
                });
                // finish() runs outside the posted runnable, so the screen closes whether the post
                // runs at once or later on the UI thread.
                finish();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
