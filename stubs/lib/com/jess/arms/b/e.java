// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: Preconditions.
package com.jess.arms.b;

public final class e {
    private e() {
    }

    public static <T> T a(T reference, String message, Object... args) {
        if (reference == null) throw new NullPointerException(String.format(message, args));
        return reference;
    }

    public static void a(boolean expression, String message, Object... args) {
        if (!expression) throw new IllegalStateException(String.format(message, args));
    }
}
