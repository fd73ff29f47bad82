/*
 * Builds Retrofit calls for the home, pension and property endpoints without sending them; callers
 * execute or enqueue the returned Call. JSON requests either pass a plain map through
 * LekaUtils.convertToRequestMapToJsonBody or start from LeKaRequestModel and send its final
 * request map. saveOld and saveDoc build multipart requests with text fields and image files. Most
 * methods read LekaUtils' current user, so CURR_USER must be set before they are called or they
 * throw a NullPointerException.
 */
package com.ixrizo.community.home;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserService;
import com.ixrizo.community.mine.bean.DocTabBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HomeCallManager {
    /**
     * Sends only what getFinalRequestMap supplies; no keys are added here.
     */
    public static Call getPropertyCall() {
        LeKaRequestModel model = new LeKaRequestModel();
        return HttpManager.getInstance()
                .req(HomeService.class)
                .property(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    /**
     * Uses a plain map, so only userId is sent, without whatever LeKaRequestModel would add.
     */
    public static Call getSignCall() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance()
                .req(HomeService.class)
                .sign(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getCheckVersionCall() {
        LeKaRequestModel model = new LeKaRequestModel();
        // Reports a fixed app version string and the platform type rather than reading the
        // installed version.
        model.putMap("userPropertyApp", "2.0.3");
        model.putMap("type", "android");
        return HttpManager.getInstance()
                .req(HomeService.class)
                .getCheckVersion(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    public static Call getPensionHomeCall() {
        LeKaRequestModel model = new LeKaRequestModel();
        return HttpManager.getInstance()
                .req(HomeService.class)
                .pensionHome(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    /**
     * Paged query: pageBean must be non-null, and its page number is sent under the key pageIndex.
     * For example, page 2 with size 10 sends pageIndex "2" and pageSize "10" as strings.
     */
    public static Call getOldFriendsAct(String type, String city, PageBean pageBean) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("city", city);
        map.put("pageIndex", String.valueOf(pageBean.getPageNo()));
        map.put("pageSize", String.valueOf(pageBean.getPageSize()));
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance()
                .req(HomeService.class)
                .getOldFriendAct(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getKyPhone() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance()
                .req(HomeService.class)
                .getKyPhones(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call sendMsgToSos(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("phone", phone);
        return HttpManager.getInstance()
                .req(HomeService.class)
                .sendMsgToSos(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getPropertyDetailCall(String id) {
        LeKaRequestModel model = new LeKaRequestModel();
        model.putMap("id", id);
        return HttpManager.getInstance()
                .req(HomeService.class)
                .propertyActivityDetail(LekaUtils.convertToRequestMapToJsonBody(model.getFinalRequestMap()));
    }

    /**
     * Posts through UserService rather than HomeService and identifies the user by authentication
     * id instead of user id.
     */
    public static Call signUpProperty(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("propertyActivityId", id);
        map.put("authenticationId", LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        return HttpManager.getInstance()
                .req(UserService.class)
                .signUpProperty(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getChestInit() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());

        return HttpManager.getInstance()
                .req(HomeService.class)
                .getChestInit(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sends the text fields as multipart bodies. Each of the two images is added only when its
     * path does not start with http; that value is read as a local file and sent as image/png
     * under imgUrlZm or imgUrlFm. Both paths must be non-null, and if both start with http the
     * part list is empty.
     */
    public static Call saveOld(PersonUserInfoDetailRes bean) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getUserId()));
        map.put("name", LekaUtils.convertToRequestBody(bean.getName()));
        // age becomes text by concatenation, so 70 is sent as "70".
        map.put("age", LekaUtils.convertToRequestBody(bean.getAge() + ""));
        map.put("sex", LekaUtils.convertToRequestBody(bean.getSex()));
        map.put("integral", LekaUtils.convertToRequestBody(bean.getMyIntegral()));
        List<MultipartBody.Part> part = new ArrayList<>();
        if (!bean.getJustUrl().startsWith("http")) {
            File file = new File(bean.getJustUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part facePart = MultipartBody.Part.createFormData("imgUrlZm", file.getName(), requestFile);
            part.add(facePart);
        }
        if (!bean.getBackUrl().startsWith("http")) {
            File file = new File(bean.getBackUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part facePart = MultipartBody.Part.createFormData("imgUrlFm", file.getName(), requestFile);
            part.add(facePart);
        }

        return HttpManager.getInstance()
                .req(HomeService.class)
                .saveOld(map, part);
    }

    /**
     * Every picture is sent under the same part name files, one part per item, so three pictures
     * give three parts. When CollectionUtil reports the list empty, only the text fields are sent.
     */
    public static Call saveDoc(DocTabBean bean) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getUserId()));
        map.put("type", LekaUtils.convertToRequestBody(bean.getType()));
        map.put("name", LekaUtils.convertToRequestBody(bean.getName()));
        map.put("phone", LekaUtils.convertToRequestBody(bean.getPhone()));
        map.put("dateTime", LekaUtils.convertToRequestBody(bean.getDateTime()));
        map.put("integral", LekaUtils.convertToRequestBody(bean.getIntegral()));
        map.put("money", LekaUtils.convertToRequestBody(bean.getMoney()));
        map.put("hospital", LekaUtils.convertToRequestBody(bean.getHospital()));
        map.put("disease", LekaUtils.convertToRequestBody(bean.getDisease()));

        List<MultipartBody.Part> part = new ArrayList<>();
        if (!CollectionUtil.isEmpty(bean.getPics())) {
            for (LocalMedia m : bean.getPics()) {

                File file = new File(ToolUtils.getMediaPath(m));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part facePart = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                part.add(facePart);
            }
        }


        return HttpManager.getInstance()
                .req(HomeService.class)
                .saveDoc(map, part);
    }

    public static Call getServicePhone() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance()
                .req(HomeService.class)
                .getServicePhone(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The user id is sent under the key id, not userId as in the other calls.
     */
    public static Call saveOneLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance()
                .req(HomeService.class)
                .saveOneLogin(LekaUtils.convertToRequestMapToJsonBody(map));
    }


}
