// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: Lifecycleable.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable {
    /** Emits once when the screen is destroyed. */
    Subject<Object> provideLifecycleSubject();
}
