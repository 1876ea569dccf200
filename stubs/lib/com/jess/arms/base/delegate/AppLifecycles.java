// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: AppLifecycles.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
