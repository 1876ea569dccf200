/*
 * Checks the app version at startup through the VersionContract model and forwards the raw
 * Retrofit Response to onVersion. Unlike the other presenters, the constructor maps the
 * "app_version" domain, not "app_url", in the shared RetrofitUrlManager. Requests on this model
 * resolve against that entry.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.VersionBean;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class SplashPresenter extends BasePresenter<VersionContract.VersionApi, VersionContract.VersionView> {
    /**
     * Injected after construction, and cleared in onDestroy().
     */
    RxErrorHandler errorHandler;

    public SplashPresenter(VersionContract.VersionApi model, VersionContract.VersionView rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_version" domain
        RetrofitUrlManager.getInstance().putDomain("app_version", "https://version-api.example/api/app/url/");
    }

    public void checkAppVersion() {
        // Unlike the other presenters, this one never calls LoadingUtils.dismissLoading.
        mModel.fetchVersion()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<VersionBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<VersionBean>> response) {
                        // Only the view callback runs here, so any decision about updating rests
                        // on onVersion.
                        mRootView.onVersion(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared last, after the base class has torn down.
        this.errorHandler = null;
    }
}
