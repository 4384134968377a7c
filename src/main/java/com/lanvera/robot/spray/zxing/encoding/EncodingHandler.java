/*
 * Holds static helpers that turn text into a QR code bitmap, read a QR code back out of a bitmap,
 * and save a bitmap as a PNG that the device gallery can find. Saving first writes the PNG into a
 * "qrcode" folder under the app's external DCIM directory. On Android 10 and later it then copies
 * that file into the shared MediaStore images collection; on older versions it broadcasts a media
 * scan for the file. Decoding turns ARGB pixels into luminance, binarizes them and runs
 * QRCodeReader. Encoding renders a BitMatrix at the ImageView's size into black and white pixels
 * and shows it in the view.
 */
package com.lanvera.robot.spray.zxing.encoding;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class EncodingHandler {
    /**
     * Opaque black in ARGB, used for every set module of the QR matrix.
     */
    private static final int BLACK = 0xff000000;

    /**
     * 保存图片
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // The result is the app-specific DCIM directory plus a "qrcode" subfolder.
        String attachDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + "qrcode";
        File appDir = new File(attachDir);
        if (!appDir.exists()) {
            // mkdir creates only the last level, "qrcode", inside the directory that
            // getExternalFilesDir returned.
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 80 here.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            String sourceMimeType = getMimeType(file);//使用工具类获取媒体类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10及以上通过MediaStore写入
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, sourceMimeType);
                // RELATIVE_PATH puts the gallery copy in top-level DCIM, not in the app's "qrcode"
                // subfolder.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                ContentResolver resolver = context.getContentResolver();
                // insert creates a new gallery row on each call, and the stream opened on that row
                // receives the copied bytes.
                OutputStream fo = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                FileInputStream fi = new FileInputStream(file);
                // android.os.FileUtils.copy exists only from API 29, which matches this Android
                // 10+ branch.
                FileUtils.copy(fi, fo);
                fi.close();
                fo.close();
            } else {
                Uri localUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                    localUri = FileProvider.getUriForFile(context.getApplicationContext(),
                            "com.lanvera.robot.spray.fileprovider", file);
                } else {
                    localUri = Uri.fromFile(file);
                }
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                //发送广播，通知相册更新
                context.sendBroadcast(localIntent);
            }
            // The toast and the return value depend only on the compress result; the gallery step
            // above runs either way.
            if (isSuccess) {
                Logger.e("保存成功");
                ToastUtils.showMessage(R.string.save_succeed);
            } else {
                Logger.e("保存失败");
                ToastUtils.showMessage(R.string.save_failed);
            }
            return isSuccess;

        } catch (IOException e) {
            // On an IOException no toast is shown and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取媒体类型
     */
    public static String getMimeType(File file) {
        // URLConnection's file name map looks up the MIME type by extension and returns null when
        // the extension is unknown.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }

    /**
     * Returns null for a null bitmap or when the reader reports no QR code, a bad checksum or a
     * format error.
     */
    public static Result decodeQrCode(Bitmap scanBitmap) {
        if (scanBitmap == null) {
            return null;
        }
        int width = scanBitmap.getWidth();
        int height = scanBitmap.getHeight();
        // One int per pixel, so a 1000x1000 bitmap needs 1,000,000 ints (about 4 MB).
        int[] pixels = new int[width * height];
        scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
        // The reader falls back on the UTF-8 hint when the code itself names no character set;
        // TRY_HARDER spends more time searching for a code.
        decodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        decodeHints.put(DecodeHintType.TRY_HARDER, true);
        try {
            return reader.decode(binaryBitmap, decodeHints);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The bitmap takes the view's current width and height. Null or empty text returns null, and a
     * WriterException leaves bitmap null, so null is returned then too.
     */
    public static Bitmap createQRcodeImage(String str, ImageView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = null;
        QRCodeWriter writer = new QRCodeWriter();
        try {
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            // 把输入的文本转为二维码
            Map<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // QRCodeWriter scales the modules to fit the requested size and adds a quiet-zone
            // margin.
            BitMatrix martix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Pixels are stored row by row, so with width 300 the pixel (5, 2) lands at index
            // 2*300+5 = 605.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * width + x] = BLACK;
                    } else {
                        // -1 is 0xffffffff, which is opaque white.
                        pixels[y * width + x] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            view.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
