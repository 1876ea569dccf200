package com.quataro.zhuansongyuan.app.utils.update.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.IntentFilter;

import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载新版本安装包：下载完成后由 ApkInstallReceiver 打开安装界面
 */
public class AppDownloader {
    private static final Map<Activity, ApkInstallReceiver> receivers = new HashMap<>();

    /**
     * Listens for finished downloads while the activity lives.
     */
    public static void register(Activity activity) {
        if (receivers.containsKey(activity)) return;
        ApkInstallReceiver receiver = new ApkInstallReceiver();
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receivers.put(activity, receiver);
    }

    /**
     * Binds the download helper to this activity's application.
     */
    public static void bind(Activity activity) {
        DownloadHelper.getInstance(activity);
    }

    public static void unregister(Activity activity) {
        ApkInstallReceiver receiver = receivers.remove(activity);
        if (receiver != null) activity.unregisterReceiver(receiver);
    }

    /**
     * Starts the download and keeps its id for ApkInstallReceiver.
     */
    public static void download(Activity activity, String url, String title, String fileName) {
        long id = DownloadHelper.getInstance(activity).enqueueDownload(url, title, "", fileName);
        PreferenceCache.getInstance().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }
}
