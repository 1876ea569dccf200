/*
 * Drives a pay-password reset on the BindContract model with three requests: submitting the new
 * password with an SMS code, fetching an image captcha and sending an SMS code. Each request goes
 * through RxUtils.applySchedulers(mRootView). Its raw Retrofit Response goes to a dedicated view
 * callback, and then LoadingUtils.dismissLoading is called. The constructor registers the
 * "app_url" domain in the RetrofitUrlManager singleton. errorHandler is set after construction and
 * cleared in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class ResetPayPwdPresenter extends BasePresenter<BindContract.BindApi, BindContract.BindView2> {

    RxErrorHandler errorHandler;

    public ResetPayPwdPresenter(BindContract.BindApi model, BindContract.BindView2 rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    /**
     * The parameter order is mobile, password, smsCode, and submitPasswordReset receives them in
     * that same order. Swapping two strings at a call site would not be caught by the compiler.
     */
    public void resetPayPassword(String mobile, String password, String smsCode) {
        mModel.submitPasswordReset(mobile, password, smsCode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse> response) {
                        mRootView.onResetResult(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void loadSmsImg() {
        // The captcha fetch uses ErrorHandleSubscriber, while the reset and SMS requests use
        // HttpErrorSubscriber. All three share the same errorHandler.
        mModel.fetchSmsImgCode()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Response<BaseResponse<SmsImgBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<SmsImgBean>> response) {
                        mRootView.onSmsImgCode(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    /**
     * The int and the strings go to sendSmsCode in the same order, and the result arrives at
     * onSmsCodeSent.
     */
    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        mModel.sendSmsCode(type, captcha, randomStr, mobile)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse> response) {
                        // The loading indicator is dismissed only after the view has handled the
                        // response.
                        mRootView.onSmsCodeSent(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy(), so the handler stays set while the base class
        // tears down.
        this.errorHandler = null;
    }
}
