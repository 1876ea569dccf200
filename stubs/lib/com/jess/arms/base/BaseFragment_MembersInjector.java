// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: puts the presenter into
// a fragment (BaseFragment_MembersInjector).
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseFragment<P> fragment, P presenter) {
        fragment.mPresenter = presenter;
    }
}
