/*
 * Holds fixed code-to-label tables (couriers, delivery platforms, owner relations, garage types,
 * genders, points types). Helpers turn a table into a display array and map a chosen label back to
 * its code. Two more hand an address to an installed Gaode or Baidu map app. Each table is a new
 * LinkedHashMap on every call, so insertion order is the display order and a caller can change its
 * copy freely.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.jalsarex.rootlibs.utils.CToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtil {
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";
    public static final String GAODE_PKG = "com.autonavi.minimap";
    public static final String WECHAT_PKG = "com.tencent.mm";

    /**
     * 获取快递公司列表
     */
    public static Map<String, String> getMapList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("SHUNFENG", "顺丰");
        map.put("YOUZHENG", "邮政");
        map.put("YUANTONG", "圆通");
        map.put("SHENTONG", "申通");
        map.put("YUNDA", "韵达");
        map.put("EMS", "EMS");
        map.put("TIANTIAN", "天天");
        map.put("QUANFENG", "全峰");
        map.put("BAISHI", "百世");
        map.put("YOUSU", "优速");
        map.put("DEBANG", "德邦");
        return map;
    }
    /**
     * 获取外卖平台列表
     */
    public static Map<String, String> getFastMapList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ELEME","饿了么");
        map.put("MEITUAN","美团");
        return map;
    }
    /**
     * 获取和业主关系列表
     */
    public static Map<String, String> getRelationShipMapList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("MATE", "配偶");
        map.put("SON", "儿子");
        map.put("GRANDPA", "公公");
        map.put("GRANGMA", "婆婆");
        map.put("FATHER","父亲");
        map.put("MATHER","母亲");
        map.put("GRIL","女儿");
        map.put("SUN","孙子");
        map.put("SUNGRIL","孙女");
        map.put("KINSFOLK","亲属");
        map.put("OTHER",  "其他");
        return map;
    }

    /**
     * 获取车库类型列表
     */
    public static Map<String, String> getCarShipMapList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("UP","地上车库");
        map.put("DOWN","地下车库");
        return map;
    }

    /**
     * 获取性别列表
     */
    public static Map<String, String> getGenderMapList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("MAN","男");
        map.put("WOMAN","女");
        return map;
    }

    /**
     * 获取积分类型列表，积分名称对应积分类型
     */
    public static Map<String, String> getMyJiFen(){
        // Unlike the other tables, the keys here are the display names and the values are type
        // codes, so getfastList on this map yields codes and getKey returns a name.
        Map<String,String> map=new LinkedHashMap<>();
        map.put("物业积分","PROPERTY");
        map.put("养老积分","PERSION");
        map.put("乐佳积分","LEJIA");
        map.put("商城积分","SHOPPING_MALL");
        map.put("报销积分","REIMBURSEMENT");
        return map;
    }

    /**
     * Scans every entry and keeps the last key whose value equals the given text, returning null
     * when none match; e.g. getKey(getGenderMapList(), "女") returns "WOMAN".
     */
    public static String getKey(Map<String, String> map, String value) {
        String keys = null;
        for (String key : map.keySet()) {
            if (map.get(key).equals(value)) {
                keys = key;
            }
        }
        return keys;
    }

    /**
     * Copies the values in the map's iteration order, so with a LinkedHashMap, index i of the
     * array matches the i-th inserted entry and getKey can turn a selected item back into its
     * code.
     */
    public static String[] getfastList(Map<String, String> map) {
        List<String> fastList = new ArrayList<>();
        for (Map.Entry<String, String> vo : map.entrySet()) {
            fastList.add(vo.getValue());
        }
        return fastList.toArray(new String[fastList.size()]);
    }

    /**
     * 打开高德地图导航
     */
    public static void openGaoDe(Context context, String address) {
        if (checkMapAppsIsExist(context, GAODE_PKG)) {
            // Route planning gets only a destination name, with dlat left empty; Uri.encode keeps
            // spaces or & in the address from breaking the query string.
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=&dname=" + Uri.encode(address) + "&dev=0&t=0");
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            CToast.showShort(context, "您还未安装高德地图，请先安装");
        }
    }

    /**
     * 打开百度地图导航
     */
    public static void openBaidu(Context context, String name) {
        if (checkMapAppsIsExist(context, BAIDU_PKG)) {
            Uri uri = Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(name) + "&mode=driving");
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            CToast.showShort(context, "您还未安装百度地图，请先安装");
        }
    }

    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed; that exception, or any
            // other, is caught and reported as false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

}
