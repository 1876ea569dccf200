/*
 * MVP contract for a paged order list filtered by a status code. Its requestOrderList and
 * showOrderList have the same signatures as in MainHomeContract, with the page number first.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface OrderListContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<List<OrderListBean>>>> requestOrderList(int currentPage, int status);
    }

    interface View2 extends IView {
        void showOrderList(Response<BaseResponse<List<OrderListBean>>> response, int currentPage);
    }
}
