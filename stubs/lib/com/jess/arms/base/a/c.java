// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: AppDelegate. It finds the
// ConfigModules named in the manifest's meta-data, builds the app component from them and registers
// their lifecycle callbacks.
package com.jess.arms.base.a;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;
import com.jess.arms.base.a_2;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppComponentImpl;

import java.util.ArrayList;
import java.util.List;

public class c implements a_2, e {
    private final List<com.jess.arms.integration.e> modules = new ArrayList<>();
    private final List<e> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> registered = new ArrayList<>();
    private AppComponent appComponent;

    public c(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        modules.add((com.jess.arms.integration.e) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException("Unable to find the ConfigModules in the manifest", ex);
        }
        for (com.jess.arms.integration.e module : modules) {
            module.a(context, appLifecycles);
            module.b(context, activityLifecycles);
        }
    }

    @Override
    public void a(@NonNull Context base) {
        for (e lifecycle : appLifecycles) lifecycle.a(base);
    }

    @Override
    public void a(@NonNull Application application) {
        n.a_2 builder = new n.a_2();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        for (com.jess.arms.integration.e module : modules) {
            module.a(application, builder);
            module.c(application, fragmentLifecycles);
        }
        AppComponentImpl component = new AppComponentImpl(application, builder.build());
        appComponent = component;
        registered.add(component.activityLifecycle(fragmentLifecycles));
        registered.addAll(activityLifecycles);
        for (Application.ActivityLifecycleCallbacks callbacks : registered)
            application.registerActivityLifecycleCallbacks(callbacks);
        for (e lifecycle : appLifecycles) lifecycle.a(application);
    }

    @Override
    public void b(@NonNull Application application) {
        for (Application.ActivityLifecycleCallbacks callbacks : registered)
            application.unregisterActivityLifecycleCallbacks(callbacks);
        for (e lifecycle : appLifecycles) lifecycle.b(application);
    }

    @NonNull
    @Override
    public AppComponent a() {
        return appComponent;
    }
}
