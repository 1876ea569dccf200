// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: IPresenter.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
