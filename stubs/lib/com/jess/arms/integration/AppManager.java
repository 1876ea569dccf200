// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: AppManager, which keeps
// the live activities.
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity of this class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(activityClass)) activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludes) {
        List<Class<?>> kept = Arrays.asList(excludes);
        for (Activity activity : new ArrayList<>(activities)) {
            if (!kept.contains(activity.getClass())) activity.finish();
        }
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
