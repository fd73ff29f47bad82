/*
 * Shared constants for the main app: language, platform name, upload endpoint path, share query
 * suffix and the server's string error codes.
 */
package com.ixrizo.community.common.config;

/**
 * 主项目配置接口
 */
public interface BaseConfig {
    boolean IS_NEW_VERSION_GUIDE = true; //是否是新版本引导

    String LANGUAGE = "zh_CN";

    String BASE = "BASE_" + "CONFIG_PATH";

    String URL_FILE_UPLOAD = "upload/files"; //文件上传

    String PLATFORM = "Android";

    String SERVER_ERR_TOKEN_INVALIDATE = "999";  // server定义解析是否过期
    String SERVER_ERR_LOGIN_EXCEPTION = "998";

    String SHARE_PLATFORM = "&platform=Android";

}
