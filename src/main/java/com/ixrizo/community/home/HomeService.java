/*
 * Declares the Retrofit endpoints used by the home screens. Each method POSTs to a path resolved
 * against the Retrofit base URL and returns a Call whose body is parsed into BaseResponseModel
 * wrapping the named type. Most take a single JSON RequestBody, while the two multipart methods
 * take text fields as a part map plus a list of file parts.
 */
package com.ixrizo.community.home;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.home.bean.PensionBeanRes;
import com.ixrizo.community.home.bean.PropertyHomeBean;
import com.ixrizo.community.home.bean.SosPhonesBean;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.property.bean.HuoDongListBean;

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

public interface HomeService {
    @POST("v1/property/newHomeQuery")
    Call<BaseResponseModel<PropertyHomeBean>> property(@Body RequestBody body);

    @POST("v1/signIn/sign")
    Call<BaseResponseModel<RootResponseModel>> sign(@Body RequestBody body);

    @POST("v1/common/checkVersion")
    Call<BaseResponseModel<String>> getCheckVersion(@Body RequestBody body);

    @POST("v1/healthCare/healthCareHome")
    Call<BaseResponseModel<PensionBeanRes>> pensionHome(@Body RequestBody body);

    /**
     * Returns one page of results wrapped in PageBean.
     */
    @POST("v1/oldFriend/queryGood")
    Call<BaseResponseModel<PageBean<OldFriendActBean>>> getOldFriendAct(@Body RequestBody body);

    @POST("v1/healthCare/healthCarePhone")
    Call<BaseResponseModel<SosPhonesBean>> getKyPhones(@Body RequestBody body);

    @POST("v1/healthCare/sendEmergencySms")
    Call<BaseResponseModel<String>> sendMsgToSos(@Body RequestBody body);

    @POST("v1/property/activityDetail")
    Call<BaseResponseModel<HuoDongListBean>> propertyActivityDetail(@Body RequestBody body);

    @POST("v1/healthCare/queryHealthyActivities")
    Call<BaseResponseModel<String>> getHomeActives(@Body RequestBody body);

    @POST("v1/pension/query")
    Call<BaseResponseModel<ChestInitBean>> getChestInit(@Body RequestBody body);

    /**
     * The part map supplies named text fields, while each file part carries its own form name, so
     * the list may hold several names or none.
     */
    @Multipart
    @POST("v1/pension/savePen")
    Call<BaseResponseModel<String>> saveOld(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> part);

    @Multipart
    @POST("v1/pension/saveRei")
    Call<BaseResponseModel<String>> saveDoc(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> part);

    @POST("v1/huanXin/getCustomerService")
    Call<BaseResponseModel<ServiceBean>> getServicePhone(@Body RequestBody body);

    @POST("v1/user/saveOneLogin")
    Call<BaseResponseModel<RootResponseModel>> saveOneLogin(@Body RequestBody body);

}
