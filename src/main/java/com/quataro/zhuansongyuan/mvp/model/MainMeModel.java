/*
 * Model for the profile tab. It fetches the user's status from UserService, and buildMeMenu turns
 * a status bean into menu rows with no network call. The rows depend only on the bean's auth and
 * train values. The bean must be non-null, since its getters are called directly.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.MainMeBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MainMeModel extends BaseModel implements MainMeContract.Model {

	com.google.gson.Gson gson;
	Application application;

	public MainMeModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown first, then gson and application are cleared.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<UserStatusBean>>> requestUserStatus() {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getUserStatus();
	}

	@Override
	public List<MainMeBean> buildMeMenu(UserStatusBean bean) {
		// A new list is built on each call, so callers may change it without affecting other
		// results.
		List<MainMeBean> data = new ArrayList<>();
		/**
		 * 未提交资料、提交后资料审核失败、待审核\审核通过\待培训
		 */
		if (bean.getAuth() == 1 && bean.getTrain() == 1) {  //审核通过+培训通过
			data.add(new MainMeBean(1, "我的账户", "", R.drawable.mine_icon_zhanghu_nor, true));
		} else if (bean.getAuth() == 1 && bean.getTrain() != 1) { //审核通过+培训未通过
			data.add(new MainMeBean(1, "我的账户", "待培训", R.drawable.mine_icon_zhanghu_nor, true));
		} else {
			// An auth value other than 0, -1 or -2 adds no account entry, so the list then holds
			// only ratings and settings.
			switch (bean.getAuth()) {
				case 0:    //待审核
					data.add(new MainMeBean(1, "我的账户", "待审核", R.drawable.mine_icon_zhanghu_nor, true));
					break;
				case -1:
					data.add(new MainMeBean(1, "我的账户", "资料审核失败", R.drawable.mine_icon_zhanghu_nor, true));
					break;
				case -2:   //未提交
					data.add(new MainMeBean(1, "我的账户", "未认证", R.drawable.mine_icon_zhanghu_nor, true));
					break;
			}
		}

		// The ratings row (id 5) and the settings row (id 6) are appended in every case. The list
		// therefore has three rows when an account row was added and two otherwise; auth 3, for
		// example, gives two.
		data.add(new MainMeBean(5, "我的评价", "", R.drawable.mine_icon_zhanghu_nor, true));
		data.add(new MainMeBean(6, "设置", "", R.drawable.mine_icon_shezhi_nor, true));
		return data;
	}


}
