package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

/**
 * Presenter that loads the open-city list and tells the view which caller asked for it.
 */
public class SimpleOpenCityPresenter extends BasePresenter<OpenCityContract.OpenCityApi, OpenCityContract.OpenCityView> {

    RxErrorHandler errorHandler;

    public SimpleOpenCityPresenter(OpenCityContract.OpenCityApi model, OpenCityContract.OpenCityView rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    /**
     * The page number is not sent to the server. It is captured here and returned with the
     * response so the view can tell calls apart.
     */
    public void loadOpenCities(final int pageNum) {
        mModel.fetchOpenCities()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<List<SimpleOpenCityBean>>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<List<SimpleOpenCityBean>>> response) {
                        // The list may be empty. No check is done here, and it goes to the view
                        // together with the same page number that was passed in.
                        mRootView.onOpenCities(response, pageNum);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the handler reference is dropped.
        super.onDestroy();
        this.errorHandler = null;
    }
}
