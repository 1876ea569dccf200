/*
 * Model for the main screen that loads the current user's info from UserService and returns the
 * Observable of the Response-wrapped UserInfoBean unchanged. It keeps no fields, so teardown is
 * left to BaseModel alone.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;

import io.reactivex.Observable;

import retrofit2.Response;

public class MainModel extends BaseModel implements UserInfoContract.Model {

	public MainModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}


	@Override
	public void onDestroy() {

		super.onDestroy();
	}
	@Override
	public Observable<Response<BaseResponse<UserInfoBean>>> requestUserInfo() {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo();
	}




}
