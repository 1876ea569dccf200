/*
 * Supports password reset behind BindContract.BindApi. An image captcha and an SMS code are
 * requested from SmsService, and the reset is then posted to UserService.resetPassword. The first
 * two requests match RegisterModel's exactly. Gson and Application are field-injected and dropped
 * in onDestroy after the parent teardown.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.SmsService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class ResetPayPwdModel extends BaseModel implements BindContract.BindApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ResetPayPwdModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Response<BaseResponse<SmsImgBean>>> fetchSmsImgCode()
    {
        // Makes the same sendSmsImgCode request as RegisterModel, with SmsImgBean as the result
        // type in both.
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSmsImgCode();
    }

    /**
     * Only sends an SMS through sendSms with the same argument order as
     * RegisterModel.sendSmsCode; nothing is bound here.
     */
    @Override
    public Observable<Response<BaseResponse>> sendSmsCode(int type,
                                                          String captcha,
                                                          String randomStr,
                                                          String mobile)
    {
        // The captcha and random string are passed on unchecked, just as the caller supplied them.
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSms(type, captcha, randomStr, mobile);
    }

    @Override
    public Observable<Response<BaseResponse>> submitPasswordReset(String mobile,
                                                                  String password,
                                                                  String smsCode)
    {
        // The arguments keep this method's order (mobile, password, smsCode), which differs from
        // RegisterModel.register's order (smsCode, mobile, password). Mixing the two up would send
        // the code as the phone number.
        return mRepositoryManager.obtainRetrofitService(UserService.class).resetPassword(mobile, password, smsCode);
    }
}
