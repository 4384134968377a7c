/*
 * Checks the Wi-Fi list screen against scan results injected into Robolectric's WifiManager
 * shadow. Of four results, only two named, distinct networks become rows, and clicking the first
 * row opens WiFiPwdActivity with that network's name in the "wifiname" extra.
 */
package com.lanvera.robot.spray.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiManagerListActivityTest {

    /**
     * Builds a scan result carrying only the two fields this test relies on: the network name and
     * the signal level in dBm.
     */
    private static ScanResult network(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    @Test
    public void choosingAScannedNetworkAsksForItsPassword() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("Lobby", -70), network("", -30), network("Ward", -40), network("Lobby", -60)));

        WifiManagerListActivity activity = Robolectric.buildActivity(WifiManagerListActivity.class).setup().get();
        // Runs the tasks posted to the main looper while the screen starts, so the scan results
        // are in the list before it is counted.
        shadowOf(Looper.getMainLooper()).idle();

        // strongest first, hidden and repeated names left out
        RecyclerView list = activity.findViewById(R.id.rv_wifi_list);
        // The blank name at -30 is dropped and the two Lobby entries collapse into one. Ward at
        // -40 outranks Lobby's best of -60, so there are two rows with Ward first.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WiFiPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ward", next.getStringExtra("wifiname"));
    }
}
