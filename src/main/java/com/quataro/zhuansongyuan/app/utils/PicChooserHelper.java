/*
 * Starts the camera or the gallery for one image and turns the matching onActivityResult call into
 * a Uri for the listener. takePhoto and the handling of its result must use the same helper,
 * because the photo's address is kept only in its photoUri field. setOnChooseResultListener must
 * be called before results arrive, or they are dropped.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照或从相册选一张照片：结果在 onActivityResult 里交给 handleActivityResult，
 * 再以 Uri 回调给页面。拍照请求码 5011，相册 5012。
 */
public class PicChooserHelper {
    public static final int REQUEST_TAKE_PHOTO = 5011;
    public static final int REQUEST_CHOOSE_PHOTO = 5012;

    public enum PicType {
        Cover
    }

    public interface OnChooseResultListener {
        void onChooseResult(int requestCode, Uri imagePath);
    }

    private final Activity activity;
    private OnChooseResultListener listener;
    /**
     * Set by takePhoto and never cleared, so a camera result always reports the most recent
     * address handed out.
     */
    private Uri photoUri;

    public PicChooserHelper(Activity activity, PicType picType) {
        this.activity = activity;
    }

    public void setOnChooseResultListener(OnChooseResultListener listener) {
        this.listener = listener;
    }

    /**
     * 拍照：相机把照片写进应用自己的图片目录，经 FileProvider 交出地址。
     */
    public void takePhoto() {
        File dir = new File(activity.getExternalCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Throws IllegalArgumentException when no FileProvider with this authority is set up to
        // cover the directory.
        photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write to a content Uri that it does not own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 从相册选一张图片。
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || listener == null) return;
        // The intent the camera returns is not read; the photo is at the address the camera was
        // given.
        if (requestCode == REQUEST_TAKE_PHOTO && photoUri != null) {
            listener.onChooseResult(requestCode, photoUri);
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data != null && data.getData() != null) {
            listener.onChooseResult(requestCode, data.getData());
        }
    }
}
