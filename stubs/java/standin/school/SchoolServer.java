// Stand-in for the school's REST server (not available here): a small in-process HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 that answers the app's calls under /api/ from catalogue.json and
// in-memory state. Wire: POST {path} with body {"action","version","time"(seconds),"data":{request fields}}
// and header "Token"; reply {"code","message","data"} with the codes of ApiConstant.
package standin.school;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.school.SchoolData.Refusal;

import static standin.school.SchoolData.obj;
import static standin.school.SchoolData.s;

public class SchoolServer {
    /** Largest allowed difference between the body's "time" and the server clock, in seconds. */
    private static final long TIME_WINDOW = 300;

    /** The reply envelope. */
    static class Reply {
        final int code;
        final String message;
        final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(JsonElement data) {
            return new Reply(0, "成功", data);
        }

        static Reply ok(String data) {
            return ok(new JsonPrimitive(data));
        }

        static Reply empty(JsonElement data, String message) {
            return new Reply(1, message, data);
        }
    }

    /** {wrapper: items}; EMPTY (code 1, data still present) when there are none. */
    static Reply listReply(String wrapper, List<JsonObject> items, String emptyMessage) {
        JsonObject data = obj(wrapper, SchoolData.list(items));
        return items.isEmpty() ? Reply.empty(data, emptyMessage) : Reply.ok(data);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final SchoolData db = new SchoolData();
    private final AccountCalls account = new AccountCalls(db);
    private final LearningCalls learning = new LearningCalls(db);
    private final java.util.Map<String, Integer> calls = new java.util.HashMap<>();

    private SchoolServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/", this::handle);
    }

    public static SchoolServer start() {
        try {
            SchoolServer server = new SchoolServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------- hooks for tests ----------

    /** Creates (or completes a catalogue profile into) an account; the password is stored as the app sends it. Returns the userKey. */
    public String registerUser(String phone, String encryptedPassword, String unionId) {
        synchronized (db) {
            return db.putUser(phone, encryptedPassword, unionId).userKey;
        }
    }

    /** Marks an order paid (the pay page is not served here). */
    public boolean markPaid(String orderKey) {
        synchronized (db) {
            return db.markPaid(orderKey);
        }
    }

    /** The version GET App reports. */
    public void setVersion(String version) {
        synchronized (db) {
            db.cat.getAsJsonObject("version").addProperty("version", version);
        }
    }

    /** Every token issued so far becomes expired: the next POST with one (but Token/Login/User) gets code 6; Token/0 renews it. */
    public void expireTokens() {
        synchronized (db) {
            for (SchoolData.Session s : db.sessions.values()) s.expired = true;
        }
    }

    /** How many times a POST call (e.g. "INC/15") has come in since the server started. */
    public int calls(String call) {
        synchronized (db) {
            return calls.getOrDefault(call, 0);
        }
    }

    // ---------- HTTP ----------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            String method = ex.getRequestMethod();
            if (path.equals("App/download")) {
                send(ex, "application/vnd.android.package-archive", download(), method.equals("HEAD"));
                return;
            }
            byte[] body = read(ex.getRequestBody());
            String token = ex.getRequestHeaders().getFirst("Token");
            Reply r;
            synchronized (db) {
                try {
                    r = route(method, path, ex.getRequestURI().getRawQuery(), body, token == null ? "" : token,
                            ex.getRequestHeaders().getFirst("Content-Type"));
                } catch (Refusal f) {
                    r = new Reply(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    r = new Reply(3, "服务器繁忙：" + e, null);
                }
            }
            JsonObject out = obj("code", r.code, "message", r.message);
            if (r.data != null) out.add("data", r.data);
            send(ex, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    private Reply route(String method, String path, String query, byte[] body, String token, String contentType) {
        if (method.equals("GET")) {
            switch (path) {
                case "Common":
                    return Reply.ok(obj("time", SchoolData.now("yyyy/M/d H:m:s")));
                case "App": {
                    JsonObject v = db.cat.getAsJsonObject("version").deepCopy();
                    v.addProperty("url", getBaseUrl() + "App/download");
                    return Reply.ok(v);
                }
                case "INC":
                    return learning.getInc(query == null ? null : param(query, "id"), token);
            }
        } else if (method.equals("PUT") && path.equals("Person")) {
            return account.putAvatar(body, contentType, token);
        } else if (method.equals("POST")) {
            JsonObject req = SchoolData.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (req == null) throw new Refusal(2, "请求数据为空");
            long t;
            try {
                t = Long.parseLong(s(req, "time"));
            } catch (NumberFormatException e) {
                t = 0;
            }
            if (Math.abs(System.currentTimeMillis() / 1000 - t) > TIME_WINDOW) throw new Refusal(5, "验证超时");
            JsonObject d = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
            String call = path + "/" + s(req, "action");
            calls.merge(call, 1, Integer::sum);
            SchoolData.Session session = db.sessions.get(token);
            if (session != null && session.expired && !path.equals("Token") && !path.equals("Login") && !path.equals("User"))
                throw new Refusal(6, "登录已失效");
            switch (path) {
                case "Login": case "User": case "Weixin": case "Person": case "Token": case "Message":
                    return account.post(call, d, token);
                case "INC": case "Course": case "Data":
                    return learning.post(call, d, token);
            }
        }
        throw new Refusal(2, "接口不存在：" + method + " " + path);
    }

    private static String param(String query, String name) {
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            if (k.equals(name)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return "";
    }

    /** The upgrade "package": a small file named after the current version. */
    private byte[] download() {
        String version;
        synchronized (db) {
            version = s(db.cat.getAsJsonObject("version"), "version");
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 4096) sb.append("HeClass stand-in upgrade package ").append(version).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes, boolean headOnly) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headOnly) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
