/*
 * Common fields parsed from server responses. fastjson maps the JSON key httpCode onto status, and
 * status, message and id start as empty strings rather than null.
 */
package com.ixrizo.community.common.net.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.Date;

/**
 * 网络请求返回值
 * 包含: status  message
 */
public class RootResponseModel extends BaseModel {

    @JSONField(name = "httpCode")
    public String status = "";

    public String message = "";

    public String id;
    public String orderInfo;
    public Date createTime;
    public String url;
    public int mark;
    public int legumeNumber;

    public RootResponseModel() {
        id = "";
    }


}
