/*
 * Reads a QR code from live camera frames or from a picked picture. onResume starts a decode
 * thread, and the camera opens once the preview surface exists: from surfaceCreated, or from
 * onResume when the surface survived. Each preview frame is decoded on that thread, and the result
 * comes back to the UI thread. A miss asks for the next frame, so only one frame is in flight. The
 * album path decodes a downsampled bitmap. Both paths end in onDecoded, whose isDecoded flag lets
 * only the first result post the event and finish.
 */
package com.lanvera.robot.spray.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.zxing.encoding.EncodingHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描二维码: 相机预览逐帧解码, 或从相册选一张图片解码。
 * 解出内容后发送 EventBusBaseObjet(code 1000, msg = 内容) 并关闭页面。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Matched in onActivityResult to pick out the album result.
     */
    private static final int REQUEST_ALBUM = 1;
    /**
     * 相册图片解码前缩到最长边不超过这个像素数
     */
    private static final int MAX_PICTURE_SIZE = 1600;

    private SurfaceView svPreview;
    private ImageView ivBack;
    private TextView tvAlbum;
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Lets onResume reopen the camera, since surfaceCreated does not fire again when the surface
     * outlived the pause.
     */
    private boolean isSurfaceReady;
    /**
     * Set only in onDecoded and never reset, so one instance delivers at most one result.
     */
    private boolean isDecoded;
    /**
     * 只在解码线程上使用
     */
    private final QRCodeReader mReader = new QRCodeReader();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        svPreview = findViewById(R.id.sv_capture_preview);
        ivBack = findViewById(R.id.iv_back);
        tvAlbum = findViewById(R.id.tv_album);
        // The camera is opened from the surface callbacks, not here, because preview needs a ready
        // surface.
        svPreview.getHolder().addCallback(this);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvAlbum.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the previous one and a quit thread
        // cannot restart.
        mDecodeThread = new HandlerThread("qr-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // 从相册返回时预览面仍在, 直接重新打开相机
        if (isSurfaceReady) {
            openCamera(svPreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera closes first, so a decode still queued on the thread ends in
        // requestPreviewFrame with mCamera null and stops there.
        closeCamera();
        mDecodeThread.quitSafely();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume does not open the camera onto a destroyed surface.
        isSurfaceReady = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // surfaceCreated and onResume can both call this; the guard keeps the camera from being
        // opened twice.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                // 没有后置摄像头时只能从相册选图
                ToastUtils.showMessage(R.string.main_camera_unavailable);
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is used only when listed; otherwise the camera's default focus mode
            // stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // 页面固定竖屏, 预览转 90 度
            mCamera.setDisplayOrientation(90);
            // The preview display must be set before startPreview, and frames are requested only
            // after preview has started.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            requestPreviewFrame();
        } catch (IOException | RuntimeException e) {
            Logger.e("open camera failed " + e);
            // A camera opened before the failure is released, so a later open can succeed.
            closeCamera();
            ToastUtils.showMessage(R.string.main_camera_unavailable);
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Dropping the one-shot callback first keeps a pending frame from arriving after
            // release.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 每次取一帧交给解码线程, 解不出再取下一帧
     */
    private void requestPreviewFrame() {
        if (mCamera == null || isDecoded) {
            return;
        }
        mCamera.setOneShotPreviewCallback((data, camera) -> {
            // The frame size comes from the current preview parameters and gives the buffer's
            // dimensions for decoding.
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;
            mDecodeHandler.post(() -> {
                Result result = decodeFrame(data, width, height);
                // Results go back to the UI thread because onDecoded finishes the activity and
                // requestPreviewFrame uses mCamera, both of which belong there.
                runOnUiThread(() -> {
                    if (result != null) {
                        onDecoded(result.getText());
                    } else {
                        requestPreviewFrame();
                    }
                });
            });
        });
    }

    /**
     * 预览帧为 NV21, 取亮度部分解码
     */
    private Result decodeFrame(byte[] data, int width, int height) {
        // The crop is the whole frame and the image is not mirrored; the luminance source reads
        // only the first width × height bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The hint makes byte-mode text decode as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // Any ReaderException, including no code found or a bad checksum, counts as a miss and
            // leads to the next frame.
            return null;
        } finally {
            // The reader is shared across frames, so its state is cleared after each attempt, hit
            // or miss.
            mReader.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing URI is ignored without a message.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Result result = EncodingHandler.decodeQrCode(loadPicture(data.getData()));
            if (result != null) {
                onDecoded(result.getText());
            } else {
                ToastUtils.showMessage(R.string.main_no_qrcode_in_picture);
            }
        }
    }

    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size without allocating pixels. The stream is opened a
            // second time because the first one is used up.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: a 4000×3000 picture gives 4000, then 2000, then 1000, so sample is 4 and
            // the bitmap is 1000×750. If the size is unknown, outWidth is -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Logger.e("load picture failed " + e);
            return null;
        }
    }

    private void onDecoded(String text) {
        // Both the camera and the album path can arrive here; only the first call counts.
        if (isDecoded) {
            return;
        }
        isDecoded = true;
        EventBusBaseObjet objet = new EventBusBaseObjet();
        objet.setCode(1000);
        objet.setMsg(text);
        EventBus.getDefault().post(objet);
        finish();
    }
}
