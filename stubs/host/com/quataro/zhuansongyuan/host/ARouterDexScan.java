/*
 * Stand-in for ARouter's dex scan (ClassUtils.getFileNameByPackageName), which a JVM host can't
 * do: it answers the route classes that the scan of the app's dex files would find, the app's
 * root and the library's own, those of them that were built. Robolectric applies it through robolectric.properties
 * (shadows + instrumentedPackages), so ARouter.init in the application loads the routes.
 */
package com.quataro.zhuansongyuan.host;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ARouterDexScan {
    static final String ROUTES = "com.alibaba.android.arouter.routes.";

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) {
        // packageName is ignored here. ARouter lists every class under it in the dex files, but
        // this finds only these three.
        Set<String> found = new HashSet<>();
        for (String name : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
            if (context.getClassLoader().getResource((ROUTES + name).replace('.', '/') + ".class") != null) {
                found.add(ROUTES + name);
            }
        }
        return found;
    }
}
