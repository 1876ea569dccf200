/*
 * Backs the reset-payment-password flow with the same three steps as the login-password
 * presenters: load a captcha image, send an SMS code, then submit the new payment password twice
 * with the SMS code. Each request method subscribes to a model observable composed with
 * RxUtils.bindToLifecycle on the view. It casts the emission to a Retrofit Response and passes it
 * to one view method before dismissing loading. The app_url base is set on construction. onDestroy
 * runs the base teardown and then clears errorHandler.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class ForgetPayPwdPresenter extends BasePresenter<SmsImgCodeResendContract.Model, SmsImgCodeResendContract.View2> {

    RxErrorHandler errorHandler;

    public ForgetPayPwdPresenter(SmsImgCodeResendContract.Model model, SmsImgCodeResendContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    /**
     * super.onDestroy runs first, so the base presenter's cleanup happens while errorHandler is
     * still set; the reference is released only after that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * payPassword and payPasswordAgain are both sent as given, and nothing in this presenter
     * compares them before the request goes out.
     */
    public void submitNewPassword(String payPassword, String payPasswordAgain, String smsCode) {
        // The passwords and smsCode are forwarded in order to submitNewPassword, and the result
        // comes back through onSmsCodeVerified.
        mModel.submitNewPassword(payPassword, payPasswordAgain, smsCode)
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
     * Subscribes with the library's ErrorHandleSubscriber rather than HttpErrorSubscriber, so
     * errors here do not pass through the app's subclass. A successful result reaches the view
     * through showSmsImage.
     */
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
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        // type is the SMS code type and goes to sendSmsCode unchanged, together with mobile. The
        // outcome is delivered via onSmsCodeSent.
        mModel.sendSmsCode(type, captcha, randomStr, mobile)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        mRootView.onSmsCodeSent(responseBeanResponse);
                        // Loading is dismissed after the view callback, the same order as in the
                        // other two request methods here.
                        LoadingUtils.dismissLoading();
                    }
                });
    }
}
