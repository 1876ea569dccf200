// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: AppDelegate. It finds the
// ConfigModules named in the manifest's meta-data, builds the app component from them and registers
// their lifecycle callbacks.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppComponentImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements App, AppLifecycles {
    private final List<com.jess.arms.integration.ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> registered = new ArrayList<>();
    private AppComponent appComponent;

    public AppDelegate(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        modules.add((com.jess.arms.integration.ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException("Unable to find the ConfigModules in the manifest", ex);
        }
        for (com.jess.arms.integration.ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        for (com.jess.arms.integration.ConfigModule module : modules) {
            module.applyOptions(application, builder);
            module.injectFragmentLifecycle(application, fragmentLifecycles);
        }
        AppComponentImpl component = new AppComponentImpl(application, builder.build());
        appComponent = component;
        registered.add(component.activityLifecycle(fragmentLifecycles));
        registered.addAll(activityLifecycles);
        // No ComponentCallbacks are registered with the application here, unlike MVPArms, which
        // registers its AppComponentCallbacks in onCreate and unregisters them in onTerminate.
        for (Application.ActivityLifecycleCallbacks callbacks : registered)
            application.registerActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        for (Application.ActivityLifecycleCallbacks callbacks : registered)
            application.unregisterActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(application);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
