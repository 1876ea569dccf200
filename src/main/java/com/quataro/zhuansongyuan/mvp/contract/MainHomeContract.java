/*
 * MVP contract for the home screen, which makes three independent requests: the user's status, the
 * statistics, and one page of orders filtered by a status code. Only the order request takes a
 * page number, and showOrderList is the only View method that receives one alongside its response.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.StatisticsBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface MainHomeContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<UserStatusBean>>> requestUserStatus();

        Observable<Response<BaseResponse<StatisticsBean>>> requestStatistics();

        /**
         * The page number comes before the status filter; currentPage is echoed back to
         * showOrderList.
         */
        Observable<Response<BaseResponse<List<OrderListBean>>>> requestOrderList(int currentPage, int status);
    }

    interface View2 extends IView {
        void showUserStatus(Response<BaseResponse<UserStatusBean>> response);

        void showOrderList(Response<BaseResponse<List<OrderListBean>>> response, int currentPage);

        void showStatistics(Response<BaseResponse<StatisticsBean>> response);
    }
}
