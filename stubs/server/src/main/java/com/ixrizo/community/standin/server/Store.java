// Stand-in for the app's backend: the in-memory store, its seed and shared helpers.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Keeps the whole backend state in memory: users, sessions, SMS codes, uploaded files and named
 * row tables that all callers share, with rows numbered from one counter and stamped with
 * createdAt, and lookups scanning lists in order (get throws a 404 Fail when nothing matches).
 * seedOnce must run after host is set, because seeded image URLs are built from host, and files
 * are stored by id and addressed as host plus "files/" plus that id, with solid-colour placeholder
 * PNGs made in memory once per colour. newSession marks the user's older sessions superseded, so
 * checkToken then rejects them with 998, while unknown or expired tokens get 999. SMS codes are
 * printed to standard output rather than sent, last ten minutes, and checkCode either removes them
 * or marks them verified.
 */
final class Store {

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static final long DAY = 24L * 3600 * 1000;
    long sessionTtl = 30 * DAY;
    boolean billingPaid;
    String host = "http://127.0.0.1/";
    String root = "http://127.0.0.1/serverUserApp/";

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    final Map<String, JSONObject> sms = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Object> memo = new HashMap<>();
    final Random random = new Random();
    private int seq = 1000;

    private boolean seeded;

    /** Seeds once, after the host is known (seeded image URLs are absolute). */
    void seedOnce() {
        if (!seeded) {
            seeded = true;
            Seed.seed(this);
        }
    }

    List<JSONObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Adds a row with a fresh id and createdAt. */
    JSONObject add(String table, Object... kv) {
        JSONObject row = o(kv);
        if (!row.containsKey("id")) {
            row.put("id", nextId());
        }
        row.put("createdAt", System.currentTimeMillis());
        t(table).add(row);
        return row;
    }

    JSONObject find(String table, String id) {
        for (JSONObject row : t(table)) {
            if (id != null && id.equals(row.getString("id"))) {
                return row;
            }
        }
        return null;
    }

    JSONObject get(String table, String id, String what) {
        JSONObject row = find(table, id);
        if (row == null) {
            throw new StandInServer.Fail("404", what + "不存在");
        }
        return row;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : t(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Newest first. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort((a, b) -> a.getLongValue("createdAt") != b.getLongValue("createdAt")
                ? Long.compare(b.getLongValue("createdAt"), a.getLongValue("createdAt")) : b.getString("id").compareTo(a.getString("id")));
        return rows;
    }

    static boolean eq(Object a, Object b) {
        return a != null && a.toString().equals(b == null ? null : b.toString());
    }

    /** Lenient place match: empty on either side matches; 深圳 matches 深圳市. */
    static boolean samePlace(String asked, String have) {
        if (asked == null || asked.isEmpty() || have == null || have.isEmpty()) {
            return true;
        }
        String a = asked.replaceAll("[省市区县]$", "");
        String b = have.replaceAll("[省市区县]$", "");
        return a.equals(b);
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String month(long ms) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(ms));
    }

    static String created(JSONObject row) {
        return fmt(row.getLongValue("createdAt"));
    }

    /** One page of rows: list never null, pageNo/pageIndex/pageSize/totalPage/total. */
    static JSONObject page(List<?> all, StandInServer.Req r, int defSize) {
        int size = r.num("pageSize", defSize);
        if (size <= 0) {
            size = defSize;
        }
        int no = r.num("pageIndex", r.num("pageNo", 1));
        if (no <= 0) {
            no = 1;
        }
        int from = Math.min(all.size(), (no - 1) * size);
        int to = Math.min(all.size(), from + size);
        int total = all.size();
        return o("list", new JSONArray(new ArrayList<Object>(all.subList(from, to))), "pageNo", no, "pageIndex", no,
                "pageSize", size, "totalPage", Math.max(1, (total + size - 1) / size), "total", total);
    }

    // ---- files ----

    String saveFile(byte[] data, String contentType, String name) {
        String id = UUID.randomUUID().toString().replace("-", "") + ext(name);
        files.put(id, new StoredFile(data, contentType));
        return host + "files/" + id;
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
    }

