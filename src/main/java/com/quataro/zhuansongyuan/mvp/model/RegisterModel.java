/*
 * Handles the sign-up requests: it fetches an image captcha and sends an SMS code through
 * SmsService, then registers through LoginService. Each method takes a service handle from the
 * repository manager and returns the observable exactly as the service gives it. Any unwrapping of
 * BaseResponse or handling of errors therefore happens in the caller. Gson and Application are
 * field-injected and set to null in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.LoginService;
import com.quataro.zhuansongyuan.app.data.api.service.SmsService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class RegisterModel extends BaseModel implements SmsTokenContract.SmsTokenApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        // The parent teardown runs first, and then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }



    @Override
    public Observable<Response<BaseResponse<SmsImgBean>>> fetchSmsImgCode()
    {
        // Takes no arguments. ResetPayPwdModel.fetchSmsImgCode makes the same request.
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSmsImgCode();
    }

    /**
     * Sends the SMS code via sendSms, passing type, captcha, random string and phone in that
     * order.
     */
    @Override
    public Observable<Response<BaseResponse>> sendSmsCode(int type,
                                                          String captcha,
                                                          String randomStr,
                                                          String mobile)
    {
        // Nothing is checked here, so an empty captcha, random string or phone reaches sendSms as
        // given.
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSms(type, captcha, randomStr, mobile);
    }

    /**
     * Calls LoginService.register with SMS code, phone and password; the TokenBean is the
     * registration result.
     */
    @Override
    public Observable<Response<BaseResponse<TokenBean>>> register(String smsCode,
                                                                  String mobile,
                                                                  String password)
    {
        // The result is the raw Retrofit Response, so a non-2xx status arrives as a normal
        // emission and not as an error.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .register(smsCode, mobile, password);
    }
}
