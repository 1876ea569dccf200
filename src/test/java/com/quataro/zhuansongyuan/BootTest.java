/*
 * Boots the application under Robolectric and checks that the app-wide component is built with the
 * configured Gson and error handler. It then checks that the splash screen receives a presenter
 * and model wired with those same shared objects, and that the splash shows its version text.
 */
package com.quataro.zhuansongyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.mvp.model.SplashModel;
import com.quataro.zhuansongyuan.mvp.presenter.SplashPresenter;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.SplashActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    /**
     * getDeclaredField does not search superclasses, so the caller names the exact class that
     * declares the field, which may be a superclass of the target's class.
     */
    static Object read(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void bootBuildsTheComponentFromGlobalConfigurationAndInjectsTheSplash() throws Exception {
        QuataroApplication app = (QuataroApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        // GsonConfig and AppLifecycleConfig, both named by GlobalConfiguration, have run
        assertTrue(component.gson().serializeNulls());
        // Called only for its side effect; the returned instance is discarded.
        ARouter.getInstance();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // mPresenter is declared in BaseActivity, not in SplashActivity, which is why the owner
        // class is passed explicitly.
        Object presenter = read(splash, com.jess.arms.base.BaseActivity.class, "mPresenter");
        assertTrue(presenter instanceof SplashPresenter);
        // assertSame checks identity, so the presenter must hold the component's own instance, not
        // an equal copy.
        assertSame(component.rxErrorHandler(), read(presenter, SplashPresenter.class, "errorHandler"));
        SplashModel model = (SplashModel) read(presenter, BasePresenter.class, "mModel");
        assertSame(component.gson(), read(model, SplashModel.class, "mGson"));
        assertSame(app, read(model, SplashModel.class, "mApplication"));
        // The version label is expected to read exactly "1.0.0".
        assertEquals("1.0.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());
    }
}
