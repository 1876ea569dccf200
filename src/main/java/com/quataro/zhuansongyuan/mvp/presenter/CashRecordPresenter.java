/*
 * Loads one page of cash records at a time and passes the response, together with its page number,
 * to the view, then hides the loading indicator. The app_url domain is registered when the
 * presenter is built. Each request subscribes with the errorHandler value current at call time,
 * and onDestroy clears it.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.CashRecordBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class CashRecordPresenter extends BasePresenter<CashRecordContract.Model, CashRecordContract.View2> {

    RxErrorHandler errorHandler;

    public CashRecordPresenter(CashRecordContract.Model model, CashRecordContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    /**
     * currentPage is not changed here: the value sent to requestCashRecords, say 3, is also passed
     * to showCashRecords. This lets the view match the records it receives with the page it asked
     * for.
     */
    public void loadRecords(int currentPage) {
        mModel.requestCashRecords(currentPage)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<List<CashRecordBean>>> responseBeanResponse) {
                        mRootView.showCashRecords(responseBeanResponse, currentPage);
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
