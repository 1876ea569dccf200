/*
 * Model for the cash record list. It asks CashService for one page of records and returns the
 * Observable of the Response-wrapped list as is.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.CashService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.CashRecordBean;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class CashRecordModel extends BaseModel implements CashRecordContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public CashRecordModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown first, then the gson and application references are released.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<List<CashRecordBean>>>> requestCashRecords(int page) {
		// The page number is forwarded unchanged with no bounds check, so whatever numbering the
		// caller uses goes straight to the service.
		return mRepositoryManager.obtainRetrofitService(CashService.class).cashRecord(page);
	}
}
