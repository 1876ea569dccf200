/*
 * Fetches the user's info through the UserInfoContract model. It shows the typed Retrofit response
 * in the view, then dismisses the loading indicator. The single request runs through
 * RxUtils.bindToLifecycle and HttpErrorSubscriber using errorHandler, which is cleared in
 * onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MainPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.UserInfoContract.Model, com.quataro.zhuansongyuan.mvp.contract.UserInfoContract.View2> {
    RxErrorHandler errorHandler;

    public MainPresenter(com.quataro.zhuansongyuan.mvp.contract.UserInfoContract.Model model, com.quataro.zhuansongyuan.mvp.contract.UserInfoContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    /**
     * 查询用户信息
     */
    public void loadUserInfo() {
        // Takes no arguments, so everything the request needs is supplied by the model.
        mModel.requestUserInfo()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; a value of another type fails with ClassCastException
                        // before showUserInfo runs.
                        onResponse((Response<BaseResponse<UserInfoBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<UserInfoBean>> response) {
                        // The view gets the whole Response and does its own status and body
                        // checks. Dismissal comes after.
                        mRootView.showUserInfo(response);
                        LoadingUtils.dismissLoading();
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy().
        this.errorHandler = null;
    }
}
