/*
 * Maps HTTP POST endpoints onto methods, each path relative to a base URL set where the Retrofit
 * instance is built, and each returning a Retrofit Call whose decoded reply is wrapped in
 * BaseResponseModel. Most methods take one ready-built RequestBody that goes out unchanged as the
 * whole body. Methods with no parameter send an empty POST body. Methods marked Multipart merge a
 * map of named text parts with a list of file parts. Nothing reaches the network until the caller
 * executes or enqueues the returned Call, and one Call may run only once, so a retry needs
 * clone(). Some paths are declared twice with different reply types, so the method chosen decides
 * how the same reply is parsed.
 */
package com.ixrizo.community.login;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.entertainment.bean.EntertainmentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.ixrizo.community.entertainment.bean.LifeRecordTextBean;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.entertainment.bean.MsgStateBean;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.IMSucBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.home.bean.AgreementsBean;
import com.ixrizo.community.home.bean.AuthBean;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.location.bean.LocationCityBean;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.member_center.bean.MemberBean;
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.ixrizo.community.mine.bean.CashAccountBean;
import com.ixrizo.community.mine.bean.DayCareAppointmentBean;
import com.ixrizo.community.mine.bean.InviteBean;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.ixrizo.community.mine.bean.MeTimeRes;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.PtAppointmentBean;
import com.ixrizo.community.mine.bean.RecordBean;
import com.ixrizo.community.mine.bean.RecordItemBean;
import com.ixrizo.community.mine.bean.SettingBean;
import com.ixrizo.community.mine.bean.SignBean;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.ixrizo.community.owner.bean.CommunityBean;
import com.ixrizo.community.owner.bean.LifeIconBean;
import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightListBean;
import com.ixrizo.community.property.bean.MineCommunityBean;
import com.ixrizo.community.property.bean.RentLeaseBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the interface holds no
 * state and each method call yields a fresh Call. Paths have no leading slash, so they resolve
 * under the base URL's own path, which Retrofit requires to end in a slash.
 */
public interface UserService {
    /**
     * A RequestBody parameter bypasses any request converter: its bytes and content type go out
     * exactly as the caller built them, so JSON or form encoding is chosen where the body is
     * created. The reply's data is typed as String.
     */
    @POST("v1/user/register") Call<BaseResponseModel<String>>
    register(@Body RequestBody route);

    /**
     * The method name and the path differ; the request goes to getSettingDetails and its data is
     * decoded into SettingBean.
     */
    @POST("v1/my/getSettingDetails")
    Call<BaseResponseModel<SettingBean>>
    getSettingInfo(@Body RequestBody route);

    /**
     * Although named as a list fetch, the data field is typed as String, so any structure a caller
     * needs must be parsed from that string afterwards.
     */
    @POST("v1/healthy/query")
    Call<BaseResponseModel<String>>
    getHealthList(@Body RequestBody route);

    /**
     * Posts to getAuthLogin and decodes data as AuthenticationsBean, not LoginBean, so its result
     * is handled apart from the login replies below.
     */
    @POST("v1/user/getAuthLogin")
    Call<BaseResponseModel<AuthenticationsBean>>
    wxCheckLogin(@Body RequestBody route);

    /**
     * Posts to authLogin and shares LoginBean with login, so binding and code login results can go
     * through the same handling.
     */
    @POST("v1/user/authLogin")
    Call<BaseResponseModel<LoginBean>>
    bindPhone(@Body RequestBody route);

    /**
     * Any credentials the server expects must already be inside the body, since no header or query
     * part is added here.
     */
    @POST("v1/user/codeLogin")
    Call<BaseResponseModel<LoginBean>>
    login(@Body RequestBody route);

    /**
     * Sends to the user-scoped sendSmsValidCode path, while getSmsCode and verifyCode further down
     * post to the common-scoped path with the same last segment, so changing one leaves the others
     * as they are.
     */
    @POST("v1/user/sendSmsValidCode")
    Call<BaseResponseModel<String>>
    userCode(@Body RequestBody route);

