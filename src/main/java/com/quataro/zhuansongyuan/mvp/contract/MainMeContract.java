/*
 * MVP contract for the profile screen. requestUserStatus fetches a UserStatusBean, and buildMeMenu
 * turns such a bean into menu entries, which showMeMenu displays. buildMeMenu returns a plain list
 * rather than an Observable, unlike the request methods.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.MainMeBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface MainMeContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<UserStatusBean>>> requestUserStatus();

        List<MainMeBean> buildMeMenu(UserStatusBean status);
    }

    interface View2 extends IView {
        void showUserStatus(Response<BaseResponse<UserStatusBean>> response);

        void showMeMenu(List<MainMeBean> menu);
    }
}
