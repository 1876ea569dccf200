/*
 * MVP contract for a paged notice list. The Model fetches one page by its number, and
 * showNoticeList receives the response together with a page number, so a View can tell which page
 * it holds.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.NoticeListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface NoticeListContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<List<NoticeListBean>>>> requestNoticeList(int currentPage);
    }

    interface View2 extends IView {
        void showNoticeList(Response<BaseResponse<List<NoticeListBean>>> response, int currentPage);
    }
}
