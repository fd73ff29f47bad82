// Stand-in for the app's backend: the minimal seed data.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixrizo.community.standin.server.Store.o;

final class Seed {

    static final String PROVINCE = "广东省", CITY = "深圳市", AREA = "南山区";

    private Seed() {
    }

    static void seed(Store s) {
        JSONObject c1 = community(s, "阳光花园", "COMMUNITY", "0755-86000001", new String[]{"1栋", "2栋"},
                new String[]{"101", "102", "201"});
        community(s, "翠湖小区", "COMMUNITY", "0755-86000002", new String[]{"A座"}, new String[]{"301", "302"});
        community(s, "康乐养老院", "PENSION", "0755-86000003", new String[]{"一号楼"}, new String[]{"1床", "2床"});
        String c = c1.getString("id");
        c1.put("banners", Arrays.asList(o("imageUrl", s.image(0x2E7D32), "pageUrl", s.h5("community"), "title", "欢迎回家")));
        s.add("doors", "communityId", c, "name", "东门", "icon", s.image(0x6D4C41));
        s.add("doors", "communityId", c, "name", "1栋单元门", "icon", s.image(0x8D6E63));
        s.add("notices", "communityId", c, "title", "小区停水通知", "contextStr", "本周六9:00-12:00因管道检修停水，请提前储水。",
                "imageUrl", s.image(0x1565C0), "pageUrl", s.h5("notice"), "noticeTime", Store.fmt(System.currentTimeMillis() - Store.DAY));
        s.add("notices", "communityId", c, "title", "电梯年检公告", "contextStr", "下周一起各楼栋电梯轮流年检，敬请谅解。",
                "imageUrl", s.image(0x0277BD), "pageUrl", s.h5("notice"), "noticeTime", Store.fmt(System.currentTimeMillis()));
        s.add("propertyActivities", "communityId", c, "title", "邻里中秋游园会", "imageUrl", s.image(0xF9A825),
                "contextStr", "社区广场，猜灯谜、做月饼。", "address", "小区中心广场", "begTime", "2026-12-25 18:00:00");

        dict(s, "businessSchoolType", "养生讲堂", "创业课堂");
        dict(s, "entertainmentType", "戏曲", "电影");
        dict(s, "businessType", "餐饮", "家政");
        dict(s, "lifeType", "随笔", "旅行");
        dict(s, "oldVideoType", "广场舞", "太极");
        dict(s, "reportType", "色情低俗", "虚假信息");
        dict(s, "doctorType", "内科", "中医");
        dict(s, "disease", "高血压", "糖尿病", "心脏病");
        dict(s, "allergy", "青霉素", "海鲜", "花粉");
        dict(s, "bloodType", "A型", "B型", "O型");
        dict(s, "healthStates", "自理", "半自理");
        s.memo.put("hasNotHas", Arrays.asList(o("id", "HAS", "name", "有"), o("id", "NOT", "name", "无")));
        s.memo.put("sexs", Arrays.asList(o("id", "MAN", "name", "男"), o("id", "WOMAN", "name", "女")));
        s.memo.put("yesOrNo", Arrays.asList(o("id", "YES", "name", "是"), o("id", "NO", "name", "否")));
        s.memo.put("appTabs", Arrays.asList(o("name", "报修", "type", "REPAIR"), o("name", "跑腿", "type", "ERRAND"),
                o("name", "托管", "type", "TRUSTEESHIP"), o("name", "日照中心", "type", "DAYCARE"), o("name", "理疗保健", "type", "PHYSIO")));

        s.memo.put("advertisements", Arrays.asList(
                o("imageUrl", s.image(0xEF6C00), "pageUrl", s.h5("pension"), "title", "乐享晚年"),
                o("imageUrl", s.image(0xAD1457), "pageUrl", s.h5("pension"), "title", "健康讲座")));
        s.add("oldFriendActivities", "type", "HOME", "city", CITY, "title", "重阳登高活动", "imageUrl", s.image(0x00838F),
                "state", "NOW", "stateName", "报名中", "corpora", "社区老年协会", "telephone", "0755-86000010",
                "peopleNumber", 20, "preheatFigure", Arrays.asList(o("imageUrl", s.image(0x00838F))), "address", "南山公园",
                "dateTime", "2026-12-28", "begHoldTime", "2026-12-28 08:00:00", "endHoldTime", "2026-12-28 12:00:00",
                "begTime", "2026-12-20 00:00:00", "typeName", "志愿服务", "contextStr", "陪伴老人登山赏景。");
        s.add("oldFriendActivities", "type", "LIST", "city", CITY, "title", "关爱独居老人", "imageUrl", s.image(0x00695C),
                "state", "NOW", "stateName", "报名中", "corpora", "阳光志愿队", "telephone", "0755-86000011",
                "peopleNumber", 10, "preheatFigure", Arrays.asList(o("imageUrl", s.image(0x00695C))), "address", "阳光花园",
                "dateTime", "2026-12-30", "begHoldTime", "2026-12-30 14:00:00", "endHoldTime", "2026-12-30 17:00:00",
                "begTime", "2026-12-21 00:00:00", "typeName", "公益活动", "contextStr", "上门探访独居老人。");
        s.add("healthyActivities", "id", "healthy-1", "title", "老年人健康体检日", "imageUrl", s.image(0x558B2F), "stateName", "确认名单",
                "begholdTimeStr", "2026-12-26 09:00", "endholdTimeStr", "2026-12-26 16:00", "activityTime", "2026-12-26",
                "address", "社区卫生服务中心", "telePhone", "0755-86000012", "contextStr", "免费血压、血糖检测。");
        s.add("cares", "bname", "康复理疗中心", "address", "南山区科技园路1号", "headUrl", s.image(0x7B1FA2),
                "labels", Arrays.asList("推拿", "针灸"), "phone", "0755-86000020", "applyName", "王医生", "label", "推拿,针灸",
                "licenseUrl", s.image(0x9575CD), "certificateList", Arrays.asList(o("url", s.image(0x9575CD))),
                "detailList", Arrays.asList(o("imageUrl", s.image(0x7B1FA2))), "city", CITY, "lat", 22.54, "lon", 113.95);
        s.add("cares", "bname", "颐养保健馆", "address", "南山区海德三道2号", "headUrl", s.image(0x512DA8),
                "labels", Arrays.asList("艾灸", "理疗"), "phone", "0755-86000021", "applyName", "李医生", "label", "艾灸,理疗",
                "licenseUrl", s.image(0x7986CB), "certificateList", Arrays.asList(o("url", s.image(0x7986CB))),
                "detailList", Arrays.asList(o("imageUrl", s.image(0x512DA8))), "city", CITY, "lat", 22.52, "lon", 113.93);
        s.add("sunlights", "bname", "阳光日照中心", "address", "南山区南海大道3号", "imageUrl", s.image(0xFFB300),
                "label", "日间照料,午餐", "city", CITY, "lat", 22.53, "lon", 113.92, "emptyBedNumber", 8);
        s.add("sunlights", "bname", "夕阳红托老所", "address", "南山区桃园路4号", "imageUrl", s.image(0xFF8F00),
                "label", "康复训练、文娱", "city", CITY, "lat", 22.55, "lon", 113.91, "emptyBedNumber", 3);

        JSONObject doctorUser = s.createUser("13900000001");
        doctorUser.put("nick", "张医生");
        doctorUser.put("occupationType", "DOCTOR");
        List<JSONObject> types = s.t("doctorType");
        s.add("doctors", "userId", doctorUser.getString("userId"), "doctorTypeId", types.get(0).getString("id"), "name", "张医生",
                "headUrl", s.image(0x00897B), "doctorLevel", "5.0", "labelList", Arrays.asList("内科", "慢病管理"),
                "doctorFiveBfb", "100%", "doctorIntroductionStr", "从事内科临床二十年。", "telephone", "13900000001",
                "hxUsername", doctorUser.getString("hxUsername"));
        s.add("doctors", "userId", "", "doctorTypeId", types.get(1).getString("id"), "name", "刘医生",
                "headUrl", s.image(0x43A047), "doctorLevel", "4.5", "labelList", Arrays.asList("中医调理"),
                "doctorFiveBfb", "90%", "doctorIntroductionStr", "擅长中医养生。", "telephone", "13900000002",
                "hxUsername", "doctor2");
        JSONObject serviceUser = s.createUser("13900000009");
        serviceUser.put("nick", "专属客服");
        s.memo.put("customerService", serviceUser.getString("hxUsername"));
        s.memo.put("memberPrices", o("upgradeMemberMoney", "30.00", "upgradeNowMemberMoney", "19.90",
                "upgradeSeasonMemberMoney", "90.00", "upgradeSeasonNowMemberMoney", "49.90",
                "upgradeYearMemberMoney", "360.00", "upgradeYearNowMemberMoney", "168.00"));
        s.memo.put("chest", o("explain", "养老宝箱可记录老人档案并申请医疗报销。", "pensionExplain", "积分可抵扣部分医疗费用。"));

        for (String type : new String[]{"entertainmentType", "businessSchoolType"}) {
            for (JSONObject d : s.t(type)) {
                String url = s.host + "files/film-" + d.getString("id") + ".mp4";
                s.files.put("film-" + d.getString("id") + ".mp4", new Store.StoredFile(new byte[0], "video/mp4"));
                s.add("videos", "userId", doctorUser.getString("userId"), "title", d.getString("name") + "精选",
                        "url", url, "imgUrl", s.image(0x5C6BC0), "bigType", type, "oldVideoType", "",
                        type.equals("entertainmentType") ? "bsLarge" : "videoType", d.getString("id"), "cityName", CITY,
                        "playNumber", 0, "praisers", new ArrayList<String>(), "shares", 0);
            }
        }
        // one elderly video (老年娱乐) so the older list has something to play
        s.files.put("film-old.mp4", new Store.StoredFile(new byte[0], "video/mp4"));
        s.add("videos", "userId", doctorUser.getString("userId"), "title", "广场舞示范", "url", s.host + "files/film-old.mp4",
                "imgUrl", s.image(0x8E24AA), "bigType", "OLD_ELDERLY_VIDEO", "oldVideoType", "广场舞", "cityName", CITY,
                "playNumber", 0, "praisers", new ArrayList<String>(), "shares", 0);
        // life records in the seeded city, so the home feed (default tab) shows something before anyone posts
        List<JSONObject> lifeTypes = s.t("lifeType");
        s.add("lifes", "userId", doctorUser.getString("userId"), "title", "公园晨练记", "context", "清晨在公园打太极，空气清新。",
                "address", CITY + " 南山公园", "cityName", CITY, "isOpen", "YES", "lifeType", lifeTypes.get(0).getString("id"),
                "images", Arrays.asList(s.image(0x66BB6A)), "praisers", new ArrayList<String>(), "shares", 0);
        s.add("lifes", "userId", doctorUser.getString("userId"), "title", "海边一日游", "context", "和老伙伴们去海边散步看日落。",
                "address", CITY + " 深圳湾", "cityName", CITY, "isOpen", "YES", "lifeType", lifeTypes.get(1).getString("id"),
                "images", Arrays.asList(s.image(0x29B6F6), s.image(0x0288D1)), "praisers", new ArrayList<String>(), "shares", 0);
    }

