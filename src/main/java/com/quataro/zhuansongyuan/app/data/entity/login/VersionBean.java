/*
 * Decodes the latest-version response: list.app holds one AppBean per client. To find this
 * client's entry, a caller has to search that list by app_type, since nothing here selects it.
 */
package com.quataro.zhuansongyuan.app.data.entity.login;

import java.util.List;

/**
 * 最新版本信息：list.app 里每个端一条，app_type 6 是本应用。
 */
public class VersionBean {
    /**
     * The JSON nests the app array one level down, under "list".
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<AppBean> app;

        /**
         * This can be null if the server omits the array, so check it before looping to find
         * app_type 6.
         */
        public List<AppBean> getApp() {
            return app;
        }

        public static class AppBean {
            private int app_type;
            private String version_name;
            private String description;
            private int is_must_update;
            private String download_path;

            public int getApp_type() {
                return app_type;
            }

            public String getVersion_name() {
                return version_name;
            }

            public String getDescription() {
                return description;
            }

            /**
             * 0 可以跳过更新，其它值必须更新。
             */
            public int getIs_must_update() {
                return is_must_update;
            }

            public String getDownload_path() {
                return download_path;
            }
        }
    }
}