    /**
     * Decodes getUserInfo into PersonUserInfoDetailRes, which the three community lookups below
     * also use as their reply type.
     */
    @POST("v1/my/getUserInfo")
    Call<BaseResponseModel<PersonUserInfoDetailRes>>
    personDetailInfo(@Body RequestBody route);

    /**
     * Uses a different endpoint and reply type from personDetailInfo: my/home yields
     * MineHomeDataBean.
     */
    @POST("v1/my/home")
    Call<BaseResponseModel<MineHomeDataBean>>
    personInfo(@Body RequestBody route);

    /**
     * Despite its name, this posts to pension/query, and its data arrives as a plain String.
     */
    @POST("v1/pension/query")
    Call<BaseResponseModel<String>>
    getMineInfoSimple(@Body RequestBody route);

    /**
     * Each map key becomes a part name with its RequestBody as the content, and Retrofit rejects a
     * null map or a null value in it. List parts are appended as built, so their names and file
     * names must be set when each MultipartBody.Part is made. If the map and the list are both
     * empty, OkHttp refuses to build a multipart body with no parts.
     */
    @Multipart
    @POST("v1/my/updUserInfo")
    Call<BaseResponseModel<String>>
    updatePersonInfo(@PartMap Map<String, RequestBody> params,
                     @Part List<MultipartBody.Part> partList);

    /**
     * Same multipart shape and rules as updatePersonInfo, but the request goes to saveUserInfo
     * rather than updUserInfo.
     */
    @Multipart
    @POST("v1/my/saveUserInfo")
    Call<BaseResponseModel<String>>
    savePersonInfo(@PartMap Map<String, RequestBody> params,
                   @Part List<MultipartBody.Part> partList);

    /**
     * The reply reuses PersonUserInfoDetailRes, so a field added to that class is parsed here as
     * well.
     */
    @POST("v1/community/queryHouseNumberByFloorName")
    Call<BaseResponseModel<PersonUserInfoDetailRes>>
    getQueryHouseNumberByFloorName(@Body RequestBody route);

    /**
     * Floor lookup by community, decoded into the same shared PersonUserInfoDetailRes type.
     */
    @POST("v1/community/queryFloorByCommunity")
    Call<BaseResponseModel<PersonUserInfoDetailRes>>
    getQueryFloorByCommunity(@Body RequestBody route);

    /**
     * Queries communities by area under the region path, again into PersonUserInfoDetailRes.
     */
    @POST("v1/region/queryCommunityByArea")
    Call<BaseResponseModel<PersonUserInfoDetailRes>>
    personCommunityName(@Body RequestBody route);

    /**
     * Posts to user/saveUser with String data, whereas saveCommunity posts to community/saveUser
     * and returns LoginBean, so the two are not interchangeable.
     */
    @POST("v1/user/saveUser")
    Call<BaseResponseModel<String>>
    saveCommunityName(@Body RequestBody route);

    /**
     * Despite the name, this targets the logout endpoint.
     */
    @POST("v1/user/logout")
    Call<BaseResponseModel<String>>
    existLogin(@Body RequestBody route);

    /**
     * Posts to the saveRegistrationId2 path; only a String comes back.
     */
    @POST("v1/common/saveRegistrationId2")
    Call<BaseResponseModel<String>>
    JpushRegist(@Body RequestBody route);

    /**
     * Saves to saveOthersCode with a String reply.
     */
    @POST("v1/my/saveOthersCode")
    Call<BaseResponseModel<String>>
    saveOtherCode(@Body RequestBody route);

    /**
     * Unlike saveCommunityName, the reply is decoded into LoginBean, the type the login calls
     * return.
     */
    @POST("v1/community/saveUser")
    Call<BaseResponseModel<LoginBean>>
    saveCommunity(@Body RequestBody route);

