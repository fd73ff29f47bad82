/*
 * Declares the owner-side HTTP endpoints as a Retrofit interface, all of them POST requests whose
 * replies are wrapped in BaseResponseModel. Callers build a RequestBody and receive a Call, and
 * nothing is sent until that Call is executed or enqueued. The endpoints cover loading fees and
 * payment history, placing property and life-service orders, paying through Alipay or WeChat,
 * posting a complaint with files, and ordering a member upgrade.
 */
package com.ixrizo.community.owner;

import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.owner.bean.LifeIconRes;
import com.ixrizo.community.owner.bean.LifePayHistoryRes;
import com.ixrizo.community.owner.bean.PayFeeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 业主服务
 */

public interface OwnerService {
    @POST("v1/pay/newPayInit")
    Call<BaseResponseModel<PayFeeBean>> payRecordList(@Body RequestBody requestBody);

    @POST("v1/pay/payment")
    Call<BaseResponseModel<String>> payPayMoney(@Body RequestBody requestBody);

    /**
     * Multipart request: each map entry becomes a named form part, and each MultipartBody.Part in
     * the list is appended as-is, which is how the complaint's files are attached.
     */
    @POST("v1/complaint/save")
    @Multipart
    Call<BaseResponseModel<String>> ownerComplaint(@PartMap() Map<String, RequestBody> params, @Part() List<MultipartBody.Part> file);

    /**
     * Returns a plain string payload, unlike the WeChat call below, which returns a
     * RootResponseModel.
     */
    @POST("v1/payment/pay/ali/sdk")
    Call<BaseResponseModel<String>> lifeAliPay(@Body RequestBody requestBody);


    /**
     * 生活缴费
     */
    @POST("v1/pay/allTypes")
    Call<BaseResponseModel<LifeIconRes>> lifePayList(@Body RequestBody requestBody);

    /**
     * 生活缴费--缴费纪录
     */
    @POST("v1/pay/payInit")
    Call<BaseResponseModel<LifePayHistoryRes>> lifePayDetail(@Body RequestBody requestBody);


    /**
     * 生活缴费
     */
    @POST("v1/pay/propertyOrder")
    Call<BaseResponseModel<String>> lifePay(@Body RequestBody requestBody);


    /**
     * 物业缴费回调
     */
    @POST("v1/callback/wyPayment")
    Call<BaseResponseModel<String>> payWy(@Body RequestBody requestBody);


    /**
     * 微信支付
     */
    @POST("v1/payment/pay/wx/sdk")
    Call<BaseResponseModel<RootResponseModel>> lifeWxPay(@Body RequestBody requestBody);


    /**
     * 会员升级支付
     */
    @POST("v1/my/upgradeMemberOrderV2")
    Call<BaseResponseModel<RootResponseModel>> upgradeMemberOrder(@Body RequestBody requestBody);
}
