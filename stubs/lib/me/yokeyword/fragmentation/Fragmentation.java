// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/** Global settings; with debug off, transaction exceptions go to the exception handler. */
public final class Fragmentation {
    private static volatile Fragmentation instance = new Fragmentation(new FragmentationBuilder());

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        return instance;
    }

    /** Rethrows in debug mode or without a handler, otherwise hands the exception to the handler. */
    void handle(RuntimeException e) {
        if (debug || handler == null) throw e;
        handler.onException(e);
    }

    public static final class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /** The debug stack view (not provided by this stand-in). */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
