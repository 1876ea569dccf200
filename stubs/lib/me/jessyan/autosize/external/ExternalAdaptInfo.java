// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.external;

/** The design size to use for an activity class that the app does not own. */
public class ExternalAdaptInfo {
    private final boolean baseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.baseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
