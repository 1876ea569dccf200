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
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse>> submitForm(int amount, String alipay, String bank_card_number,
	                                                     String bank_card_name) {

		return mRepositoryManager.obtainRetrofitService(CashService.class).withdraw(amount, alipay, bank_card_number, bank_card_name);
	}

	@Override
	public Observable<Response<BaseResponse>> requestOperation(int type) {
		return mRepositoryManager.obtainRetrofitService(CashService.class).getHistoryAccounts(type);
	}
}