    /**
     * getVideoList and the life list calls further down also use a PageBean of VideoBean, so a
     * change to VideoBean alters parsing for all of them.
     */
    @POST("v1/video/query")
    Call<BaseResponseModel<PageBean<VideoBean>>>
    getSchoolVideoList(@Body RequestBody route);

    /**
     * With no parameter, Retrofit sends an empty POST body; the categories come back paged as
     * VideoTypeBean.
     */
    @POST("v1/video/videoType")
    Call<BaseResponseModel<PageBean<VideoTypeBean>>>
    getVideoTypes();

    /**
     * Queries entertainment films on its own path but decodes into the same paged VideoBean type
     * as getSchoolVideoList.
     */
    @POST("v1/video/queryEntertainmentFilm")
    Call<BaseResponseModel<PageBean<VideoBean>>>
    getVideoList(@Body RequestBody route);

    /**
     * Unlike getVideoTypes, this posts to the common dictionary lookup by type name and decodes
     * LifeTypeBean, the type getLifeType also returns.
     */
    @POST("v1/common/getDictsByTypeName")
    Call<BaseResponseModel<PageBean<LifeTypeBean>>>
    getVideoType(@Body RequestBody route);

    /**
     * Comments come back as a paged VideoCommentBean list.
     */
    @POST("v1/video/commentList")
    Call<BaseResponseModel<PageBean<VideoCommentBean>>>
    getVideoComments(@Body RequestBody route);

    /**
     * Single-object reply, VideoHostInfo, not wrapped in a PageBean.
     */
    @POST("v1/video/hostInfo")
    Call<BaseResponseModel<VideoHostInfo>>
    getVideoHostInfo(@Body RequestBody route);

    /**
     * Saves a video comment; life comments go through saveLifeComment on a separate path with a
     * RootResponseModel reply.
     */
    @POST("v1/video/saveComment")
    Call<BaseResponseModel<String>>
    saveComment(@Body RequestBody route);

    /**
     * Takes no arguments, so it sends an empty body and receives one AgreementsBean.
     */
    @POST("v1/my/getListAgreement")
    Call<BaseResponseModel<AgreementsBean>>
    getAgreements();

    /**
     * The report posts to saveVideoComplaint, apart from the complaint/saveCall path.
     */
    @POST("v1/video/saveVideoComplaint")
    Call<BaseResponseModel<String>>
    saveVideoReport(@Body RequestBody route);

    /**
     * Multipart send under the same part rules as updatePersonInfo; the reply is IMSucBean.
     */
    @Multipart
    @POST("v1/huanXin/sendMessage")
    Call<BaseResponseModel<IMSucBean>>
    sendMsg(@PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> partList);

    /**
     * Same reply type as sendMsg, but the body is a single RequestBody, so no file parts can be
     * attached.
     */
    @POST("v1/huanXin/sendMessageSystem")
    Call<BaseResponseModel<IMSucBean>>
    sendMsgSystem(@Body RequestBody route);

    /**
     * Though a send call, its reply is decoded as DocBean, not IMSucBean.
     */
    @POST("v1/huanXin/sendMessageDz")
    Call<BaseResponseModel<DocBean>>
    sendMsgDz(@Body RequestBody route);

    /**
     * Returns a paged DocBean list, whereas getHealthDocIndex returns one DocBean from getDoctor.
     */
    @POST("v1/huanXin/doctorList")
    Call<BaseResponseModel<PageBean<DocBean>>>
    getDocs(@Body RequestBody route);

    /**
     * With no parameter, it sends an empty body; the types come back paged as DocTypeBean.
     */
    @POST("v1/huanXin/doctorTypeList")
    Call<BaseResponseModel<PageBean<DocTypeBean>>>
    getDocTypes();

    /**
     * Fetches one DocBean via getDoctor rather than a page.
     */
    @POST("v1/huanXin/getDoctor")
    Call<BaseResponseModel<DocBean>>
    getHealthDocIndex(@Body RequestBody route);

