/*
 * Wraps the system DownloadManager in a process-wide singleton that is created on first use.
 * enqueueDownload queues an APK into the app's external downloads directory and returns the
 * manager's id. Callers pass that id to getDownloadStatus or getDownloadedUri to follow the
 * download and to find the finished file. Only the application context is kept, so the singleton
 * does not hold an activity.
 */
package com.quataro.zhuansongyuan.app.utils.update.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadHelper instance;
    private Context appContext;
    private DownloadManager downloadManager;

    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The first caller's context decides the instance; later calls get the same object whatever
     * context they pass.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    public long enqueueDownload(String url, String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许移动网络和 Wi-Fi 下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载中及完成后在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Roaming is refused even though mobile data is allowed, so a download can stay queued
        // while the device roams.
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);

        // 保存到应用外部文件目录
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");

        request.setTitle(title);
        request.setDescription(description);
        return downloadManager.enqueue(request);
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Returns one of the manager's STATUS_ values for the id, or -1 when the query yields no row,
     * for example for an unknown id. The cursor is closed on every path, including the early
     * return from inside the try.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }
}
