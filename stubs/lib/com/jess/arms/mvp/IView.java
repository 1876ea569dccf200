// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** killMyself: the screen closes itself. */
    default void killMyself() {
    }
}
