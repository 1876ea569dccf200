/*
 * Pairs a model interface with a view interface for logout and user-info loading: the model side
 * returns RxJava Observables of Retrofit responses, and the view side receives each response in a
 * matching callback.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface SettingContract {

    /**
     * logout returns a BaseResponse with no typed payload, while fetchUserInfo carries a
     * UserInfoBean.
     */
    interface UserInfoApi extends IModel {
        /**
         * Each call returns the whole Retrofit Response, so HTTP status and headers stay available
         * to the subscriber along with the BaseResponse body.
         */
        Observable<Response<BaseResponse>> logout();
        Observable<Response<BaseResponse<UserInfoBean>>> fetchUserInfo();

    }

    /**
     * onLogoutResult pairs with logout, and onUserInfo pairs with fetchUserInfo.
     */
    interface UserInfoView extends IView {


        /**
         * Receives the full Response, so the view can check HTTP success before reading the body.
         */
        void onLogoutResult(Response<BaseResponse> response);

        void onUserInfo(Response<BaseResponse<UserInfoBean>> response);
    }

}
