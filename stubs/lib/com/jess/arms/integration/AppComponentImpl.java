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
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.GlobalHttpHandler;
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

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.application = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration() != null) config.gsonConfiguration().configGson(application, gsonBuilder);
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        final GlobalHttpHandler handler = config.handler();
        if (handler != null) {
            okhttp.addInterceptor(chain -> {
                Request request = handler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                return handler.onHttpResultResponse(response.peekBody(1024 * 1024).string(), chain, response);
            });
        }
        if (config.okhttpConfiguration() != null) config.okhttpConfiguration().configOkhttp(application, okhttp);

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(com.jess.arms.utils.Preconditions.checkNotNull(config.baseUrl(), "BaseUrl can not be null"))
                .client(okhttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration() != null) config.retrofitConfiguration().configRetrofit(application, retrofit);
        // The RxCache the hook returns is dropped and none is built; MVPArms keeps the one the
        // hook returns, or else builds its own.
        if (config.rxCacheConfiguration() != null)
            config.rxCacheConfiguration().configRxCache(application, new io.rx_cache2.internal.RxCache.Builder());
        this.repositoryManager = new RepositoryManager(retrofit.build());
        this.rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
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
                AppManager.getAppManager().add(activity);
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
                AppManager.getAppManager().remove(activity);
                if (activity instanceof BaseActivity && ((BaseActivity<?>) activity).useEventBus())
                    EventBus.getDefault().unregister(activity);
            }
        };
    }
}
