/*
 * MVP contract that fetches the user's info with no parameters and hands the raw Retrofit response
 * to showUserInfo.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface UserInfoContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<UserInfoBean>>> requestUserInfo();
    }

    interface View2 extends IView {
        void showUserInfo(Response<BaseResponse<UserInfoBean>> response);
    }
}
