/*
 * Builds the HTTP calls for the app's account, profile, media, messaging, health and community
 * endpoints, one static factory method per request, and returns them without sending anything.
 * Most methods put their arguments, plus ids read from the signed-in user in
 * LekaUtils.getInstance().CURR_USER, into a String map or a LeKaRequestModel, turn that into a
 * JSON body with LekaUtils.convertToRequestMapToJsonBody, and hand it to the UserService obtained
 * from HttpManager.getInstance().req. Upload methods build a multipart request instead: each text
 * field becomes its own RequestBody through LekaUtils.convertToRequestBody, and each local file
 * becomes a MultipartBody.Part. The caller runs or enqueues the returned Call and handles the
 * response. Any method that reads CURR_USER needs a current user set first, and the methods that
 * take a caller's map add keys to that map.
 */
package com.ixrizo.community.login;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.bean.AddLifeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.home.HomeService;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.bean.BusinessBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.pension.bean.CareCaseBean;
import com.ixrizo.community.pension.bean.SunLightBean;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.ixrizo.community.util.CommonUtil;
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

/**
 * Has no fields and only static methods. The only shared state its methods touch is the LekaUtils
 * singleton's CURR_USER and whatever HttpManager holds, and each call builds a fresh map or model.
 */
public class UserCallManager {

