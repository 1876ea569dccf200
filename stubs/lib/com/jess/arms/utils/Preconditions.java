// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: Preconditions.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Formats with String.format, stricter than the library's lenient %s-only message template.
     */
    public static <T> T checkNotNull(T reference, String message, Object... args) {
        if (reference == null) throw new NullPointerException(String.format(message, args));
        return reference;
    }

    public static void checkState(boolean expression, String message, Object... args) {
        if (!expression) throw new IllegalStateException(String.format(message, args));
    }
}
