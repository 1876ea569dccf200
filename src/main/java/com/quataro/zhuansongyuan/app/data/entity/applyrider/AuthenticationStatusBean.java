/*
 * Response for the rider's authentication. It holds a status value plus the materials submitted
 * earlier, with each ID-card photo stored as a nested ImagePath.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

/**
 * 骑手认证状态：status -2 未提交，-1 驳回，0 审核中，1 通过；info 为已提交的资料（-2 时为空）。
 */
public class AuthenticationStatusBean {
    private int status;
    private Info info;

    public int getStatus() {
        return status;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The three ImagePath fields match the front, back and handheld photos that applyRider
     * submits.
     */
    public static class Info {
        private int city;
        private ImagePath id_card_face_src_path;
        private ImagePath id_card_back_src_path;
        private ImagePath id_card_hand_src_path;

        public int getCity() {
            return city;
        }

        public ImagePath getId_card_face_src_path() {
            return id_card_face_src_path;
        }

        public ImagePath getId_card_back_src_path() {
            return id_card_back_src_path;
        }

        public ImagePath getId_card_hand_src_path() {
            return id_card_hand_src_path;
        }
    }

    /**
     * 一张已上传的照片：原图、缩略图地址和七牛云的 key。
     */
    public static class ImagePath {
        private String pic_path;
        private String small_path;
        private String key;

        public String getPic_path() {
            return pic_path;
        }

        public String getSmall_path() {
            return small_path;
        }

        /**
         * This key is the same kind of storage key that applyRider sends for each photo.
         */
        public String getKey() {
            return key;
        }
    }
}
