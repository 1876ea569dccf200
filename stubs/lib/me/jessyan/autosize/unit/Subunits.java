// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.unit;

/** Sub-units that may be adapted besides dp. */
public enum Subunits {
    PT
}
