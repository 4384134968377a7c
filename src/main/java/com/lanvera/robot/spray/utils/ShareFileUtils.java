/*
 * Opens the system chooser to send one local file to another app. The file goes as a content Uri
 * from the FileProvider, with temporary read permission.
 */
package com.lanvera.robot.spray.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

/**
 * 通过系统分享面板分享本地文件 (FileProvider: com.lanvera.robot.spray.fileprovider)。
 */
public class ShareFileUtils {

    private static final String AUTHORITY = "com.lanvera.robot.spray.fileprovider";

    public static void shareFile(Activity activity, String path) {
        // The MIME type is guessed from the file name's extension, and an unknown extension falls
        // back to any type.
        String type = URLConnection.guessContentTypeFromName(path);
        share(activity, path, type == null ? "*/*" : type);
    }

    public static void shareImage(Activity activity, String path) {
        share(activity, path, "image/*");
    }

    private static void share(Activity activity, String path, String type) {
        File file = new File(path);
        // A missing file returns silently, without a chooser.
        if (!file.exists()) {
            return;
        }
        // getUriForFile throws IllegalArgumentException when the path is not under a directory
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
