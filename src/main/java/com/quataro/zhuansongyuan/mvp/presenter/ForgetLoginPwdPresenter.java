/*
 * Backs the forgotten-login-password flow: fetch an image captcha, use it with the mobile number
 * to request an SMS code, then submit the mobile number, SMS code and new password. Each step
 * hands the Retrofit response to one view callback and then dismisses loading, so the indicator
 * stays up until the view has handled the result. The captcha step subscribes with
 * ErrorHandleSubscriber, and the other two use HttpErrorSubscriber. The app_url base is set in the
 * constructor, and errorHandler is released in onDestroy after the base cleanup.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class ForgetLoginPwdPresenter extends BasePresenter<SmsImgCodeRetryContract.Model, SmsImgCodeRetryContract.View2> {

    RxErrorHandler errorHandler;

    public ForgetLoginPwdPresenter(SmsImgCodeRetryContract.Model model, SmsImgCodeRetryContract.View2 rootView) {
        super(model, rootView);
        // This runs in the constructor so that the app_url entry exists before any of the request
        // methods below can be called.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    /**
     * Unlike the change-password flow, the first argument here is the mobile number rather than an
     * old password, yet the view is notified through the same onSmsCodeVerified callback.
     */
    public void submitNewPassword(String mobile, String smsCode, String password) {
        // smsCode and password are forwarded in order to submitNewPassword, and the result comes back
        // through onSmsCodeVerified.
        mModel.submitNewPassword(mobile, smsCode, password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        mRootView.onSmsCodeVerified(responseBeanResponse);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void loadCaptcha() {
        mModel.getSmsImage()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<SmsImgBean>> responseBeanResponse) {
                        mRootView.showSmsImage(responseBeanResponse);
                        // Dismissing here ends the loading state only on success. The error path
                        // goes through the subscriber and does not reach this line.
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        // type is the SMS code type and is passed to sendSmsCode unchanged, together with mobile.
        // The result arrives via onSmsCodeSent.
        mModel.sendSmsCode(type, captcha, randomStr, mobile)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        mRootView.onSmsCodeSent(responseBeanResponse);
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
