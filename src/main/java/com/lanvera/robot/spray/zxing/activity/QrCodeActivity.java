/*
 * Shows a robot's name and address from the intent extras, with a QR code built from them. Once
 * the ImageView has a size, getQrCodeText packs the fields into the code text and EncodingHandler
 * draws the bitmap. The bitmap is kept so the save button can write it to the gallery. Until it
 * exists, the save button does nothing.
 */
package com.lanvera.robot.spray.zxing.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.usercenter.entity.QrCodeEntity;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.zxing.encoding.EncodingHandler;

import org.msgpack.MessagePack;

import java.io.IOException;

/**
 * 机器人二维码: "#BQR#" + Base64(MessagePack(QrCodeEntity)), _type 为 "201",
 * 用 App 扫描后即可把机器人加到账号 (FindRobotActivity.getQrCodeInfo)。
 */
public class QrCodeActivity extends BaseActivity {

    private ImageView ivBack;
    private ImageView ivQrcode;
    private TextView tvRobotName;
    private TextView tvMacAddress;
    private TextView tvSaveQrcode;
    private String robotName;
    private String macAddress;
    private Bitmap mQrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initData() {
        // Missing extras give null; setText shows an empty line, and the isEmpty check at save
        // time covers it.
        robotName = getIntent().getStringExtra("robot_name");
        macAddress = getIntent().getStringExtra("mac_address");
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvRobotName = findViewById(R.id.tv_robot_name);
        tvMacAddress = findViewById(R.id.tv_mac_address);
        tvSaveQrcode = findViewById(R.id.tv_save_qrcode);
        tvRobotName.setText(robotName);
        tvMacAddress.setText(macAddress);
        // 二维码按 ImageView 的宽高生成, 要等布局完成
        ivQrcode.post(() -> {
            // A view laid out at zero size gets no bitmap, and saving is skipped.
            if (ivQrcode.getWidth() > 0 && ivQrcode.getHeight() > 0) {
                mQrBitmap = EncodingHandler.createQRcodeImage(getQrCodeText(robotName, macAddress), ivQrcode);
            }
        });
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvSaveQrcode.setOnClickListener(v -> {
            if (mQrBitmap != null) {
                // Colons are removed for the file name, so A1:B2 is saved as
                // robot_qrcode_A1B2.png; an empty or null address uses robot.
                String name = TextUtils.isEmpty(macAddress) ? "robot" : macAddress.replace(":", "");
                EncodingHandler.saveImageToGallery(this, mQrBitmap, "robot_qrcode_" + name + ".png");
            }
        });
    }

    /**
     * 二维码内容, 与 FindRobotActivity 扫码后的解析一致
     */
    private static String getQrCodeText(String robotName, String macAddress) {
        QrCodeEntity entity = new QrCodeEntity();
        entity.set_type("201");
        entity.setMac_address(macAddress);
        entity.setRobot_name(robotName);
        try {
            byte[] bytes = new MessagePack().write(entity);
            // NO_WRAP keeps the Base64 on one line, so no line breaks enter the code text.
            return "#BQR#" + Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.e("pack qr code failed " + e);
            return "";
        }
    }
}
