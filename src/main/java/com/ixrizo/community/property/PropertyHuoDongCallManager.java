/*
 * Builds prepared Retrofit calls for the property activity screens. Each static method fills a
 * LeKaRequestModel with its parameters, turns the final request map into a JSON body via
 * LekaUtils, and passes it to the matching PropertyHuoDongService method obtained from
 * HttpManager. The calls come back unexecuted, so the caller decides when to run or cancel them.
 */
package com.ixrizo.community.property;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;

import retrofit2.Call;

public class PropertyHuoDongCallManager {

    public static Call getActivityListCall(int pageNum) {
        LeKaRequestModel model = new LeKaRequestModel();
        // The page number is sent as a string and the page size is fixed by Const.PAGE_SIZE; both
        // list calls share this paging shape.
        model.putMap("pageIndex", String.valueOf(pageNum));
        model.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(PropertyHuoDongService.class)
                .activityList(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    public static Call getActivityDynamicListCall(int pageNum) {
        LeKaRequestModel model = new LeKaRequestModel();
        model.putMap("pageIndex", String.valueOf(pageNum));
        model.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(PropertyHuoDongService.class)
                .activityDynamicList(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    public static Call getActivityDetailCall(String id) {
        LeKaRequestModel model = new LeKaRequestModel();
        model.putMap("id", id);
        return HttpManager.getInstance().req(PropertyHuoDongService.class)
                .activityDetail(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

}
