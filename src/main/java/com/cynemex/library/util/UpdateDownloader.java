/*
 * Queues an installer download with the system DownloadManager into the app's external Downloads
 * folder and returns the id that enqueue assigns to it.
 */
package com.cynemex.library.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载新版本安装包（系统下载管理器，完成后在通知栏打开）
 */
public class UpdateDownloader {
    private static UpdateDownloader instance;

    public static UpdateDownloader getInstance() {
        if (instance == null) {
            instance = new UpdateDownloader();
        }
        return instance;
    }

    /**
     * @return 下载任务 id
     */
    public long download(Context context, int size, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // size is divided by 1024 with integer division, so 5,300,000 shows as 5175KB.
        request.setTitle("正在下载新版本（" + size / 1024 + "KB）");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is named after the URL's last path segment, e.g. app.apk for
        // .../download/app.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
