/*
 * MVP contract for uploading proof on an order. The Model loads the order detail and fetches an
 * upload token for a type. It then submits the order id, the type, the position, two picture
 * values and a code. The View shows the detail and the token, reports the upload result, and can
 * request location and camera permissions.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;

import io.reactivex.Observable;

import retrofit2.Response;

public interface OrderUploadContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId);

        Observable<Response<BaseResponse<QiniuYunKeyBean>>> requestUploadToken(int type);

        /**
         * lng and lat are passed as Strings, not numbers.
         */
        Observable<Response<BaseResponse>> submitOrderUpload(int orderId, int type, String lng, String lat, String pic1, String pic2, String code);
    }

    interface View2 extends IView {
        void showOrderDetail(Response<BaseResponse<OrderDetail>> response);

        void showUploadToken(Response<BaseResponse<QiniuYunKeyBean>> response);

        /**
         * The two permission requests carry no response, unlike onUploadResult.
         */
        void requestLocationPermissions();

        void onUploadResult(Response<BaseResponse> response);

        void requestCameraPermissions();
    }
}