    /** URL of a solid-colour placeholder PNG (made once per colour). */
    String image(int rgb) {
        String id = String.format("placeholder-%06x.png", rgb);
        if (!files.containsKey(id)) {
            files.put(id, new StoredFile(png(rgb), "image/png"));
        }
        return host + "files/" + id;
    }

    private static byte[] png(int rgb) {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes();
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    static String pageTitle(String name) {
        switch (name) {
            case "mall": return "乐家商城";
            case "pension": return "养老服务";
            case "invite": return "邀请好友";
            case "signRule": return "签到规则";
            case "notice": return "社区公告";
            case "community": return "社区服务";
            case "vipMemberGgreement": return "会员服务协议";
            case "oneLoginUserUrl": return "用户协议";
            case "oneLoginPrivacyUrl": return "隐私政策";
            case "legumeRules": return "乐豆规则";
            case "integralRules": return "积分规则";
            default: return "服务说明";
        }
    }

    String h5(String name) {
        return root + "h5/" + name;
    }

    // ---- users, sessions, codes ----

    JSONObject userByAccount(String account) {
        for (JSONObject u : users.values()) {
            if (eq(account, u.getString("account"))) {
                return u;
            }
        }
        return null;
    }

    JSONObject createUser(String account) {
        String id = nextId();
        JSONObject u = o("userId", id, "account", account, "password", "", "username", account,
                "nick", "用户" + account.substring(Math.max(0, account.length() - 4)), "headUrl", image(0x4A90E2),
                "sex", "MAN", "birthday", "", "userCity", "", "age", "", "isOneLogin", "NO", "registrationId", "",
                "othersCode", "", "inviteCode", String.valueOf(100000 + random.nextInt(900000)), "hxUsername", "u" + id,
                "hxDzUsername", "dz" + id, "currentCommunityId", "", "isMember", "NO", "membershipPeriod", "",
                "memberExpiresAt", 0L, "alipayAccount", "", "weChatAccount", "", "weChatOpenId", "", "wechatAuthNo", "", "isMedical", "NO",
                "occupationType", "", "workTime", "", "createdAt", System.currentTimeMillis());
        users.put(id, u);
        return u;
    }

    /** A new session for the user; older sessions of the user become superseded (998). */
    String newSession(JSONObject u) {
        for (JSONObject s : sessions.values()) {
            if (eq(u.getString("userId"), s.getString("userId"))) {
                s.put("superseded", true);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        sessions.put(token, o("userId", u.getString("userId"), "issuedAt", now, "expiresAt", now + sessionTtl,
                "superseded", false));
        return token;
    }

    JSONObject checkToken(String token) {
        JSONObject s = sessions.get(token);
        if (s == null || s.getLongValue("expiresAt") < System.currentTimeMillis()) {
            throw new StandInServer.Fail("999", "登录已失效，请重新登录");
        }
        if (s.getBooleanValue("superseded")) {
            throw new StandInServer.Fail("998", "您的账号已在别处登录");
        }
        return s;
    }

    String newCode(String telephone) {
        if (!telephone.matches("1\\d{10}")) {
            throw new StandInServer.Fail("400", "请输入正确的手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        System.out.println("[stand-in] SMS code for " + telephone + " (not sent): " + code);
        sms.put(telephone, o("code", code, "expiresAt", System.currentTimeMillis() + 10 * 60 * 1000L, "verified", false));
        return code;
    }

    /** Checks a code; consume removes it. */
    void checkCode(String telephone, String code, boolean consume) {
        if (code.isEmpty()) {
            throw new StandInServer.Fail("400", "请输入验证码");
        }
        JSONObject c = sms.get(telephone);
        if (c == null || !eq(code, c.getString("code")) || c.getLongValue("expiresAt") < System.currentTimeMillis()) {
            throw new StandInServer.Fail("400", "验证码错误或已过期");
        }
        if (consume) {
            sms.remove(telephone);
        } else {
            c.put("verified", true);
        }
    }

    // ---- communities and authentications ----

    JSONObject community(String id) {
        return find("communities", id);
    }

    /** The user's latest authentication in a community (approved before pending), or null. */
    JSONObject auth(JSONObject u, String communityId) {
        JSONObject best = null;
        for (JSONObject a : t("authentications")) {
            if (eq(u.getString("userId"), a.getString("userId")) && eq(communityId, a.getString("communityId"))) {
                if (best == null || a.getIntValue("state") == 1 || best.getIntValue("state") != 1) {
                    best = a;
                }
            }
        }
        return best;
    }

    /** isAuthentication for the user's current community: 0 none, 1 verified, 2 pending. */
    int authState(JSONObject u) {
        JSONObject a = auth(u, u.getString("currentCommunityId"));
        return a == null ? 0 : a.getIntValue("state");
    }

    String authId(JSONObject u) {
        JSONObject a = auth(u, u.getString("currentCommunityId"));
        return a == null ? "" : a.getString("authenticationId");
    }

    boolean isMember(JSONObject u) {
        return "YES".equals(u.getString("isMember")) && u.getLongValue("memberExpiresAt") > System.currentTimeMillis();
    }

    JSONObject loginBean(JSONObject u, String token) {
        JSONObject c = community(u.getString("currentCommunityId"));
        return o("userId", u.getString("userId"), "token", token, "account", u.getString("account"),
                "username", u.getString("username"), "nick", u.getString("nick"), "headUrl", u.getString("headUrl"),
                "authenticationId", authId(u), "communityId", u.getString("currentCommunityId"),
                "communityName", c == null ? "" : c.getString("communityName"), "isAuthentication", authState(u),
                "isMember", isMember(u) ? "YES" : "NO", "membershipPeriod", isMember(u) ? u.getString("membershipPeriod") : "",
                "hxUsername", u.getString("hxUsername"), "hxDzUsername", u.getString("hxDzUsername"),
                "occupationType", u.getString("occupationType"), "workTime", u.getString("workTime"),
                "isOneLogin", u.getString("isOneLogin"));
    }

    int approveAuthentications(String telephone) {
        JSONObject u = userByAccount(telephone);
        int n = 0;
        for (JSONObject a : t("authentications")) {
            if (u != null && eq(u.getString("userId"), a.getString("userId")) && a.getIntValue("state") == 2) {
                a.put("state", 1);
                Seed.billAndTravel(this, a);
                n++;
            }
        }
        return n;
    }

    // ---- points ----

    int award(String ledger, JSONObject u, String type, String note, int amount, String desc) {
        add(ledger, "userId", u.getString("userId"), "type", type, "note", note, "amount", amount, "desc", desc);
        return amount;
    }

    int total(String ledger, JSONObject u, String type, String month) {
        int sum = 0;
        for (JSONObject row : t(ledger)) {
            if (eq(u.getString("userId"), row.getString("userId")) && (type == null || eq(type, row.getString("type")))
                    && (month == null || month.equals(month(row.getLongValue("createdAt"))))) {
                sum += row.getIntValue("amount");
            }
        }
        return sum;
    }

    // ---- joins ----

    /** Author fields joined from the user at read time. */
    void author(JSONObject out, String userId) {
        JSONObject u = users.get(userId);
        out.put("userId", userId);
        out.put("name", u == null ? "" : u.getString("nick"));
        out.put("nick", u == null ? "" : u.getString("nick"));
        out.put("headUrl", u == null ? "" : u.getString("headUrl"));
        out.put("membershipPeriod", u != null && isMember(u) ? u.getString("membershipPeriod") : "");
    }

    static List<Object> urls(Object list, String key) {
        List<Object> out = new ArrayList<>();
        if (list instanceof List) {
            for (Object url : (List<?>) list) {
                out.add(o(key, url));
            }
        }
        return out;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lon2 - lon1) * r / 2);
        double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b;
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Nearest first when the request carries coordinates. */
    static List<JSONObject> byDistance(List<JSONObject> rows, StandInServer.Req r) {
        try {
            double lat = Double.parseDouble(r.str("latitude")), lon = Double.parseDouble(r.str("longitude"));
            rows.sort((a, b) -> Double.compare(distanceKm(lat, lon, a.getDoubleValue("lat"), a.getDoubleValue("lon")),
                    distanceKm(lat, lon, b.getDoubleValue("lat"), b.getDoubleValue("lon"))));
        } catch (NumberFormatException e) {
            // no coordinates: seed order
        }
        return rows;
    }

    static String distanceText(StandInServer.Req r, JSONObject place) {
        try {
            double km = distanceKm(Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude")),
                    place.getDoubleValue("lat"), place.getDoubleValue("lon"));
            return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
