// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: ends a stream when its
// screen is destroyed.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (view instanceof Lifecycleable) return bindToLifecycle((Lifecycleable) view);
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Lifecycleable lifecycleable) {
        // Always ends at destroy; RxLifecycle ends at the event paired with subscribing.
        return upstream -> upstream.takeUntil(lifecycleable.provideLifecycleSubject());
    }
}
