/*
 * MVP contract for paged cash records. The Model fetches one page by its number, and
 * showCashRecords receives the response together with a page number.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.CashRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface CashRecordContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<List<CashRecordBean>>>> requestCashRecords(int page);
    }

    interface View2 extends IView {
        void showCashRecords(Response<BaseResponse<List<CashRecordBean>>> response, int page);
    }
}
