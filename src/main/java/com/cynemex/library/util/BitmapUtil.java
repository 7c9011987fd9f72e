/*
 * Writes a bitmap as a JPEG at quality 90 to the given path and returns that same path;
 * try-with-resources closes the stream even if writing fails.
 */
package com.cynemex.library.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 保存为 JPEG，返回保存路径
     */
    public static String saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }
}
