/*
 * Reacts to connectivity broadcasts. When NetworkUtils reports no connection, it shows a reusable
 * warning dialog and posts a sticky EventBus event with code 404. Once the connection returns, it
 * dismisses that dialog and removes the sticky event. Because the event is sticky, subscribers
 * that register while the network is down still receive it.
 */
package com.lanvera.robot.spray.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class NetWorkReceiver extends BroadcastReceiver {

    /**
     * Created on the first loss of connection and reused afterwards, so it stays tied to the
     * context of that first broadcast.
     */
    private OptionMaterialDialog netWorkDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!(NetworkUtils.isConnected())) {
            showNetworkInterruptionDialog(context);
            EventBusBaseObjet eventBusBaseObjet = new EventBusBaseObjet();
            eventBusBaseObjet.setCode(404);
            eventBusBaseObjet.setMsg("network is not connect");
            EventBus.getDefault().postSticky(eventBusBaseObjet);
        } else {
            if (netWorkDialog != null && netWorkDialog.isShowing()){
                netWorkDialog.dismiss();
            }
            // Removes the stored event by type, so subscribers registering later no longer see the
            // outage.
            EventBus.getDefault().removeStickyEvent(EventBusBaseObjet.class);
        }
    }

    public void showNetworkInterruptionDialog(Context context) {
        if (netWorkDialog == null) {
            netWorkDialog = new OptionMaterialDialog(context);
        } else if (netWorkDialog.isShowing()) {
            // Repeated broadcasts while the dialog is open return here instead of stacking a
            // second copy.
            return;
        }
        netWorkDialog.setTitle(context.getString(R.string.network_interruption))
                .setMessage(context.getString(R.string.detected_network_interruption))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setNegativeButtonTextColor(R.color.color_theme)
                .setPositiveButton(context.getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        netWorkDialog.dismiss();
                        // Opens the system Wi-Fi picker by its intent action, started from the
                        // dialog's context.
                        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                        context.startActivity(intent);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        netWorkDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .show();
    }

}
