/*
 * Fetches rider training information from the RiderTrainContract model and passes the raw Retrofit
 * Response to the view's onTrainInfo. Afterwards the loading indicator is dismissed. The
 * constructor maps the "app_url" domain in the shared RetrofitUrlManager, which every presenter
 * using that domain writes as well.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.RiderTrainBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class RiderTrainPresenter extends BasePresenter<RiderTrainContract.RiderTrainApi, RiderTrainContract.RiderTrainView> {
    /**
     * Filled by field injection after the constructor, and cleared again in onDestroy().
     */
    RxErrorHandler errorHandler;

    public RiderTrainPresenter(RiderTrainContract.RiderTrainApi model, RiderTrainContract.RiderTrainView rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    public void loadRiderTrain() {
        // Takes no arguments. Its only subscriber is the library's ErrorHandleSubscriber, built
        // from whatever errorHandler holds when the call starts.
        mModel.fetchTrainInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Response<BaseResponse<RiderTrainBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<RiderTrainBean>> response) {
                        mRootView.onTrainInfo(response);
                        // Runs after onTrainInfo, so the indicator remains visible while the view
                        // processes the response.
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
