/*
 * Builds Retrofit calls to RepairService for repair, substitute-pickup and trusteeship endpoints
 * and returns them to the caller without executing them. JSON endpoints get a body converted from
 * a LeKaRequestModel map, a plain map or a bean. The two save endpoints instead build a multipart
 * part map from text fields, the current user's community and authentication ids, and one file
 * part per picture. Paged lists send the page index as text beside the fixed Const.PAGE_SIZE.
 */
package com.ixrizo.community.repairorder;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.fastmail.bean.TakeFastCommitBean;
import com.ixrizo.community.goods.bean.TuoGuanCommitBean;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RepairCallManager {

    /**
     * Lists repair orders of one handleType a page at a time. pageIndex is sent as its decimal
     * string, so page 2 goes as "2".
     */
    public static Call getRepairListDataCall(String type, int pageIndex) {
        LeKaRequestModel params = new LeKaRequestModel();
        params.putMap("handleType", type);
        params.putMap("pageIndex", String.valueOf(pageIndex));
        params.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(RepairService.class)
                .repair(LekaUtils.convertToRequestMapToJsonBody(params.getFinalRequestMap()));
    }

    /**
     * 报修
     */
    public static Call getRepairHomeOrOfficeCommitCall(String name, String phone, String title, String content,
                                                       List<LocalMedia> picList) {
        // Parts are keyed by part name. The user ids are read from LekaUtils' current user, which
        // must be set before this is called.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("communityId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getCommunityId()));
        params.put("authenticationId",
                LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("people", LekaUtils.convertToRequestBody(name));
        params.put("phone", LekaUtils.convertToRequestBody(phone));
        params.put("title", LekaUtils.convertToRequestBody(title));
        params.put("content", LekaUtils.convertToRequestBody(content));
        // Each picture becomes a file part read from its media path and labelled image/jpg. An
        // empty list sends no file parts, and two pictures with the same file name produce the
        // same key, so the HashMap keeps only the later one.
        for (LocalMedia localMedia : picList) {
            File file = new File(ToolUtils.getMediaPath(localMedia));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // 文件名拼进 part 名，使请求头带上 filename
            params.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        return HttpManager.getInstance().req(RepairService.class).repairHomeOrOfficeCommit(params);
    }

    /**
     * 拉取快递代取列表
     */
    public static Call getTakeFastListDataCall(String type, int pageIndex) {
        // Same paging as the repair list, filtered by type instead of handleType.
        LeKaRequestModel params = new LeKaRequestModel();
        params.putMap("type", type);
        params.putMap("pageIndex", String.valueOf(pageIndex));
        params.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(RepairService.class)
                .takeFastOrderList(LekaUtils.convertToRequestMapToJsonBody(params.getFinalRequestMap()));
    }


    /**
     * 拉取报修详情
     */
    public static Call getRepairDetail(String id) {
        // The body is a JSON object with the single entry id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(RepairService.class).repairDetial(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Same shape as getRepairDetail, sent to the trusteeship detail endpoint.
     */
    public static Call getTrusteeshipDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(RepairService.class).getTruDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }


    /**
     * 快递代取提交
     */
    public static Call getSaveFastMailCall(TakeFastCommitBean bean) {
        // The bean is converted to JSON directly instead of going through a request map.
        return HttpManager.getInstance().req(RepairService.class).saveFastInfo(LekaUtils.convertToRequestMapToJsonBody(bean));
    }


    public static Call getFastMailDetailCall(String orderId) {
        // The order id is wrapped in a LeKaRequestModel rather than a plain map.
        LeKaRequestModel params = new LeKaRequestModel();
        params.putMap("id", orderId);
        return HttpManager.getInstance().req(RepairService.class)
                .fastDetailInfo(LekaUtils.convertToRequestMapToJsonBody(params.getFinalRequestMap()));
    }

    /**
     * 托管中心保存提交托管信息
     */
    public static Call getTuoGuanCommitCall(TuoGuanCommitBean bean) {
        // Text parts come from the bean and the ids from the current user, which must be set. The
        // bean's file list is iterated below, so it must not be null.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("name", LekaUtils.convertToRequestBody(bean.getName()));
        params.put("people", LekaUtils.convertToRequestBody(bean.getPeople()));
        params.put("phone", LekaUtils.convertToRequestBody(bean.getPhone()));
        params.put("descriptive", LekaUtils.convertToRequestBody(bean.getDescriptive()));
        params.put("trusteeshipTime", LekaUtils.convertToRequestBody(bean.getTrusteeshipTime()));
        params.put("dayType", LekaUtils.convertToRequestBody(bean.getDayType()));
        params.put("money", LekaUtils.convertToRequestBody(bean.getMoney()));
        params.put("authenticationId",
                LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("communityId",
                LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getCommunityId()));
        for (LocalMedia localMedia : bean.getFile()) {
            File file = new File(ToolUtils.getMediaPath(localMedia));
            // Parts here are labelled image/png and named "file", singular, unlike the repair
            // save's "files".
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // 文件名拼进 part 名，使请求头带上 filename
            params.put("file\"; filename=\"" + file.getName(), requestFile);

        }
        return HttpManager.getInstance().req(RepairService.class).saveTuoGuanCommit(params);
    }


}
