/*
 * Turns an image Uri into a filesystem path where one can be found, and otherwise returns the
 * Uri's text.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片 Uri 对应的本地路径
 */
public class FileUtils {

    /**
     * file:// 取其路径；相册的 content:// 查媒体库的路径；查不到时原样返回 Uri 字符串。
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Query failures, such as a missing permission or a provider without this column, are
        // swallowed so the fallback still runs; try-with-resources closes the cursor and also
        // accepts a null one.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) return path;
            }
        } catch (RuntimeException ignored) {
        }
        return uri.toString();
    }
}
