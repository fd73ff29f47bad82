// Stand-in for the app's backend: videos, life records, comments, likes, follows, doctors and IM logging.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.ixrizo.community.standin.server.Store.o;

/**
 * Binds each endpoint path to a handler that reads its parameters from the request, reads and
 * changes the shared in-memory tables of the Store, and returns a JSON object, a paged list or
 * null. List endpoints filter a table, sort it newest first and attach author fields, then page
 * the result with a size set per endpoint. Praise and follow calls toggle: a repeat call removes
 * what the first one added. Chat sends are printed to the console and stored as CONVERSATION rows,
 * which the doctor endpoint later reads to build its patient list.
 */
final class SocialHandlers {

    private static final List<String> DICTS = java.util.Arrays.asList("businessSchoolType", "entertainmentType", "businessType");

    private SocialHandlers() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        // videos
        srv.on("v1/video/queryEntertainmentFilm", r -> videos(s, r, v -> (r.str("bsLarge").isEmpty() || r.str("bsLarge").equals(v.getString("bsLarge")))
                && (r.str("videoBigType").isEmpty() || r.str("videoBigType").equals(v.getString("bigType")))
                && (r.str("userId").isEmpty() || r.str("userId").equals(v.getString("userId")))));
        srv.on("v1/video/query", r -> videos(s, r, v -> (r.str("videoType").isEmpty() || r.str("videoType").equals(v.getString("videoType")))
                && v.getString("videoType") != null && Store.samePlace(r.str("cityName"), v.getString("cityName"))));
        srv.on("v1/video/oldVideoType", r -> Store.page(names(s, "oldVideoType"), r, 100));
        srv.on("v1/video/complaintType", r -> Store.page(names(s, "reportType"), r, 100));
        srv.on("v1/common/getDictsByTypeName", r -> Store.page(DICTS.contains(r.need("typeName", "类型")) ? names(s, r.str("typeName")) : new ArrayList<>(), r, 100));
        srv.on("v1/video/saveVideo", r -> {
            JSONObject u = r.needUser();
            if (r.files("file").isEmpty()) {
                throw new StandInServer.Fail("400", "请选择视频");
            }
            s.add("videos", "userId", u.getString("userId"), "title", r.need("title", "标题"), "url", r.files("file").get(0),
                    "imgUrl", s.image(0x37474F), "bigType", "OLD_ELDERLY_VIDEO", "oldVideoType", r.str("oldVideoType"),
                    "cityName", u.getString("userCity"), "playNumber", 0, "praisers", new ArrayList<String>(), "shares", 0);
            return null;
        });
        srv.on("v1/video/hostInfo", r -> {
            JSONObject host = s.users.get(r.str("userId"));
            if (host == null) {
                throw new StandInServer.Fail("404", "用户不存在");
            }
            JSONObject viewer = r.viewer();
            String hid = host.getString("userId");
            int praise = 0, comments = 0;
            for (JSONObject v : s.where("videos", v -> hid.equals(v.getString("userId")))) {
                praise += v.getJSONArray("praisers").size();
                comments += s.where("videoComments", c -> v.getString("id").equals(c.getString("videoId"))).size();
            }
            for (JSONObject l : s.where("lifes", l -> hid.equals(l.getString("userId")))) {
                praise += l.getJSONArray("praisers").size();
                comments += s.where("lifeComments", c -> l.getString("id").equals(c.getString("lifeId"))).size();
            }
            return o("userId", hid, "nick", host.getString("nick"), "headUrl", host.getString("headUrl"),
                    "sex", host.getString("sex").isEmpty() ? "MAN" : host.getString("sex"), "age", host.getString("age"),
                    "fansNumber", s.where("follows", f -> hid.equals(f.getString("hostId"))).size(),
                    "followNumber", s.where("follows", f -> hid.equals(f.getString("userId"))).size(),
                    "praiseTotal", praise, "commentTotal", comments, "follow", viewer != null && follows(s, viewer.getString("userId"), hid));
        });
        srv.on("v1/video/commentList", r -> {
            List<Object> out = new ArrayList<>();
            for (JSONObject c : Store.newest(s.where("videoComments", c -> r.str("videoId").equals(c.getString("videoId"))))) {
                JSONObject item = o("id", c.getString("id"), "comment", c.getString("comment"), "createTime", Store.created(c));
                s.author(item, c.getString("userId"));
                out.add(item);
            }
            return Store.page(out, r, 20);
        });
        srv.on("v1/video/saveComment", r -> {
            JSONObject u = r.needUser();
            JSONObject v = s.get("videos", r.need("videoId", "视频"), "视频");
            s.add("videoComments", "videoId", v.getString("id"), "userId", u.getString("userId"), "comment", r.need("comment", "评论内容"));
            return null;
        });
        srv.on("v1/video/praise", r -> {
            toggle(s.get("videos", r.need("videoId", "视频"), "视频"), "praisers", r.needUser().getString("userId"));
            return null;
        });
        srv.on("v1/video/saveUserFollow", r -> {
            JSONObject u = r.needUser();
            JSONObject host = s.users.get(r.need("hostId", "关注对象"));
            if (host == null) {
                throw new StandInServer.Fail("404", "用户不存在");
            }
            if (host == u) {
                throw new StandInServer.Fail("400", "不能关注自己");
            }
            List<JSONObject> f = s.where("follows", x -> u.getString("userId").equals(x.getString("userId")) && host.getString("userId").equals(x.getString("hostId")));
            if (f.isEmpty()) {
                s.add("follows", "userId", u.getString("userId"), "hostId", host.getString("userId"));
            } else {
                s.t("follows").removeAll(f);
            }
            return null;
        });
        srv.on("v1/video/saveShare", r -> {
            JSONObject row = s.get("LIFE".equals(r.str("type")) ? "lifes" : "videos", r.need("relationId", "分享对象"), "内容");
            row.put("shares", row.getIntValue("shares") + 1);
            return null;
        });
        srv.on("v1/video/addPlayNumber", r -> {
            JSONObject v = s.get("videos", r.need("videoId", "视频"), "视频");
            v.put("playNumber", v.getIntValue("playNumber") + 1);
            return null;
        });
        srv.on("v1/video/saveVideoComplaint", r -> {
            JSONObject u = r.needUser();
            // the reported item must exist under the source named: VIDEO a video, TEXT a life record, COMMENT a comment on either
            String src = r.str("complaintSource"), rid = r.need("relationId", "举报对象");
            if ("COMMENT".equals(src) ? s.find("videoComments", rid) == null && s.find("lifeComments", rid) == null
                    : s.find("TEXT".equals(src) ? "lifes" : "videos", rid) == null) {
                throw new StandInServer.Fail("404", "举报对象不存在");
            }
            s.add("reports", "userId", u.getString("userId"), "relationId", r.need("relationId", "举报对象"),
                    // the report popups commit a reason, or free text alone ("其他")
                    "complaintSource", r.str("complaintSource"), "complaintType", r.str("complaintText").isEmpty() ? r.need("complaintType", "举报类型") : r.str("complaintType"),
                    "complaintText", r.str("complaintText"));
            return null;
        });

