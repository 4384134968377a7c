/*
 * Robolectric tests for the screens that show the bundled HTML map page. Each screen is built with
 * the extras its caller passes. Its WebView's last loaded URL must go through the page's transfer
 * route with the expected willgo target, and the asset named in that URL must exist and begin as
 * an HTML document. A second test checks that the back key on the route monitor is passed to the
 * page as hardwareReturn() instead of finishing the activity, and that the shipped page defines
 * that function to call android.goBack().
 */
package com.lanvera.robot.spray.module.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.module.settings.NewDisLogDetActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapPageTest extends RobotHostCase {

    private static final String HTML = "file:///android_asset/html/index.html";

    @Test
    public void eachMapScreenLoadsThePageTheAppShips() throws Exception {
        Bundle area = new Bundle();
        area.putString("webUrl", HTML + "#/disarea");
        area.putInt("mode", 1);
        area.putString("titlename", "Ward A");
        area.putInt("disareaid", 1);
        // The log detail screen is kept as a controller so it can be paused and stopped at the
        // end.
        ActivityController<NewDisLogDetActivity> log = Robolectric.buildActivity(NewDisLogDetActivity.class,
                intent(NewDisLogDetActivity.class).putExtra("task_log_id", 1).putExtra("task_log_status", 20)).setup();
        Activity[] screens = {
                routeMonitor(),
                Robolectric.buildActivity(XCWebViewActivity.class, intent(XCWebViewActivity.class).putExtras(area)).setup().get(),
                log.get()};
        // Parallel arrays indexed like screens: the log screen's WebView has a different id, and
        // routes holds the willgo value each screen must request.
        int[] webViews = {R.id.web_view, R.id.web_view, R.id.webview};
        String[] routes = {"mapmonitor", "disarea", "disareainfo"};

        for (int i = 0; i < screens.length; i++) {
            String url = shadowOf((WebView) screens[i].findViewById(webViews[i])).getLastLoadedUrl();
            // The trailing & requires more query parameters after willgo, so for the disarea case
            // a URL with willgo=disareainfo cannot match by prefix.
            assertTrue(url, url.startsWith(HTML + "#/transfer?callback=android&willgo=" + routes[i] + "&"));
            // Takes the text between the android_asset prefix and the fragment, here
            // html/index.html.
            String asset = url.substring("file:///android_asset/".length(), url.indexOf('#'));
            assertTrue(read(screens[i], asset).startsWith("<!DOCTYPE html>"));
        }
        log.pause().stop(); // leaving the log screen stops its poll, which later tests would get
    }

    @Test
    public void theBackKeyOnTheMapScreenReachesThePagesHardwareReturn() throws Exception {
        WebViewActivity a = routeMonitor();

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals("javascript:hardwareReturn()", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastEvaluatedJavascript());
        // The activity stays open; leaving is up to the page.
        assertFalse(a.isFinishing());
        assertTrue(read(a, "html/index.html").contains("function hardwareReturn() { android.goBack(); }"));
    }

    /** The route monitor, as HomeFragment opens it. */
    private static WebViewActivity routeMonitor() {
        Bundle b = new Bundle();
        b.putString("webUrl", HTML + "#/mapmonitor");
        return Robolectric.buildActivity(WebViewActivity.class, intent(WebViewActivity.class).putExtras(b)).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String read(Activity a, String asset) throws IOException {
        // Reads through the activity's AssetManager, so a missing asset fails with IOException.
        try (InputStream in = a.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
