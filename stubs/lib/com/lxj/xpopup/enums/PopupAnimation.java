// Stand-in for XPopup (com.lxj:xpopup), written from this app's callers.
package com.lxj.xpopup.enums;

/** Show animations (recorded only; the stand-in shows popups without animating). */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
