// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: puts the presenter into
// a fragment (BaseFragment_MembersInjector).
package com.jess.arms.base;

public final class c {
    private c() {
    }

    public static <P extends com.jess.arms.mvp.b_2> void a(BaseFragment<P> fragment, P presenter) {
        fragment.mPresenter = presenter;
    }
}
