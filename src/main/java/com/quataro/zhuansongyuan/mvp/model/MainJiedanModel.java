/*
 * Model for taking orders. It lists orders near a latitude and longitude one page at a time, and
 * asks to take one order by id while sending the rider's position along. Both calls go through
 * OrderService and return its Observable as is.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.OrderService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderscantake.OrderJiedanBean;
import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class MainJiedanModel extends BaseModel implements OrderGrabContract.Model {

	com.google.gson.Gson gson;
	Application application;

	public MainJiedanModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<List<OrderJiedanBean>>>> requestNearbyOrders(double lat, double lng, int page) {
		// Coordinates come before the page number, and all three are sent unchanged.
		return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrdersCanTake(lat, lng, page);
	}


	@Override
	public Observable<Response<BaseResponse>> grabOrder(double lat, double lng, int orderId) {
		// Position goes first, then the order id; swapping lat and lng still compiles but sends a
		// different location.
		return mRepositoryManager.obtainRetrofitService(OrderService.class).takeOrder(lat, lng, orderId);
	}
}
