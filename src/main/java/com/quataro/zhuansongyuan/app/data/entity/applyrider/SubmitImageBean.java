/*
 * UI model for one photo slot in the rider application. A slot starts with a locally picked Uri.
 * After upload, the storage key and URLs are filled in through the setters, and isSuccess then
 * reads the key to tell whether the slot is done.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

import android.net.Uri;

/**
 * 一个照片位：iID 为位置，defaultImgID 为占位图；imagePath 为本地选的图，
 * pic_path、small_path、key 为已上传到七牛云的图。
 */
public class SubmitImageBean {
    private int iID;
    private int defaultImgID;
    private Uri imagePath;
    private String pic_path;
    private String small_path;
    private String key;

    public SubmitImageBean(int iID, String name, Uri imagePath) {
        // The name argument is not kept. This constructor leaves defaultImgID at 0 and the key at
        // null, so a new slot reports isSuccess() as false.
        this(iID, 0, name, imagePath, null, null, null);
    }

    /**
     * The name parameter is not stored by any field.
     */
    public SubmitImageBean(int iID, int defaultImgID, String name, Uri imagePath, String pic_path, String small_path, String key) {
        this.iID = iID;
        this.defaultImgID = defaultImgID;
        this.imagePath = imagePath;
        this.pic_path = pic_path;
        this.small_path = small_path;
        this.key = key;
    }

    /**
     * 已上传：有七牛云的 key。
     */
    public boolean isSuccess() {
        // Only the key counts here. A slot with pic_path set but a null or "" key still counts as
        // not uploaded.
        return key != null && !key.isEmpty();
    }

    public int getiID() {
        return iID;
    }

    public int getDefaultImgID() {
        return defaultImgID;
    }

    public Uri getImagePath() {
        return imagePath;
    }

    /**
     * Replacing the local image does not reset key or the paths. isSuccess keeps reporting the
     * earlier upload until setKey changes it.
     */
    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getSmall_path() {
        return small_path;
    }

    public void setSmall_path(String small_path) {
        this.small_path = small_path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
