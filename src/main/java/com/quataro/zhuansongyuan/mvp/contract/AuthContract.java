/*
 * MVP contract for identity verification. The Model fetches Qiniu upload keys for a given type,
 * the current verification status and the list of open cities. It also submits a city id together
 * with three image keys. Each View method receives the matching raw Retrofit response, so checking
 * the status code and body is left to the View.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface AuthContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<QiniuYunKeyBean>>> requestQiniuKey(int type);

        Observable<Response<BaseResponse<AuthenticationStatusBean>>> requestAuthenticationStatus();

        Observable<Response<BaseResponse>> submitAuthentication(int cityId, String frontKey, String backKey, String handKey);

        Observable<Response<BaseResponse<List<SimpleOpenCityBean>>>> requestOpenCityList();
    }

    interface View2 extends IView {
        void showAuthenticationStatus(Response<BaseResponse<AuthenticationStatusBean>> response);

        void showQiniuKey(Response<BaseResponse<QiniuYunKeyBean>> response);

        void showAuthenticationResult(Response<BaseResponse> response);

        void showOpenCityList(Response<BaseResponse<List<SimpleOpenCityBean>>> response);
    }
}
