/*
 * Holds keys and relative page paths used to build web addresses, plus a lazily created shared
 * instance whose two methods turn the current user from LekaUtils into query parameters. getBase
 * starts the query with a question mark for a bare path, while getBaseNo starts with an ampersand
 * for a path that already has a query, such as the order-list entries. Both return an empty string
 * when there is no current user or its user id is empty.
 */
package com.ixrizo.community.constans;

import android.text.TextUtils;

import com.ixrizo.community.common.utils.LekaUtils;

public class ConstUrl {

    /**
     * Created on the first getIntance call and kept from then on.
     */
    private static ConstUrl constUrl;
    /*商城静态路径*/
    public static String STATIC_SHOP_PATH = "SHOP_BASE_URL";
    /*个人算动态路径*/
    public static String STATIC_PERSION_PATH = "PERSION_BASE_URL";
    /*用户协议*/
    public static String USER_AGREEMENT = "USER_AGREEMENT";
    /*隐私政策*/
    public static String PRIVATE_POLICY = "PRIVATE_POLICY";
    /**
     * These static strings are not final, so any code can reassign them at runtime.
     */
    public static String VIP = "VIP_AGREEMENT";
    public static String GETOUT_ORDER = "GETOUT_ORDER";
    public static String GETOUT_ACCOUNT = "GETOUT_ACCOUNT";
    public static String ONLINE_HEALTH = "ONLINE_HEALTH";
    public static String ENTERPRISE = "ENTERPRISE";
    public static String QUALIFICATION = "QUALIFICATION";
    public static String BEGIN_GUIDE = "BEGIN_GUIDE";
    public static String LEGUME_RULES = "LEGUME_RULES";
    public static String PAY_URLS = "PAY_URLS";
    public static String INTEGRAL_RULES = "INTEGRAL_RULES";

    /**
     * 全部订单
     */
    public static String ALL_ORDER = "order-list?type=ALL";
    /**
     * 未支付订单
     */
    public static String UNPAY_ORDER = "order-list?type=CREATED";
    /**
     * 未发货订单
     */
    public static String UNFAHUO_ORDER = "order-list?type=PAID";
    /**
     * 未收货订单
     */
    public static String UNSHOUHUO_ORDER = "order-list?type=SHIPPED";
/**
 * 未评论订单
 */
public static String UNCOMMENT_ORDER = "order-list?type=RECEIVED";
   /**
    * 收藏商品
    */
public static String FAVORITE_GOODS = "collection-list";
    /**
     * 我的优惠券
     */
    public static String MY_COUPON = "coupon-list";

    /**
     * 我的服务
     */
    public static String MY_SERVICE = "service";

    /**
     * 分享
     */
    public static String SHARE_URL = "graphic-detail";

    /**
     * The instance fields PENSION_KEY, WUYE_LIST and NOTICE_DETAIL are reached only through the
     * object returned here.
     */
    public static ConstUrl getIntance() {
        if (constUrl == null) {
            constUrl = new ConstUrl();
        }

        return constUrl;
    }


    public String getBase() {
        if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            // A null value from any of the user's getters is written as the text null by string
            // concatenation.
            String base = "?token=" + LekaUtils.getInstance().CURR_USER.getToken() +
                    "&authenticationId=" + LekaUtils.getInstance().CURR_USER.getAuthenticationId()
                    + "&communityId=" + LekaUtils.getInstance().CURR_USER.getCommunityId()
                    + "&isAuthentication=" + LekaUtils.getInstance().CURR_USER.getIsAuthentication();
            return base;
        }
        return "";

    }

    public String getBaseNo() {
        if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            // Example: ALL_ORDER followed by this gives order-list?type=ALL&token= and the other
            // three parameters, where getBase would add a second question mark instead.
            String base = "&token=" + LekaUtils.getInstance().CURR_USER.getToken() +
                    "&authenticationId=" + LekaUtils.getInstance().CURR_USER.getAuthenticationId()
                    + "&communityId=" + LekaUtils.getInstance().CURR_USER.getCommunityId()
                    + "&isAuthentication=" + LekaUtils.getInstance().CURR_USER.getIsAuthentication();
            return base;
        }
        return "";

    }


    public String PENSION_KEY = "PENSION_KEY";


    public String WUYE_LIST = "pages/propertyDynamic/index";

    public String NOTICE_DETAIL = "pages/propertyDynamicDts/index";


}
