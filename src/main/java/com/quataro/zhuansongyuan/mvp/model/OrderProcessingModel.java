/*
 * Backs the order upload flow. It loads order details through OrderService, fetches an upload
 * token from QiniuYunService for a given type, and submits an order step with coordinates, two
 * picture strings and a code. submitOrderUpload picks the OrderService call from its type
 * argument, so the picture list and code are sent only on some paths. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.OrderService;
import com.quataro.zhuansongyuan.app.data.api.service.QiniuYunService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;

public class OrderProcessingModel extends BaseModel implements OrderUploadContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderProcessingModel(IRepositoryManager repositoryManager)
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
    public Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId)
    {

        // This is the same orderDetails call that OrderDetailModel makes, with the id passed
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderDetails(orderId);
    }

    @Override
    public Observable<Response<BaseResponse<QiniuYunKeyBean>>> requestUploadToken(int type)
    {
        // The type goes to getQiniuYunToken unchanged, and this model places no limit on its
        // value.
        return mRepositoryManager.obtainRetrofitService(QiniuYunService.class)
                .getQiniuYunToken(type);
    }

    @Override
    public Observable<Response<BaseResponse>> submitOrderUpload(int orderId,
                                                                int type,
                                                                String lng,
                                                                String lat,
                                                                String pic1,
                                                                String pic2,
                                                                String code)
    {
        // The list always holds exactly two entries in pic1, pic2 order, even when either is null,
        // because ArrayList accepts null elements.
        ArrayList<String> goodsResource = new ArrayList<>();
        goodsResource.add(pic1);
        goodsResource.add(pic2);

        // Type 1 goes to onChangeOrderStatusStart and type 2 to onChangeOrderStatusEnd, and both
        // receive the picture list and the code. For example, type 2 with order 15 calls
        // onChangeOrderStatusEnd(15, lng, lat, [pic1, pic2], code).
        if (type == 1)
        {
            return mRepositoryManager.obtainRetrofitService(OrderService.class)
                    .onChangeOrderStatusStart(orderId, lng, lat, goodsResource, code);
        } else if (type == 2)
        {
            return mRepositoryManager.obtainRetrofitService(OrderService.class)
                    .onChangeOrderStatusEnd(orderId, lng, lat, goodsResource, code);
        } else
        {
            // Any other type, including 0 or negative, uses the three-argument call, so the
            // pictures and code are not sent on this path.
            return mRepositoryManager.obtainRetrofitService(OrderService.class)
                    .onChangeOrderStatus(orderId, lng, lat);
        }
    }
}
