/*
 * Model for the orders tab. It fetches one page of orders filtered by status from OrderService,
 * using the same orderList call as MainHomeModel, and returns the Observable unchanged.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.OrderService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class MainOrderModel extends BaseModel implements OrderListContract.Model {

	com.google.gson.Gson gson;
	Application application;

	public MainOrderModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown runs before gson and application are released.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<List<OrderListBean>>>> requestOrderList(int page, int status) {
		// page and status are passed in that order with no local checks, so any value is sent as
		// given.
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.orderList(page,status);
	}
}
