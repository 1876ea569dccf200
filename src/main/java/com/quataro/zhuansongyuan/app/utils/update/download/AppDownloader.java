/*
 * Downloads an update through the system DownloadManager and keeps its id, so that
 * ApkInstallReceiver, registered on the application context, can act when the download finishes.
 * register must come before the download completes, or the completion broadcast has no receiver
 * here; unregister undoes it.
 */
package com.quataro.zhuansongyuan.app.utils.update.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;

import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

/**
 * 下载新版本安装包：下载完成后由 ApkInstallReceiver 打开安装界面
 */
public class AppDownloader {
    private static ApkInstallReceiver receiver;
    /**
     * The context the receiver is registered on; it is compared by identity, so one application
     * registers only once.
     */
    private static Context registeredOn;

    /**
     * Registers ApkInstallReceiver for finished downloads on the application, once however often
     * this is called.
     */
    public static void register(Activity activity) {
        Context application = activity.getApplicationContext();
        if (registeredOn == application) return;
        receiver = new ApkInstallReceiver();
        registeredOn = application;
        application.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Binds the download helper to this activity's application.
     */
    public static void bind(Activity activity) {
        DownloadHelper.getInstance(activity);
    }

    public static void unregister(Activity activity) {
        // Does nothing when no receiver is registered or the activity belongs to another
        // application context, so a second call does not throw.
        if (registeredOn == activity.getApplicationContext()) {
            registeredOn.unregisterReceiver(receiver);
            registeredOn = null;
            receiver = null;
        }
    }

    /**
     * Starts the download and keeps its id for ApkInstallReceiver.
     */
    public static void download(Activity activity, String url, String title, String fileName) {
        long id = DownloadHelper.getInstance(activity).enqueueDownload(url, title, "", fileName);
        // The id is kept under a single key, so a newer download replaces the older id.
        PreferenceCache.getInstance().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }
}
