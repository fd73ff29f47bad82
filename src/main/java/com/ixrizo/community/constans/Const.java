/*
 * Collects the string codes, keys and labels the app passes between screens and sends to its
 * server, together with static helpers built on them. The helpers return a fresh list of fixed
 * name and id pairs for pickers, map reward codes to Chinese success messages, filter telephone
 * entries by type, and choose a membership icon from a period code. getVipDiamond reads the
 * current user held by the LekaUtils singleton. Several codes share a value, such as the two
 * PUBLIC and two OTHER entries, so their meaning comes only from where they are used. Every member
 * is static, so nothing needs an instance.
 */
package com.ixrizo.community.constans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.ValueBean;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.bean.DetailCommentBean;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class Const {
    public static final String FILE = "FILE";

    // 定位信息

    public static final String CITY = "LOCATION_CITY";

    public static final String PROVINCE = "LOCATION_PROVINCE";

    public static final String AREA = "LOCATION_AREA";

    public static final String LAT = "LOCATION_LAT";

    public static final String LON = "LOCATION_LON";

    /**
     * A different key from CITY despite the similar name: CITY holds LOCATION_CITY while this
     * holds LOCATION_CITY_TRUE.
     */
    public static final String LOCATION_CITY = "LOCATION_CITY_TRUE";


    /**
     * 物业-正常-未处理
     */
    public static final String DISPOSE = "DISPOSE";

    /**
     * 物业-正常-已处理-不再处理
     */
    public static final String NODISPOSE = "NODISPOSE";

    /**
     * 物业-紧急
     */

    public static final String URGENT = "URGENT";

    /**
     * 公用报修
     */
    public static final String PUBLIC_REPORT = "PUBLIC";

    /**
     * 家里
     */
    public static final String HOME_REPAIR = "HOME";

    /**
     * 其它
     */
    public static final String OTHER_RELEACE = "OTHER";

    /**
     * 代收快递
     */
    public static final String TAKE_FAST_MAIL_DATA = "WAIT_TAKE_DATA";

    /**
     * 公共清洁
     */
    public static final String PUBLIC_CLEAN = "PUBLIC";

    /**
     * 灭蚊
     */
    public static final String MOSQUITO_CLEAR = "MOSQUITO";

    /**
     * 服务预约
     */
    public static final String SERVICE = "SERVICE";

    /**
     * 跑腿
     */
    public static final String DELIVERY = "DELIVERY";

    /**
     * 物品
     */
    public static final String GOODS = "GOODS";

    /**
     * 用餐
     */
    public static final String FOOD = "FOOD";

    /**
     * 其它
     */
    public static final String OTHER = "OTHER";

    /**
     * 业主
     */
    public static final String OWNER = "OWNER";

    /**
     * 租客
     */
    public static final String TENANT = "TENANT";

    /**
     * The reward codes from here to ONLINE_CONSULTATION are the cases getLeDouType recognizes.
     */
    public static final String SIGN = "SIGN";

    public static final String UPGRADE_MEMBER = "UPGRADE_MEMBER";

    public static final String COMMUNITY_CALL = "COMMUNITY_CALL";

    public static final String RECORD_READ = "RECORD_READ";

    public static final String RECORD_INTERACTION_COMMENT = "RECORD_INTERACTION_COMMENT";

    public static final String RECORD_INTERACTION_PRAISE = "RECORD_INTERACTION_PRAISE";

    public static final String ENTERTAINMENT_LOOK = "ENTERTAINMENT_LOOK";

    public static final String ENTERTAINMENT_ACTIVITY_LOOK = "ENTERTAINMENT_ACTIVITY_LOOK";

    public static final String MALL_LOOK = "MALL_LOOK";

    public static final String COMMUNITY_LOOK = "COMMUNITY_LOOK";

    public static final String ARTICLE_RELEASE = "ARTICLE_RELEASE";

    public static final String ONLINE_CONSULTATION = "ONLINE_CONSULTATION";

    public static final String MSG_NOTICE = "NOTICE";

    public static final String MSG_ACTIVITY = "ACTIVITY";

    public static final String MSG_CONVERSATION = "CONVERSATION";

    public static final String COMMENT_STR = "COMMENT";

    public static final String VIDEO_STR = "VIDEO";

    /**
     * 默认网络请求数据条数
     */
    public static final String PAGE_SIZE = "15";

    /**
     * 快递接收
     */
    public static final int PAOTUI_RECEIVE = 1;

    /**
     * 快递派送
     */
    public static final int PAOTUI_SEND = 2;

    /**
     * 托管
     */
    public static final int TUOGUAN = 0;

    /**
     * 报修
     */
    public static final String STR_REPAIR = "报修";
    /**
     * 跑腿
     */
    public static final String STR_PAOTUI = "跑腿";

    /**
     * 托管
     */
    public static final String STR_TUOGUAN = "托管";

    /**
     * 理疗保健
     */
    public static final String STR_HEALTH = "理疗保健";

    /**
     * 日照中心
     */
    public static final String STR_DAYCARE = "日照中心";

    /**
     * 物业费
     */
    public static final String PROPERTY = "PROPERTY";

    /**
     * 托管类型
     */
    public static final String TRUSTEESHIP = "TRUSTEESHIP";

    /**
     * Relation codes whose value equals the constant's name, spelling included; more follow from
     * GRANDPA to PERSION.
     */
    public static final String MATHER = "MATHER";

    public static final String FATHER = "FATHER";

    public static final String MATE = "MATE";

    public static final String KINSFOLK = "KINSFOLK";

    /**
     * The only mutable member: a Boolean shared across the process, starting false, that any code
     * can reassign; unboxing it would throw if it were ever set to null.
     */
    public static Boolean IS_SELECT_COMMUNITY = false;

    /**
     * 余额支付
     */
    public static final String LEJIA = "LEJIA";
    /**
     * 支付宝
     */
    public static final String ALIPAY = "ALIPAY";
    /**
     * 微信支付
     */
    public static final String WECHAT = "WECHAT";
    /**
     * 支付方式
     */
    public static final String WY_WECHAT = "wx";

    /**
     * The short payment codes wx and ali differ from the WECHAT and ALIPAY codes above, so the two
     * sets are not interchangeable.
     */
    public static final String WY_ALIPAY = "ali";


    /**
     * 商城
     */
    public static final String SHOPPING_MALL = "SHOPPING_MALL";

    public static final String RETRIEVE = "RETRIEVE";

    /**
     * 物业设备
     */
    public static final String FACILITIES_DEVICE = "FACILITIES";


    /**
     * MAN and WOMAN here hold the same ids that GENDER assigns.
     */
    public static final String GRANDPA = "GRANDPA";
    public static final String GRANGMA = "GRANGMA";
    public static final String SON = "SON";
    public static final String GRIL = "GRIL";
    public static final String SUN = "SUN";
    public static final String SUNGRIL = "SUNGRIL";
    public static final String WOMAN = "WOMAN";
    public static final String MAN = "MAN";
    public static final String PERSION = "PERSION";

    public static final String INTERAL_TYPE = "INTERAL_TYPE";

    public static final String JPUSH_KEY = "YOUR_JPUSH_APP_KEY";

    public static final String REIMBURSEMENT = "REIMBURSEMENT";


    /**
     * Maps a reward code to the message shown after the action; for example MALL_LOOK falls
     * through with the other two LOOK codes to 查看成功. A null type makes the String switch throw
     * NullPointerException.
     */
    public static String getLeDouType(String type) {
        String strLeDou = null;
        switch (type) {
            case SIGN:
                strLeDou = "签到成功";
                break;
            case UPGRADE_MEMBER:
                strLeDou = "购买成功";
                break;
            case COMMUNITY_CALL:
                strLeDou = "呼叫成功";
                break;
            case RECORD_READ:
                strLeDou = "阅读成功";
                break;
            case RECORD_INTERACTION_COMMENT:
                strLeDou = "评论成功";
                break;
            case RECORD_INTERACTION_PRAISE:
                strLeDou = "点赞成功";
                break;
            case ENTERTAINMENT_LOOK:
                strLeDou = "观看成功";
                break;
            case ENTERTAINMENT_ACTIVITY_LOOK:
            case MALL_LOOK:
            case COMMUNITY_LOOK:
                strLeDou = "查看成功";
                break;
            case ARTICLE_RELEASE:
                strLeDou = "提交成功！审核通过后将发布，可在“我的作品”中查看！";
                break;
            case ONLINE_CONSULTATION:
                strLeDou = "问诊成功";
                break;
        }
        // Codes matching no case arrive here still null, so callers need a null check before
        // showing the text.
        return strLeDou;
    }

    /**
     * Builds a new list on each call, so callers may edit it; the five fee names keep this order.
     */
    public static List<String> PROPERTY_STRING() {
        List<String> str = new ArrayList<>();
        str.add("物业费");
        str.add("车位费");
        str.add("装修管理费");
        str.add("清洁费");
        str.add("维修基金");

        return str;
    }

    /**
     * Owner first, tenant second, with ids equal to the OWNER and TENANT constants so a chosen
     * item's id can be compared with them.
     */
    public static List<DetailCommentBean> ID_TYPE() {
        List<DetailCommentBean> data = new ArrayList<>();
        DetailCommentBean bean1 = new DetailCommentBean();
        bean1.setName("业主");
        bean1.setId("OWNER");
        DetailCommentBean bean2 = new DetailCommentBean();
        bean2.setName("租客");
        bean2.setId("TENANT");
        data.add(bean1);
        data.add(bean2);

        return data;
    }

    /**
     * Period codes that getVipDiamond and getOtherVipDiamond match against.
     */
    public static final String MONTH_VIP = "MONTHLY_CARD";
    public static final String QUARTER_VIP = "SEASON_CARD";
    public static final String YEAR_VIP = "YEAR_CARD";


    /**
     * Index 0 is the male choice with id MAN and index 1 the female with id WOMAN, matching the
     * MAN and WOMAN constants.
     */
    public static List<ValueBean> GENDER() {
        List<ValueBean> data = new ArrayList<>();
        ValueBean bean1 = new ValueBean();
        bean1.setName("男");
        bean1.setId("MAN");
        ValueBean bean2 = new ValueBean();
        bean2.setName("女");
        bean2.setId("WOMAN");
        data.add(bean1);
        data.add(bean2);

        return data;
    }

    /**
     * Sale first with id SELL, lease second with id LEASE.
     */
    public static List<ValueBean> RENTAL_STATE() {
        List<ValueBean> data = new ArrayList<>();
        ValueBean bean1 = new ValueBean();
        bean1.setName("出售");
        bean1.setId("SELL");
        ValueBean bean2 = new ValueBean();
        bean2.setName("出租");
        bean2.setId("LEASE");
        data.add(bean1);
        data.add(bean2);

        return data;
    }

    /**
     * The negative choice comes first: index 0 is 无 with id NO, index 1 is 有 with id YES.
     */
    public static List<ValueBean> YESORNO() {
        List<ValueBean> data = new ArrayList<>();
        ValueBean bean1 = new ValueBean();
        bean1.setName("无");
        bean1.setId("NO");
        ValueBean bean2 = new ValueBean();
        bean2.setName("有");
        bean2.setId("YES");
        data.add(bean1);
        data.add(bean2);

        return data;
    }


    /**
     * Three visit types in fixed order: emergency, outpatient, hospitalization.
     */
    public static List<ValueBean> DOCTYPE() {
        List<ValueBean> data = new ArrayList<>();
        ValueBean bean1 = new ValueBean();
        bean1.setName("急诊");
        bean1.setId("EMERGENCY_TREATMENT");
        ValueBean bean2 = new ValueBean();
        bean2.setName("门诊");
        bean2.setId("OUTPATIENT_DEPARTMENT");
        ValueBean bean3 = new ValueBean();
        bean3.setName("住院");
        bean3.setId("HOSPITALIZATION");
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);

        return data;
    }


    /**
     * Keeps input order and returns a new list of entries whose phone type equals type and whose
     * phone is not empty; for example entries typed A with phone 123, A with an empty phone and B
     * with 456 give only the first when type is A. When CollectionUtil reports data empty the
     * result is an empty list, so the return is never null.
     */
    public static List<TelephoneBean> getPhonesByType(List<TelephoneBean> data, String type) {
        List<TelephoneBean> phones = new ArrayList<>();
        if (!CollectionUtil.isEmpty(data)) {
            for (TelephoneBean p : data) {
                if (p.getHealthCarePhoneType().equals(type)&&!TextUtils.isEmpty(p.getPhone())) {
                    phones.add(p);
                }
            }
        }
        return phones;
    }

    /**
     * Needs a current user, isMember equal to YES and a period matching one of the three card
     * codes; any other case, including no user or an unknown period, falls through to ic_no_vip.
     * For example YES with SEASON_CARD returns ic_quarter_vip.
     */
    public static Drawable getVipDiamond(Context context) {
        if (LekaUtils.getInstance().CURR_USER != null) {
            String isMember = LekaUtils.getInstance().CURR_USER.getIsMember();
            String membershipPeriod = LekaUtils.getInstance().CURR_USER.getMembershipPeriod();
            if (!TextUtils.isEmpty(isMember) && isMember.equals("YES") && !TextUtils.isEmpty(membershipPeriod)) {
                if (membershipPeriod.equals(MONTH_VIP)) {
                    return context.getResources().getDrawable(R.mipmap.ic_month_vip);
                } else if (membershipPeriod.equals(QUARTER_VIP)) {
                    return context.getResources().getDrawable(R.mipmap.ic_quarter_vip);
                } else if (membershipPeriod.equals(YEAR_VIP)) {
                    return context.getResources().getDrawable(R.mipmap.ic_year_vip);
                }
            }
        }

        return context.getResources().getDrawable(R.mipmap.ic_no_vip);
    }

    /**
     * Same period-to-icon mapping as getVipDiamond but for a period the caller supplies, with no
     * membership check; an empty or unknown period gives ic_no_vip.
     */
    public static Drawable getOtherVipDiamond(Context context, String membershipPeriod) {

        if (!TextUtils.isEmpty(membershipPeriod)) {
            if (membershipPeriod.equals(MONTH_VIP)) {
                return context.getResources().getDrawable(R.mipmap.ic_month_vip);
            } else if (membershipPeriod.equals(QUARTER_VIP)) {
                return context.getResources().getDrawable(R.mipmap.ic_quarter_vip);
            } else if (membershipPeriod.equals(YEAR_VIP)) {
                return context.getResources().getDrawable(R.mipmap.ic_year_vip);
            }
        }


        return context.getResources().getDrawable(R.mipmap.ic_no_vip);
    }

    public static final String DOWN = "DOWN";

    public static final String UP = "UP";

    public static final String KEEP_HEALTH = "HEALTH_VIDEO";

    public static final String H5TYPE = "h5Type";

    public static final String ORDER_MAINTENANCE = "ORDER";

    public static final String ORDER_ENTERTAINMENT = "OLD_ELDERLY_VIDEO";

    public static final String TITLE_NAME = "titleName";

    public static final String GREEN_CURING = "GREEN";

    public static final String BUSINESS_SCHOOL = "businessSchoolType";
    public static final String ENTERTAINMENT_PLAYING = "entertainmentType";
    public static final String VIDEO_BUSINESS_SCHOOL = "BUSINESS_SCHOOL";
    public static final String VIDEO_ENTERTAINMENT_PLAYING = "ENTERTAINMENT_FILM";

    public static final String TABLE_SELECT_ID = "TABLE_SELECT_ID";

    /**
     * ENTER_VIDEO holds the same value as VIDEO_STR, so a received VIDEO cannot tell the two
     * apart.
     */
    public static final String ENTER_VIDEO = "VIDEO";
    public static final String ENTER_LIFE = "LIFE";
    public static final String ENTER_LIVE = "LIVE";

    public static final String PLACKETMANAGER_DOORID = "DOOR_ID";

}
