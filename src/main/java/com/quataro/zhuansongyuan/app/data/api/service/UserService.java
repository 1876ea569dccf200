package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateDataBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateScoreBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.data.entity.main.NoticeListBean;
import com.quataro.zhuansongyuan.app.data.entity.main.StatisticsBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 骑手账户。
 */
public interface UserService {

    /**
     * 忘记登录密码：凭 type 4 的短信验证码设置新密码。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<Response<BaseResponse>> forgetPassword(@Field("mobile") String mobile,
                                                      @Field("sms_code") String smsCode,
                                                      @Field("login_password") String newPassword);

    /**
     * 登录后改密码，一个接口三种用法，服务端只按送来的值区分：
     * 修改登录密码 ("", 短信验证码, 新登录密码)，设置/重设支付密码 (手机号, 新支付密码, 短信验证码)，
     * 忘记支付密码 (新支付密码, 再次输入, 短信验证码)。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<Response<BaseResponse>> resetPassword(@Field("old_password") String oldPassword,
                                                     @Field("new_password") String newPassword,
                                                     @Field("sms_code") String smsCode);

    /**
     * 骑手个人信息：手机号、是否设置了支付密码、余额和冻结金额。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/info")
    Observable<Response<BaseResponse<UserInfoBean>>> getUserInfo();

    /**
     * 骑手的认证、培训和押金状态。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/status")
    Observable<Response<BaseResponse<UserStatusBean>>> getUserStatus();

    /**
     * 首页统计，由骑手已送达的订单算出。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/statistics")
    Observable<Response<BaseResponse<StatisticsBean>>> getHomeStatisticsData();

    /**
     * 我的评价，按页：每页条数、页码。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/evaluate")
    Observable<Response<BaseResponse<EvaluateDataBean>>> getMyEvaluateList(@Query("page_size") int pageSize,
                                                                            @Query("page") int page);

    /**
     * 评价页头部的评分。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/evaluate_score")
    Observable<Response<BaseResponse<EvaluateScoreBean>>> getHeaderScoreData();

    /**
     * 公告，按页；type 是公告的类别。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/notices")
    Observable<Response<BaseResponse<List<NoticeListBean>>>> loadNotices(@Query("page") int page,
                                                                       @Query("type") int type);

    /**
     * 骑手认证的状态和已提交的资料。
     */
    @Headers("Domain-Name: app_url")
    @GET("user/auth")
    Observable<Response<BaseResponse<AuthenticationStatusBean>>> getAuthenticationStatus();

    /**
     * 提交骑手申请：接单城市和三张身份证照片在七牛云的 key（正面、反面、手持）。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("user/apply")
    Observable<Response<BaseResponse>> applyRider(@Field("city") int city,
                                                  @Field("id_card_face") String frontKey,
                                                  @Field("id_card_back") String backKey,
                                                  @Field("id_card_hand") String handKey);
}
