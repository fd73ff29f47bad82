/*
 * Declares Retrofit endpoints for repair orders, substitute pickups and trusteeship, each a POST
 * relative to the client's base URL and answered in a BaseResponseModel wrapper. Most take a
 * single JSON RequestBody. The two save endpoints are multipart and take a map from part names to
 * bodies, so each map entry becomes one part.
 */
package com.ixrizo.community.repairorder;

import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.bean.TakeFastRes;
import com.ixrizo.community.mine.bean.MeTrusteeshipDetailBean;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.ixrizo.community.repairorder.bean.RepairRes;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface RepairService {
    @POST("v1/repair/query")
    Call<BaseResponseModel<RepairRes>> repair(@Body RequestBody route);

    @POST("v1/substitute/query")
    Call<BaseResponseModel<TakeFastRes>> takeFastOrderList(@Body RequestBody route);

    /**
     * 我的预约报修详情
     */
    @POST("v1/myAppointment/repairDetail")
    Call<BaseResponseModel<RepairBean>> repairDetial(@Body RequestBody route);


    /**
     * 我的预约代取详情
     */
    @POST("v1/myAppointment/subDetail")
    Call<BaseResponseModel<TakeFastBean>> fastDetailInfo(@Body RequestBody route);

    /**
     * 托管数据
     */
    @POST("v1/trusteeship/query")
    Call<BaseResponseModel<String>> trusteeshipList(@Body RequestBody route);


    @Multipart
    @POST("v1/repair/save")
    Call<BaseResponseModel<String>> repairHomeOrOfficeCommit(@PartMap Map<String, RequestBody> files);


    @POST("v1/substitute/insert")
    Call<BaseResponseModel<String>> saveFastInfo(@Body RequestBody route);


    @POST("v1/myAppointment/truDetail")
    Call<BaseResponseModel<MeTrusteeshipDetailBean>> getTruDetail(@Body RequestBody route);

    /**
     * Same multipart shape as repairHomeOrOfficeCommit, filled by getTuoGuanCommitCall.
     */
    @Multipart
    @POST("v1/trusteeship/save")
    Call<BaseResponseModel<String>> saveTuoGuanCommit(@PartMap Map<String, RequestBody> route);

}
