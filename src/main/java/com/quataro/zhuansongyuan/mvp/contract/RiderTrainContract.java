/*
 * Pairs one model call that fetches rider training info with the view callback that receives it.
 * The callback gets the whole Retrofit Response, so HTTP status and body arrive together.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.RiderTrainBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface RiderTrainContract {

    interface RiderTrainApi extends IModel{
        Observable<Response<BaseResponse<RiderTrainBean>>> fetchTrainInfo();
    }

    interface RiderTrainView extends IView{

        void onTrainInfo(Response<BaseResponse<RiderTrainBean>> response);
    }
}
