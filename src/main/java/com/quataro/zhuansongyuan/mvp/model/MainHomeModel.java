/*
 * Model for the home tab, drawing on two services. UserService supplies the user's status and the
 * home statistics, and OrderService supplies a paged order list filtered by status. Each call is
 * independent and returns the service Observable untouched, so the presenter decides the order and
 * any combining of requests.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.OrderService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.StatisticsBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class MainHomeModel extends BaseModel implements MainHomeContract.Model {

	public MainHomeModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Observable<Response<BaseResponse<UserStatusBean>>> requestUserStatus() {
		return mRepositoryManager.obtainRetrofitService(UserService.class)
				.getUserStatus();
	}

	@Override
	public Observable<Response<BaseResponse<StatisticsBean>>> requestStatistics() {
		return mRepositoryManager.obtainRetrofitService(UserService.class)
				.getHomeStatisticsData();
	}

	@Override
	public Observable<Response<BaseResponse<List<OrderListBean>>>> requestOrderList(int page, int status) {
		// page and status are forwarded in that order; MainOrderModel makes the same orderList
		// call, so both screens hit one endpoint.
		return mRepositoryManager.obtainRetrofitService(OrderService.class)
				.orderList(page,status);
	}


}
