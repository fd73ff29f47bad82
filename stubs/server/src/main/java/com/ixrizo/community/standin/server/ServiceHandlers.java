// Stand-in for the app's backend: service orders, doors, bills, wallet, points, elderly care, rentals, travel.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.ixrizo.community.standin.server.Store.o;

final class ServiceHandlers {

    private static final String[][] TABS = {{"REPAIR", "报修"}, {"ERRAND", "跑腿"}, {"TRUSTEESHIP", "托管"}, {"DAYCARE", "日照中心"}, {"PHYSIO", "理疗保健"}};
    private static final String[][] INTEGRAL_TYPES = {{"PROPERTY", "物业"}, {"PERSION", "养老"}, {"LEJIA", "乐家"},
            {"SHOPPING_MALL", "商城"}, {"REIMBURSEMENT", "报销"}};

    private ServiceHandlers() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        // orders
        srv.on("v1/repair/save", r -> {
            r.need("content", "报修内容");
            JSONObject row = order(s, r, "REPAIR", "people", "phone", "title", "content");
            row.put("handleType", "NODISPOSE");
            row.put("typeName", "报修");
            row.put("images", r.files("files"));
            return null;
        });
        srv.on("v1/repair/query", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject o : orders(s, u, "REPAIR")) {
                if (r.str("handleType").isEmpty() || r.str("handleType").equals(o.getString("handleType"))) {
                    out.add(o("id", o.getString("id"), "handleType", o.getString("handleType"), "typeName", o.getString("typeName"),
                            "stateName", o.getString("stateName"), "title", o.getString("title"), "repairDate", Store.created(o),
                            "practicalDate", o.getString("practicalDate")));
                }
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/myAppointment/repairDetail", r -> {
            JSONObject o = kind(s, r, "REPAIR");
            return o("id", o.getString("id"), "title", o.getString("title"), "content", o.getString("content"), "people", o.getString("people"),
                    "phone", o.getString("phone"), "stateName", o.getString("stateName"), "repairDate", Store.created(o),
                    "imageList", Store.urls(o.get("images"), "url"));
        });
        srv.on("v1/substitute/insert", r -> {
            r.need("phone", "联系电话");
            JSONObject row = order(s, r, "ERRAND", "phone", "people", "content", "pickSite", "receivingSite", "pickTime",
                    "receivingTime", "receivingDayType", "pickDayType", "money");
            row.put("type", r.str("type").isEmpty() ? "DELIVERY" : r.str("type"));
            row.put("oriId", "PT" + row.getString("id"));
            row.put("stateName", "待取件");
            return null;
        });
        srv.on("v1/substitute/query", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject o : orders(s, u, "ERRAND")) {
                if (r.str("type").isEmpty() || r.str("type").equals(o.getString("type"))) {
                    out.add(o("id", o.getString("id"), "oriId", o.getString("oriId"), "stateName", o.getString("stateName"),
                            "type", o.getString("type"), "content", o.getString("content"), "createTime", Store.created(o)));
                }
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/myAppointment/subDetail", r -> {
            JSONObject o = kind(s, r, "ERRAND");
            return o("id", o.getString("id"), "people", o.getString("people"), "phone", o.getString("phone"), "content", o.getString("content"),
                    "money", o.getString("money"), "pickSite", o.getString("pickSite"), "receivingSite", o.getString("receivingSite"),
                    "pickBegTime", o.getString("pickTime"), "receivingBegTime", o.getString("receivingTime"), "stateName", o.getString("stateName"));
        });
        srv.on("v1/trusteeship/save", r -> {
            r.need("phone", "联系电话");
            JSONObject row = order(s, r, "TRUSTEESHIP", "name", "people", "phone", "descriptive", "trusteeshipTime", "dayType", "money");
            row.put("images", r.files("file"));
            return null;
        });
        srv.on("v1/myAppointment/truDetail", r -> {
            JSONObject o = kind(s, r, "TRUSTEESHIP");
            return o("id", o.getString("id"), "name", o.getString("name"), "people", o.getString("people"), "phone", o.getString("phone"),
                    "descriptive", o.getString("descriptive"), "money", o.getString("money"),
                    "trusteeshipDate", Store.day(o.getLongValue("createdAt") + Store.DAY * ("tomorrow".equals(o.getString("dayType")) ? 1
                            : "afterDay".equals(o.getString("dayType")) ? 2 : 0)),
                    "trusteeshipTime", o.getString("trusteeshipTime"), "repairStateName", o.getString("stateName"),
                    "imageUrl", Store.urls(o.get("images"), "url"));
        });
        srv.on("v1/complaint/save", r -> {
            JSONObject u = r.needUser();
            s.add("complaints", "userId", u.getString("userId"), "communityId", AccountHandlers.community(s, r),
                    "authenticationId", r.str("authenticationId"), "title", r.str("title"), "content", r.need("content", "投诉内容"),
                    "images", r.files("files"), "replyType", "NO", "replyTypeName", "未回复", "replyComplaint", "", "replyTime", "");
            return null;
        });
        srv.on("v1/leave/list", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject c : Store.newest(s.where("complaints", c -> u.getString("userId").equals(c.getString("userId"))))) {
                out.add(o("id", c.getString("id"), "title", c.getString("title"), "content", c.getString("content"),
                        "headUrl", u.getString("headUrl"), "leaveTime", Store.created(c), "replyType", c.getString("replyType"),
                        "replyTypeName", c.getString("replyTypeName")));
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/leave/leaveDetail", r -> {
            JSONObject c = s.get("complaints", r.str("id"), "留言");
            JSONObject u = s.users.get(c.getString("userId"));
            return o("id", c.getString("id"), "title", c.getString("title"), "content", c.getString("content"),
                    "headUrl", u.getString("headUrl"), "userName", u.getString("nick"), "sex", u.getString("sex"), "age", u.getString("age"),
                    "imageUrls", Store.urls(c.get("images"), "url"), "replyType", c.getString("replyType"),
                    "replyTypeName", c.getString("replyTypeName"), "replyComplaint", c.getString("replyComplaint"),
                    "replyTime", c.getString("replyTime"), "leaveTime", Store.created(c));
        });
        srv.on("v1/myAppointment/newQuery", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject o : orders(s, u, null)) {
                String tab = "";
                for (String[] t : TABS) {
                    tab = t[0].equals(o.getString("kind")) ? t[1] : tab;
                }
                out.add(o("id", o.getString("id"), "tabName", tab, "name", first(o, "people", "linkman", "name", "title"),
                        "phone", first(o, "phone", "telephone", "telPhone"), "imageUrl", ((List<?>) o.get("images")).isEmpty()
                                ? s.image(0x90A4AE) : ((List<?>) o.get("images")).get(0), "state", o.getString("state"),
                        "stateName", o.getString("stateName"), "content", first(o, "content", "name"),
                        "sexName", sexName(o.getString("sex")), "age", o.getString("age"), "appTime", first(o, "appTime", "trusteeshipTime", "pickTime")
                                .isEmpty() ? Store.created(o) : first(o, "appTime", "trusteeshipTime", "pickTime")));
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/myAppointment/queryTab", r -> o("list", s.memo.get("appTabs")));
        srv.on("v1/myAppointment/bedDetail", r -> {
            JSONObject o = kind(s, r, "DAYCARE");
            String hs = "";
            for (JSONObject d : s.t("healthStates")) {
                hs = Store.eq(o.getString("healthState"), d.getString("id")) ? d.getString("name") : hs;
            }
            return o("id", o.getString("id"), "name", o.getString("name"), "sexName", sexName(o.getString("sex")), "age", o.getString("age"),
                    "healthStateName", hs.isEmpty() ? o.getString("healthState") : hs,
                    "hasInfectiousDiseases", o.getString("hasInfectiousDiseases").isEmpty() ? "NOT" : o.getString("hasInfectiousDiseases"),
                    "healthDesc", o.getString("healthDesc"), "people", o.getString("people"), "telPhone", o.getString("telPhone"),
                    "people2", o.getString("people2"), "telPhone2", o.getString("telPhone2"), "stateName", o.getString("stateName"));
        });
        srv.on("v1/myAppointment/ptDetail", r -> {
            JSONObject o = kind(s, r, "PHYSIO");
            return o("id", o.getString("id"), "name", o.getString("name"), "sexName", sexName(o.getString("sex")), "age", o.getString("age"),
                    "telephone", o.getString("telephone"), "linkman", o.getString("linkman"), "appTime", o.getString("appTime"),
                    "healthCondition", o.getString("healthCondition"),
                    "isDisease", o.getString("isDisease").isEmpty() ? "NO" : o.getString("isDisease"), "stateName", o.getString("stateName"));
        });

        // doors
        srv.on("v1/door/query", r -> {
            JSONObject u = r.needUser();
            String c = AccountHandlers.community(s, r);
            JSONObject a = s.auth(u, c);
            List<Object> doors = new ArrayList<>();
            if (a != null && a.getIntValue("state") == 1) {
                for (JSONObject d : s.where("doors", d -> Store.eq(c, d.getString("communityId")))) {
                    doors.add(o("id", d.getString("id"), "name", d.getString("name"), "icon", d.getString("icon")));
                }
            }
            return o("doors", doors, "totalPage", "1");
        });
        srv.on("v1/door/getOpenCode", r -> {
            JSONObject u = r.needUser();
            JSONObject d = s.get("doors", r.need("doorId", "门禁"), "门禁");
            JSONObject a = s.auth(u, d.getString("communityId"));
            if (a == null || a.getIntValue("state") != 1) {
                throw new StandInServer.Fail("403", "请先完成住户认证");
            }
            String code = "DOOR" + d.getString("id") + "-" + (100000 + s.random.nextInt(900000));
            s.add("openCodes", "doorId", d.getString("id"), "userId", u.getString("userId"), "qrCode", code,
                    "expiresAt", System.currentTimeMillis() + 5 * 60 * 1000L);
            return o("qrCode", code);
        });

        // bills, payment (outside: unpaid unless a test flips billingPaid), membership
        srv.on("v1/pay/newPayInit", r -> {
            String aid = r.str("authenticationIdStr");
            List<JSONObject> bills = s.where("bills", b -> Store.eq(aid, b.getString("authenticationId")));
            JSONObject bill = bills.isEmpty() ? null : bills.get(bills.size() - 1);
            List<Object> history = new ArrayList<>();
            for (JSONObject b : bills) {
                history.addAll(b.getJSONArray("history"));
            }
            JSONObject out = Store.page(history, r, 15);
            out.put("details", bill == null ? null : o("tradeNo", bill.getString("tradeNo"), "detail", bill.getString("detail"),
                    "payAmount", bill.getDoubleValue("payAmount"), "goodsName", bill.getString("goodsName"), "expireTime", bill.getString("expireTime"),
                    "buildingNumber", bill.getString("buildingNumber"), "floorNumber", bill.getString("floorNumber"), "name", bill.getString("name"),
                    "phone", bill.getString("phone"), "builtupArea", bill.getString("builtupArea"), "stateName", bill.getString("stateName")));
            double paid = 0;
            for (Object h : history) {
                paid += ((JSONObject) h).getDoubleValue("money");
            }
            out.put("totalSize", (int) paid);   // the total paid, which the records screen shows
            return out;
        });
        srv.on("v1/pay/propertyOrder", r -> {
            unpaid(s);
            JSONObject bill = null;
            for (JSONObject b : s.t("bills")) {
                bill = Store.eq(r.str("tradeNo"), b.getString("tradeNo")) ? b : bill;
            }
            if (bill == null) {
                throw new StandInServer.Fail("404", "账单不存在");
            }
            if (!"已缴费".equals(bill.getString("stateName"))) {
                bill.put("stateName", "已缴费");
                bill.getJSONArray("history").add(o("imageUrl", s.image(0x43A047), "money", bill.getDoubleValue("payAmount"),
                        "sysdateStr", Store.fmt(System.currentTimeMillis()), "typeName", bill.getString("goodsName")));
            }
            return o("orderInfo", orderInfo(r.str("type"), r.str("tradeNo")));
        });
        srv.on("v1/my/upgradeMemberHome", r -> {
            JSONObject out = o();
            out.putAll((JSONObject) s.memo.get("memberPrices"));
            out.put("vipMemberGgreement", s.h5("agreement/vipMemberGgreement"));
            return out;
        });
        srv.on("v1/my/upgradeMemberOrderV2", r -> {
            JSONObject u = r.needUser("id");
            period(r.need("membershipPeriod", "会员类型"));
            unpaid(s);
            s.add("memberOrders", "userId", u.getString("userId"), "membershipPeriod", r.str("membershipPeriod"),
                    "payType", r.str("payHistoryPaymentTypes"), "paid", true);
            return o("orderInfo", orderInfo(r.str("payHistoryPaymentTypes"), "M" + System.currentTimeMillis()));
        });
        srv.on("v1/my/upgradeMemberV2", r -> {
            JSONObject u = r.needUser("id");
            String p = r.need("membershipPeriod", "会员类型");
            int days = period(p);
            // only a paid, not yet used membership order of this user and period upgrades
            List<JSONObject> paid = s.where("memberOrders", x -> x.getString("userId").equals(u.getString("userId"))
                    && p.equals(x.getString("membershipPeriod")) && x.getBooleanValue("paid") && !x.getBooleanValue("used"));
            if (paid.isEmpty()) {
                throw new StandInServer.Fail("403", "订单未支付");
            }
            paid.get(0).put("used", true);
            long base = Math.max(System.currentTimeMillis(), u.getLongValue("memberExpiresAt"));
            u.put("isMember", "YES");
            u.put("membershipPeriod", p);
            u.put("memberExpiresAt", base + days * Store.DAY);
            int n = s.award("legumes", u, "UPGRADE_MEMBER", "升级会员", days / 3, "开通会员奖励");
            // referral earnings: the inviter (othersCode) gets a rebate when the invited user buys a membership
            for (JSONObject x : s.users.values()) {
                if (!u.getString("othersCode").isEmpty() && u.getString("othersCode").equals(x.getString("inviteCode"))) {
                    s.add("profits", "userId", x.getString("userId"), "title", "邀请好友开通会员返利", "money", 10.0);
                }
            }
            return o("legumeNumber", n);
        });

        // wallet, points, sign-in, pension chest
        srv.on("v1/my/getProfit", r -> {
            JSONObject u = r.needUser();
            double bal = balance(s, u);
            return o("balance", bal, "available", bal, "accountList", java.util.Arrays.asList(
                    o("type", "WECHAT", "stateName", u.getString("weChatAccount").isEmpty() ? "暂无关联" : "已关联", "account", u.getString("weChatAccount")),
                    o("type", "ALIPAY", "stateName", u.getString("alipayAccount").isEmpty() ? "暂无关联" : "已关联", "account", u.getString("alipayAccount"))));
        });
        srv.on("v1/my/saveWithdrawal", r -> {
            JSONObject u = r.needUser("id");
            s.checkCode(r.str("telephone").isEmpty() ? u.getString("account") : r.str("telephone"), r.str("verificationCode"), true);
            if (!r.str("alipayAccount").isEmpty()) {
                u.put("alipayAccount", r.str("alipayAccount"));
            } else if (!r.str("weChatAccount").isEmpty() || !r.str("code").isEmpty()) {
                u.put("weChatAccount", r.str("weChatAccount").isEmpty() ? r.str("code") : r.str("weChatAccount"));
                u.put("weChatOpenId", r.str("code"));
            } else {
                throw new StandInServer.Fail("400", "请填写提现账户");
            }
            return null;
        });
        srv.on("v1/my/saveUserProfit", r -> {
            JSONObject u = r.needUser();
            String acc = "ALIPAY".equals(r.str("txType")) ? u.getString("alipayAccount") : u.getString("weChatAccount");
            if (acc.isEmpty()) {
                throw new StandInServer.Fail("400", "请先绑定提现账户");
            }
            double money;
            try {
                money = Double.parseDouble(r.str("money"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("400", "请输入提现金额");
            }
            if (money <= 0 || money > balance(s, u)) {
                throw new StandInServer.Fail("400", "可提现金额不足");
            }
            s.add("profits", "userId", u.getString("userId"), "title", "提现", "money", -money, "txType", r.str("txType"));
            return null;
        });
        srv.on("v1/my/getProfitPage", r -> {
            JSONObject u = r.needUser();
            String m = r.str("years");
            double in = 0, outSum = 0;
            List<Object> out = new ArrayList<>();
            for (JSONObject p : Store.newest(s.where("profits", p -> u.getString("userId").equals(p.getString("userId"))))) {
                if (m.isEmpty() || m.equals(Store.month(p.getLongValue("createdAt")))) {
                    double v = p.getDoubleValue("money");
                    in += v > 0 ? v : 0;
                    outSum += v < 0 ? -v : 0;
                    out.add(o("title", p.getString("title"), "moneyStr", String.format("%+.2f", v), "createTime", Store.created(p)));
                }
            }
            JSONObject page = Store.page(out, r, 20);
            page.put("balance", balance(s, u));
            page.put("monthProfit", in);
            page.put("monthWithdrawal", outSum);
            return page;
        });
        srv.on("v1/user/legumeList", r -> {
            JSONObject u = r.needUser();
            String m = r.str("queryDate").isEmpty() ? null : r.str("queryDate");
            List<Object> out = new ArrayList<>();
            for (JSONObject l : ledger(s, "legumes", u, m, null)) {
                out.add(o("createTime", Store.created(l), "legumeType", o("note", l.getString("note"), "type", l.getString("type")),
                        "legumeDesc", l.getString("desc"), "legumeNumber", l.getIntValue("amount")));
            }
            return o("legumes", Store.page(out, r, 20), "totalLegume", s.total("legumes", u, null, null),
                    "monthTotalLegume", s.total("legumes", u, null, m));
        });
        srv.on("v1/user/integralList", r -> {
            JSONObject u = r.needUser();
            String m = r.str("queryDate").isEmpty() ? null : r.str("queryDate");
            List<Object> out = new ArrayList<>();
            int used = 0;
            for (JSONObject l : ledger(s, "integrals", u, null, null)) {
                used -= Math.min(0, l.getIntValue("amount"));
            }
            for (JSONObject l : ledger(s, "integrals", u, m, null)) {
                out.add(o("createTime", Store.created(l), "integralType", o("note", l.getString("note"), "type", l.getString("type")),
                        "integralDesc", l.getString("desc"), "integralNumber", l.getIntValue("amount")));
            }
            return o("integrals", Store.page(out, r, 20), "totalIntegral", s.total("integrals", u, null, null),
                    "monthTotalIntegral", s.total("integrals", u, null, m), "useIntegralNumber", used);
        });
        srv.on("v1/integral/myIntegral", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (String[] t : INTEGRAL_TYPES) {
                out.add(o("typeId", t[0], "typeName", t[1], "totalIntegrals", s.total("integrals", u, t[0], null)));
            }
            return o("integrals", out);
        });
        srv.on("v1/integral/detail", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject l : ledger(s, "integrals", u, null, r.str("typeId").isEmpty() ? null : r.str("typeId"))) {
                out.add(o("integral", l.getIntValue("amount"), "sysdateStr", Store.created(l), "smallName", l.getString("desc")));
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/signIn/signDetail", r -> {
            JSONObject u = r.needUser();
            Set<String> days = signDays(s, u);
            String m = r.str("yearMonthStr").isEmpty() ? Store.month(System.currentTimeMillis()) : r.str("yearMonthStr");
            List<Object> dayList = new ArrayList<>();
            for (String d : days) {
                if (d.startsWith(m)) {
                    dayList.add(o("number", Integer.parseInt(d.substring(8))));
                }
            }
            long t = System.currentTimeMillis();
            boolean today = days.contains(Store.day(t));
            int streak = 0;
            for (long d = today ? t : t - Store.DAY; days.contains(Store.day(d)); d -= Store.DAY) {
                streak++;
            }
            return o("signCont", streak, "integral", s.total("legumes", u, null, null), "isSign", today ? 0 : 1,
                    "ruleUrl", s.h5("signRule"), "dayList", dayList);
        });
        srv.on("v1/signIn/sign", r -> {
            JSONObject u = r.needUser();
            if (signDays(s, u).contains(Store.day(System.currentTimeMillis()))) {
                throw new StandInServer.Fail("400", "今天已经签到过了");
            }
            s.add("signIns", "userId", u.getString("userId"), "date", Store.day(System.currentTimeMillis()));
            return o("mark", s.award("legumes", u, "SIGN", "每日签到", 5, "签到奖励"));
        });
        srv.on("v1/common/videoAndBannerAddLegume", r -> {
            JSONObject u = r.user();
            String type = r.str("legumeType");
            if (u == null || type.isEmpty()) {
                return o("legumeNumber", 0);
            }
            String today = Store.day(System.currentTimeMillis());
            boolean done = !s.where("legumes", l -> u.getString("userId").equals(l.getString("userId")) && type.equals(l.getString("type"))
                    && today.equals(Store.day(l.getLongValue("createdAt")))).isEmpty();
            return o("legumeNumber", done ? 0 : s.award("legumes", u, type, legumeNote(type), type.startsWith("ARTICLE") ? 5 : 2, legumeNote(type)));
        });
        srv.on("v1/pension/query", r -> {
            JSONObject u = r.needUser();
            JSONObject chest = (JSONObject) s.memo.get("chest");
            return o("isAccount", u.getString("weChatAccount").isEmpty() && u.getString("alipayAccount").isEmpty() ? "NO" : "YES",
                    "explain", chest.getString("explain"), "pensionExplain", chest.getString("pensionExplain"),
                    "integralSum", s.total("integrals", u, null, null));
        });
        srv.on("v1/pension/savePen", r -> {
            JSONObject u = r.needUser();
            JSONObject a = null;
            for (JSONObject x : s.t("chests")) {
                a = u.getString("userId").equals(x.getString("userId")) ? x : a;
            }
            if (a == null) {
                a = s.add("chests", "userId", u.getString("userId"));
            }
            for (String k : new String[]{"name", "age", "sex", "integral"}) {
                a.put(k, r.str(k));
            }
            if (!r.files("imgUrlZm").isEmpty()) {
                a.put("justUrl", r.files("imgUrlZm").get(0));
            }
            if (!r.files("imgUrlFm").isEmpty()) {
                a.put("backUrl", r.files("imgUrlFm").get(0));
            }
            r.need("name", "姓名");
            u.put("age", r.num("age", 0));
            u.put("sex", r.str("sex"));
            return null;
        });
        srv.on("v1/pension/saveRei", r -> {
            JSONObject u = r.needUser();
            r.need("name", "姓名");
            int integral = r.num("integral", 0);
            if (integral > s.total("integrals", u, null, null)) {
                throw new StandInServer.Fail("400", "积分不足");
            }
            JSONObject row = s.add("reimbursements", "userId", u.getString("userId"), "files", r.files("files"));
            for (String k : new String[]{"type", "name", "phone", "dateTime", "integral", "money", "hospital", "disease"}) {
                row.put(k, r.str(k));
            }
            if (integral > 0) {
                s.award("integrals", u, "REIMBURSEMENT", "报销", -integral, "医疗报销抵扣");
            }
            return null;
        });

        // elderly care
        srv.on("v1/healthCare/healthCareHome", r -> o("advertisements", s.memo.get("advertisements")));
        srv.on("v1/oldFriend/queryGood", r -> {
            List<Object> out = new ArrayList<>();
            for (JSONObject a : s.where("oldFriendActivities", a -> (r.str("type").isEmpty() || r.str("type").equals(a.getString("type")))
                    && Store.samePlace(r.str("city"), a.getString("city")))) {
                out.add(o("id", a.getString("id"), "title", a.getString("title"), "imageUrl", a.getString("imageUrl"), "state", a.getString("state"),
                        "stateName", a.getString("stateName"), "typeName", a.getString("typeName"), "begHoldTime", a.getString("begHoldTime"),
                        "begTime", a.getString("begTime"), "corpora", a.getString("corpora")));
            }
            return Store.page(out, r, 15);
        });
        srv.on("v1/oldFriend/goodDetail", r -> {
            JSONObject a = (JSONObject) s.get("oldFriendActivities", r.str("id"), "活动").clone();
            a.put("number", s.where("signups", x -> "OLD_FRIEND".equals(x.getString("kind")) && a.getString("id").equals(x.getString("activityId"))).size());
            return a;
        });
        srv.on("v1/oldFriend/appointment", r -> {
            JSONObject u = r.needUser();
            JSONObject a = s.get("oldFriendActivities", r.need("goodId", "活动"), "活动");
            if (!"NOW".equals(a.getString("state"))) {
                throw new StandInServer.Fail("400", "活动报名已结束");
            }
            int n = s.where("signups", x -> "OLD_FRIEND".equals(x.getString("kind")) && a.getString("id").equals(x.getString("activityId"))).size();
            if (n >= a.getIntValue("peopleNumber")) {
                throw new StandInServer.Fail("400", "报名人数已满");
            }
            AccountHandlers.signUp(s, "OLD_FRIEND", a.getString("id"), u, a.getString("title"));
            return null;
        });
        srv.on("v1/healthy/healthyDetail", r -> s.get("healthyActivities", r.str("id"), "活动"));
        srv.on("v1/healthy/appointment", r -> {
            JSONObject a = s.get("healthyActivities", r.need("healthActivityId", "活动"), "活动");
            AccountHandlers.signUp(s, "HEALTHY", a.getString("id"), r.needUser(), a.getString("title"));
            return o("message", "报名成功");
        });
        srv.on("v1/healthCare/healthCarePhone", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject c : s.where("contacts", c -> u.getString("userId").equals(c.getString("userId")))) {
                out.add(o("id", c.getString("id"), "userId", c.getString("userId"), "title", c.getString("title"), "phone", c.getString("phone"),
                        "sex", c.getString("sex"), "headUrl", s.image("WOMAN".equals(c.getString("sex")) ? 0xEC407A : 0x42A5F5),
                        "healthCarePhoneType", c.getString("healthCarePhoneType")));
            }
            return o("phones", out);
        });
        srv.on("v1/healthCare/saveUserPhone", r -> {
            JSONObject u = r.needUser();
            String phone = r.need("phone", "联系电话");
            JSONObject c = r.str("id").isEmpty() ? null : s.get("contacts", r.str("id"), "联系人");
            if (c != null && !u.getString("userId").equals(c.getString("userId"))) {
                throw new StandInServer.Fail("403", "无权修改该联系人");
            }
            if (c == null) {
                c = s.add("contacts", "userId", u.getString("userId"), "healthCarePhoneType", "URGENT");
            }
            c.put("title", r.need("title", "联系人"));
            c.put("phone", phone);
            c.put("sex", r.str("sex").isEmpty() ? "MAN" : r.str("sex"));
            if (!r.str("healthCarePhoneType").isEmpty()) {
                c.put("healthCarePhoneType", r.str("healthCarePhoneType"));
            }
            return null;
        });
        srv.on("v1/healthCare/delUserPhone", r -> {
            s.t("contacts").remove(s.get("contacts", r.str("id"), "联系人"));
            return null;
        });
        srv.on("v1/healthCare/sendEmergencySms", r -> {
            s.add("sosLog", "userId", r.str("userId"), "phone", r.str("phone"));
            System.out.println("[stand-in] SOS SMS (not sent) to " + r.str("phone"));
            return null;
        });
        srv.on("v1/physical/query", r -> {
            List<JSONObject> cares = Store.byDistance(s.where("cares", c -> Store.samePlace(r.str("city"), c.getString("city"))), r);
            List<Object> out = new ArrayList<>();
            for (JSONObject c : cares) {
                out.add(o("id", c.getString("id"), "bname", c.getString("bname"), "address", c.getString("address"),
                        "headUrl", c.getString("headUrl"), "distanceUnit", Store.distanceText(r, c), "labels", c.get("labels")));
            }
            return Store.page(out, r, 20);
        });
        srv.on("v1/physical/detail", r -> s.get("cares", r.str("id"), "机构"));
        srv.on("v1/physical/appointment", r -> {
            JSONObject b = s.get("cares", r.need("businessId", "机构"), "机构");
            r.need("name", "姓名");
            r.need("telephone", "联系电话");
            JSONObject row = order(s, r, "PHYSIO", "name", "sex", "age", "telephone", "linkman", "appTime", "healthCondition", "isDisease");
            row.put("businessId", b.getString("id"));
            return null;
        });
        srv.on("v1/raiseOld/queryAllByCity", r -> {
            JSONObject u = r.user();
            List<Object> out = new ArrayList<>();
            for (JSONObject b : Store.byDistance(s.where("sunlights", b -> Store.samePlace(r.str("city"), b.getString("city"))), r)) {
                out.add(o("id", b.getString("id"), "bname", b.getString("bname"), "address", b.getString("address"),
                        "imageUrl", b.getString("imageUrl"), "distanceUnit", Store.distanceText(r, b), "label", b.getString("label")));
            }
            return o("business", Store.page(out, r, 10), "bedAppointments", u == null ? 0 : orders(s, u, "DAYCARE").size());
        });
        srv.on("v1/raiseOld/initAppointmentPage", r -> {
            JSONObject b = s.get("sunlights", r.need("id", "机构"), "机构");
            JSONObject u = r.user();
            s.memo.put("lastBusiness:" + (u == null ? "" : u.getString("userId")), b.getString("id"));
            s.memo.put("lastBusiness:", b.getString("id"));
            return o("healthStates", SocialHandlers.names(s, "healthStates"), "hasNotHas", s.memo.get("hasNotHas"), "sexs", s.memo.get("sexs"),
                    "yesOrNo", s.memo.get("yesOrNo"), "emptyBedNumber", b.getIntValue("emptyBedNumber"));
        });
        srv.on("v1/raiseOld/saveAppointment", r -> {
            r.need("name", "姓名");
            r.need("telPhone", "联系电话");
            JSONObject row = order(s, r, "DAYCARE", "name", "sex", "age", "healthState", "hasInfectiousDiseases", "healthDesc",
                    "people", "telPhone", "people2", "telPhone2");
            String last = (String) s.memo.get("lastBusiness:" + row.getString("userId"));
            row.put("businessId", last != null ? last : s.memo.get("lastBusiness:"));
            return null;
        });

        // rentals, business applications, travel orders
        srv.on("v1/house/queryList", r -> {
            String c = AccountHandlers.community(s, r);
            List<Object> out = new ArrayList<>();
            for (JSONObject h : Store.newest(s.where("rentals", h -> Store.eq(c, h.getString("communityId"))))) {
                List<?> imgs = (List<?>) h.get("images");
                out.add(o("id", h.getString("id"), "imageUrl", imgs.isEmpty() ? s.image(0xBCAAA4) : imgs.get(0), "measureArea", h.getString("measureArea"),
                        "floorBuilding", h.getString("floorBuilding"), "floorRoom", h.getString("floorRoom"), "stateName", h.getString("stateName")));
            }
            return Store.page(out, r, 20);
        });
        srv.on("v1/house/newDetail", r -> {
            JSONObject h = s.get("rentals", r.str("id"), "房源");
            return o("id", h.getString("id"), "imageUrls", Store.urls(h.get("images"), "imageUrl"), "measureArea", h.getString("measureArea"),
                    "floorBuilding", h.getString("floorBuilding"), "floorRoom", h.getString("floorRoom"), "stateName", h.getString("stateName"),
                    "sourceTypeName", h.getString("sourceTypeName"));
        });
        srv.on("v1/house/save", r -> {
            JSONObject u = r.needUser();
            String state = r.need("stateId", "房源类型");
            if (!"SELL".equals(state) && !"LEASE".equals(state)) {
                throw new StandInServer.Fail("400", "房源类型错误");
            }
            s.add("rentals", "userId", u.getString("userId"), "communityId", AccountHandlers.community(s, r),
                    "authenticationId", r.str("authenticationId"), "measureArea", r.need("measureArea", "面积"),
                    "floorBuilding", r.str("floorBuilding"), "floorRoom", r.str("floorRoom"), "stateId", state,
                    "stateName", "SELL".equals(state) ? "出售" : "出租", "sourceTypeName", "业主自荐", "images", r.files("files"));
            return null;
        });
        srv.on("v1/business/saveBusiness", r -> {
            r.need("bname", "商家名称");
            r.need("phone", "联系电话");
            JSONObject row = s.add("businessApplications", "fields", new JSONObject(r.p), "files", r.files("files"));
            for (String k : new String[]{"headUrl", "licenseUrl", "idPositiveUrl", "idSideUrl"}) {
                row.put(k, r.files(k).isEmpty() ? "" : r.files(k).get(0));
            }
            return null;
        });
        srv.on("v1/travel/queryTravelOrder", r -> {
            String aid = r.str("authenticationId");
            List<Object> out = new ArrayList<>();
            for (JSONObject t : s.where("travels", t -> Store.eq(aid, t.getString("authenticationId")) && !t.getBooleanValue("deleted"))) {
                out.add(o("id", t.getString("id"), "title", t.getString("title"), "imageUrl", t.getString("imageUrl"), "amount", t.get("amount"),
                        "totalMoney", t.getString("totalMoney"), "stateName", t.getString("stateName"), "telPhone", t.getString("telPhone"),
                        "useType", t.getString("useType")));
            }
            return Store.page(out, r, 20);
        });
        srv.on("v1/travel/orderDetail", r -> travel(s, r));
        srv.on("v1/travel/refundDetail", r -> {
            JSONObject t = (JSONObject) travel(s, r).clone();
            t.put("amount", t.getString("totalMoney"));   // the refunded money: a refund gives back the whole order
            return t;
        });
        srv.on("v1/travel/deleteById", r -> {
            travel(s, r).put("deleted", true);
            return null;
        });
    }

    private static JSONObject travel(Store s, StandInServer.Req r) {
        JSONObject t = s.get("travels", r.str("id"), "订单");
        if (t.getBooleanValue("deleted")) {
            throw new StandInServer.Fail("404", "订单不存在");
        }
        return t;
    }

    /** A new order of a kind with the caller's identity and the named form fields as sent. */
    private static JSONObject order(Store s, StandInServer.Req r, String kind, String... fields) {
        JSONObject u = r.user();
        JSONObject row = s.add("orders", "kind", kind, "userId", u == null ? "" : u.getString("userId"),
                "authenticationId", r.str("authenticationId").isEmpty() && u != null ? s.authId(u) : r.str("authenticationId"),
                "communityId", AccountHandlers.community(s, r), "state", "WAIT", "stateName", "待处理", "images", new ArrayList<String>());
        for (String f : fields) {
            row.put(f, r.str(f));
        }
        return row;
    }

    private static List<JSONObject> orders(Store s, JSONObject u, String kind) {
        return Store.newest(s.where("orders", o -> u.getString("userId").equals(o.getString("userId")) && (kind == null || kind.equals(o.getString("kind")))));
    }

    private static JSONObject kind(Store s, StandInServer.Req r, String kind) {
        JSONObject o = s.get("orders", r.str("id"), "订单");
        if (!kind.equals(o.getString("kind"))) {
            throw new StandInServer.Fail("404", "订单不存在");
        }
        JSONObject copy = new JSONObject();
        for (String k : o.keySet()) {
            copy.put(k, o.get(k) == null ? "" : o.get(k));
        }
        for (String k : new String[]{"name", "people", "phone", "content", "money", "sex", "age", "healthState", "hasInfectiousDiseases",
                "isDisease", "practicalDate", "telPhone", "people2", "telPhone2", "healthDesc", "linkman", "appTime", "healthCondition",
                "telephone", "descriptive", "trusteeshipTime", "pickSite", "receivingSite", "pickTime", "receivingTime", "title"}) {
            if (!copy.containsKey(k)) {
                copy.put(k, "");
            }
        }
        return copy;
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.getString(k) != null && !o.getString(k).isEmpty()) {
                return o.getString(k);
            }
        }
        return "";
    }

    private static String sexName(String sex) {
        return "WOMAN".equals(sex) ? "女" : "MAN".equals(sex) ? "男" : sex == null ? "" : sex;
    }

    private static void unpaid(Store s) {
        if (!s.billingPaid) {
            throw new StandInServer.Fail("503", "支付服务不可用");
        }
    }

    /** A paid order's SDK order: WeChat pay parameters (JSON) for "wx"/"WECHAT", else an Alipay order string. Reached only when a test set billing paid. */
    private static String orderInfo(String payType, String tradeNo) {
        if ("wx".equals(payType) || "WECHAT".equals(payType)) {
            return o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "standin", "prepayid", "wx" + tradeNo, "package", "Sign=WXPay",
                    "noncestr", tradeNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin").toJSONString();
        }
        return "app_id=standin&out_trade_no=" + tradeNo + "&sign=standin";
    }

    private static int period(String p) {
        switch (p) {
            case "MONTHLY_CARD": return 30;
            case "SEASON_CARD": return 90;
            case "YEAR_CARD": return 365;
            default: throw new StandInServer.Fail("400", "会员类型错误");
        }
    }

    static double balance(Store s, JSONObject u) {
        double sum = 0;
        for (JSONObject p : s.where("profits", p -> u.getString("userId").equals(p.getString("userId")))) {
            sum += p.getDoubleValue("money");
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static List<JSONObject> ledger(Store s, String table, JSONObject u, String month, String type) {
        return Store.newest(s.where(table, l -> u.getString("userId").equals(l.getString("userId"))
                && (month == null || month.equals(Store.month(l.getLongValue("createdAt")))) && (type == null || type.equals(l.getString("type")))));
    }

    private static Set<String> signDays(Store s, JSONObject u) {
        Set<String> days = new HashSet<>();
        for (JSONObject x : s.where("signIns", x -> u.getString("userId").equals(x.getString("userId")))) {
            days.add(x.getString("date"));
        }
        return days;
    }

    private static String legumeNote(String type) {
        switch (type) {
            case "COMMUNITY_CALL": return "联系物业";
            case "RECORD_INTERACTION_PRAISE": return "点赞互动";
            case "RECORD_INTERACTION_COMMENT": return "评论互动";
            case "RECORD_READ": return "阅读记录";
            case "ARTICLE_RELEASE": return "发布记录";
            case "ENTERTAINMENT_LOOK": return "观看视频";
            case "ONLINE_CONSULTATION": return "在线问诊";
            default: return "浏览奖励";
        }
    }
}
