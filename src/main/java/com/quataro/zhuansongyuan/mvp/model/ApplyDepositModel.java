/*
 * Model for the deposit payment step. It turns a money amount into an Alipay order request through
 * CashService and returns the resulting Observable as is. It does no mapping, threading or error
 * handling itself.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.CashService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;

import io.reactivex.Observable;

import retrofit2.Response;

public class ApplyDepositModel extends BaseModel implements AliPayContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public ApplyDepositModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<AliPayOrderString>>> requestAliPayOrder(int money) {
		// The money value is passed through unchanged with no range check here, so zero or
		// negative values reach the request as given.
		return mRepositoryManager.obtainRetrofitService(CashService.class).requestAliPayOrder(money);
	}
}
