// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.internal;

/** An activity that names its own design size. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
