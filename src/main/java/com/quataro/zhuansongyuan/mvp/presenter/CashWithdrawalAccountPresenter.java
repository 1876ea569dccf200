/*
 * Handles two steps of a withdrawal: loading account data for an account type, and submitting the
 * withdrawal form. Both go through the generic result contract, so both handlers receive a raw
 * BaseResponse, and the view decides what the body means. The constructor sets the app_url base.
 * Each subscription takes the current errorHandler, and onDestroy clears it once the base
 * presenter is torn down.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class CashWithdrawalAccountPresenter extends BasePresenter<GenericResultContract.Model, GenericResultContract.View2> {

    RxErrorHandler errorHandler;

    public CashWithdrawalAccountPresenter(GenericResultContract.Model model, GenericResultContract.View2 view) {
        super(model, view);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    public void loadAccount(int accountType) {
        mModel.requestOperation(accountType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        // Unlike withdraw, this never calls dismissLoading. The loading state is
                        // left to the view.
                        mRootView.onOperationSuccess(responseBeanResponse);
                    }
                });
    }

    /**
     * The four values go to submitForm in this order. alipay and the bank fields are passed as
     * given, including null or empty strings, because this class checks none of them.
     */
    public void withdraw(int amount, String alipay, String bankCardNumber, String bankCardName) {
        mModel.submitForm(amount, alipay, bankCardNumber, bankCardName)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        mRootView.onSubmitSuccess(responseBeanResponse);
                        // Dismissing after onSubmitSuccess keeps the indicator visible while the
                        // view handles the result.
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
