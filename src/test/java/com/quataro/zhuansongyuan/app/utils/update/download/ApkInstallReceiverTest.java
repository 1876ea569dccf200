/*
 * Checks the download-complete receiver that AppDownloader registers. The finish helper registers
 * the receiver twice on one activity, starts a download, marks it successful in the shadow
 * download manager, and broadcasts completion with either the kept id or a different one. Only the
 * kept id should start exactly one installer activity.
 */
package com.quataro.zhuansongyuan.app.utils.update.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The receiver that the splash registers opens the installer only for the download whose id
 * AppDownloader kept, once however often the splash resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallReceiverTest {

    private void finish(boolean ours) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering twice stands for the splash resuming more than once; the test expects a
        // single installer start regardless.
        AppDownloader.register(activity);
        AppDownloader.register(activity);
        AppDownloader.download(activity, "https://download.example/zhuansongyuan.apk", "", "zhuansongyuan");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        // Reads the id that the download call kept in PreferenceCache under the EXTRA_DOWNLOAD_ID
        // key, with -1 when none was kept.
        long id = PreferenceCache.getInstance().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(downloads.getRequest(id)))
                .setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ours ? id : id + 100));
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        AppDownloader.unregister(activity);
    }

    @Test
    public void theKeptDownloadOpensTheInstaller() {
        finish(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // the installer may read the download's content uri
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // No second start, despite the double registration.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anotherDownloadIsLeftAlone() {
        finish(false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
