/*
 * Loads the evaluation screen through two requests: a paged list of evaluations and the rating
 * score. Each is composed through RxUtils.bindToLifecycle and subscribed with HttpErrorSubscriber
 * using the shared errorHandler. Each passes its typed Retrofit response to the matching View2
 * method. Only the list handler dismisses the loading indicator; the score handler leaves it
 * unchanged.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateDataBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateScoreBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MyEvaluatePresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model, com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2> {
    RxErrorHandler errorHandler;

    public MyEvaluatePresenter(com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model model, com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    /**
     * 评价
     */
    public void loadEvaluateData(int pageSize, int page) {
        // Arguments reach the model in the order pageSize, then page. Both are int, so a swapped
        // call still compiles, and callers must keep this order.
        mModel.requestEvaluateData(pageSize, page)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The stream emits Object, so this cast is unchecked and throws
                        // ClassCastException on a mismatched value.
                        onResponse((Response<BaseResponse<EvaluateDataBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<EvaluateDataBean>> response) {
                        // Unlike the other paged loaders, the page number is not passed back;
                        // showEvaluateData receives only the response.
                        mRootView.showEvaluateData(response);
                        LoadingUtils.dismissLoading();
                    }
                });


    }

    /**
     * 我的好评率
     */
    public void loadEvaluateScore() {
        mModel.requestEvaluateScore()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse<EvaluateScoreBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<EvaluateScoreBean>> response) {
                        // No dismissLoading here. A loading indicator shown for this request alone
                        // stays until something else dismisses it.
                        mRootView.showEvaluateScore(response);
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
