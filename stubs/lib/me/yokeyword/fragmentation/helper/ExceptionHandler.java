// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.helper;

/** Receives exceptions from fragment transactions when debug is off. */
public interface ExceptionHandler {
    void onException(Exception exception);
}
