/*
 * Drives the login screen. Each public method starts one request on the LoginContract model,
 * composes it through RxUtils.bindToLifecycle with the root view, and passes the typed Retrofit
 * response to a matching View2 callback before dismissing the loading indicator. The token request
 * and the SMS-code request subscribe through HttpErrorSubscriber. The captcha-image request uses
 * the library's ErrorHandleSubscriber directly. All three share the errorHandler field, which
 * onDestroy sets to null.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class LoginPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.LoginContract.Model, com.quataro.zhuansongyuan.mvp.contract.LoginContract.View2> {
    /**
     * Handed to every subscriber built in this class. It is not assigned in this class before
     * onDestroy sets it to null.
     */
    RxErrorHandler errorHandler;

    public LoginPresenter(com.quataro.zhuansongyuan.mvp.contract.LoginContract.Model model, com.quataro.zhuansongyuan.mvp.contract.LoginContract.View2 rootView) {
        super(model, rootView);
        // Registers the base URL under the domain key app_url in the process-wide
        // RetrofitUrlManager. Every presenter here that does this writes the same key, so the
        // value set by the most recently constructed one is in effect.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    /**
     * 登录
     */
    public void login(int loginType, String smsCode, String password, String mobile) {
        // All four arguments go to the model unchanged, and no check is made on them here.
        mModel.requestToken(loginType, smsCode,  password, mobile)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The stream is typed as Object, so this is an unchecked cast. A value of
                        // another type throws ClassCastException here, before the view is reached.
                        onResponse((Response<BaseResponse<TokenBean>>) o);
                    }

                    // A plain helper called only from onNext, not a subscriber override. The view
                    // receives the whole Retrofit Response, so checking the HTTP status and body
                    // is left to showToken.
                    public void onResponse(Response<BaseResponse<TokenBean>> response) {
                        mRootView.showToken(response);
                        // Runs only after the view has handled the token, and only on this value
                        // path.
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void getSmsImg() {
        // Errors here go through the library's ErrorHandleSubscriber, not the app's
        // HttpErrorSubscriber, so they take a different error route from login and sendSmsCode.
        mModel.getSmsImage()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse<SmsImgBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<SmsImgBean>> response) {
                        mRootView.showSmsImage(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void sendSmsCode(int type, String captcha, String randomStr, String mobile) {
        // captcha and randomStr are forwarded with the mobile number as given. The view gets the
        // raw BaseResponse, since this call reads no typed payload.
        mModel.sendSmsCode(type, captcha, randomStr, mobile)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse>) o);
                    }

                    public void onResponse(Response<BaseResponse> response) {
                        mRootView.onSmsCodeSent(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so no reference to the error handler is kept.
        this.errorHandler = null;
    }
}
