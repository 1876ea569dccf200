/*
 * Subscriber base for Retrofit calls that turns an HTTP error with a JSON body into a BaseResponse
 * and delivers it through onNext, so callers receive server-side failures as ordinary results. If
 * the error is not an HttpException, has no error body, or the body cannot be read or parsed, the
 * error goes to the RxErrorHandler passed to the constructor.
 */
package com.quataro.zhuansongyuan.app.config;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;

import java.io.IOException;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 自定义http请求基类，进行错误处理
 */
public abstract class HttpErrorSubscriber<T> extends ErrorHandleSubscriber<T> {

    public HttpErrorSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    /**
     * The return after onNext keeps super.onError from also running, so a parsed error is reported
     * only once, as data. The body can be read only once, because ResponseBody.string() consumes
     * it.
     */
    @Override
    public void onError(Throwable e) {

        if(e instanceof HttpException){
            try {
                //获取retrofit返回的错误body
                ResponseBody body = ((HttpException) e).response().errorBody();
                if(body!=null){
                    String errorBody= body.string();
                    Timber.d(getClass().getSimpleName(),errorBody);
                    JSONObject jsonObject = new JSONObject(errorBody);
                    //将错误body的json封装成基类格式并交给onNext
                    BaseResponse response = new BaseResponse();
                    // getString throws JSONException if code or msg is missing, which goes to the
                    // catch and then to super.onError. data is optional and is set to null when it
                    // is absent.
                    response.setError(jsonObject.getString("code"));
                    response.setMsg(jsonObject.getString("msg"));
                    if(jsonObject.has("data")){
                        response.setData(jsonObject.getString("data"));
                    }else {
                        response.setData(null);
                    }
                    onNext((T) response);
                    return;
                }
            } catch (IOException | JSONException ex) {
                ex.printStackTrace();
            }
        }

        super.onError(e);//抛给RxErrorHanlder处理
    }
}