    /**
     * 登录获取call 对象
     *
     * @param userName 登录名
     * @param pwd      登录密码
     * @return call
     */
    public static Call getLoginCall(String userName, String pwd, String rid) {
        // The second argument is sent under verificationCode, not under password as in
        // getRegisterCall. rid goes out as registrationId in the same body, so the server receives
        // the push id together with the login.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("account", userName);
        requestModel.putMap("verificationCode", pwd);
        requestModel.putMap("registrationId", rid);
        // The service's login method only creates the Call. As with every retrofit2 Call, no
        // request is made until the caller executes or enqueues it.
        return HttpManager.getInstance().req(UserService.class).login(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }
    /**
     * 第三方检测账号密码
     */
    public static Call wxCheckLogin(String type,String code) {
        // The phone field is not an argument. It is the account of the user already held in
        // CURR_USER, so this check needs a current user set, or the getAccount dereference throws.
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("code", code);
        map.put("phone", LekaUtils.getInstance().CURR_USER.getAccount());
        return HttpManager.getInstance().req(UserService.class).wxCheckLogin(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取更多视频 评论 关于等
     * @param map
     * @return
     */
    public static Call saveVideoAbout(Map<String,String> map) {
        // Writes userId into the caller's own map. The map must therefore be mutable, any userId
        // the caller put there is replaced, and the caller's map still holds the extra key after
        // this returns.
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).saveVideoReport(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    // 时间轴上传视频
    public static Call updateVideo(String title,String videoType,String filePath) {
        // Multipart upload. Each text field becomes a separate RequestBody keyed by its form name,
        // and the video goes in the separate list of parts.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("title", LekaUtils.convertToRequestBody(title));
        params.put("oldVideoType", LekaUtils.convertToRequestBody(videoType));
        // Reads the push registration id from the JPush SDK at call time. getLoginCall and
        // bindPhone take it as an argument instead.
        String rid = JPushInterface.getRegistrationID(MApplication.getContext());
        params.put("userId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getUserId()));
        params.put("registrationId", LekaUtils.convertToRequestBody(rid));
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // With a null or empty path no file part is added, and the request still goes out with
        // only the text fields and an empty list of parts.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The body is always labelled video/mp4, whatever the file holds. okhttp reads the
            // file only when the body is written, so a missing file fails when the request is
            // sent, not here.
            RequestBody imgFile = RequestBody.create(MediaType.parse("video/mp4"), file);

            // The form field is named file, and the uploaded name is the last path segment, e.g.
            // /sdcard/DCIM/a.mp4 is sent as a.mp4.
            MultipartBody.Part facePart = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        return HttpManager.getInstance().req(UserService.class).updateVideo(params, imgParts);
    }
    /**
     * 获取视频用户详情
     */
    public static Call getVideoHostInfo(String userId) {
        Map<String,String> map = new HashMap<>();
        // lookId is always the current user, and userId is the argument, so the two ids can
        // differ.
        map.put("lookId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("userId", userId);
        return HttpManager.getInstance().req(UserService.class).getVideoHostInfo(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    //获取评论
    public static Call getVideoComments(String videoId,String pageIndex){
        // pageIndex arrives already as a string. The page size is fixed at 20 here rather than
        // taken from Const.PAGE_SIZE, as getVideoList does.
        Map<String,String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getVideoComments(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取老人视频类型分类
     */
    public static Call getOlderVideoType(){
       // No body and no arguments; the service method alone defines the request.
       return HttpManager.getInstance().req(UserService.class).getOlderVideoType();
    }

    /**
     * 获取老人视频
     */
    public static Call getVideoList(Map<String,String> map){
        // Const.PAGE_SIZE replaces any pageSize already in the caller's map. The map is changed in
        // place and must accept put.
        map.put("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(UserService.class).getVideoList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Adds the same keys in place as getVideoList, plus lookId from the current user. The caller
     * supplies the page index and any filter keys.
     */
    public static Call getVideoSchoolList(Map<String,String> map){
        map.put("pageSize", Const.PAGE_SIZE);
        map.put("lookId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getSchoolVideoList(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 获取视频关于类型
     */
    public static Call getReportType() {
        return HttpManager.getInstance().req(UserService.class).getReportType();
    }

    /**
     * 绑定手机号
     *
     * @param type    第三方账号类型
     * @param authNo 第三方账号唯一标识
     * @param nickname 昵称
     * @param headUrl 头像地址
     * @param phone    手机号
     * @param pwd      验证码
     * @return call
     */
    public static Call bindPhone(String type, String authNo, String nickname, String headUrl, String phone, String pwd,String rid) {
        // type, authNo, nickname, headUrl and registrationId are put as given, even when blank.
        // The verification code and phone below are added only when non-empty, so otherwise those
        // keys are absent from the body.
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("authNo",authNo);
        map.put("nickname",nickname);
        map.put("type","WECHAT");
        map.put("headUrl",headUrl);
        map.put("registrationId",rid);
        if(!TextUtils.isEmpty(pwd)){
            map.put("verificationCode",pwd);
        }
        if(!TextUtils.isEmpty(phone)){
            map.put("phone",phone);
        }
        return HttpManager.getInstance().req(UserService.class).bindPhone(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取权限
     *
     * @return
     */
    public static Call getAuthFun() {
        // No arguments and no body; the service method called is getIsFunction.
        return HttpManager.getInstance().req(UserService.class).getIsFunction();
    }

    /**
     * 注册获取call 对象
     *
     * @param userName 登录名
     * @param pwd      登录密码
     * @return call
     */
    public static Call getRegisterCall(String userName, String pwd, String invitationCode) {
        // Unlike in login, the second argument is sent as password. The invitation code goes under
        // othersCode, the same key that saveOtherCode uses.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("account", userName);
        requestModel.putMap("password", pwd);
        requestModel.putMap("othersCode", invitationCode);
        return HttpManager.getInstance().req(UserService.class).register(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取用户详细信息
     *
     * @return
     */
    public static Call getPersonInfoCall() {
        Map<String, String> map = new HashMap<>();
        // The current user's id is sent under the key id, not userId. getPersonInfoCopy is not
        // involved: getPersonInfoDetailCall builds the identical map for a different service
        // method.
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).personInfo(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getProvince() {
        return HttpManager.getInstance().req(UserService.class).getProvince();
    }

    /**
     * The id is passed through unchecked under provinceId.
     */
    public static Call getCities(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("provinceId", id);

        return HttpManager.getInstance().req(UserService.class).getCities(LekaUtils.convertToRequestMapToJsonBody(map));
    }


    /**
     *
     * @param type  会员时长类型
     * @return
     */
    public static Call upgradeMember(String type) {
        // The member is identified by the current user's id under the key id, and the caller's
        // type string goes under membershipPeriod.
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("membershipPeriod", type);
        return HttpManager.getInstance().req(UserService.class).upgradeMember(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取对应的小区名称 判断是否和当前省市县匹配
     *
     * @param provinceName 省
     * @param cityName     市
     * @param areaName     县|区
     * @return
     */
    public static Call getPersonInfoCheckAreaCall(String provinceName, String cityName, String areaName) {
        // Sends names, not ids, for the province, city and area. getCommunityIdCall uses the same
        // three keys and adds communityId.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("provinceName", provinceName);
        requestModel.putMap("cityName", cityName);
        requestModel.putMap("areaName", areaName);
        return HttpManager.getInstance().req(UserService.class).personCommunityName(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }


    /**
     * 保存用户所在省市县和对应的小区
     *
     * @param provence    所在省份
     * @param city        所在市
     * @param area        所在县|区
     * @param communityId 小区id
     * @return
     */
    public static Call getCommunityIdCall(String provence, String city, String area, String communityId) {
        // Takes the same province, city and area keys as getPersonInfoCheckAreaCall, so the two
        // requests describe a location the same way.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("provinceName", provence);
        requestModel.putMap("cityName", city);
        requestModel.putMap("areaName", area);
        requestModel.putMap("communityId", communityId);
        return HttpManager.getInstance().req(UserService.class).saveCommunityName(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 查询自己信息
     *
     * @return call
     */
    public static Call getPersonInfoDetailCall() {
        // The body matches getPersonInfoCall, with the current user's id under id, but it goes to
        // the personDetailInfo service method.
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).personDetailInfo(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取协议地址call
     *
     * @return call
     */
    public static Call getAgreements() {
        return HttpManager.getInstance().req(UserService.class).getAgreements();
    }

    /**
     * 保存身份信息
     *
     * @param bean
     * @return
     */
    public static Call getSaveIdentifyInfoCall(PersonUserInfoDetailRes bean) {
        // Text fields come from the bean, except authenticationId and userId, which come from the
        // current user. Each value is wrapped by LekaUtils.convertToRequestBody into its own part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authenticationId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("name", LekaUtils.convertToRequestBody(bean.getName()));
        params.put("houseNumber", LekaUtils.convertToRequestBody(bean.getHouseNumber()));
        params.put("floor", LekaUtils.convertToRequestBody(bean.getFloor()));
        params.put("communityId", LekaUtils.convertToRequestBody(bean.getCommunityId()));
        params.put("userType", LekaUtils.convertToRequestBody(bean.getUserType()));

        params.put("authType", LekaUtils.convertToRequestBody(bean.getAuthType()));
        params.put("identificationNumber", LekaUtils.convertToRequestBody(bean.getIdentificationNumber()));
        params.put("homeownerName", LekaUtils.convertToRequestBody(bean.getHomeownerName()));
        params.put("bedNo", LekaUtils.convertToRequestBody(bean.getBedNo()));
        // Only userId passes through StringUtil.getNotNullStr before conversion. The bean fields
        // and authenticationId go to convertToRequestBody unchanged.
        params.put("userId", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getUserId())));
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // justUrl and backUrl are treated as local file paths. Each non-empty one adds one image
        // part, so the request carries zero, one or two files.
        if (!TextUtils.isEmpty(bean.getJustUrl())) {
            File file = new File(bean.getJustUrl());
            // Labelled image/png whatever the real format of the file.
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            // The distinct part names justFile and backFile are what separate the two images in
            // the request; both lists share one imgParts.
            MultipartBody.Part facePart = MultipartBody.Part.createFormData("justFile", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        if (!TextUtils.isEmpty(bean.getBackUrl())) {
            File file = new File(bean.getBackUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("backFile", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        return HttpManager.getInstance().req(UserService.class).savePersonInfo(params, imgParts);
    }

    /**
     * Every text field, userId included, passes through StringUtil.getNotNullStr before
     * conversion. getSavePersonInfoCall does this only for userId.
     */
    public static Call saveLife(AddLifeBean bean) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getUserId())));
        params.put("title", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getTitle())));
        params.put("address", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getAddress())));
        params.put("cityName", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getCityName())));
        params.put("context", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getContext())));
        params.put("isOpen", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getIsOpen())));
        params.put("lifeType", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(bean.getLifeType())));
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // Each non-empty path adds one part, all under the same name, files, so the field repeats
        // in the request. For paths [a.jpg, empty, b.jpg] two parts are sent and the empty entry
        // is skipped. A null or empty list leaves only the text fields.
        if(!CollectionUtil.isEmpty(bean.getFiles())){
            for (String path:bean.getFiles()) {
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // All images are labelled image/png regardless of their real type.
                    RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

                    MultipartBody.Part facePart = MultipartBody.Part.createFormData("files", file.getName(), imgFile);
                    imgParts.add(facePart);
                }
            }
        }
        return HttpManager.getInstance().req(UserService.class).saveLife(params, imgParts);
    }

    /**
     * 保存用户信息
     *
     * @param bean
     * @return
     */
    public static Call getSavePersonInfoCall(PersonUserInfoDetailRes bean) {
        // The bean's cityName is sent under the key userCity. The other bean fields keep keys that
        // match their getters.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authenticationId", LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("nick", LekaUtils.convertToRequestBody(bean.getNick()));
        params.put("sex", LekaUtils.convertToRequestBody(bean.getSex()));
        params.put("birthday", LekaUtils.convertToRequestBody(bean.getBirthday()));
        // Key userCity, value from getCityName; the server sees only the key name.
        params.put("userCity", LekaUtils.convertToRequestBody(bean.getCityName()));
        params.put("username", LekaUtils.convertToRequestBody(bean.getUsername()));
        params.put("userId", LekaUtils.convertToRequestBody(StringUtil.getNotNullStr(LekaUtils.getInstance().CURR_USER.getUserId())));

        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // headUrl is a local path here. Only when it is non-empty is one headFile image part
        // attached; otherwise the profile text fields are sent alone.
        if (!TextUtils.isEmpty(bean.getHeadUrl())) {
            File file = new File(bean.getHeadUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("headFile", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        return HttpManager.getInstance().req(UserService.class).updatePersonInfo(params, imgParts);
    }

    /**
     * 获取视频类型
     *
     * @param type
     * @return
     */
    public static Call getVideoType(String type) {
        // typeName is the caller's value, and cache is always false here. getBusinessType calls
        // the same service method with typeName set to businessType.
        Map<String, String> map = new HashMap<>();
        map.put("typeName", type);
        map.put("cache", "false");
        return HttpManager.getInstance().req(UserService.class).getVideoType(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取验证码call 对象
     *
     * @param telephone
     * @return Call
     */
    public static Call getVerifyCodeCall(String telephone) {
        // Only the phone number is sent. getSmsCode sends the same telephone key through a plain
        // map to a different service method.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("telephone", telephone);
        return HttpManager.getInstance().req(UserService.class).verifyCode(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 验证手机号获取userCode对象
     *
     * @param telephone
     * @return Call
     */
    public static Call getUserCodeCall(String telephone) {
        // Same single telephone field as getVerifyCodeCall, sent to the userCode service method.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("telephone", telephone);
        return HttpManager.getInstance().req(UserService.class).userCode(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取楼栋名称call
     *
     * @param communityId
     * @return Call
     */
    public static Call getQueryFloorByFloorNameCall(String communityId) {
        // The only field sent is communityId, taken from the argument.
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId);
        return HttpManager.getInstance().req(UserService.class).getQueryFloorByCommunity(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取户号名称call
     *
     * @param floorName
     * @return Call
     */
    public static Call getQueryHouseNumberByFloorNameCall(String floorName) {
        // Sends the floor name alone; no community or user id goes with it.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("floorName", floorName);
        return HttpManager.getInstance().req(UserService.class).getQueryHouseNumberByFloorName(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 根据省份，市，类型获取小区名称call
     *
     * @param province
     * @param city
     * @param type
     * @return
     */
    public static Call queryCommunities(String province, String city, String type) {
        // All three values pass through unchecked, and type is the caller's string.
        Map<String, String> map = new HashMap<>();
        map.put("provinceName", province);
        map.put("cityName", city);
        map.put("type", type);
        return HttpManager.getInstance().req(UserService.class).queryCommunities(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 忘记密码call 对象
     *
     * @param password
     * @param newPassword
     * @param phone
     * @param verificationCode
     * @return
     */
    public static Call getModifyPwdCall(String password, String newPassword, String phone, String verificationCode) {
        // account comes from the current user, not from phone. The old password, the new one, the
        // telephone and its verification code all travel in the same body.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("account", LekaUtils.getInstance().CURR_USER.getAccount());
        requestModel.putMap("password", password);
        requestModel.putMap("newPassword", newPassword);
        requestModel.putMap("telephone", phone);
        requestModel.putMap("verificationCode", verificationCode);
        return HttpManager.getInstance().req(UserService.class).updatePwd(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 判断用户是否已登录
     *
     * @param account
     * @return Call
     */
    public static Call getExistLoginCall(String account) {
        // The account to check is the argument, not the current user's account.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("account", account);
        return HttpManager.getInstance().req(UserService.class).existLogin(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 查询我的时间银行
     *
     * @return
     */
    public static Call getMeTimeCall() {
        // No fields are put, so the body is whatever getFinalRequestMap yields for an untouched
        // model.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        return HttpManager.getInstance().req(UserService.class).myTime(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取乐豆列表
     * @param date
     * @param pageIndex
     * @return
     */
    public static Call getLeDouList(String date,String pageIndex) {
        // date goes under queryDate, and pages are fixed at 20 rows. getIntegral builds the
        // identical map for a different service method.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("queryDate", date);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getLeDouList(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 获取积分列表
     * @param date
     * @param pageIndex
     * @return
     */
    public static Call getIntegral(String date,String pageIndex) {
        // Same keys and paging as getLeDouList; only the service method differs.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("queryDate", date);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getIntegralList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取分红列表
     * @param date
     * @param pageIndex
     * @return
     */
    public static Call getProfitPage(String date,String pageIndex) {
        // The date argument is sent under years, not queryDate as in the two lists above. The
        // caller decides its format.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("years", date);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getProfitPage(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 查询我的时间银行详细
     *
     * @return
     */
    public static Call getMeTimeDetailCall(String integralId, int pageIndex) {
        // integralId is sent under typeId. The int page index is turned into a string, e.g. 3 is
        // sent as "3", and the page size is Const.PAGE_SIZE.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("typeId", integralId);
        requestModel.putMap("pageIndex", String.valueOf(pageIndex));
        requestModel.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(UserService.class).myTimeDetail(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取乐币管理列表
     *
     * @return
     */
    public static Call gettableManagerCall(int pageIndex) {
        // Only paging is sent, with the int page index converted by String.valueOf and the size
        // from Const.PAGE_SIZE.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("pageIndex", String.valueOf(pageIndex));
        requestModel.putMap("pageSize", Const.PAGE_SIZE);
        return HttpManager.getInstance().req(UserService.class).placketManager(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }


    /**
     * 获取乐豆管理中间二维码
     *
     * @return
     */
    public static Call garlickedManagerCodeCall(String doorId) {
        // doorId is the only field; no user id is added.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("doorId", doorId);
        return HttpManager.getInstance().req(UserService.class).placketManagerCode(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 注册用户极光推送
     *
     * @param rid
     * @return
     */
    public static Call getJpushCall(String rid) {
        // Pairs the given registration id with the current user's id, which is sent under id.
        // deviceType is fixed to android.
        Map<String,String> params = new HashMap<>();
        params.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        params.put("registrationId", rid);
        params.put("deviceType", "android");
        return HttpManager.getInstance().req(UserService.class).JpushRegist(LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * 健康活动报名
     * @param healthId 健康活动Id
     * @return
     */
    public static Call signUpHeathy(String healthId){
        // The argument is sent under healthActivityId; nothing about the current user is added
        // here.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("healthActivityId",healthId);
        return HttpManager.getInstance().req(UserService.class).signUpHealthy(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 阳光厨房接口
     * @param city
     * @param lon
     * @param lat
     * @param pageIndex
     * @return
     */
    public static Call getSunLightList(String city,String lon,String lat,int pageIndex){
        // Parameters arrive as city, lon, lat and are written under longitude and latitude to
        // match.
        Map<String,String> map = new HashMap<>();
        map.put("city", city);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("latitude", lat);
        map.put("longitude", lon);
        map.put("pageIndex", String.valueOf(pageIndex));
        // The page size here is 10, while most other lists in this class use 20.
        map.put("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).getSunlightList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 乐豆提醒
     * @param type
     * @return
     */
    public static Call getLegumeAlert(String type){
        // The caller's type goes under legumeType, next to the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("legumeType",type);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getLegumeAlert(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 播完视频
     * @param id
     */
    public static Call playVideo(String id){
        // Reports a finished play by sending the video id together with the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("videoId",id);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).playDoneVideo(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 健康活动详情
     */
    public static Call getHeathyDetail(String id){
        // Declared as HashMap rather than Map; the body is built the same way as the other detail
        // lookups.
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getHealthyDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 阳光厨房通告
     */
    public static Call initSunlight(String id){
        // Single id lookup; no user data is added.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).initSunLight(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The bean itself is given to convertToRequestMapToJsonBody, so the fields sent are whatever
     * the converter takes from the bean, not a hand-built map.
     */
    public static Call saveSunLight(SunLightBean bean){
        return HttpManager.getInstance().req(UserService.class).saveSunLight(LekaUtils.convertToRequestMapToJsonBody(bean));
    }
    /**
     * 获取 应用tab
     */
    public static Call getAppTab(){
        // No arguments and no body.
        return HttpManager.getInstance().req(UserService.class).getAppTab();
    }

    /**
     * 获取 应用列表
     */
    public static Call getAppList(int pageIndex,int pageSize){
        // The caller chooses both the page index and the page size; each int is converted with
        // String.valueOf.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("pageIndex", String.valueOf(pageIndex));
        requestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(UserService.class).getAppList(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取 请假列表
     */
    public static Call getLeaveList(String type,int pageIndex,int pageSize){
        // type is sent under leaveType; the caller chooses the page index and page size.
        LeKaRequestModel requestModel = new LeKaRequestModel();
        requestModel.putMap("leaveType", type);
        requestModel.putMap("pageIndex", String.valueOf(pageIndex));
        requestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(UserService.class).getLeaveList(LekaUtils.convertToRequestMapToJsonBody(requestModel.getFinalRequestMap()));
    }

    /**
     * 获取请假详情
     */
    public static Call getLeaveDetail(String id){
        // Only the id is sent, with the same single-key body as getNoticeDetail.
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getLeaveDetail(LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * 获取通知公告详情
     */
    public static Call getNoticeDetail(String id){
        // Only the id is sent.
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getNoticeDetail(LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * 忘记密码获取短信code
     */
    public static Call getSmsCode(String phone){
        // Plain map with the phone under telephone. No current user is needed, so this works
        // before login.
        Map<String,String> map = new HashMap<>();
        map.put("telephone",phone);
        return HttpManager.getInstance().req(UserService.class).getSmsCode(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 判断验证码
     */
    public static Call checkCode(String phone,String code){
        // Sends the phone and the code to check. No user id is involved.
        Map<String,String> map = new HashMap<>();
        map.put("telephone",phone);
        map.put("verificationCode",code);
        return HttpManager.getInstance().req(UserService.class).checkCode(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 修改密码
     */
    public static  Call resetPwd(String phone,String pwd){
        // Sends only the phone and the new password. No verification code travels with this
        // request, unlike getModifyPwdCall.
        Map<String,String> map = new HashMap<>();
        map.put("telephone",phone);
        map.put("newPassword",pwd);
        return HttpManager.getInstance().req(UserService.class).resetPwd(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * app初始化
     */
    public static Call appInit(){
        Map<String,String> map = new HashMap<>();
        // The id is fixed at the string 1; nothing from the caller or the current user is sent.
        map.put("id","1");
        // Uses the HttpManager.getInstance overload that takes CommonUtil.BASE_URL. Every other
        // method here uses the no-argument getInstance.
        return HttpManager.getInstance(CommonUtil.BASE_URL).req(UserService.class).appInit(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 旅游订单
     */
    public static Call getTravelOrderList( int pageNo){
        Map<String,String> map = new HashMap<>();
        // Orders are selected by the current user's authenticationId, not userId, with 20 rows per
        // page.
        map.put("authenticationId",LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        map.put("pageIndex",String.valueOf(pageNo));
        map.put("pageSize","20");
        return HttpManager.getInstance().req(UserService.class).getTravelOrderList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 旅游订单详情
     */
    public static Call getTravelOrderDetail(String id){
        Map<String,String> map = new HashMap<>();
        // Single id lookup for one order.
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getTravelDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 旅游删除
     */
    public static Call deleteTravelOrder(String id){
        Map<String,String> map = new HashMap<>();
        // Only the order id is sent; the current user is not included.
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).deleteTravelOrder(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 退款详情
     */
    public static Call getTravelRefundDetail(String id){
        Map<String,String> map = new HashMap<>();
        // Single id lookup.
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getTravelReFundDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 高龄体检列表
     * userId
     */
    public static Call getHealthDocIndex(){
        Map<String,String> map = new HashMap<>();
        // Needs only the current user's id.
        map.put("userId",LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getHealthDocIndex(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 医疗声明
     */
    public static Call sendMsgDz(){
        Map<String,String> map = new HashMap<>();
        // friendName is the current user's HxUsername as stored, without the lower-casing that
        // sendMsg and sendMsgSystem apply.
        map.put("friendName",LekaUtils.getInstance().CURR_USER.getHxUsername());
        return HttpManager.getInstance().req(UserService.class).sendMsgDz(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 就医类型列表
     * userId
     */
    public static Call getDocs(String type,int pageNo){
        Map<String,String> map = new HashMap<>();
        // The type argument is sent as doctorTypeId, and the int page is converted to a string,
        // with 20 rows per page.
        map.put("userId",LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("doctorTypeId",type);
        map.put("pageIndex",String.valueOf(pageNo));
        map.put("pageSize","20");
        return HttpManager.getInstance().req(UserService.class).getDocs(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 点击同意就医
     * userId
     */
    public static Call agreeMedical(){
        Map<String,String> map = new HashMap<>();
        // Sends only the current user's id.
        map.put("userId",LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).agreeMedical(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 就医类型
     */
    public static Call getHealthType(){
        // No arguments and no body.
        return HttpManager.getInstance().req(UserService.class).getDocTypes();
    }

    /**
     * 查询患者 userId  communityId  authenticationId
     */
    public static Call getUserPatient(){
        // All three ids come from the current user, so each of its getters must return the value
        // the server expects.
        Map<String,String> map = new HashMap<>();
        map.put("userId",LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("communityId",LekaUtils.getInstance().CURR_USER.getCommunityId());
        map.put("authenticationId",LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        return HttpManager.getInstance().req(UserService.class).getUserPatient(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 增加患者
     */
    public static Call addPatient(PatientBean patient){
        // The three ids come from the current user, and the rest is copied field by field from
        // patient, which must not be null.
        Map<String,String> map = new HashMap<>();
        map.put("userId",LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("communityId",LekaUtils.getInstance().CURR_USER.getCommunityId());
        map.put("authenticationId",LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        map.put("name",patient.getName());
        map.put("identificationNumber",patient.getIdentificationNumber());
        map.put("sex",patient.getSex());
        map.put("birthday",patient.getBirthday());
        map.put("disease",patient.getDisease());
        map.put("bloodType",patient.getBloodType());
        map.put("diseaseOther",patient.getDiseaseOther());
        map.put("allergy",patient.getAllergy());
        map.put("allergyOther",patient.getAllergyOther());
        return HttpManager.getInstance().req(UserService.class).addPatient(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 删除患者 id
     */
    public static Call delPatient(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).delPatient(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 发朋友消息
     */
    public static Call sendMsg(String friendName, String patientId,String context,String type,String chatType){
        // Both user names are lower-cased with the default locale before sending, so friendName
        // and the current user's HxUsername must be non-null.
        Map<String,RequestBody> params = new HashMap<>();
        params.put("patientId",LekaUtils.convertToRequestBody(patientId));
        params.put("username",LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getHxUsername().toLowerCase()));
        params.put("friendName",LekaUtils.convertToRequestBody(friendName.toLowerCase()));

        // type must be non-null, since equals is called on it. For TXT the text goes in the
        // context field and no file is attached.
        if(type.equals("TXT")){
            params.put("context",LekaUtils.convertToRequestBody(context));
        }
        params.put("chatType",LekaUtils.convertToRequestBody(chatType));
        params.put("type",LekaUtils.convertToRequestBody(type));
        params.put("authenticationId",LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // For any other type, context is a local file path. An empty path sends neither a context
        // field nor a file.
        if(!type.equals("TXT")){
            if (!TextUtils.isEmpty(context)) {
                File file = new File(context);
                RequestBody imgFile ;
                // IMG sends the file as image/jpeg. Every other non-TXT type takes the else branch
                // as audio/x-wav, e.g. a type of VOICE.
                if(type.equals("IMG")){
                    imgFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                }else{
                    imgFile = RequestBody.create(MediaType.parse("audio/x-wav"), file);
                }


                // The one file part is always named file, whatever its media type.
                MultipartBody.Part facePart = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
                imgParts.add(facePart);
            }
        }
        return HttpManager.getInstance().req(UserService.class).sendMsg(params,imgParts);
    }

    /**
     * 获取疾病和过敏信息
     */
    public static Call getDiseaseAndAllergy(){
        // No arguments and no body.
        return HttpManager.getInstance().req(UserService.class).getDiseaseAndAllergy();
    }

    /**
     * 发朋友消息系统
     */
    public static Call sendMsgSystem(String friendName,String patientId){
        // Sends a JSON body instead of multipart, and it has no content field. Both names are
        // lower-cased the same way as in sendMsg.
        Map<String,String> map = new HashMap<>();
        map.put("username",LekaUtils.getInstance().CURR_USER.getHxUsername().toLowerCase());
        map.put("friendName",friendName.toLowerCase());
        map.put("patientId",patientId);
        return HttpManager.getInstance().req(UserService.class).sendMsgSystem(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 评论星级
     */
    public static Call addComment(String housekeepingId,String level){
        // The rating is passed as a string under level, together with the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("housekeepingId",housekeepingId);
        map.put("level",level);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).addComment(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 评论 关注 点赞
     */
    public static Call saveComment(String videoId, String comment){
        // The comment text is sent as given, with no empty check.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("videoId",videoId);
        map.put("comment",comment);
        return HttpManager.getInstance().req(UserService.class).saveComment(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The current user follows hostId; the two ids go under userId and hostId.
     */
    public static Call saveFollow(String hostId){
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("hostId",hostId);
        return HttpManager.getInstance().req(UserService.class).saveFollow(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取评论
     */
    public static Call getLifeComments(String lifeId, String commentId,String pageIndex,String pageSize){
        // The caller supplies all four values, paging included, as strings.
        Map<String,String> map = new HashMap<>();
        map.put("lifeId", lifeId);
        map.put("commentId", commentId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return HttpManager.getInstance().req(UserService.class).getLifeComments(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取二级评论
     */
    public static Call getLifeSecondComments(String lifeId, String commentId){
        // Asks for page 1 with a size of 1000, so a single request returns at most 1000 replies
        // under commentId.
        Map<String,String> map = new HashMap<>();
        map.put("lifeId", lifeId);
        map.put("commentId", commentId);
        map.put("pageIndex", "1");
        map.put("pageSize", "1000");
        return HttpManager.getInstance().req(UserService.class).getLifeSecondComments(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 删除评论
     */
    public static Call deleteLifeComment(String id){
        // Deletes by the comment's id alone; the current user is not sent.
        Map<String,String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).deleteComment(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    //分享
    public static Call shareEnter(String id,String type) {
        // id is sent as relationId, the same pairing with type that lifeCollect uses.
        Map<String,String> map = new HashMap<>();
        map.put("relationId", id);
        map.put("type", type);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).shareEnter(LekaUtils.convertToRequestMapToJsonBody(map));

    }

    //评论
    public static Call saveLifeComment(String lifeId,String comment,String commentId,String replyId){
        // commentId and replyId are passed as given, with no empty check, next to the current
        // user's id.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("lifeId",lifeId);
        map.put("comment",comment);
        map.put("commentId", commentId);
        map.put("replyId", replyId);
        return HttpManager.getInstance().req(UserService.class).saveLifeComment(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 点赞视频
     */
    public static Call savePraise(String hostId){
        // The argument named hostId is sent as videoId.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("videoId",hostId);
        return HttpManager.getInstance().req(UserService.class).savePraise(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 娱乐 home
     * @param cityName
     * @param pageNo
     * @return
     */
    public static Call getEntertainmentHome(String cityName, int pageNo) {
        // The int page is converted to a string, with 20 rows per page. lookId is the current
        // user.
        Map<String,String> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "20");
        map.put("lookId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getEntertainmentHome(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 生活 列表
     * pageIndex
     * @return
     */
    public static Call getLifeData(String title,String lifeType, String cityName,String userId,String pageIndex,String pageSize) {
        // userId here is the caller's filter value, while lookId is always the current user, so
        // the two may differ.
        Map<String,String> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("pageIndex", pageIndex);
        map.put("title", title);
        map.put("lifeType", lifeType);
        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("lookId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getLifeData(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 生活 列表 默认全部 还是推介
     * @return
     */
    public static Call getLifeType() {
        // No arguments and no body.
        return HttpManager.getInstance().req(UserService.class).getLifeType();
    }

    /**
     * 活动banner
     * @return
     */
    public static Call getEnterBanner() {
        // An empty map is still converted and sent as the body. getAppTab sends no body at all.
        Map<String,String> map = new HashMap<>();
        return HttpManager.getInstance().req(UserService.class).getEnterBanner(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 生活 详情
     * @return
     */
    public static Call getRecordDetail(String id) {
        // lookId tells the server which user is viewing the record.
        Map<String,String> map = new HashMap<>();
        map.put("id", id);
        map.put("lookId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getRecordDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 删除生活
     * @return
     */
    public static Call deleteLifeText(String id) {
        // Only the record id is sent.
        Map<String,String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).deleteLifeText(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 收藏 生活  文章 type
     * @return
     */
    public static Call lifeCollect(String lifeId,String type) {
        // lifeId is sent as relationId, and type is the caller's value.
        Map<String,String> map = new HashMap<>();
        map.put("relationId", lifeId);
        map.put("type", type);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).collectLife(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 点赞
     * @return
     */
    public static Call lifePraise(String liftId) {
        // The argument is sent under lifeId, together with the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("lifeId", liftId);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).praiseLife(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    //发布生活 电话号码
    public static Call saveContactPhone(TelephoneBean phoneBean){
        // As in saveSunLight, the bean itself goes to the converter.
        return HttpManager.getInstance().req(UserService.class).savePhone(LekaUtils.convertToRequestMapToJsonBody(phoneBean));
    }

    //获取消息列表状态
    public static Call getUnreadMsg(){
        // Sends only the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getUnreadState(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    //删除电话号码
    public static Call delPhone(String id){
        // Deletes by the id alone.
        Map<String,String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).delPhone(LekaUtils.convertToRequestMapToJsonBody(map));
    }
    /**
     * 标记消息已读
     * @return
     */
    public static Call changeUnread(String type){
        // The caller's type marks which kind of message is set as read for the current user.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("type", type);
        return HttpManager.getInstance().req(UserService.class).saveReadMsg(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * get msg
     */
    public static Call getMsgList(String type,String pageNo){
        // pageNo is already a string; the page size is fixed at 20.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("type", type);
        map.put("pageIndex", pageNo);
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getMsgList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 公益活动详情
     * @param id
     * @return
     */
    public static Call getBenefitDetail(String id){
        // Sends the current user's id together with the activity id.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).getPublicBenefitDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 公益活动报名
     * @param id
     * @return
     */
    public static Call commitBenefit(String id){
        // The activity id is sent as goodId.
        Map<String,String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("goodId", id);
        return HttpManager.getInstance().req(UserService.class).commitBenefit(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 居家养老
     */
    public static Call getCareList(int pageNo,String city,String lon,String lat){
        // No user id is sent, only the location and paging. The int page is converted to a string,
        // with 20 rows per page.
        Map<String,String> map = new HashMap<>();
        map.put("city",city);
        map.put("longitude",lon);
        map.put("latitude",lat);
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getCareList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 居家养老详情
     */
    public static Call getCareDetail(String id){
        // Single id lookup.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getCareDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The bean is serialized by the converter, as in saveSunLight.
     */
    public static Call saveCareAppointment(CareCaseBean bean){
        return HttpManager.getInstance().req(UserService.class).saveCareAppointment(LekaUtils.convertToRequestMapToJsonBody(bean));
    }

    /**
     * 通过城市 获取小区名称
     * @param city
     * @return
     */
    public static Call getMineCommunity(String city){
        // The city name goes under cityName, together with the current user's id.
        Map<String,String> map = new HashMap<>();
        map.put("cityName",city);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getMineCommunity(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 修改
     * @param comName
     * @param city
     * @return
     */
    public static Call saveCommunity(String comName,String city){
        // The first argument is sent as communityId, and the current user's id as id.
        Map<String,String> map = new HashMap<>();
        map.put("cityName",city);
        map.put("communityId",comName);
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).saveCommunity(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 招租房源列表
     */
    public static Call getRentList(int pageIndex){
        // The community comes from the current user rather than from an argument.
        Map<String,String> map = new HashMap<>();
        map.put("communityId", LekaUtils.getInstance().CURR_USER.getCommunityId());
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "20");
        return HttpManager.getInstance().req(UserService.class).getRentList(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 租房详情
     * @param id
     * @return
     */
    public static Call getRentDetail(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getRentDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }


    /**
     * 求租房源
     * @param bean
     * @param pics
     * @return
     */
    public static Call rental(RentLeaseBean bean, List<LocalMedia> pics){
        // The community and authentication ids come from the current user. The area, building,
        // room and state come from the bean.
        Map<String,RequestBody> params = new HashMap<>();
        params.put("communityId",LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getCommunityId()));
        params.put("authenticationId",LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getAuthenticationId()));
        params.put("measureArea",LekaUtils.convertToRequestBody(bean.getMeasureArea()));
        params.put("floorBuilding",LekaUtils.convertToRequestBody(bean.getFloorBuilding()));
        params.put("floorRoom",LekaUtils.convertToRequestBody(bean.getFloorRoom()));
        params.put("stateId",LekaUtils.convertToRequestBody(bean.getStateId()));

        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // Each LocalMedia path comes from ToolUtils.getMediaPath and becomes one part under files,
        // labelled image/png. Every entry is uploaded with no empty-path filter, so each must
        // resolve to a file.
        if(!CollectionUtil.isEmpty(pics)){
            for (LocalMedia path:pics) {
                    File file = new File(ToolUtils.getMediaPath(path));
                    RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

                    MultipartBody.Part facePart = MultipartBody.Part.createFormData("files", file.getName(), imgFile);
                    imgParts.add(facePart);
            }
        }
        return HttpManager.getInstance().req(UserService.class).rentalRoom(params, imgParts);
    }


    /**
     * 商家入駐
     * @param bean
     * @return
     */
    public static Call saveBusiness(BusinessBean bean){
        // Each text field is copied from the bean and wrapped by convertToRequestBody; only userId
        // comes from the current user.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("bname",LekaUtils.convertToRequestBody(bean.getBname()));
        params.put("applyName",LekaUtils.convertToRequestBody(bean.getApplyName()));
        params.put("phone",LekaUtils.convertToRequestBody(bean.getPhone()));
        params.put("province",LekaUtils.convertToRequestBody(bean.getProvince()));
        params.put("city",LekaUtils.convertToRequestBody(bean.getCity()));
        params.put("area",LekaUtils.convertToRequestBody(bean.getArea()));
        params.put("address",LekaUtils.convertToRequestBody(bean.getAddress()));
        params.put("insTypeId",LekaUtils.convertToRequestBody(bean.getInsTypeId()));
        params.put("insTypeName",LekaUtils.convertToRequestBody(bean.getInsTypeName()));
        params.put("userId",LekaUtils.convertToRequestBody(LekaUtils.getInstance().CURR_USER.getUserId()));

        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // Gallery images come first, all under the repeated name files, with each path resolved
        // through ToolUtils.getMediaPath.
        if(!CollectionUtil.isEmpty(bean.getFiles())){
            for (LocalMedia path:bean.getFiles()) {
                File file = new File(ToolUtils.getMediaPath(path));
                RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part facePart = MultipartBody.Part.createFormData("files", file.getName(), imgFile);
                imgParts.add(facePart);
            }
        }
        // Four optional single images follow, each under its own part name: headUrl, licenseUrl,
        // idPositiveUrl and idSideUrl, and each is added only when its path is non-empty. With
        // three gallery files and all four set, seven parts go out.
        if (!TextUtils.isEmpty(bean.getHeadUrl())) {
            File file = new File(bean.getHeadUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("headUrl", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        if (!TextUtils.isEmpty(bean.getLicenseUrl())) {
            File file = new File(bean.getLicenseUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("licenseUrl", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        if (!TextUtils.isEmpty(bean.getIdPositiveUrl())) {
            File file = new File(bean.getIdPositiveUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("idPositiveUrl", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        if (!TextUtils.isEmpty(bean.getIdSideUrl())) {
            File file = new File(bean.getIdSideUrl());
            RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody.Part facePart = MultipartBody.Part.createFormData("idSideUrl", file.getName(), imgFile);
            imgParts.add(facePart);
        }
        return HttpManager.getInstance().req(UserService.class).saveBusiness(params, imgParts);
    }

    /**
     * Takes no arguments and sends the current user's authenticationId and communityId.
     */
    public static Call saveCall() {
        Map<String, String> map = new HashMap<>();
        map.put("authenticationId",LekaUtils.getInstance().CURR_USER.getAuthenticationId());
        map.put("communityId",LekaUtils.getInstance().CURR_USER.getCommunityId());
        return HttpManager.getInstance().req(UserService.class).saveCall(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 保存邀请码
     * @param code
     * @return
     */
    public static Call saveOtherCode(String code) {
        // The code goes under othersCode, the key also used at registration, and the current
        // user's id goes under id.
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("othersCode",code);
        return HttpManager.getInstance().req(UserService.class).saveOtherCode(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sends only the current user's id.
     */
    public static Call initInvite() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).initInvite(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sends only the current user's id, under userId.
     */
    public static Call getMineInfoSimple() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getMineInfoSimple(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The arguments map in order to alipayAccount, weChatAccount, code (which receives openId),
     * telephone and verificationCode. All are sent as given.
     */
    public static Call saveCashAccount(String alia, String wx,String openId,String telePhone,String code) {
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("alipayAccount",alia);
        map.put("weChatAccount",wx);
        map.put("code",openId);
        map.put("telephone",telePhone);
        map.put("verificationCode",code);
        return HttpManager.getInstance().req(UserService.class).saveCashAccount(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The account is looked up by the current user's id only.
     */
    public static Call getCashAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getCashAccount(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取设置信息
     */
    public static Call getSettingInfo() {
        // The current user's id is sent under id, not userId.
        Map<String, String> map = new HashMap<>();
        map.put("id", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getSettingInfo(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 获取会员初始化信息
     */
    public static Call getMemberInit() {
        // No arguments and no body.
        return HttpManager.getInstance().req(UserService.class).getMemberInit();
    }

    /**
     * 获取日照订单 详情
     */
    public static Call getDayCareDetail(String id) {
        // Single id lookup.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).getDayCareDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Single id lookup, sent to the getPtDetail service method.
     */
    public static Call getPtAppointmentDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return HttpManager.getInstance().req(UserService.class).getPtDetail(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Same service method and cache flag as getVideoType, with typeName fixed to businessType.
     */
    public static Call getBusinessType() {
        Map<String, String> map = new HashMap<>();
        map.put("typeName", "businessType");
        map.put("cache", "false");
        return HttpManager.getInstance().req(UserService.class).getVideoType(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * 钱包提现
     * @param money
     * @param txtType
     * @return
     */
    public static Call withDraw(String money,String txtType) {
        // The amount is sent as the caller's string, and the second argument goes under txType.
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        map.put("txType", txtType);
        return HttpManager.getInstance().req(UserService.class).withDraw(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * date is sent under yearMonthStr as given; the caller chooses its format.
     */
    public static Call getSignInit(String date){
        Map<String, String> map = new HashMap<>();
        map.put("yearMonthStr", date);
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(UserService.class).getSignInit(LekaUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The only method in this class that obtains its service from HomeService instead of
     * UserService.
     */
    public static Call sign(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
        return HttpManager.getInstance().req(HomeService.class).sign(LekaUtils.convertToRequestMapToJsonBody(map));
    }
}
