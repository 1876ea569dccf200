// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.unit;

/** Sub-unit settings: only dp is adapted by this stand-in, so the choice changes nothing. */
public class UnitsManager {
    public UnitsManager setSupportSubunits(Subunits subunits) {
        return this;
    }
}
