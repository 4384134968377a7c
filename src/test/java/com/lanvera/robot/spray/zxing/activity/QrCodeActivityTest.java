/*
 * Starts QrCodeActivity with a robot name and a MAC address, decodes the QR image it shows and
 * checks that the text round-trips. After a five-character prefix comes Base64 of a
 * MessagePack-encoded QrCodeEntity, whose type and fields must match the extras.
 */
package com.lanvera.robot.spray.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.usercenter.entity.QrCodeEntity;
import com.lanvera.robot.spray.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.MessagePack;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest {

    @Test
    public void showsTheRobotCodeThatTheScanSideReads() throws Exception {
        Intent intent = new Intent().putExtra("robot_name", "Spray Robot 07").putExtra("mac_address", "02:00:00:00:00:07");
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        // Draining the main looper first lets any queued work that sets the image finish before
        // the drawable is read.
        shadowOf(Looper.getMainLooper()).idle();

        ImageView code = activity.findViewById(R.id.iv_qrcode);
        Result result = EncodingHandler.decodeQrCode(((BitmapDrawable) code.getDrawable()).getBitmap());
        String text = result.getText();
        assertTrue(text.startsWith("#BQR#"));
        // substring(5) drops exactly the five characters checked by startsWith, leaving only the
        // Base64 text.
        QrCodeEntity entity = new MessagePack().read(Base64.decode(text.substring(5), Base64.NO_WRAP), QrCodeEntity.class);
        assertEquals("201", entity.get_type());
        assertEquals("02:00:00:00:00:07", entity.getMac_address());
        assertEquals("Spray Robot 07", entity.getRobot_name());
    }
}