    /**
     * Empty-body request whose reply is a single DiseaseAndAllergyBean.
     */
    @POST("v1/huanXin/getList")
    Call<BaseResponseModel<DiseaseAndAllergyBean>>
    getDiseaseAndAllergy();

    /**
     * Paged PatientBean list from getPatient.
     */
    @POST("v1/huanXin/getPatient")
    Call<BaseResponseModel<PageBean<PatientBean>>>
    getUserPatient(@Body RequestBody route);

    /**
     * The data field is itself a RootResponseModel, so its content sits nested one level inside
     * BaseResponseModel.
     */
    @POST("v1/huanXin/delPatient")
    Call<BaseResponseModel<RootResponseModel>>
    delPatient(@Body RequestBody route);

    /**
     * As with delPatient, the data is a nested RootResponseModel.
     */
    @POST("v1/huanXin/addPatient")
    Call<BaseResponseModel<RootResponseModel>>
    addPatient(@Body RequestBody route);

    /**
     * Posts to huanXin/addComment with a String reply, separate from the video and life comment
     * paths.
     */
    @POST("v1/huanXin/addComment")
    Call<BaseResponseModel<String>>
    addComment(@Body RequestBody route);

    /**
     * Posts to saveMedical; the reply data is a nested RootResponseModel.
     */
    @POST("v1/huanXin/saveMedical")
    Call<BaseResponseModel<RootResponseModel>>
    agreeMedical(@Body RequestBody route);