    private static JSONObject community(Store s, String name, String type, String phone, String[] floors, String[] houses) {
        List<JSONObject> fl = new ArrayList<>();
        for (String f : floors) {
            List<JSONObject> hs = new ArrayList<>();
            for (String h : houses) {
                hs.add(o("id", s.nextId(), "name", h));
            }
            fl.add(o("id", s.nextId(), "name", f, "houses", hs));
        }
        return s.add("communities", "communityName", name, "name", name, "type", type, "provinceName", PROVINCE,
                "cityName", CITY, "areaName", AREA, "servicePhone", phone, "floors", fl, "banners", new ArrayList<>());
    }

    private static void dict(Store s, String table, String... names) {
        for (String n : names) {
            s.add(table, "name", n);
        }
    }

    /** At approval: one unpaid property bill for a community authentication, and two travel orders. */
    static void billAndTravel(Store s, JSONObject a) {
        JSONObject u = s.users.get(a.getString("userId"));
        String aid = a.getString("authenticationId");
        if ("COMMUNITY".equals(a.getString("authType")) && s.where("bills", b -> Store.eq(aid, b.getString("authenticationId"))).isEmpty()) {
            s.add("bills", "authenticationId", aid, "communityId", a.getString("communityId"),
                    "tradeNo", "WY" + System.currentTimeMillis(), "goodsName", "物业费", "detail", "本月物业管理费",
                    "payAmount", 158.0, "expireTime", Store.day(System.currentTimeMillis() + 30 * Store.DAY),
                    "buildingNumber", a.getString("floorName"), "floorNumber", a.getString("houseName"),
                    "name", a.getString("name"), "phone", u == null ? "" : u.getString("account"), "builtupArea", "89.5㎡",
                    "stateName", "待缴费", "history", new ArrayList<JSONObject>());
        }
        if (s.where("travels", t -> Store.eq(aid, t.getString("authenticationId"))).isEmpty()) {
            s.add("travels", "authenticationId", aid, "title", "桂林山水三日游", "imageUrl", s.image(0x26A69A), "amount", 2,
                    "ticket", "成人票", "totalMoney", "1980.00", "useType", "USE", "telPhone", "0755-86000030",
                    "stateName", "待出行", "contentIntroduction", "漓江游船、阳朔西街。", "travelCode", "T" + s.nextId(),
                    "paymentTypesName", "微信支付", "paymentTime", Store.fmt(System.currentTimeMillis()), "refundName", "",
                    "deleted", false);
            s.add("travels", "authenticationId", aid, "title", "黄山两日游", "imageUrl", s.image(0x00796B), "amount", 1,
                    "ticket", "老年票", "totalMoney", "680.00", "useType", "REFUND", "telPhone", "0755-86000031",
                    "stateName", "已退款", "contentIntroduction", "迎客松、光明顶。", "travelCode", "T" + s.nextId(),
                    "paymentTypesName", "支付宝", "paymentTime", Store.fmt(System.currentTimeMillis() - 3 * Store.DAY),
                    "refundName", "行程变更", "deleted", false);
        }
    }
}
