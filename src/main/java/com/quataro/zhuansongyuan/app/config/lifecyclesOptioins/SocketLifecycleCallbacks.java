/*
 * Activity lifecycle callback that registers each new activity on EventBus and, when an access
 * token is stored, opens a WebSocket to a URL built by appending that token. The socket stream is
 * bound to that activity's lifecycle, and a text message of exactly "pull" posts a refresh event
 * under eventbus_refresh_status. On destroy the activity is unregistered from EventBus, and
 * disconnect is called with the URL rebuilt from the token field. The other callbacks only log.
 */
package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import timber.log.Timber;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

import org.simple.eventbus.EventBus;

/**
 * 监听Activity的生命周期及操作
 */
public class SocketLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    protected final String tag = getClass().getSimpleName();
    /**
     * Shared across all activities. Each onActivityCreated overwrites it, and onActivityDestroyed
     * uses the value read last, which may come from a later activity than the one being destroyed.
     */
    private String accessToken;
    /**
     * Rebuilt from accessToken on both create and destroy rather than read back, so the two always
     * agree when the token has not changed.
     */
    private String wsUrl;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");

        // Paired with the unregister in onActivityDestroyed. Both run for every activity, whether
        // or not a token exists.
        EventBus.getDefault().register(activity);

        accessToken = (String) SharedPrefUtils.get(activity, AppConstant.Api.ACCESS_TOKEN,"");
        // With no stored token no socket is opened, and onActivityDestroyed also skips disconnect
        // under the same check.
        if(!TextUtils.isEmpty(accessToken)){
            wsUrl = Api.ACCESS_WebSocket_url+accessToken;
            RxWebSocket.get(wsUrl)
                    .compose(RxLifecycle.with(activity).bindToLifecycle())
                    .subscribe(new WebSocketSubscriber() {
                        @Override
                        protected void onReconnect() {
                            Timber.d(tag,"重连:");
                        }

                        @Override
                        protected void onClose() {
                            Timber.d(tag,"onClose:");
                        }

                        @Override
                        public void onOpen(@NonNull WebSocket webSocket) {
                            Timber.d(tag, "onOpen1:");
                        }

                        @Override
                        public void onMessage(@NonNull String text) {
                            Timber.d(tag, "返回数据:" + text);
                            // Only the exact text "pull" triggers an action: the payload
                            // freshUserInfo is posted under the eventbus_refresh_status tag for
                            // the subscribers of that tag. Any other text is only logged.
                            if("pull".equals(text)){
                                //通知刷新用户信息和状态
                                EventBus.getDefault().post("freshUserInfo", AppConstant.MyEventBusTag.eventbus_refresh_status);
                            }
                        }

                        @Override
                        public void onMessage(@NonNull ByteString bytes) {
                            // Binary frames are logged but otherwise ignored.
                            Timber.d(tag, "返回数据:" + bytes.toString());
                        }
                    });
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");

        EventBus.getDefault().unregister(activity);

        if(!TextUtils.isEmpty(accessToken)){
            wsUrl = Api.ACCESS_WebSocket_url+accessToken;
            disconnect(wsUrl);
        }

    }

    /**
     * 断开socket
     */
    public void disconnect(String url) {
        // Subscribes to RxWebSocket for the given URL and disposes the returned Disposable right
        // away if it is not already disposed.
        Disposable disposable = RxWebSocket.get(url)
                .subscribe();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
