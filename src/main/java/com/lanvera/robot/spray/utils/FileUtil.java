/*
 * Turns a Uri chosen by the user into a path to a readable local file. getPath returns the path of
 * a file Uri directly and rejects any scheme other than file or content. For a content Uri it
 * first asks the content resolver for the media DATA column through queryString, and keeps that
 * path only when the file can be read. Otherwise copyToCache streams the content into the app
 * cache directory under the provider's display name. Every failure ends as null.
 */
package com.lanvera.robot.spray.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件选择结果 (Uri) 转本地文件路径。
 */
public class FileUtil {

    /**
     * file:// 直接取路径; content:// 先查媒体库的文件路径, 取不到 (或无权读取) 时把内容复制到缓存目录, 返回副本路径。
     * 失败返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        // queryString also returns null when the provider lacks this column or the query throws,
        // so those cases fall through to the copy.
        String dataPath = queryString(context, uri, MediaStore.MediaColumns.DATA);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, uri);
    }

    private static String queryString(Context context, Uri uri, String column) {
        // Try-with-resources closes the cursor even on the early return inside it, and any
        // provider exception is logged and becomes null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            // Last fallback for naming the copy; a later copy with the same name overwrites the
            // earlier file in the cache.
            name = "file_" + System.currentTimeMillis();
        }
        // 只取文件名, 避免名字中的路径跳出缓存目录
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which is checked here inside the try, and then no
            // path is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
