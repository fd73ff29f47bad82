/*
 * Retrofit interface for the property activity endpoints; every method POSTs a JSON request body
 * and wraps its payload in BaseResponseModel.
 */
package com.ixrizo.community.property;

import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.property.bean.NoticeBeanRes;
import com.ixrizo.community.property.bean.PropertyHuoDongBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PropertyHuoDongService {

    @POST("v1/property/activityQuery")
    Call<BaseResponseModel<PropertyHuoDongBean>> activityList(@Body RequestBody body);

    /**
     * Serves the dynamic list from the notice query endpoint, returning NoticeBeanRes pages.
     */
    @POST("v1/notice/query")
    Call<BaseResponseModel<NoticeBeanRes>> activityDynamicList(@Body RequestBody body);


    @POST("v1/property/activityDetail")
    Call<BaseResponseModel<String>> activityDetail(@Body RequestBody body);
}