    //新增语录
    @POST("v1/life/saveLife")
    @Multipart
    Call<BaseResponseModel<String>>
    saveLife(@PartMap Map<String, RequestBody> params,
             @Part List<MultipartBody.Part> partList);
    //日志或语录类型
    @POST("v1/life/lifeType")
    Call<BaseResponseModel<PageBean<LifeTypeBean>>>
    getLifeType();
    //判断用户权限
    @POST("v1/platformSet/queryFunction")
    Call<BaseResponseModel<AuthBean>>
    getIsFunction();
    //判断用户是否有未读消息
    @POST("v1/messNot/getIsUnread")
    Call<BaseResponseModel<MsgStateBean>>
    getUnreadState(@Body RequestBody route);
    //修改未读消息状态
    @POST("v1/messNot/saveIsUnread")
    Call<BaseResponseModel<String>>
    saveReadMsg(@Body RequestBody route);
    //提交物业报名信息
    @POST("v1/property/appointment")
    Call<BaseResponseModel<RootResponseModel>>
    signUpProperty(@Body RequestBody route);
    //提交健康报名信息
    @POST("v1/healthy/appointment")
    Call<BaseResponseModel<RootResponseModel>>
    signUpHealthy(@Body RequestBody route);
    //获取消息列表
    @POST("v1/messNot/getPage")
    Call<BaseResponseModel<PageBean<MsgBean>>>
    getMsgList(@Body RequestBody route);
    //留言详情
    @POST("v1/leave/leaveDetail")
    Call<BaseResponseModel<LeaveMsgBean>>
    getLeaveDetail(@Body RequestBody route);
    //获取留言列表
    @POST("v1/leave/list")
    Call<BaseResponseModel<PageBean<LeaveMsgBean>>>
    getLeaveList(@Body RequestBody route);
    //绑定健康卡
    @POST("v1/healthCare/saveUserPhone")
    Call<BaseResponseModel<RootResponseModel>>
    savePhone(@Body RequestBody route);
    //解绑健康卡
    @POST("v1/healthCare/delUserPhone")
    Call<BaseResponseModel<RootResponseModel>>
    delPhone(@Body RequestBody route);
    //获取用户提现户头详情
    @POST("v1/my/getProfit")
    Call<BaseResponseModel<CashAccountBean>>
    getCashAccount(@Body RequestBody route);
    //修改提现户头详情
    @POST("v1/my/saveWithdrawal")
    Call<BaseResponseModel<String>>
    saveCashAccount(@Body RequestBody route);
    //提交提现申请
    @POST("v1/my/saveUserProfit")
    Call<BaseResponseModel<String>>
    withDraw(@Body RequestBody route);
    //获取返利提现详情
    @POST("v1/my/getProfitPage")
    Call<BaseResponseModel<PageBean<RecordItemBean>>>
    getProfitPage(@Body RequestBody route);
    //获取乐豆
    @POST("v1/user/legumeList")
    Call<BaseResponseModel<RecordBean>>
    getLeDouList(@Body RequestBody route);
    //获取积分
    @POST("v1/user/integralList")
    Call<BaseResponseModel<RecordBean>>
    getIntegralList(@Body RequestBody route);
    //我的积分
    @POST("v1/integral/myIntegral")
    Call<BaseResponseModel<MeTimeRes>>
    myTime(@Body RequestBody route);
    //积分详情
    @POST("v1/integral/detail")
    Call<BaseResponseModel<MeTimeRes>>
    myTimeDetail(@Body RequestBody route);
    //申请成为企业商家
    @Multipart
    @POST("v1/business/saveBusiness")
    Call<BaseResponseModel<String>>
    saveBusiness(@PartMap Map<String, RequestBody> params,
                 @Part List<MultipartBody.Part> partList);
    //获取乐生活首页视频播放相关接口
    @POST("v1/life/query")
    Call<BaseResponseModel<EntertainmentBean>>
    getEnterBanner(@Body RequestBody route);
    //验证验证码是否正确
    @POST("v1/my/checkVerificationCode")
    Call<BaseResponseModel<RootResponseModel>>
    checkCode(@Body RequestBody route);
    //保存新密码
    @POST("v1/my/resetPwd")
    Call<BaseResponseModel<RootResponseModel>>
    resetPwd(@Body RequestBody route);
    //获取开门密码
    @POST("v1/door/getOpenCode")
    Call<BaseResponseModel<String>>
    placketManagerCode(@Body RequestBody route);
    //获取出入记录
    @POST("v1/door/query")
    Call<BaseResponseModel<LifeIconBean>>
    placketManager(@Body RequestBody route);
    //发送验证码
    @POST("v1/common/sendSmsValidCode")
    Call<BaseResponseModel<RootResponseModel>>
    getSmsCode(@Body RequestBody route);
    //发送验证码
    @POST("v1/common/sendSmsValidCode")
    Call<BaseResponseModel<String>>
    verifyCode(@Body RequestBody route);
    //依靠发送验证码  修改密码
    @POST("v1/my/updatePwd")
    Call<BaseResponseModel<PersonUserInfoDetailRes>>
    updatePwd(@Body RequestBody route);
    //获取我的小区列表
    @POST("v1/my/queryCommList")
    Call<BaseResponseModel<PageBean<CommunityBean>>>
    queryCommunities(@Body RequestBody route);
    //根据城市获取小区列表
    @POST("v1/community/queryCommunityByCity")
    Call<BaseResponseModel<MineCommunityBean>>
    getMineCommunity(@Body RequestBody route);
    //获取附近租赁房间列表
    @POST("v1/house/queryList")
    Call<BaseResponseModel<PageBean<RentLeaseBean>>>
    getRentList(@Body RequestBody route);
    //房屋租赁详情
    @POST("v1/house/newDetail")
    Call<BaseResponseModel<RentLeaseBean>>
    getRentDetail(@Body RequestBody route);
    //出租房屋
    @POST("v1/house/save")
    @Multipart
    Call<BaseResponseModel<String>>
    rentalRoom(@PartMap Map<String, RequestBody> params,
               @Part List<MultipartBody.Part> partList);
    //获取省
    @POST("v1/region/queryAllAreas")
    Call<BaseResponseModel<LocationCityBean>>
    getProvince();
    //根据省获取市
    @POST("v1/region/queryCityByProvince")
    Call<BaseResponseModel<LocationCityBean>>
    getCities(@Body RequestBody route);
    //欢迎页接口
    @POST("v1/common/getPublishAuditConfiguration")
    Call<BaseResponseModel<AppInitBean>>
    appInit(@Body RequestBody route);
    //分享操作
    @POST("v1/video/saveShare")
    Call<BaseResponseModel<String>>
    shareEnter(@Body RequestBody route);
    //点赞操作/取消操作
    @POST("v1/video/praise")
    Call<BaseResponseModel<String>>
    savePraise(@Body RequestBody route);
    //关注/取消关注
    @POST("v1/video/saveUserFollow")
    Call<BaseResponseModel<String>>
    saveFollow(@Body RequestBody route);
    //统计播放次数
    @POST("v1/video/addPlayNumber")
    Call<BaseResponseModel<RootResponseModel>>
    playDoneVideo(@Body RequestBody route);
    //获取乐生活发现列表
    @POST("v1/life/discover")
    Call<BaseResponseModel<PageBean<VideoBean>>>
    getEntertainmentHome(@Body RequestBody route);
    //获取乐生活列表
    @POST("v1/life/queryLife")
    Call<BaseResponseModel<PageBean<VideoBean>>>
    getLifeData(@Body RequestBody body);
    //乐生活相关留言
    @POST("v1/life/commentList")
    Call<BaseResponseModel<PageBean<LifeCommentBean>>>
    getLifeComments(@Body RequestBody body);
    //乐生活相关二级留言
    @POST("v1/life/commentList")
    Call<BaseResponseModel<PageBean<LifeCommentSecondBean>>>
    getLifeSecondComments(@Body RequestBody body);
    //发送评论
    @POST("v1/life/saveComment")
    Call<BaseResponseModel<RootResponseModel>>
    saveLifeComment(@Body RequestBody body);
    //乐生活 点赞
    @POST("v1/life/praise")
    Call<BaseResponseModel<RootResponseModel>>
    praiseLife(@Body RequestBody body);
    //乐生活 收藏
    @POST("v1/life/collect")
    Call<BaseResponseModel<RootResponseModel>>
    collectLife(@Body RequestBody body);
    //提交投诉
    @POST("v1/complaint/saveCall")
    Call<BaseResponseModel<String>>
    saveCall(@Body RequestBody body);
    //举报类型
    @POST("v1/video/complaintType")
    Call<BaseResponseModel<PageBean<VideoTypeBean>>>
    getReportType();
    //获取签到记录初始化信息
    @POST("v1/signIn/signDetail")
    Call<BaseResponseModel<SignBean>>
    getSignInit(@Body RequestBody route);
    //上传视频
    @Multipart
    @POST("v1/video/saveVideo")
    Call<BaseResponseModel<String>>
    updateVideo(@PartMap Map<String, RequestBody> params,
                @Part List<MultipartBody.Part> partList);
    //老友会活动详情
    @POST("v1/oldFriend/goodDetail")
    Call<BaseResponseModel<OldFriendActBean>>
    getPublicBenefitDetail(@Body RequestBody body);
    //老友会活动报名
    @POST("v1/oldFriend/appointment")
    Call<BaseResponseModel<RootResponseModel>>
    commitBenefit(@Body RequestBody body);
    //阳光关怀老人列表
    @POST("v1/raiseOld/queryAllByCity")
    Call<BaseResponseModel<SunLightListBean>>
    getSunlightList(@Body RequestBody body);
    //查询订床位信息
    @POST("v1/raiseOld/initAppointmentPage")
    Call<BaseResponseModel<SunLightInitCaseBean>>
    initSunLight(@Body RequestBody body);
    //查看床位
    @POST("v1/raiseOld/bedInit")
    Call<BaseResponseModel<String>>
    getBed(@Body RequestBody body);
    //提交床位
    @POST("v1/raiseOld/saveAppointment")
    Call<BaseResponseModel<RootResponseModel>>
    saveSunLight(@Body RequestBody body);
    //查看日程预约列表
    @POST("v1/physical/query")
    Call<BaseResponseModel<PageBean<CareBean>>>
    getCareList(@Body RequestBody body);
    //查看详情
    @POST("v1/physical/detail")
    Call<BaseResponseModel<CareDetailBean>>
    getCareDetail(@Body RequestBody body);
    //提交预约信息
    @POST("v1/physical/appointment")
    Call<BaseResponseModel<String>>
    saveCareAppointment(@Body RequestBody body);
    //查看订单
    @POST("v1/myAppointment/newQuery")
    Call<BaseResponseModel<PageBean<AppRecordBean>>>
    getAppList(@Body RequestBody body);
    //查看订单分类标签
    @POST("v1/myAppointment/queryTab")
    Call<BaseResponseModel<AppTabBean>>
    getAppTab();
    //查看日托订单详情
    @POST("v1/myAppointment/bedDetail")
    Call<BaseResponseModel<DayCareAppointmentBean>>
    getDayCareDetail(@Body RequestBody body);
    //观看视频或广告获取乐豆
    @POST("v1/common/videoAndBannerAddLegume")
    Call<BaseResponseModel<RootResponseModel>>
    getLegumeAlert(@Body RequestBody body);
    //查看养老保健详情
    @POST("v1/healthy/healthyDetail")
    Call<BaseResponseModel<ActDetailBean>>
    getHealthyDetail(@Body RequestBody body);
    //查看邀请设置
    @POST("v1/common/inviteRebate")
    Call<BaseResponseModel<InviteBean>>
    initInvite(@Body RequestBody body);
    /**
     * Empty-body call to upgradeMemberHome that returns MemberBean.
     */
    @POST("v1/my/upgradeMemberHome")
    Call<BaseResponseModel<MemberBean>>
    getMemberInit();
    /**
     * Targets the upgradeMemberV2 path and receives a nested RootResponseModel as data.
     */
    @POST("v1/my/upgradeMemberV2")
    Call<BaseResponseModel<RootResponseModel>>
    upgradeMember(@Body RequestBody body);
    //通知详情
    @POST("v1/notice/detail")
    Call<BaseResponseModel<NoticeBean>>
    getNoticeDetail(@Body RequestBody body);
    //老人中心视频分类
    @POST("v1/video/oldVideoType")
    Call<BaseResponseModel<PageBean<VideoTypeBean>>>
    getOlderVideoType();
//查询行程首页列表
    @POST("v1/travel/queryTravelOrder")
    Call<BaseResponseModel<PageBean<TravelBean>>>
    getTravelOrderList(@Body RequestBody route);
    //查看行程订单详情
    @POST("v1/travel/orderDetail")
    Call<BaseResponseModel<TravelDetailBean>>
    getTravelDetail(@Body RequestBody route);
    //查看退款详情
    @POST("v1/travel/refundDetail")
    Call<BaseResponseModel<TravelBean>>
    getTravelReFundDetail(@Body RequestBody route);
    //删除订单
    @POST("v1/travel/deleteById")
    Call<BaseResponseModel<RootResponseModel>>
    deleteTravelOrder(@Body RequestBody route);
    //查看预约详情
    @POST("v1/myAppointment/ptDetail")
    Call<BaseResponseModel<PtAppointmentBean>>
    getPtDetail(@Body RequestBody route);
    //删除语录
    @POST("v1/life/delete")
    Call<BaseResponseModel<RootResponseModel>>
    deleteLifeText(@Body RequestBody route);
    //删除评论
    @POST("v1/life/delComment")
    Call<BaseResponseModel<RootResponseModel>>
    deleteComment(@Body RequestBody route);
    //语录详情
    @POST("v1/life/detail")
    Call<BaseResponseModel<LifeRecordTextBean>>
    getRecordDetail(@Body RequestBody route);


}
