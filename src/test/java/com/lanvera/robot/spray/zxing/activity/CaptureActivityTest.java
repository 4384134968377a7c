/*
 * Checks the album path of the scan screen. The test registers itself on the default EventBus,
 * taps the album button and answers the GET_CONTENT intent with a PNG of a QR code it has just
 * drawn. It then expects exactly one EventBusBaseObjet carrying the decoded text, and expects the
 * activity to be finishing. Native graphics mode is set so the bitmap that is written and read
 * back holds real pixels for the decoder.
 */
package com.lanvera.robot.spray.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.EventBusBaseObjet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Filled by onEvent on the posting thread, and read only after the main looper has been idled.
     */
    private final List<EventBusBaseObjet> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusBaseObjet event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Unregistering after each test keeps this instance from getting events that later tests
        // post on the shared default bus.
        EventBus.getDefault().unregister(this);
    }

    private static Uri pictureOf(String text) throws Exception {
        // Encodes the text as a 300 × 300 QR matrix; set modules become opaque black and the rest
        // opaque white, stored row by row at y * 300 + x.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                pixels[y * 300 + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // The file goes in the app cache dir under a fixed name, so each call overwrites the last
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aCodePickedFromTheAlbumIsPostedAndTheScreenCloses() throws Exception {
        EventBus.getDefault().register(this);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        activity.findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureOf("#BQR#robot-code")));
        // Idling the main looper runs whatever the activity queued while handling the result,
        // before the assertions look at events.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(1000, events.get(0).getCode());
        assertEquals("#BQR#robot-code", events.get(0).getMsg());
        assertTrue(activity.isFinishing());
    }
}
