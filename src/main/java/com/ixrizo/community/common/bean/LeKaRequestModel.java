/*
 * Builds the string map sent as a JSON request body. The constructor pre-fills it with the current
 * user's identity fields and the device's Android ID. Callers add business parameters with putMap,
 * and the network layer reads the same map through getFinalRequestMap.
 */
package com.ixrizo.community.common.bean;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.net.bean.BaseJsonRequestModel;
import com.ixrizo.community.common.utils.LekaUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 乐咔-请求体Bean
 */
public class LeKaRequestModel extends BaseJsonRequestModel {
    private HashMap<String, String> map = new HashMap<>();

    public LeKaRequestModel() {

        // With no logged-in user, every identity key is still present with an empty value, so the
        // body always carries the same key set.
        if (LekaUtils.getInstance().CURR_USER != null) {
            map.put("authenticationId", StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
            map.put("Authorization", StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getToken()));
            map.put("userId", StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getUserId()));
            map.put("communityId", StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getCommunityId()));
            // The "id" key repeats the user id.
            map.put("id", StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getUserId()));
        } else {
            map.put("authenticationId", "");
            map.put("Authorization", "");
            map.put("userId", "");
            map.put("communityId", "");
            map.put("id", "");
        }

        map.put("equipmentNo", MApplication.getInstance().getAndroidID());
    }

    /**
     * Empty keys are ignored, and a null value goes through getNotNullStr. An existing key such as
     * userId is overwritten.
     */
    public void putMap(String key, String value) {
        if (!StringUtil.isEmpty(key)) {
            map.put(key, StringUtil.getNotNullStr(value));
        }
    }

    @Override
    public Map<String, String> getFinalRequestMap() {
        return map;
    }
}
