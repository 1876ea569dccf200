package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Order upload: load the order, get an upload token, then submit the form.
 */
public interface OrderUploadContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId);

        Observable<Response<BaseResponse<QiniuYunKeyBean>>> requestUploadToken(int orderId);

        /**
         * price is passed as a String, not a number.
         */
        Observable<Response<BaseResponse>> submitOrderUpload(int orderId, int type, String price, String bankCode, String name, String bankNumber, String picKey);
    }

    interface View2 extends IView {
        void showOrderDetail(Response<BaseResponse<OrderDetail>> response);

        void showUploadToken(Response<BaseResponse<QiniuYunKeyBean>> response);

        /**
         * onUploadStart and onUploadError carry no response, unlike onUploadResult.
         */
        void onUploadStart();

        void onUploadResult(Response<BaseResponse> response);

        void onUploadError();
    }
}
