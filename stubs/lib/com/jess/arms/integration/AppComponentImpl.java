// Stand-in for MVPArms (me.jessyan:arms): builds the app-wide objects from the GlobalConfigModule
// that the ConfigModules filled, and keeps the activity list through the lifecycle callbacks.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.a.b.n;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.b_2;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.simple.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();

    public AppComponentImpl(Application application, n config) {
        this.application = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration() != null) config.gsonConfiguration().a(application, gsonBuilder);
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        final b_2 handler = config.handler();
        if (handler != null) {
            okhttp.addInterceptor(chain -> {
                Request request = handler.a(chain, chain.request());
                Response response = chain.proceed(request);
                return handler.a(response.peekBody(1024 * 1024).string(), chain, response);
            });
        }
        if (config.okhttpConfiguration() != null) config.okhttpConfiguration().a(application, okhttp);

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(com.jess.arms.b.e.a(config.baseUrl(), "BaseUrl can not be null"))
                .client(okhttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration() != null) config.retrofitConfiguration().a(application, retrofit);
        if (config.rxCacheConfiguration() != null)
            config.rxCacheConfiguration().a(application, new io.rx_cache2.internal.a_2.a_3());
        this.repositoryManager = new RepositoryManager(retrofit.build());
        this.rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
    }

    @Override
    public Application a() {
        return application;
    }

    @Override
    public d b() {
        return d.a();
    }

    @Override
    public IRepositoryManager c() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler d() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader e() {
        return imageLoader;
    }

    @Override
    public Gson g() {
        return gson;
    }

    /**
     * The framework's own activity callbacks: inject each screen while it is created, put it on the
     * event bus when it asks for it, keep the activity list, and watch its fragments.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycle(
            final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        final AppComponent component = this;
        final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycle = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof BaseFragment) {
                    BaseFragment<?> fragment = (BaseFragment<?>) f;
                    fragment.setupFragmentComponent(component);
                    if (fragment.useEventBus()) EventBus.getDefault().register(fragment);
                }
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof BaseFragment && ((BaseFragment<?>) f).useEventBus())
                    EventBus.getDefault().unregister(f);
            }
        };
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                d.a().add(activity);
                if (activity instanceof BaseActivity) {
                    BaseActivity<?> screen = (BaseActivity<?>) activity;
                    screen.setupActivityComponent(component);
                    if (screen.useEventBus()) EventBus.getDefault().register(activity);
                }
                if (activity instanceof FragmentActivity) {
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    fm.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
                    for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles)
                        fm.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                d.a().remove(activity);
                if (activity instanceof BaseActivity && ((BaseActivity<?>) activity).useEventBus())
                    EventBus.getDefault().unregister(activity);
            }
        };
    }
}
