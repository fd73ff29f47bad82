/*
 * Builds Retrofit Call objects for the owner's life-payment, payment-record, complaint and
 * membership-upgrade requests against OwnerService, obtained from the HttpManager singleton. Each
 * method fills a request map, mostly with fields of LekaUtils.CURR_USER, and converts it to a JSON
 * body, except the complaint call, which sends multipart form parts with image files. Methods that
 * read CURR_USER dereference it directly, so a current user must be set before they are called.
 * The calls are returned unexecuted, so the caller decides when to execute or enqueue them and
 * handles the response.
 */
package com.ixrizo.community.owner;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class OwnerCallManager {


    /**
     * 获取生活缴费Call
     */
    public static Call getLifeHomeCall() {
        // Sends only the base map produced by LeKaRequestModel, with no extra fields.
        return HttpManager.getInstance().req(OwnerService.class).lifePayList(LekaUtils.convertToRequestMapToJsonBody(new LeKaRequestModel().getFinalRequestMap()));
    }

    /**
     * 获取生活缴费记录Call
     */
    public static Call getRecordListCall(int page) {
        Map<String, String> models = new HashMap<>();
        models.put("authenticationIdStr", LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        // The page number is sent as text, so page 2 becomes "2"; the page size is the shared
        // Const.PAGE_SIZE.
        models.put("pageIndex", String.valueOf(page));
        models.put("pageSize", Const.PAGE_SIZE);
        models.put("communityId", LekaUtils.getInstance().CURR_USER.getCommunityId());
        return HttpManager.getInstance().req(OwnerService.class).payRecordList(LekaUtils.convertToRequestMapToJsonBody(models));
    }

    /**
     * 生活缴费支付Call
     */
    public static Call lifePay(String type, String orderNo, String detail, String totalAmount, String goodsName) {

        Map<String, String> models = new HashMap<>();
        models.put("communityId", LekaUtils.getInstance().CURR_USER.getCommunityId());
        // The order number is sent under the tradeNo key; type comes first in the signature but is
        // added last to the map.
        models.put("tradeNo", orderNo);
        models.put("userName", LekaUtils.getInstance().CURR_USER.getUsername());
        models.put("totalAmount", totalAmount);
        models.put("detail", detail);
        models.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        models.put("goodsName", goodsName);
        models.put("type", type);

        return HttpManager.getInstance().req(OwnerService.class).lifePay(LekaUtils.convertToRequestMapToJsonBody(models));
    }


    /**
     * 业主投诉
     */
    public static Call getOwnerComplaintCall(String title, String detail, List<LocalMedia> imgs) {
        Map<String, RequestBody> params = new HashMap<>();
        // Only communityId is passed through getNotNullStr; the other text parts are wrapped as
        // they are.
        params.put("communityId", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getCommunityId())));
        params.put("authenticationId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("content", LekaUtils.convertToRequestBody(detail));
        params.put("title", LekaUtils.convertToRequestBody(title));
        List<MultipartBody.Part> files = new ArrayList<MultipartBody.Part>();
        // A null or empty image list yields no file parts, and the call is still made with the
        // text parts only.
        if (!CollectionUtil.isEmpty(imgs)) {
            for (LocalMedia imgUrl : imgs) {
                File file = new File(ToolUtils.getMediaPath(imgUrl));
                // Each image is sent with the image/jpg type, and all parts share the form name
                // "files", so the server receives them as one repeated field.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part facePart = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                files.add(facePart);
            }
        }
        return HttpManager.getInstance().req(OwnerService.class).ownerComplaint(params,files);
    }


    /**
     * Asks for a membership upgrade order for the current user; vipType is sent as
     * membershipPeriod and type as payHistoryPaymentTypes, and the user id goes under the plain
     * "id" key.
     */
    public static Call upgradeMemberOrder(String vipType, String type) {
        Map<String, String> map = new HashMap();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("username", LekaUtils.getInstance().CURR_USER.getUsername());
        map.put("payHistoryPaymentTypes", type);
        map.put("membershipPeriod", vipType);
        return HttpManager.getInstance().req(OwnerService.class).upgradeMemberOrder(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 生活缴费微信支付Call
     */
    public static Call lifeWxPay(String orderNo, String detail, String totalAmount, String goodsName) {
        // Unlike lifePay, this starts from LeKaRequestModel's base map and adds a fixed
        // orderSource of "residential", without communityId, userId or type.
        LeKaRequestModel models = new LeKaRequestModel();
        models.putMap("tradeNo", orderNo);
        models.putMap("userName", LekaUtils.getInstance().CURR_USER.getUsername());
        models.putMap("totalAmount", totalAmount);
        models.putMap("detail", detail);
        models.putMap("orderSource", "residential");
        models.putMap("goodsName", goodsName);
        return HttpManager.getInstance().req(OwnerService.class).lifeWxPay(LekaUtils.convertToRequestMapToJsonBody(models.getFinalRequestMap()));
    }

}