        // life records
        srv.on("v1/life/query", r -> o("commercialRotations", s.memo.get("advertisements"), "videoLive", new ArrayList<>(),
                "notice", new ArrayList<>(), "recordLife", new ArrayList<>()));
        srv.on("v1/life/discover", r -> lifes(s, r, l -> Store.samePlace(r.str("cityName"), l.getString("cityName"))));
        srv.on("v1/life/queryLife", r -> lifes(s, r, l -> (r.str("userId").isEmpty() || r.str("userId").equals(l.getString("userId")))
                && (r.str("lifeType").isEmpty() || r.str("lifeType").equals(l.getString("lifeType")))
                && (r.str("title").isEmpty() || l.getString("title").contains(r.str("title")))
                && (!r.str("userId").isEmpty() || Store.samePlace(r.str("cityName"), l.getString("cityName")))));
        srv.on("v1/life/lifeType", r -> Store.page(names(s, "lifeType"), r, 100));
        srv.on("v1/life/saveLife", r -> {
            JSONObject u = r.needUser();
            s.add("lifes", "userId", u.getString("userId"), "title", r.need("title", "标题"), "context", r.str("context"),
                    "address", r.str("address"), "cityName", r.str("cityName"), "isOpen", r.str("isOpen").isEmpty() ? "YES" : r.str("isOpen"),
                    "lifeType", r.str("lifeType"), "images", r.files("files"), "praisers", new ArrayList<String>(), "shares", 0);
            return null;
        });
        srv.on("v1/life/detail", r -> {
            JSONObject l = s.get("lifes", r.str("id"), "记录");
            JSONObject viewer = r.viewer();
            String vid = viewer == null ? "" : viewer.getString("userId");
            List<Object> urls = Store.urls(l.get("images"), "imageUrl");
            JSONObject out = o("id", l.getString("id"), "title", l.getString("title"), "contextStr", l.getString("context"),
                    "address", l.getString("address"), "commentNumber", s.where("lifeComments", c -> l.getString("id").equals(c.getString("lifeId"))).size(),
                    "urlList", urls, "follow", follows(s, vid, l.getString("userId")), "praise", l.getJSONArray("praisers").contains(vid),
                    "praiseNumber", l.getJSONArray("praisers").size(), "createTime", Store.created(l));
            s.author(out, l.getString("userId"));
            return out;
        });
        srv.on("v1/life/commentList", r -> {
            String lifeId = r.str("lifeId");
            String parent = r.str("commentId");
            List<Object> out = new ArrayList<>();
            for (JSONObject c : s.where("lifeComments", c -> lifeId.equals(c.getString("lifeId")) && parent.equals(c.getString("parentId")))) {
                if (parent.isEmpty()) {
                    List<JSONObject> replies = s.where("lifeComments", x -> c.getString("id").equals(x.getString("parentId")));
                    List<Object> preview = new ArrayList<>();
                    for (JSONObject x : replies.subList(0, Math.min(2, replies.size()))) {
                        preview.add(second(s, x));
                    }
                    JSONObject item = o("id", c.getString("id"), "comment", c.getString("comment"), "commentNumber", replies.size(),
                            "secondComments", preview, "createTime", Store.created(c));
                    s.author(item, c.getString("userId"));
                    out.add(item);
                } else {
                    out.add(second(s, c));
                }
            }
            return Store.page(out, r, 20);
        });
        srv.on("v1/life/saveComment", r -> {
            JSONObject u = r.needUser();
            JSONObject l = s.get("lifes", r.need("lifeId", "记录"), "记录");
            String parent = r.str("commentId");
            if (!parent.isEmpty()) {
                JSONObject p = s.get("lifeComments", parent, "评论");
                parent = p.getString("parentId").isEmpty() ? p.getString("id") : p.getString("parentId");
            }
            s.add("lifeComments", "lifeId", l.getString("id"), "userId", u.getString("userId"), "comment", r.need("comment", "评论内容"),
                    "parentId", parent, "replyToUserId", r.str("replyId"));
            return null;
        });
        srv.on("v1/life/delComment", r -> {
            JSONObject c = s.get("lifeComments", r.str("id"), "评论");
            JSONObject u = r.user();
            JSONObject l = s.find("lifes", c.getString("lifeId"));
            if (u != null && !u.getString("userId").equals(c.getString("userId")) && (l == null || !u.getString("userId").equals(l.getString("userId")))) {
                throw new StandInServer.Fail("403", "只能删除自己的评论");
            }
            s.t("lifeComments").removeIf(x -> x == c || c.getString("id").equals(x.getString("parentId")));
            return null;
        });
        srv.on("v1/life/praise", r -> {
            toggle(s.get("lifes", r.need("lifeId", "记录"), "记录"), "praisers", r.needUser().getString("userId"));
            return null;
        });
        srv.on("v1/life/delete", r -> {
            JSONObject l = s.get("lifes", r.str("id"), "记录");
            JSONObject u = r.user();
            if (u != null && !u.getString("userId").equals(l.getString("userId"))) {
                throw new StandInServer.Fail("403", "只能删除自己的记录");
            }
            s.t("lifes").remove(l);
            s.t("lifeComments").removeIf(c -> l.getString("id").equals(c.getString("lifeId")));
            return null;
        });

