// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: AppLifecycles.
package com.jess.arms.base.a;

import android.app.Application;
import android.content.Context;

public interface e {
    void a(Context base);

    void a(Application application);

    void b(Application application);
}
