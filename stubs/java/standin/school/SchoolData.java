// Stand-in for the school's REST server (not available here): the catalogue (read from catalogue.json on the
// class path) and the in-memory state (users, tokens, orders, collections, comments, likes, play history,
// sign-ins, notices, chats), with the bean views the app's Gson beans read.
package standin.school;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class SchoolData {
    /** A refused call: answered with this code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String userId, password, unionId = "", userKey, userName, validate = "1", showPay = "1", lastSignDay = "";
        int integral;
        final Set<String> collections = new LinkedHashSet<>();          // "0:courseKey" / "1:questionKey"
        final LinkedHashMap<String, String> history = new LinkedHashMap<>(); // questionKey -> time, oldest first
        final Map<String, Integer> seen = new HashMap<>();              // notice group / chat group -> items read
    }

    static class Session {
        final String userKey, guestId;
        boolean expired;
        String renewed;                                                 // the token Token/0 gave for this one

        Session(String userKey, String guestId) {
            this.userKey = userKey;
            this.guestId = guestId;
        }
    }

    static class Order {
        String userKey, grade, question;
        Set<String> subjects = new HashSet<>();
        int months;
        JsonObject bean;
    }

    final JsonObject cat;
    final Map<String, User> users = new LinkedHashMap<>();   // by userId (phone)
    final Map<String, Session> sessions = new HashMap<>();   // by token
    final LinkedHashMap<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();     // newest first
    final List<JsonObject> likes = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();      // catalogue ones have no "user"
    final Map<String, List<JsonObject>> chats = new HashMap<>(); // chat group key -> oldest first
    final Map<String, Integer> plays = new HashMap<>();
    private int seq = 1000;
    static final Gson GSON = new Gson();

    SchoolData() {
        try (Reader r = new InputStreamReader(SchoolData.class.getResourceAsStream("/standin/school/catalogue.json"), StandardCharsets.UTF_8)) {
            cat = GSON.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("standin/school/catalogue.json not readable", e);
        }
        for (JsonElement e : arr("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = s(o, "userId");
            u.userKey = s(o, "userKey");
            u.userName = s(o, "userName");
            u.integral = Integer.parseInt(s(o, "userIntegral"));
            u.validate = s(o, "userIsValidate");
            u.showPay = s(o, "showPay");
            users.put(u.userId, u);  // no password yet: registerUser completes the account
        }
        for (JsonElement e : arr("comments")) comments.add(e.getAsJsonObject());
        for (JsonElement e : arr("likes")) likes.add(e.getAsJsonObject());
        for (JsonElement e : arr("notices")) notices.add(e.getAsJsonObject());
    }

    // ---------- small helpers ----------

    JsonArray arr(String name) {
        return cat.getAsJsonArray(name);
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(JsonArray arr, String field, String value) {
        for (JsonElement e : arr) if (s(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static <T> List<T> page(List<T> all, JsonObject d) {
        int index = num(s(d, "index"), 0), size = num(s(d, "size"), 10);
        int from = Math.min(all.size(), index * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    static String time() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    String nextKey(String prefix) {
        return prefix + (++seq);
    }

    // ---------- users and sessions ----------

    User putUser(String phone, String password, String unionId) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.userId = phone;
            u.userKey = nextKey("U");
            u.userName = "示例学习用户" + phone.substring(Math.max(0, phone.length() - 4));
            users.put(phone, u);
        }
        u.password = password;
        u.unionId = unionId == null ? "" : unionId;
        return u;
    }

    User account(String userId) {
        User u = users.get(userId);
        return u == null || u.password == null ? null : u;
    }

    User byKey(String userKey) {
        for (User u : users.values()) if (u.password != null && u.userKey.equals(userKey)) return u;
        return null;
    }

    String newSession(String userKey, String guestId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userKey, guestId));
        return token;
    }

    /** The logged-in user of the Token header, or null (no, expired or guest session). */
    User optionalUser(String token) {
        Session s = sessions.get(token);
        return s == null || s.expired || s.userKey == null ? null : byKey(s.userKey);
    }

    /** The logged-in user of the Token header: unknown or expired token is code 6, a guest code 2. */
    User requireUser(String token) {
        Session s = sessions.get(token);
        if (s == null || s.expired) throw new Refusal(6, "登录已失效");
        User u = s.userKey == null ? null : byKey(s.userKey);
        if (u == null) throw new Refusal(2, "请先登录");
        return u;
    }

    JsonObject userBean(User u, String token) {
        return obj("token", token, "userId", u.userId, "unionId", u.unionId, "userKey", u.userKey, "userName", u.userName,
                "userIsValidate", u.validate, "showPay", u.showPay, "userIntegral", String.valueOf(u.integral));
    }

    // ---------- catalogue views ----------

    JsonObject course(String key) {
        return find(arr("courses"), "key", key);
    }

    JsonObject question(String key) {
        return find(arr("questions"), "key", key);
    }

    List<JsonObject> questionsOf(String courseKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("questions")) if (s(e.getAsJsonObject(), "course").equals(courseKey)) l.add(e.getAsJsonObject());
        return l;
    }

    String gradeName(String flag) {
        return s(find(arr("grades"), "flag", flag), "name");
    }

    boolean covers(User u, JsonObject course) {
        if (u == null) return false;
        for (Order o : orders.values())
            if (o.userKey.equals(u.userKey) && isPaid(o) && o.question == null
                    && o.grade.equals(s(course, "grade")) && o.subjects.contains(s(course, "subject"))) return true;
        return false;
    }

    boolean hasPaidOrder(User u) {
        for (Order o : orders.values()) if (o.userKey.equals(u.userKey) && isPaid(o)) return true;
        return false;
    }

    static boolean isPaid(Order o) {
        return "1".equals(s(o.bean, "orderPayStatus"));
    }

    /** Question.orderState for this user: 1 bought, else the catalogue's 0 (not bought) or 2 (free for now). */
    int questionState(User u, JsonObject q) {
        if (u != null) {
            if (covers(u, course(s(q, "course")))) return 1;
            for (Order o : orders.values())
                if (o.userKey.equals(u.userKey) && isPaid(o) && s(q, "key").equals(o.question)) return 1;
        }
        return q.get("orderState").getAsInt();
    }

    int commentCount(String questionKey) {
        int n = 0;
        for (JsonObject c : comments) if (s(c, "question").equals(questionKey)) n++;
        return n;
    }

    int likeCount(String questionKey) {
        int n = 0;
        for (JsonObject c : likes) if (s(c, "question").equals(questionKey)) n++;
        return n;
    }

    int viewCount(JsonObject q) {
        return q.get("viewCount").getAsInt() + plays.getOrDefault(s(q, "key"), 0);
    }

    /** Question bean (apibean.Question) for this user. */
    JsonObject questionBean(JsonObject q, User u) {
        JsonObject b = q.deepCopy();
        b.remove("course");
        b.addProperty("orderState", questionState(u, q));
        b.addProperty("viewCount", viewCount(q));
        b.addProperty("commentCount", commentCount(s(q, "key")));
        b.addProperty("goodCount", likeCount(s(q, "key")));
        return b;
    }

    /** Courses bean (greendaobean.Courses) for this user; counts are summed over its questions. */
    JsonObject courseBean(JsonObject c, User u) {
        JsonObject b = c.deepCopy();
        b.remove("grade");
        b.remove("subject");
        b.remove("recommend");
        int views = 0, comm = 0, good = 0;
        List<JsonObject> qs = questionsOf(s(c, "key"));
        for (JsonObject q : qs) {
            views += viewCount(q);
            comm += commentCount(s(q, "key"));
            good += likeCount(s(q, "key"));
        }
        b.addProperty("orderState", covers(u, c) ? "1" : "0");
        b.addProperty("goodCount", good);
        b.addProperty("commentCount", comm);
        b.addProperty("viewCount", views);
        b.addProperty("questionCount", qs.size());
        return b;
    }

    // ---------- orders ----------

    Order addOrder(User u, String productName, String price, String unit, String money, String grade, List<String> subjects, int months) {
        Order o = new Order();
        o.userKey = u.userKey;
        o.grade = grade;
        o.months = months;
        JsonArray subj = new JsonArray();
        for (String id : subjects) {
            JsonObject sb = find(arr("subjects"), "id", id);
            o.subjects.add(id);
            subj.add(obj("value", s(sb, "name"), "image", s(sb, "icon")));
        }
        String key = nextKey("O");
        o.bean = obj("orderKey", key, "orderNo", "HC" + now("yyyyMMddHHmmss") + seq, "orderTime", time(),
                "orderProductName", productName, "orderPrice", price, "orderUnit", unit, "orderMoney", money,
                "orderGradeText", gradeName(grade), "orderStatus", "1", "orderStatusText", "已提交",
                "orderPayStatus", "0", "orderPayStatusText", "未支付", "orderStart", "", "orderEnd", "");
        o.bean.add("orderSubject", subj);
        orders.put(key, o);
        notice(u, "002", "订单已提交：" + productName + "，订单号 " + s(o.bean, "orderNo") + "，请尽快完成支付。");
        return o;
    }

    boolean markPaid(String orderKey) {
        Order o = orders.get(orderKey);
        if (o == null) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyy/M/d 0:00:00", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        o.bean.addProperty("orderStart", f.format(c.getTime()));
        c.add(Calendar.MONTH, o.months);
        o.bean.addProperty("orderEnd", f.format(c.getTime()));
        o.bean.addProperty("orderPayStatus", "1");
        o.bean.addProperty("orderPayStatusText", "支付成功");
        o.bean.addProperty("orderStatus", "2");
        o.bean.addProperty("orderStatusText", "成功");
        User u = byKey(o.userKey);
        if (u != null) notice(u, "002", "订单 " + s(o.bean, "orderNo") + " 支付成功。");
        return true;
    }

    // ---------- notices and chats ----------

    void notice(User u, String group, String content) {
        notices.add(obj("group", group, "time", time(), "content", content, "user", u.userKey));
    }

    /** Notices of a group the user may read, newest first. */
    List<JsonObject> noticesOf(User u, String group) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notices)
            if (s(n, "group").equals(group) && (!n.has("user") || (u != null && s(n, "user").equals(u.userKey)))) l.add(n);
        l.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        return l;
    }

    /** The user's conversation with a teacher; the first look opens it with the teacher's greeting. */
    List<JsonObject> chatOf(User u, String teacherKey) {
        String group = u.userKey + "-" + teacherKey;
        List<JsonObject> l = chats.get(group);
        if (l == null) {
            l = new ArrayList<>();
            l.add(obj("key", nextKey("M"), "from", teacherKey, "to", u.userKey, "content", s(cat, "chatGreeting"),
                    "time", time(), "group", group));
            chats.put(group, l);
        }
        return l;
    }
}
