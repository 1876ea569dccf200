/*
 * MVP contract with two independent requests, evaluation data and the score. Each is delivered to
 * its own View method as the raw Retrofit response.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateDataBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateScoreBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Ratings: paged evaluation data, plus the overall score.
 */
public interface EvaluateContract {

    interface Model extends IModel {
        /**
         * The page size is the first argument and the page number the second.
         */
        Observable<Response<BaseResponse<EvaluateDataBean>>> requestEvaluateData(int pageSize, int currentPage);

        Observable<Response<BaseResponse<EvaluateScoreBean>>> requestEvaluateScore();
    }

    interface View2 extends IView {
        void showEvaluateData(Response<BaseResponse<EvaluateDataBean>> response);

        void showEvaluateScore(Response<BaseResponse<EvaluateScoreBean>> response);
    }
}
