// Stand-in for dhh's RxLifecycle (com.dhh:rxlifecycle2), written from this app's callers.
package com.dhh.rxlifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/** Ends streams when an activity is destroyed. */
public final class RxLifecycle {
    private RxLifecycle() {
    }

    /** The lifecycle of this activity. */
    public static Manager with(Activity activity) {
        return new Manager(activity);
    }

    public static final class Manager {
        private final Observable<Object> destroyed;

        Manager(Activity activity) {
            Application application = activity.getApplication();
            destroyed = Observable.create(emitter -> {
                Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityDestroyed(Activity a) {
                        if (a == activity) {
                            emitter.onNext(a);
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity a) {
                    }

                    @Override
                    public void onActivityResumed(Activity a) {
                    }

                    @Override
                    public void onActivityPaused(Activity a) {
                    }

                    @Override
                    public void onActivityStopped(Activity a) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                    }
                };
                application.registerActivityLifecycleCallbacks(callbacks);
                emitter.setCancellable(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
            });
        }

        /** Passes the upstream through until the activity is destroyed. */
        public <T> ObservableTransformer<T, T> bindToLifecycle() {
            return upstream -> upstream.takeUntil(destroyed);
        }
    }
}
