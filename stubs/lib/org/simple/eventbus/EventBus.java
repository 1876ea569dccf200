// Stand-in for AndroidEventBus (org.simple:androideventbus), written from this app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers an event, on the main thread, to every registered object's @Subscriber methods whose
 * tag equals the posted tag and whose parameter type accepts the event.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Holds subscribers strongly; AndroidEventBus keeps them through weak references.
     */
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!isRegistered(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscribers.size() - 1; i >= 0; i--) {
            if (subscribers.get(i) == subscriber) {
                subscribers.remove(i);
            }
        }
    }

    /**
     * Every subscriber runs on the main thread here, whereas AndroidEventBus honours each
     * subscriber's ThreadMode (POST and ASYNC too).
     */
    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mainHandler.post(() -> deliver(event, tag));
        }
    }

    private synchronized boolean isRegistered(Object subscriber) {
        for (Object o : subscribers) {
            if (o == subscriber) return true;
        }
        return false;
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s == null || !s.tag().equals(tag) || m.getParameterTypes().length != 1
                            || !m.getParameterTypes()[0].isInstance(event) || !isRegistered(target)) {
                        continue;
                    }
                    // A subscriber's exception reaches the poster here, whereas AndroidEventBus's
                    // handlers catch and print it.
                    try {
                        m.setAccessible(true);
                        m.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                        if (cause instanceof Error) throw (Error) cause;
                        throw new RuntimeException(cause);
                    }
                }
            }
        }
    }

    private static boolean isPlatform(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("android.");
    }
}
