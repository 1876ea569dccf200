/*
 * Runs three sign-up requests on the SmsTokenContract model: an image captcha fetch, an SMS code
 * send and a registration. Each is composed with RxUtils.applySchedulers(mRootView). Its result
 * goes unchanged as a Retrofit Response to a view callback, and the loading indicator is dismissed
 * afterwards. The constructor maps the "app_url" domain in the shared RetrofitUrlManager.
 * errorHandler is injected after construction and released in onDestroy, and every subscriber
 * reads it at the moment its request starts.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<SmsTokenContract.SmsTokenApi, SmsTokenContract.SmsTokenView> {
    RxErrorHandler errorHandler;

    public RegisterPresenter(SmsTokenContract.SmsTokenApi model, SmsTokenContract.SmsTokenView rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    /**
     * This request uses the library's ErrorHandleSubscriber directly, while the other two use
     * HttpErrorSubscriber. Both are given the same errorHandler.
     */
    public void loadSmsImg() {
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
     * type, captcha, randomStr and mobile are forwarded unchanged and in order. Nothing here
     * validates them, so empty strings reach the model as they are.
     */
    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        mModel.sendSmsCode(type, captcha, randomStr, mobile)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse> response) {
                        mRootView.onSmsCodeSent(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void register(String smsCode, String mobile, String password) {
        // A successful call yields a TokenBean inside the response. Whether the body signals
        // success is left to onLoginToken.
        mModel.register(smsCode, mobile, password)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<TokenBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<TokenBean>> response) {
                        mRootView.onLoginToken(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first, then the handler reference is dropped. Requests begun
        // later would pass null to their subscribers.
        this.errorHandler = null;
    }
}
