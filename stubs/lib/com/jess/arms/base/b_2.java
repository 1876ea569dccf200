// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: puts the presenter into
// an activity (BaseActivity_MembersInjector).
package com.jess.arms.base;

public final class b_2 {
    private b_2() {
    }

    public static <P extends com.jess.arms.mvp.b_2> void a(BaseActivity<P> activity, P presenter) {
        activity.mPresenter = presenter;
    }
}
