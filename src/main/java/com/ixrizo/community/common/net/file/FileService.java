/*
 * Retrofit interface for uploading files. It sends one POST with a multipart body to the
 * upload/files path, relative to the client's base URL, and returns the wrapped upload response.
 */
package com.ixrizo.community.common.net.file;

import com.ixrizo.community.common.config.BaseConfig;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.file.bean.net.FileUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文件上传接口
 */
public interface FileService {
    @POST(BaseConfig.URL_FILE_UPLOAD)
    Call<BaseResponseModel<FileUploadResponse>> uploadFileWithRequestBody(@Body MultipartBody multipartBody);
}
