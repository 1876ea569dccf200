/*
 * Serves the order detail screen through the OrderService from the repository manager. One call
 * loads an order's details by id, and the other submits a status change with lng and lat strings.
 * Gson and Application are field-injected after construction and set to null in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.OrderService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        // The parent teardown runs first, and then the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId)
    {

        // The order id is passed straight through; OrderProcessingModel.requestOrderDetail makes
        // the same orderDetails call.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderDetails(orderId);
    }

    /**
     * lng and lat go to onChangeOrderStatus unchanged, with no checking here; null or empty
     * values reach the service as given.
     */
    @Override
    public Observable<Response<BaseResponse>> submitOrderAction(int orderId,
                                                                String lng,
                                                                String lat)
    {
        // This is the three-argument onChangeOrderStatus call that
        // OrderProcessingModel.submitOrderUpload also uses when its type is neither 1 nor 2.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .onChangeOrderStatus(orderId, lng, lat);
    }
}
