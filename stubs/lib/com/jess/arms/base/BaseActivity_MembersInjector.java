// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: puts the presenter into
// an activity (BaseActivity_MembersInjector).
package com.jess.arms.base;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseActivity<P> activity, P presenter) {
        activity.mPresenter = presenter;
    }
}
