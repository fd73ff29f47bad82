package com.ixrizo.community.common.net.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters sent as one JSON object. put() writes into getFinalRequestMap(), so a subclass
 * that keeps its own map (LeKaRequestModel) receives the values too.
 */
public class BaseJsonRequestModel {
    private final Map<String, String> map = new HashMap<>();

    public void put(String key, String value) {
        getFinalRequestMap().put(key, value);
    }

    public Map<String, String> getFinalRequestMap() {
        return map;
    }
}
