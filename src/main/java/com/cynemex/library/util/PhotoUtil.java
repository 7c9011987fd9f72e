/*
 * Lets the user take or pick a photo and crop it to a 200×200 square, all through
 * startActivityForResult. selectPhoto shows an action sheet; the camera choice records its target
 * file in cameraPath before launching, and the calling Activity reads getCameraPath, or resolves a
 * gallery Uri with getPath, in onActivityResult and passes the file to startCrop. Both paths are
 * static, so they persist between calls and the last launch wins.
 */
package com.cynemex.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 头像：拍照（请求码 1）、相册（2）、裁剪（5003，结果位图在 extras 的 "data"）；文件经清单里的
 * FileProvider（包名 + ".fileprovider"）以 content Uri 交给相机和裁剪
 */
public class PhotoUtil {
    private static String cameraPath;
    private static String cropPath;

    public static void selectPhoto(final Activity activity) {
        new ActionSheetDialog(activity).build()
                .addItem("拍照", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // The camera writes into this file through the content Uri below, so its
                        // path is saved before launch for getCameraPath to return later.
                        File photo = new File(activity.getExternalCacheDir(), "camera.jpg");
                        cameraPath = photo.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri(activity, photo));
                        // The grant flags let the camera app write through the FileProvider Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(intent, 1);
                    }
                })
                .addItem("从相册选择", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(intent, 2);
                    }
                })
                .show();
    }

    public static String getCameraPath() {
        return cameraPath;
    }

    public static String getCropPath() {
        return cropPath;
    }

    public static void startCrop(Activity activity, File file) {
        // Only recorded for getCropPath; with return-data true the cropped image comes back as a
        // bitmap, not in this file.
        cropPath = new File(activity.getExternalCacheDir(), "crop.jpg").getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source file must lie under a path the FileProvider declares, or getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(contentUri(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 5003);
    }

    private static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 相册 Uri 对应的文件路径；file:// 直接取路径
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return getPathLegacy(context, uri);
    }

    public static String getPathLegacy(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // Returns null when the resolver gives no cursor or no row; the cursor is closed on
            // every path.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