        // doctors, patients, IM (outside: logged as messages)
        srv.on("v1/huanXin/doctorTypeList", r -> Store.page(names(s, "doctorType"), r, 100));
        srv.on("v1/huanXin/doctorList", r -> {
            JSONObject u = r.user();
            List<Object> out = new ArrayList<>();
            for (JSONObject d : s.where("doctors", d -> r.str("doctorTypeId").isEmpty() || r.str("doctorTypeId").equals(d.getString("doctorTypeId")))) {
                out.add(doctor(d));
            }
            JSONObject page = Store.page(out, r, 20);
            page.put("hxUsername", u == null ? "" : u.getString("hxUsername"));
            page.put("hxDzUsername", u == null ? "" : u.getString("hxDzUsername"));
            page.put("isMedical", u == null ? "NO" : u.getString("isMedical"));
            return page;
        });
        srv.on("v1/huanXin/getDoctor", r -> {
            JSONObject u = r.needUser();
            List<JSONObject> ds = s.where("doctors", d -> u.getString("userId").equals(d.getString("userId")));
            if (ds.isEmpty()) {
                throw new StandInServer.Fail("404", "您还不是认证医生");
            }
            JSONObject out = doctor(ds.get(0));
            List<Object> patients = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            // newest first: each user who wrote, with the patient of their latest consultation and its time
            for (JSONObject m : Store.newest(s.where("messages", m -> "CONVERSATION".equals(m.getString("type")) && u.getString("userId").equals(m.getString("userId"))))) {
                JSONObject from = s.users.get(m.getString("fromUserId"));
                if (from != null && !seen.contains(from.getString("userId"))) {
                    seen.add(from.getString("userId"));
                    JSONObject item = o("userId", from.getString("userId"), "headUrl", from.getString("headUrl"), "nickname", from.getString("nick"),
                            "username", from.getString("hxUsername"), "name", from.getString("nick"), "age", "", "createTime", Store.created(m));
                    for (JSONObject p : s.where("patients", p -> p.getString("id").equals(m.getString("patientId")))) {
                        for (String k : new String[]{"id", "name", "age", "sex", "disease", "diseaseOther", "allergy", "allergyOther"}) {
                            item.put(k, p.getString(k));
                        }
                    }
                    patients.add(item);
                }
            }
            out.put("page", Store.page(patients, r, 100));
            return out;
        });
        srv.on("v1/huanXin/getPatient", r -> {
            JSONObject u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (JSONObject p : Store.newest(s.where("patients", p -> u.getString("userId").equals(p.getString("userId"))))) {
                JSONObject item = new JSONObject(p);
                item.put("createTime", Store.created(p));
                item.put("headUrl", u.getString("headUrl"));
                item.put("username", u.getString("hxUsername"));
                out.add(item);
            }
            return Store.page(out, r, 100);
        });
        srv.on("v1/huanXin/addPatient", r -> {
            JSONObject u = r.needUser();
            JSONObject p = s.add("patients", "userId", u.getString("userId"), "name", r.need("name", "姓名"));
            for (String k : new String[]{"communityId", "authenticationId", "identificationNumber", "sex", "birthday", "disease", "bloodType",
                    "diseaseOther", "allergy", "allergyOther"}) {
                p.put(k, r.str(k));
            }
            p.put("age", age(r.str("birthday")));
            return null;
        });
        srv.on("v1/huanXin/delPatient", r -> {
            s.t("patients").remove(s.get("patients", r.str("id"), "就诊人"));
            return null;
        });
        srv.on("v1/huanXin/getList", r -> o("diseaseList", names(s, "disease"), "allergyList", names(s, "allergy"),
                "bloodTypeList", names(s, "bloodType")));
        srv.on("v1/huanXin/saveMedical", r -> {
            r.needUser().put("isMedical", "YES");
            return null;
        });
        srv.on("v1/huanXin/sendMessageDz", r -> {
            // the user's triage assistant (hxDzUsername) sends the medical statement to the user (friendName)
            JSONObject to = null;
            for (JSONObject u : s.users.values()) {
                to = u.getString("hxUsername").equalsIgnoreCase(r.str("friendName")) ? u : to;
            }
            if (to == null) {
                throw new StandInServer.Fail("404", "接收人不存在");
            }
            System.out.println("[stand-in] IM (not delivered) " + to.getString("hxDzUsername") + " -> " + r.str("friendName") + ": 医疗声明");
            s.add("messages", "userId", to.getString("userId"), "fromUserId", "", "type", "CONVERSATION", "title", "医生助理导诊",
                    "content", "您好，我是医生助理。线上问诊仅供参考，不能代替面诊；请选择就诊人后向医生咨询。", "headUrl", "",
                    "chatType", "MEDICAL", "relHxAccount", to.getString("hxDzUsername"), "relationId", "", "patientId", "");
            return o();
        });
        srv.on("v1/huanXin/sendMessage", r -> {
            String content = "TXT".equals(r.str("type")) ? r.str("context") : r.files("file").isEmpty() ? "[消息]" : r.files("file").get(0);
            im(s, r, r.str("username"), r.need("friendName", "接收人"), content, r.str("chatType"));
            return o("status", "success");
        });
        srv.on("v1/huanXin/sendMessageSystem", r -> {
            im(s, r, r.str("username"), r.need("friendName", "接收人"), "您有一条新的问诊消息", "MEDICAL");
            return o("status", "success");
        });
        srv.on("v1/huanXin/addComment", r -> {
            JSONObject u = r.needUser();
            JSONObject d = s.get("doctors", r.need("housekeepingId", "医生"), "医生");
            int level = r.num("level", 0);
            if (level < 1 || level > 5) {
                throw new StandInServer.Fail("400", "请选择评分");
            }
            s.add("ratings", "doctorId", d.getString("id"), "userId", u.getString("userId"), "level", level);
            List<JSONObject> rs = s.where("ratings", x -> d.getString("id").equals(x.getString("doctorId")));
            int sum = 0, five = 0;
            for (JSONObject x : rs) {
                sum += x.getIntValue("level");
                five += x.getIntValue("level") == 5 ? 1 : 0;
            }
            d.put("doctorLevel", String.format("%.1f", sum / (double) rs.size()));
            d.put("doctorFiveBfb", Math.round(100.0 * five / rs.size()) + "%");
            return null;
        });
        srv.on("v1/huanXin/getCustomerService", r -> o("friendName", s.memo.get("customerService")));
    }

    private static JSONObject videos(Store s, StandInServer.Req r, java.util.function.Predicate<JSONObject> p) {
        JSONObject viewer = r.viewer();
        String vid = viewer == null ? "" : viewer.getString("userId");
        List<Object> out = new ArrayList<>();
        for (JSONObject v : Store.newest(s.where("videos", p))) {
            JSONObject item = o("id", v.getString("id"), "title", v.getString("title"), "url", v.getString("url"), "imgUrl", v.getString("imgUrl"),
                    "praiseNumber", v.getJSONArray("praisers").size(), "praise", v.getJSONArray("praisers").contains(vid),
                    "commentNumber", s.where("videoComments", c -> v.getString("id").equals(c.getString("videoId"))).size(),
                    "playNumber", v.getIntValue("playNumber"), "shareNumber", v.getIntValue("shares"), "createTimeStr", Store.created(v),
                    "oldVideoType", v.getString("oldVideoType"));
            s.author(item, v.getString("userId"));
            out.add(item);
        }
        return Store.page(out, r, 15);
    }

    /** Posts as VideoBean items. isOpen is not a visibility flag: the app sends "NO" whenever a location is picked. */
    private static JSONObject lifes(Store s, StandInServer.Req r, java.util.function.Predicate<JSONObject> p) {
        JSONObject viewer = r.viewer();
        String vid = viewer == null ? "" : viewer.getString("userId");
        List<Object> out = new ArrayList<>();
        for (JSONObject l : Store.newest(s.where("lifes", p))) {
            List<?> imgs = (List<?>) l.get("images");
            JSONObject item = o("id", l.getString("id"), "title", l.getString("title"), "imgUrl", imgs.isEmpty() ? s.image(0xFFCA28) : imgs.get(0),
                    "praiseNumber", l.getJSONArray("praisers").size(), "praise", l.getJSONArray("praisers").contains(vid),
                    "commentNumber", s.where("lifeComments", c -> l.getString("id").equals(c.getString("lifeId"))).size(),
                    "cityName", l.getString("cityName"), "createTimeStr", Store.created(l));
            s.author(item, l.getString("userId"));
            out.add(item);
        }
        return Store.page(out, r, 20);
    }

    private static JSONObject second(Store s, JSONObject c) {
        JSONObject to = s.users.get(c.getString("replyToUserId"));
        // commentId is the reply's own id: the reply row reports it (LifeCommentSecondAdapter) and reads no other id
        JSONObject item = o("id", c.getString("id"), "commentId", c.getString("id"), "comment", c.getString("comment"),
                "replyName", to == null ? "" : to.getString("nick"), "createTime", Store.created(c));
        s.author(item, c.getString("userId"));
        return item;
    }

    private static void toggle(JSONObject row, String key, String userId) {
        List<Object> l = row.getJSONArray(key);
        if (!l.remove(userId)) {
            l.add(userId);
        }
    }

    private static boolean follows(Store s, String userId, String hostId) {
        return !s.where("follows", f -> Store.eq(userId, f.getString("userId")) && Store.eq(hostId, f.getString("hostId"))).isEmpty();
    }

    private static JSONObject doctor(JSONObject d) {
        return o("id", d.getString("id"), "name", d.getString("name"), "headUrl", d.getString("headUrl"),
                "doctorIntroductionStr", d.getString("doctorIntroductionStr"), "doctorFiveBfb", d.getString("doctorFiveBfb"),
                "doctorLevel", d.getString("doctorLevel"), "labelList", d.get("labelList"), "telephone", d.getString("telephone"),
                "hxUsername", d.getString("hxUsername"), "doctorTypeId", d.getString("doctorTypeId"),
                "user", o("telephone", d.getString("telephone"), "hxUsername", d.getString("hxUsername")));
    }

    static List<Object> names(Store s, String table) {
        List<Object> out = new ArrayList<>();
        for (JSONObject d : s.t(table)) {
            out.add(o("id", d.getString("id"), "name", d.getString("name")));
        }
        return out;
    }

    private static String age(String birthday) {
        try {
            return String.valueOf(Integer.parseInt(Store.day(System.currentTimeMillis()).substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** IM is outside: a message is logged as a CONVERSATION message for the recipient (if a user has that IM id). */
    private static void im(Store s, StandInServer.Req r, String fromHx, String toHx, String content, String chatType) {
        JSONObject from = null, to = null;
        for (JSONObject u : s.users.values()) {
            from = u.getString("hxUsername").equalsIgnoreCase(fromHx == null ? "" : fromHx) ? u : from;
            to = u.getString("hxUsername").equalsIgnoreCase(toHx == null ? "" : toHx) ? u : to;
        }
        if (from == null) {
            from = r.user();
        }
        System.out.println("[stand-in] IM (not delivered) " + fromHx + " -> " + toHx + ": " + content);
        s.add("messages", "userId", to == null ? "" : to.getString("userId"), "fromUserId", from == null ? "" : from.getString("userId"),
                "type", "CONVERSATION", "title", from == null ? "新消息" : from.getString("nick"), "content", content,
                "headUrl", from == null ? "" : from.getString("headUrl"), "chatType", chatType == null ? "" : chatType,
                "relHxAccount", fromHx == null ? "" : fromHx, "relationId", "", "patientId", r.str("patientId"));
    }
}
