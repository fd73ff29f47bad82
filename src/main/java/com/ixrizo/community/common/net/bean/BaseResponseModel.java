package com.ixrizo.community.common.net.bean;

/**
 * 通用数据结构
 * 包含: status  message  result
 */
public class BaseResponseModel<T> extends RootResponseModel {
    /**
     * Payload type is set per call, e.g. FileUploadResponse for uploads.
     */
    public T result;

    // 主要用于打印日志
    @Override
    public String toString() {
        return "BaseResponseModel{" + "result=" + result + '}';
    }


}
