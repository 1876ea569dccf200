/*
 * Stores the login view passed in and binds LoginModel as the LoginContract.Model for injection.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.LoginContract;
import com.quataro.zhuansongyuan.mvp.model.LoginModel;

public class LoginModule {

    private LoginContract.View2 view;

    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private so LoginViewFactory in this package can read the stored view.
     */
    LoginContract.View2 getView() {
        return view;
    }

    LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
