// Stand-in for the app's backend: the HTTP shell, request parsing and the Java API for tests.
package com.ixrizo.community.standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: returns the `result`, or throws Fail for a business failure. */
    interface Handler {
        Object handle(Req r);
    }

    /** A business failure: non-empty code and Chinese message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Endpoints that ignore a stale token (log-in flow and start-up). */
    private static final Set<String> NO_TOKEN_CHECK = new HashSet<>(Arrays.asList(
            "v1/user/sendSmsValidCode", "v1/common/sendSmsValidCode", "v1/user/codeLogin", "v1/user/register",
            "v1/user/logout", "v1/user/getAuthLogin", "v1/user/authLogin", "v1/my/checkVerificationCode",
            "v1/my/resetPwd", "v1/common/getPublishAuditConfiguration", "v1/my/getListAgreement"));

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private String host;

    public StandInServer() {
        AccountHandlers.register(this);
        ServiceHandlers.register(this);
        SocialHandlers.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL (http://127.0.0.1:PORT/serverUserApp/). */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        synchronized (store) {
            store.host = host;
            store.root = getBaseUrl();
            store.seedOnce();
        }
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return host == null ? null : host + "serverUserApp/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The last SMS code generated for a phone (no SMS is sent), or null. */
    public String getLastSmsCode(String telephone) {
        synchronized (store) {
            JSONObject c = store.sms.get(telephone);
            return c == null ? null : c.getString("code");
        }
    }

    /** Approves the pending resident authentications of the user with this phone, as the property office would; returns how many. */
    public int approveAuthentication(String telephone) {
        synchronized (store) {
            return store.approveAuthentications(telephone);
        }
    }

    /** Billing switch for tests: false (default) = payments answer 503 支付服务不可用; true = orders count as paid. */
    public void setBillingPaid(boolean paid) {
        synchronized (store) {
            store.billingPaid = paid;
        }
    }

    /** Publishes the app's latest version: checkVersion offers it, with its download address, to an app of an older version. */
    public void publishVersion(String version, String upgradingUrl, boolean compulsory) {
        synchronized (store) {
            store.memo.put("version", Store.o("version", version, "upgradingUrl", upgradingUrl, "compulsory", compulsory));
        }
    }

    /** The phones this user asked an emergency SMS to be sent to (none is sent), oldest first. */
    public java.util.List<String> getSosAlerts(String userId) {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (JSONObject a : store.t("sosLog")) {
                if (userId.equals(a.getString("userId"))) out.add(a.getString("phone"));
            }
            return out;
        }
    }

    /** Copies of the rows of a store table that belong to this user (e.g. "chests", "reimbursements"), oldest first. */
    public java.util.List<JSONObject> getRows(String table, String userId) {
        synchronized (store) {
            java.util.List<JSONObject> out = new java.util.ArrayList<>();
            for (JSONObject a : store.t(table)) {
                if (userId.equals(a.getString("userId"))) out.add((JSONObject) a.clone());
            }
            return out;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer();
        System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            int i = path.indexOf("/api/");
            if (i < 0) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(i + 5);
            byte[] body = readAll(ex.getRequestBody());
            String json;
            synchronized (store) {
                json = dispatch(name, ex, body);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String dispatch(String name, HttpExchange ex, byte[] body) {
        Req r = new Req(store);
        try {
            parse(r, ex.getRequestHeaders().getFirst("Content-Type"), body);
            Handler h = routes.get(name);
            if (h == null) {
                throw new Fail("404", "接口不存在");
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null || token.trim().isEmpty()) {
                token = r.p.getString("Authorization");
            }
            if (token != null && token.startsWith("Bearer ")) {
                token = token.substring(7);
            }
            r.token = token == null ? "" : token.trim();
            if (!r.token.isEmpty() && !NO_TOKEN_CHECK.contains(name)) {
                r.session = store.checkToken(r.token);
            }
            return envelope("200", "成功", h.handle(r));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static String envelope(String code, String message, Object result) {
        return "{\"httpCode\":" + JSON.toJSONString(code) + ",\"message\":" + JSON.toJSONString(message)
                + ",\"result\":" + JSON.toJSONString(result) + "}";
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Store.StoredFile f;
            synchronized (store) {
                f = store.files.get(path.substring(7));
            }
            if (f == null) {
                send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, f.contentType, f.bytes);
            }
            return;
        }
        String title = path.replaceAll("/+$", "").replaceAll("^.*/", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + Store.pageTitle(title) + "</h3><p>社区服务（演示页面）</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- request parsing: JSON body, form fields or multipart ----

    private void parse(Req r, String type, byte[] body) {
        String ct = type == null ? "" : type.toLowerCase();
        if (ct.startsWith("multipart/")) {
            String b = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(r, body, ("--" + b).getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                r.p.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            return;
        }
        try {
            for (String kv : text.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    r.p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new Fail("400", "请求格式错误");
        }
    }

    private void parseMultipart(Req r, byte[] body, byte[] boundary) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            String partType = head.matches("(?is).*content-type:.*")
                    ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : "text/plain";
            if (head.matches("(?is).*filename=.*")) {
                String fileName = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                if (data.length > 0) {
                    r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(store.saveFile(data, partType, fileName));
                }
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One parsed request: string parameters, uploaded file URLs by part name, and the caller. */
    static final class Req {
        final Store s;
        final JSONObject p = new JSONObject(new LinkedHashMap<>());
        final Map<String, List<String>> files = new HashMap<>();
        String token = "";
        JSONObject session;

        Req(Store s) {
            this.s = s;
        }

        /** The parameter, trimmed, "" when absent. */
        String str(String k) {
            String v = p.getString(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        String need(String k, String what) {
            String v = str(k);
            if (v.isEmpty()) {
                throw new Fail("400", "请填写" + what);
            }
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller: the token's user, else the user named by the body key (userId or id). */
        JSONObject user(String key) {
            if (session != null) {
                return s.users.get(session.getString("userId"));
            }
            JSONObject u = s.users.get(str(key));
            if (u == null && !str("authenticationId").isEmpty()) {
                JSONObject a = s.find("authentications", str("authenticationId"));
                u = a == null ? null : s.users.get(a.getString("userId"));
            }
            return u;
        }

        JSONObject user() {
            return user("userId");
        }

        JSONObject needUser(String key) {
            JSONObject u = user(key);
            if (u == null) {
                throw new Fail("401", "请先登录");
            }
            return u;
        }

        JSONObject needUser() {
            return needUser("userId");
        }

        /** The viewer for per-viewer flags: the token's user, else lookId. */
        JSONObject viewer() {
            return session != null ? s.users.get(session.getString("userId")) : s.users.get(str("lookId"));
        }

        List<String> files(String name) {
            List<String> l = files.get(name);
            return l == null ? new ArrayList<>() : l;
        }
    }
}
