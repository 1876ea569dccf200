/*
 * Reads an image from a content Uri and re-encodes it as a JPEG small enough to upload, lowering
 * the quality until it fits.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取并压缩上传用的图片
 */
public class BitmapUtils {
    /** 压缩后不超过 200 KB（质量最低到 10）。 */
    private static final int MAX_BYTES = 200 * 1024;

    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            // Returns null when the stream is not an image that can be decoded; try-with-resources
            // closes the stream either way.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * JPEG，质量从 90 起每次降 10，直到不超过 MAX_BYTES。
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            // reset stops each attempt from being appended to the last one. Example: quality 90
            // gives 350 KB, 80 gives 240 KB and 70 gives 190 KB, so the 70 bytes are returned; at
            // 10 the result is returned even if it is still too large.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
