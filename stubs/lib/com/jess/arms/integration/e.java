// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: ConfigModule, found
// through <meta-data android:value="ConfigModule"> in the manifest.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;

import java.util.List;

public interface e {
    void a(Context context, n.a_2 builder);

    void a(Context context, List<com.jess.arms.base.a.e> lifecycles);

    void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
