/*
 * Opens the system package installer when the download manager reports a finished download, but
 * only if the broadcast's download id equals the id stored in PreferenceCache under
 * DownloadManager.EXTRA_DOWNLOAD_ID. PreferenceCache must be initialised before such a broadcast
 * arrives, because installApk both reads and writes through it. On success the path of the
 * downloaded file is also saved under "downloadApk", and the installer is started.
 */
package com.quataro.zhuansongyuan.app.utils.update.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

public class ApkInstallReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 is used when the extra is absent; the stored id also falls back to -1, so the two
            // then compare equal.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            installApk(context, downloadId);
        }
    }

    private void installApk(Context context,long downloadId) {
        long id = PreferenceCache.getInstance().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId == id) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            // A null uri means the manager has no finished file for this id, so a failure toast is
            // shown instead of the installer.
            if (uri != null) {
                PreferenceCache.getInstance().putString("downloadApk",uri.getPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK because a receiver's context is not an activity; the read grant lets the
                // installer open the download's content uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } else {
                Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
