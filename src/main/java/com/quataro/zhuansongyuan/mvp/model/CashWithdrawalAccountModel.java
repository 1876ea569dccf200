/*
 * Model for the withdrawal account screen, built on two CashService calls. One submits a
 * withdrawal with an amount plus Alipay or bank card details, and the other looks up earlier
 * accounts of a given type. Both return Observables of the untyped BaseResponse, so callers read
 * the body without a typed payload.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.CashService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 描述：提现账户model
 */

public class CashWithdrawalAccountModel extends BaseModel implements GenericResultContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public CashWithdrawalAccountModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}


	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown runs first, then gson and application are cleared.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse>> submitForm(int amount, String alipay, String bankCardNumber,
	                                                     String bankCardName) {

		// All four values go through by position; account fields are sent exactly as the caller
		// supplies them.
		return mRepositoryManager.obtainRetrofitService(CashService.class).withdraw(amount, alipay, bankCardNumber, bankCardName);
	}

	@Override
	public Observable<Response<BaseResponse>> requestOperation(int accountType) {
		// accountType goes straight to getHistoryAccounts; the method name requestOperation is
		// fixed by the overridden contract method.
		return mRepositoryManager.obtainRetrofitService(CashService.class).getHistoryAccounts(accountType);
	}
}
