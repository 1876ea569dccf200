/*
 * Pairs one model call that fetches version data with the view callback that receives it. The view
 * gets the whole Retrofit Response and must check both HTTP status and body.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.VersionBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface VersionContract {

    interface VersionApi extends IModel {
        Observable<Response<BaseResponse<VersionBean>>> fetchVersion();
    }

    interface VersionView extends IView {

        void onVersion(Response<BaseResponse<VersionBean>> response);
    }
}
