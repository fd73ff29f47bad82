/*
 * Integer error codes for HTTP failures: one generic code and one for unknown hosts.
 */
package com.ixrizo.community.common.net;

/**
 * Net配置项接口
 */
public interface NetConfig {
    int HTTP_ERR_COMMON = 999;

    int HTTP_ERR_UNKNOWHOST = 990;

}
