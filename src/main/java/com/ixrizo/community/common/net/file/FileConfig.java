package com.ixrizo.community.common.net.file;

/**
 * 上传文件时的配置文件
 */
public interface FileConfig {
    //每隔50条记录回调一次上传进度
    int PERID_CALLBACK_UPLOAD_PROGRESS = 50;

    /**
     * 外层多线程上传，线程状态
     */
    enum STATUS_UPLOAD {
        /**
         * 等待上传
         */
        WAITING,
        /**
         * 正在上传
         */
        PROCESSING,
        /**
         * 上传错误
         */
        ERROR,
        /**
         * 上传成功
         */
        SUCCESS
    }

    /**
     * 上传错误状态:
     * <p>
     * 1.本地文件不存在
     * 2.服务器链接，超时失败
     * 3.业务原因失败，比如sessionId超时
     * 4.业务原因失败，比如批量上传，无法获取taskId
     * 5.其他错误
     * </p>
     */
    enum UPLOAD_ERR {
        /**
         * The constant order differs from the numbered list above, so match errors by name, not
         * ordinal.
         */
        EMPTY_TASK,
        LOCAL_NOTFOUND,
        NET_ERR,
        SYS_ERR,
        OTHER
    }
}
