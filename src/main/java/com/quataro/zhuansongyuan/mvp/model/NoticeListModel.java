/*
 * Loads pages of notices for the notice list contract by calling loadNotices on the UserService
 * from the repository manager. The Gson and Application fields are filled after construction and
 * set to null in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.NoticeListBean;
import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class NoticeListModel extends BaseModel implements NoticeListContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoticeListModel(IRepositoryManager repositoryManager)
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
    public Observable<Response<BaseResponse<List<NoticeListBean>>>> requestNoticeList(int page)
    {
        // The second argument is fixed at 3 for every request, and only the page comes from the
        // caller; for example, page 2 sends (2, 3).
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .loadNotices(page, 3);
    }
}
