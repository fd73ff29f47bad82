package com.ixrizo.community.common.net.file.bean.local;

/**
 * @ClassName BaseUploadLocalBean
 * @Description 本地文件上传类单位，提供本地文件路径
 * {@see FileUploadTask}
 */
public interface BaseUploadLocalBean {
    /**
     * Path of the file to upload; if it is empty, the runnable reports EMPTY_TASK and uploads
     * nothing.
     */
    String getLocalPath();
    String getTaskId();
    void setTaskId(String taskId);
}
