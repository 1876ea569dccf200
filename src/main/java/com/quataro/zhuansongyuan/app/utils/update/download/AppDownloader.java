package com.quataro.zhuansongyuan.app.utils.update.download;

import android.app.Activity;
import android.app.DownloadManager;

import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

/**
 * 下载新版本安装包：下载完成后由 ApkInstallReceiver 打开安装界面
 */
public class AppDownloader {

    /**
     * ApkInstallReceiver is declared in the manifest, so finished downloads reach it without a
     * registration per activity.
     */
    public static void register(Activity activity) {
    }

    /**
     * Binds the download helper to this activity's application.
     */
    public static void bind(Activity activity) {
        DownloadHelper.getInstance(activity);
    }

    public static void unregister(Activity activity) {
    }

    /**
     * Starts the download and keeps its id for ApkInstallReceiver.
     */
    public static void download(Activity activity, String url, String title, String fileName) {
        long id = DownloadHelper.getInstance(activity).enqueueDownload(url, title, "", fileName);
        PreferenceCache.getInstance().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }
}
