// Stand-in for the app's backend: users, sessions, codes, settings, communities, notices, messages.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.ixrizo.community.standin.server.Store.o;

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        StandInServer.Handler sendCode = r -> {
            s.newCode(r.need("telephone", "手机号"));
            return null;
        };
        srv.on("v1/user/sendSmsValidCode", sendCode);
        srv.on("v1/common/sendSmsValidCode", sendCode);
        srv.on("v1/user/codeLogin", r -> {
            String account = r.need("account", "手机号");
            s.checkCode(account, r.str("verificationCode"), true);
            JSONObject u = s.userByAccount(account);
            if (u == null) {
                u = s.createUser(account);
            }
            if (!r.str("registrationId").isEmpty()) {
                u.put("registrationId", r.str("registrationId"));
            }
            return s.loginBean(u, s.newSession(u));
        });
        srv.on("v1/user/saveOneLogin", r -> {
            r.needUser("id").put("isOneLogin", "YES");
            return null;
        });
        srv.on("v1/user/register", r -> {
            String account = r.need("account", "手机号");
            if (s.userByAccount(account) != null) {
                throw new StandInServer.Fail("400", "该手机号已注册");
            }
            JSONObject u = s.createUser(account);
            u.put("password", r.need("password", "密码"));
            u.put("othersCode", r.str("othersCode"));
            return null;
        });
        srv.on("v1/user/logout", r -> {
            s.sessions.remove(r.token);
            return null;
        });
        srv.on("v1/common/saveRegistrationId2", r -> {
            JSONObject u = r.needUser("id");
            u.put("registrationId", r.str("registrationId"));
            u.put("deviceType", r.str("deviceType"));
            s.add("pushRegistrations", "userId", u.getString("userId"), "registrationId", r.str("registrationId"),
                    "deviceType", r.str("deviceType"));
            return null;
        });
        srv.on("v1/user/getAuthLogin", r -> {
            // no WeChat server here: the code the host hands over stands for the WeChat account (same code, same account)
            String authNo = r.need("code", "微信授权码");
            if (wechatUser(s, authNo) != null) {
                throw new StandInServer.Fail("201", authNo);   // already bound: the app logs in with it through authLogin
            }
            JSONObject me = s.userByAccount(r.str("phone"));
            if (me != null) {
                me.put("wechatAuthNo", authNo);   // from settings: bound to the signed-in user
                return null;
            }
            return o("authNo", authNo, "nickname", "微信用户" + authNo.substring(Math.max(0, authNo.length() - 4)), "headUrl", s.image(0x07C160));
        });
        srv.on("v1/user/authLogin", r -> {
            JSONObject bound = wechatUser(s, r.str("authNo"));
            if (bound != null) {
                return s.loginBean(bound, s.newSession(bound));
            }
            // binding a phone (LoginBindPhoneActivity): the SMS code proves the phone; its user (new if none) keeps the authNo
            if (!r.str("authNo").isEmpty() && !r.str("phone").isEmpty()) {
                String phone = r.str("phone");
                s.checkCode(phone, r.str("verificationCode"), true);
                JSONObject u = s.userByAccount(phone) == null ? s.createUser(phone) : s.userByAccount(phone);
                u.put("wechatAuthNo", r.str("authNo"));
                if (!r.str("registrationId").isEmpty()) {
                    u.put("registrationId", r.str("registrationId"));
                }
                return s.loginBean(u, s.newSession(u));
            }
            throw new StandInServer.Fail("400", "微信登录不可用");
        });
        srv.on("v1/my/getUserInfo", r -> userInfo(s, r.needUser("id")));
        srv.on("v1/my/home", r -> {
            JSONObject u = r.needUser("id");
            boolean member = s.isMember(u);
            return o("membershipPeriod", member ? u.getString("membershipPeriod") : "", "headUrl", u.getString("headUrl"),
                    "nick", u.getString("nick"), "isMember", member ? "YES" : "NO",
                    "expirationDate", member ? Store.day(u.getLongValue("memberExpiresAt")) : "", "couponNumber", 0, "free", ServiceHandlers.balance(s, u),
                    "totalLegume", s.total("legumes", u, null, null), "totalIntegral", s.total("integrals", u, null, null),
                    "b2cNumber", o("dfk", 0, "dfh", 0, "dsh", 0, "pj", 0, "sqsh", 0));
        });
        srv.on("v1/my/updUserInfo", r -> {
            JSONObject u = r.needUser();
            for (String k : new String[]{"nick", "sex", "birthday", "userCity", "username"}) {
                if (!r.str(k).isEmpty()) {
                    u.put(k, r.str(k));
                }
            }
            if (!r.files("headFile").isEmpty()) {
                u.put("headUrl", r.files("headFile").get(0));
            }
            return null;
        });
        srv.on("v1/my/getSettingDetails", r -> {
            JSONObject u = r.needUser("id");
            return o("isWeChat", u.getString("wechatAuthNo").isEmpty() && u.getString("weChatAccount").isEmpty() ? "NO" : "YES",
                    "isAliPay", u.getString("alipayAccount").isEmpty() ? "NO" : "YES", "othersCode", u.getString("othersCode"),
                    "inviteCode", u.getString("inviteCode"));
        });
        srv.on("v1/my/saveOthersCode", r -> {
            JSONObject u = r.needUser("id");
            String code = r.need("othersCode", "邀请码");
            if (!u.getString("othersCode").isEmpty()) {
                throw new StandInServer.Fail("400", "已填写过邀请码");
            }
            JSONObject inviter = null;
            for (JSONObject x : s.users.values()) {
                if (code.equals(x.getString("inviteCode")) && x != u) {
                    inviter = x;
                }
            }
            if (inviter == null) {
                throw new StandInServer.Fail("400", "邀请码不存在");
            }
            u.put("othersCode", code);
            s.award("legumes", inviter, "INVITE", "邀请好友", 10, "邀请" + u.getString("nick"));
            return null;
        });
        srv.on("v1/common/inviteRebate", r -> {
            JSONObject u = r.needUser();
            return o("title", "邀请好友加入社区", "shareUrl", s.h5("invite") + "?code=" + u.getString("inviteCode"),
                    "inviteRebate", s.image(0xE53935));   // InviteOthersActivity loads it as the page's picture
        });
        srv.on("v1/my/checkVerificationCode", r -> {
            s.checkCode(r.need("telephone", "手机号"), r.str("verificationCode"), false);
            return null;
        });
        srv.on("v1/my/resetPwd", r -> {
            String phone = r.need("telephone", "手机号");
            JSONObject c = s.sms.get(phone);
            if (c == null || !c.getBooleanValue("verified")) {
                throw new StandInServer.Fail("400", "请先验证手机号");
            }
            JSONObject u = s.userByAccount(phone);
            if (u == null) {
                throw new StandInServer.Fail("404", "该手机号未注册");
            }
            u.put("password", r.need("newPassword", "新密码"));
            s.sms.remove(phone);
            return null;
        });
        srv.on("v1/my/updatePwd", r -> {
            JSONObject u = r.needUser();
            String phone = r.str("telephone").isEmpty() ? u.getString("account") : r.str("telephone");
            s.checkCode(phone, r.str("verificationCode"), true);
            // ModifyPwdActivity has no old-password field: it sends the new password as both password and newPassword
            u.put("password", r.need("newPassword", "新密码"));
            return null;
        });

        // start-up configuration and static data
        srv.on("v1/common/getPublishAuditConfiguration", r -> o("publishAuditConfiguration",
                o("basePath", s.root, "mallBasePath", s.h5("mall") + "/", "pensionBasePath", s.h5("pension") + "/")));
        srv.on("v1/my/getListAgreement", r -> {
            JSONObject out = o();
            for (String k : new String[]{"violationsUrl", "vipMemberGgreement", "onlineHealthcareUrl", "oneLoginUserUrl",
                    "oneLoginPrivacyUrl", "enterpriseIntroductionUrl", "beginnersGuideUrl", "legumeRules", "integralRules",
                    "platformQualificationUrl", "paymentAuthorizationUrl"}) {
                out.put(k, s.h5("agreement/" + k));
            }
            return out;
        });
        srv.on("v1/common/checkVersion", r -> {
            JSONObject v = (JSONObject) s.memo.get("version");
            boolean update = v != null && newer(v.getString("version"), r.str("userPropertyApp"));
            return o("isUpdate", update, "compulsoryUpgrading", update && v.getBooleanValue("compulsory"),
                    "upgradingUrl", update ? v.getString("upgradingUrl") : "");
        });

        // communities, resident authentication, property home
        srv.on("v1/my/queryCommList", r -> Store.page(s.where("communities", c ->
                Store.samePlace(r.str("provinceName"), c.getString("provinceName")) && Store.samePlace(r.str("cityName"), c.getString("cityName"))
                        && (r.str("type").isEmpty() || r.str("type").equals(c.getString("type")))).stream()
                .map(c -> o("id", c.getString("id"), "communityName", c.getString("communityName"), "name", c.getString("communityName"),
                        "type", c.getString("type"))).collect(java.util.stream.Collectors.toList()), r, 100));
        srv.on("v1/community/queryFloorByCommunity", r -> {
            JSONObject c = s.get("communities", r.need("communityId", "社区"), "社区");
            JSONObject u = r.user();
            s.memo.put("lastCommunity:" + (u == null ? "" : u.getString("userId")), c.getString("id"));
            s.memo.put("lastCommunity:", c.getString("id"));
            List<Object> floors = new ArrayList<>();
            for (Object f : c.getJSONArray("floors")) {
                floors.add(o("id", ((JSONObject) f).getString("id"), "name", ((JSONObject) f).getString("name")));
            }
            return o("floors", floors);
        });
        srv.on("v1/community/queryHouseNumberByFloorName", r -> {
            String floor = r.need("floorName", "楼栋");
            JSONObject u = r.user();
            List<String> tryIds = new ArrayList<>();
            tryIds.add((String) s.memo.get("lastCommunity:" + (u == null ? "" : u.getString("userId"))));
            tryIds.add((String) s.memo.get("lastCommunity:"));
            tryIds.add(r.str("communityId"));
            for (JSONObject c : s.t("communities")) {
                tryIds.add(c.getString("id"));
            }
            for (String id : tryIds) {
                JSONObject f = floor(s.community(id), floor);
                if (f != null) {
                    List<Object> houses = new ArrayList<>();
                    for (Object h : f.getJSONArray("houses")) {
                        houses.add(o("id", ((JSONObject) h).getString("id"), "name", ((JSONObject) h).getString("name")));
                    }
                    return o("houseNumbers", houses);
                }
            }
            throw new StandInServer.Fail("404", "楼栋不存在");
        });
        srv.on("v1/my/saveUserInfo", r -> {
            JSONObject u = r.needUser();
            JSONObject c = s.get("communities", r.need("communityId", "社区"), "社区");
            String name = r.need("name", "姓名");
            String authType = r.str("authType").isEmpty() ? c.getString("type") : r.str("authType");
            JSONObject a = null;
            for (JSONObject x : s.t("authentications")) {
                if (Store.eq(r.str("authenticationId"), x.getString("authenticationId")) && Store.eq(u.getString("userId"), x.getString("userId"))
                        && Store.eq(c.getString("id"), x.getString("communityId"))) {
                    a = x;
                }
            }
            if (a == null) {
                a = s.add("authentications", "userId", u.getString("userId"), "communityId", c.getString("id"));
                a.put("authenticationId", a.getString("id"));
            }
            JSONObject f = floor(c, r.str("floor"));
            JSONObject h = f == null ? null : house(f, r.str("houseNumber"));
            a.put("authType", authType);
            a.put("userType", r.str("userType").isEmpty() ? "OWNER" : r.str("userType"));
            a.put("name", name);
            a.put("identificationNumber", r.str("identificationNumber"));
            a.put("floor", r.str("floor"));
            a.put("floorName", f == null ? r.str("floor") : f.getString("name"));
            a.put("houseNumber", r.str("houseNumber"));
            a.put("houseName", h == null ? r.str("houseNumber") : h.getString("name"));
            a.put("homeownerName", r.str("homeownerName"));
            a.put("bedNo", r.str("bedNo"));
            if (!r.files("justFile").isEmpty()) {
                a.put("justUrl", r.files("justFile").get(0));
            }
            if (!r.files("backFile").isEmpty()) {
                a.put("backUrl", r.files("backFile").get(0));
            }
            a.put("state", 2);
            u.put("currentCommunityId", c.getString("id"));
            return o("authenticationId", a.getString("authenticationId"));
        });
        srv.on("v1/community/queryCommunityByCity", r -> {
            JSONObject u = r.needUser();
            List<Object> auth = new ArrayList<>();
            List<Object> open = new ArrayList<>();
            for (JSONObject c : s.t("communities")) {
                JSONObject a = s.auth(u, c.getString("id"));
                // authList rows are read by communityId, openList rows by id (MineCommunityActivity)
                JSONObject item = o("id", c.getString("id"), "communityId", c.getString("id"), "communityName", c.getString("communityName"));
                if (a != null && a.getIntValue("state") == 1) {
                    auth.add(item);
                } else if (Store.samePlace(r.str("cityName"), c.getString("cityName"))) {
                    open.add(item);
                }
            }
            return o("authList", auth, "openList", open);
        });
        StandInServer.Handler switchCommunity = r -> {
            JSONObject u = r.needUser("id");
            JSONObject c = s.get("communities", r.need("communityId", "社区"), "社区");
            u.put("currentCommunityId", c.getString("id"));
            return s.loginBean(u, r.token);
        };
        srv.on("v1/community/saveUser", switchCommunity);
        srv.on("v1/property/newHomeQuery", r -> {
            JSONObject u = r.user();
            JSONObject c = u == null ? null : s.community(u.getString("currentCommunityId"));
            if (c == null) {
                return o("communityName", "", "isAuthentication", 0, "notice", new ArrayList<>(), "propertyInfo", new ArrayList<>(),
                        "telephones", o("telephone", ""));
            }
            List<Object> notices = new ArrayList<>();
            for (JSONObject n : Store.newest(s.where("notices", n -> Store.eq(c.getString("id"), n.getString("communityId"))))) {
                if (notices.size() < 3) {
                    notices.add(o("id", n.getString("id"), "imageUrl", n.getString("imageUrl"), "title", n.getString("title"),
                            "pageUrl", n.getString("pageUrl")));
                }
            }
            return o("communityName", c.getString("communityName"), "isAuthentication", s.authState(u), "notice", notices,
                    "propertyInfo", c.getJSONArray("banners"), "telephones", o("telephone", c.getString("servicePhone")));
        });
        srv.on("v1/complaint/saveCall", r -> {
            s.add("callLog", "authenticationId", r.str("authenticationId"), "communityId", r.str("communityId"));
            return null;
        });

        // notices and property activities
        srv.on("v1/notice/query", r -> Store.page(Store.newest(s.where("notices", n -> Store.eq(community(s, r), n.getString("communityId")))), r, 15));
        srv.on("v1/notice/detail", r -> s.get("notices", r.str("id"), "公告"));
        srv.on("v1/property/activityQuery", r -> Store.page(Store.newest(s.where("propertyActivities",
                a -> Store.eq(community(s, r), a.getString("communityId")))), r, 15));
        srv.on("v1/property/activityDetail", r -> s.get("propertyActivities", r.str("id"), "活动"));
        srv.on("v1/property/appointment", r -> {
            JSONObject a = s.get("propertyActivities", r.need("propertyActivityId", "活动"), "活动");
            JSONObject u = r.needUser();
            signUp(s, "PROPERTY", a.getString("id"), u, a.getString("title"));
            return null;
        });

        // message centre
        srv.on("v1/messNot/getIsUnread", r -> {
            JSONObject u = r.needUser();
            JSONObject out = o();
            for (String type : new String[]{"NOTICE", "ACTIVITY", "CONVERSATION"}) {
                long read = s.memo.containsKey("read:" + u.getString("userId") + ":" + type)
                        ? (Long) s.memo.get("read:" + u.getString("userId") + ":" + type) : 0L;
                boolean unread = false;
                for (JSONObject m : messages(s, u, type)) {
                    unread |= m.getLongValue("createdAt") > read;
                }
                out.put(type.toLowerCase(), unread ? "YES" : "NO");
            }
            return out;
        });
        srv.on("v1/messNot/saveIsUnread", r -> {
            JSONObject u = r.needUser();
            s.memo.put("read:" + u.getString("userId") + ":" + r.need("type", "类型"), System.currentTimeMillis());
            return null;
        });
        srv.on("v1/messNot/getPage", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject m : messages(s, u, r.need("type", "类型"))) {
                out.add(o("id", m.getString("id"), "type", m.getString("type"), "title", m.getString("title"),
                        "content", m.getString("content"), "createTime", Store.created(m), "headUrl", m.getString("headUrl"),
                        "chatType", m.getString("chatType"), "relHxAccount", m.getString("relHxAccount"),
                        "relationId", m.getString("relationId"), "patientId", m.getString("patientId")));
            }
            return Store.page(out, r, 20);
        });
    }

    /** The user whose WeChat sign-in is this auth number, or null. */
    private static JSONObject wechatUser(Store s, String authNo) {
        for (JSONObject u : s.users.values()) {
            if (!authNo.isEmpty() && authNo.equals(u.getString("wechatAuthNo"))) {
                return u;
            }
        }
        return null;
    }

    /** Whether dotted version a is above b (2.1.0 above 2.0.3). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] v, int i) {
        return i < v.length && v[i].matches("\\d+") ? Integer.parseInt(v[i]) : 0;
    }

    /** age is a number: OldChestFragment reads it as an Integer and parses its text back. */
    static JSONObject userInfo(Store s, JSONObject u) {
        JSONObject c = s.community(u.getString("currentCommunityId"));
        JSONObject a = c == null ? null : s.auth(u, c.getString("id"));
        // cityName is the user's own city: PersonInfoActivity sends it back as userCity when the region is not re-picked
        JSONObject out = o("userId", u.getString("userId"), "cityName", u.getString("userCity"),
                "headUrl", u.getString("headUrl"), "nick", u.getString("nick"), "username", u.getString("username"),
                "telephone", u.getString("account"), "birthday", u.getString("birthday"), "sex", u.getString("sex"),
                "userCity", u.getString("userCity"), "age", u.getIntValue("age"), "communityName", c == null ? "" : c.getString("communityName"),
                "isCommRz", a != null && a.getIntValue("state") == 1 ? "YES" : "NO");
        for (String k : new String[]{"name", "identificationNumber", "justUrl", "backUrl", "authType", "floorName", "homeownerName", "bedNo"}) {
            out.put(k, a == null || a.getString(k) == null ? "" : a.getString(k));
        }
        // the elder saved in the pension chest (OldChestFragment fills its form from here); age and sex are the user's
        for (JSONObject chest : s.where("chests", x -> u.getString("userId").equals(x.getString("userId")))) {
            for (String k : new String[]{"name", "justUrl", "backUrl"}) {
                out.put(k, chest.getString(k));
            }
        }
        out.put("houseNumber", a == null ? "" : a.getString("houseName"));
        out.put("typeName", a == null ? "" : "TENANT".equals(a.getString("userType")) ? "租户" : "业主");
        return out;
    }

    private static JSONObject floor(JSONObject c, String floor) {
        if (c == null) {
            return null;
        }
        for (Object f : c.getJSONArray("floors")) {
            JSONObject fo = (JSONObject) f;
            if (floor.equals(fo.getString("id")) || floor.equals(fo.getString("name"))) {
                return fo;
            }
        }
        return null;
    }

    private static JSONObject house(JSONObject f, String house) {
        for (Object h : f.getJSONArray("houses")) {
            JSONObject ho = (JSONObject) h;
            if (house.equals(ho.getString("id")) || house.equals(ho.getString("name"))) {
                return ho;
            }
        }
        return null;
    }

    /** The community a request is about: its communityId, else the caller's current one. */
    static String community(Store s, StandInServer.Req r) {
        if (!r.str("communityId").isEmpty()) {
            return r.str("communityId");
        }
        JSONObject u = r.user();
        return u == null ? "" : u.getString("currentCommunityId");
    }

    /** One sign-up per (kind, activity, user); an ACTIVITY message for the user. */
    static void signUp(Store s, String kind, String activityId, JSONObject u, String title) {
        if (!s.where("signups", x -> kind.equals(x.getString("kind")) && activityId.equals(x.getString("activityId"))
                && u.getString("userId").equals(x.getString("userId"))).isEmpty()) {
            throw new StandInServer.Fail("400", "您已报名该活动");
        }
        s.add("signups", "kind", kind, "activityId", activityId, "userId", u.getString("userId"));
        s.add("messages", "userId", u.getString("userId"), "type", "ACTIVITY", "title", "报名成功",
                "content", "您已成功报名：" + title, "headUrl", "", "chatType", "", "relHxAccount", "", "relationId", activityId, "patientId", "");
    }

    /** The user's messages of a type, newest first; NOTICE messages come from the current community's notices. */
    static List<JSONObject> messages(Store s, JSONObject u, String type) {
        List<JSONObject> out = s.where("messages", m -> type.equals(m.getString("type")) && u.getString("userId").equals(m.getString("userId")));
        if ("NOTICE".equals(type)) {
            for (JSONObject n : s.where("notices", n -> Store.eq(u.getString("currentCommunityId"), n.getString("communityId")))) {
                out.add(o("id", n.getString("id"), "type", "NOTICE", "title", n.getString("title"), "content", n.getString("contextStr"),
                        "headUrl", n.getString("imageUrl"), "chatType", "", "relHxAccount", "", "relationId", n.getString("id"),
                        "patientId", "", "createdAt", n.getLongValue("createdAt")));
            }
        }
        return Store.newest(out);
    }
}
