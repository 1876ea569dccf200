/*
 * Backs the change-password screen in three steps: load an image captcha, request an SMS code,
 * then submit the old password, SMS code and new password. Each request is composed with
 * RxUtils.bindToLifecycle on the view, casts the emission to a Response in onNext, and calls one
 * view method before dismissing loading. The captcha load subscribes with the library's
 * ErrorHandleSubscriber, while the other two use the app's HttpErrorSubscriber, so errors on that
 * path go through a different subscriber class. errorHandler is read when each request starts and
 * cleared in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class ChangeLoginPwdPresenter extends BasePresenter<SmsImgCodeContract.Model, SmsImgCodeContract.View2> {

    RxErrorHandler errorHandler;

    public ChangeLoginPwdPresenter(SmsImgCodeContract.Model model, SmsImgCodeContract.View2 rootView) {
        super(model, rootView);
        // This writes to a shared singleton, so the presenter constructed last sets the app_url
        // base used by later requests.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    /**
     * Arguments are forwarded in order to submitNewPassword, and the result comes back through
     * onSmsCodeVerified.
     */
    public void changePassword(String oldPassword, String smsCode, String newPassword) {
        mModel.submitNewPassword(oldPassword, smsCode, newPassword)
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

    /**
     * Nothing is cached here: the model is asked for the image on every call, and the result
     * reaches the view through showSmsImage.
     */
    public void loadCaptcha() {
        mModel.getSmsImage()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Raw cast to Response. The generic type on handleResponse is not checked
                        // at runtime, so a mismatched body type fails only where the view reads
                        // it.
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<SmsImgBean>> responseBeanResponse) {
                        mRootView.showSmsImage(responseBeanResponse);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        // type is the SMS code type and is passed to sendSmsCode unchanged. The result is delivered
        // through onSmsCodeSent.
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
