// Stand-in for the school's REST server (not available here): the account and message calls
// (Login 4-7, User 0-2, Weixin 0, Person 0/1 and the avatar PUT, Token 0, Message 1-5).
package standin.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.school.SchoolData.Refusal;
import standin.school.SchoolData.Session;
import standin.school.SchoolData.User;
import standin.school.SchoolServer.Reply;

import static standin.school.SchoolData.obj;
import static standin.school.SchoolData.s;

class AccountCalls {
    private final SchoolData db;

    AccountCalls(SchoolData db) {
        this.db = db;
    }

    Reply post(String call, JsonObject d, String token) {
        switch (call) {
            case "Login/4": {   // phone + password
                User u = checkPassword(s(d, "id"), s(d, "password"));
                return Reply.ok(db.userBean(u, db.newSession(u.userKey, null)));
            }
            case "Login/5": {   // WeChat code -> union id -> the accounts bound to it
                String union = union(s(d, "code"));
                JsonArray users = new JsonArray();
                for (User u : db.users.values())
                    if (u.password != null && union.equals(u.unionId)) users.add(db.userBean(u, db.newSession(u.userKey, null)));
                JsonObject data = obj("unionId", union, "users", users);
                return users.size() == 0 ? Reply.empty(data, "该微信尚未绑定账号") : Reply.ok(data);
            }
            case "Login/6": {   // pick one of the accounts of a union id
                User u = db.account(s(d, "id"));
                if (u == null || !u.unionId.equals(s(d, "union"))) throw new Refusal(2, "账号信息不匹配");
                return Reply.ok(db.userBean(u, db.newSession(u.userKey, null)));
            }
            case "Login/7": {   // new password, confirmed by the WeChat bound to the account
                User u = db.account(s(d, "id"));
                if (u == null) throw new Refusal(2, "用户不存在");
                if (u.unionId.isEmpty()) throw new Refusal(2, "账号未绑定微信");
                if (!u.unionId.equals(union(s(d, "code")))) throw new Refusal(2, "微信验证失败，请使用绑定的微信");
                if (s(d, "password").isEmpty()) throw new Refusal(2, "密码不能为空");
                u.password = s(d, "password");
                return Reply.ok("");
            }
            case "User/0": {    // register
                String phone = s(d, "userId");
                if (phone.isEmpty() || s(d, "password").isEmpty()) throw new Refusal(2, "手机号和密码不能为空");
                if (db.account(phone) != null) throw new Refusal(2, "该手机号已注册");
                boolean known = db.users.containsKey(phone);
                User u = db.putUser(phone, s(d, "password"), s(d, "userCode").isEmpty() ? "" : union(s(d, "userCode")));
                if (!known && !s(d, "userName").isEmpty()) u.userName = s(d, "userName");
                return Reply.ok(db.userBean(u, db.newSession(u.userKey, null)));
            }
            case "User/1": {    // bind an existing account to a union id
                User u = checkPassword(s(d, "id"), s(d, "password"));
                if (s(d, "union").isEmpty()) throw new Refusal(2, "微信信息缺失");
                u.unionId = s(d, "union");
                return Reply.ok(db.userBean(u, db.newSession(u.userKey, null)));
            }
            case "User/2":      // guest
                if (s(d, "id").isEmpty()) throw new Refusal(2, "游客标识缺失");
                return Reply.ok(obj("token", db.newSession(null, s(d, "id"))));
            case "Weixin/0": {  // bind WeChat to the account of the token
                User u = db.requireUser(token);
                u.unionId = union(s(d, "code"));
                return Reply.ok(db.userBean(u, token));
            }
            case "Person/0": {  // rename
                User u = db.requireUser(token);
                if (s(d, "name").trim().isEmpty()) throw new Refusal(2, "昵称不能为空");
                u.userName = s(d, "name").trim();
                return Reply.ok("");
            }
            case "Person/1":    // total integral
                return Reply.ok(obj("integral", db.requireUser(token).integral));
            case "Token/0": {   // a fresh token for the caller's session; calls that raced the first refresh get the same one
                Session old = db.sessions.get(token);
                if (old == null) return Reply.empty(obj(), "登录已失效，请重新登录");
                if (old.renewed == null) {
                    old.expired = true;
                    old.renewed = db.newSession(old.userKey, old.guestId);
                }
                return Reply.ok(obj("token", old.renewed));
            }
            case "Message/1": {
                User u = db.optionalUser(token);
                JsonArray groups = new JsonArray();
                for (JsonObject g : objects(db.arr("messageGroups"))) {
                    String code = s(g, "code");
                    int unread = u == null ? 0 : db.noticesOf(u, code).size() - u.seen.getOrDefault(code, 0);
                    groups.add(obj("code", code, "title", s(g, "title"), "unread", Math.max(0, unread)));
                }
                return Reply.ok(obj("groups", groups));
            }
            case "Message/2": {
                User u = db.optionalUser(token);
                List<JsonObject> all = db.noticesOf(u, s(d, "code"));
                if (u != null && SchoolData.num(s(d, "index"), 0) == 0) u.seen.put(s(d, "code"), all.size());
                List<JsonObject> page = new ArrayList<>();
                for (JsonObject n : SchoolData.page(all, d)) page.add(obj("time", s(n, "time"), "content", s(n, "content")));
                return SchoolServer.listReply("messages", page, "暂无消息");
            }
            case "Message/3": {
                User u = db.requireUser(token);
                JsonArray groups = new JsonArray();
                for (com.google.gson.JsonElement t : db.arr("chatTeachers")) {
                    JsonObject teacher = SchoolData.find(db.arr("teachers"), "key", t.getAsString());
                    List<JsonObject> chat = db.chatOf(u, s(teacher, "key"));
                    JsonObject last = chat.get(chat.size() - 1);
                    String group = s(last, "group");
                    groups.add(obj("key", group, "teacher", s(teacher, "key"), "teacherName", s(teacher, "name"),
                            "teacherDepart", s(teacher, "depart"), "teacherIntroduce", s(teacher, "introduce"),
                            "subject", s(teacher, "subject"), "orderState", db.hasPaidOrder(u),
                            "lastTime", s(last, "time"), "lastMessage", s(last, "content"),
                            "userUnread", String.valueOf(Math.max(0, teacherMessages(u, chat) - u.seen.getOrDefault(group, 0)))));
                }
                return Reply.ok(obj("groups", groups));
            }
            case "Message/4": {
                User u = db.requireUser(token);
                List<JsonObject> chat = chatGroup(u, s(d, "key"));
                if (SchoolData.num(s(d, "index"), 0) == 0) u.seen.put(s(d, "key"), teacherMessages(u, chat));
                List<JsonObject> newestFirst = new ArrayList<>(chat);
                Collections.reverse(newestFirst);
                return SchoolServer.listReply("messages", SchoolData.page(newestFirst, d), "没有更多消息了");
            }
            case "Message/5": {
                User u = db.requireUser(token);
                List<JsonObject> chat = chatGroup(u, s(d, "group"));
                if (!db.hasPaidOrder(u)) throw new Refusal(2, "购买课程后才能向老师提问");
                if (s(d, "content").trim().isEmpty()) throw new Refusal(2, "发送内容不能为空");
                JsonObject first = chat.get(0);
                JsonObject m = obj("key", db.nextKey("M"), "from", u.userKey, "to", s(first, "from"),
                        "content", s(d, "content").trim(), "time", SchoolData.time(), "group", s(d, "group"));
                chat.add(m);
                return Reply.ok(obj("key", s(m, "key")));
            }
            default:
                throw new Refusal(2, "接口不存在：" + call);
        }
    }

    /** PUT Person: multipart with part "json" ({"name": userKey}) and part "file" (the avatar). */
    Reply putAvatar(byte[] body, String contentType, String token) {
        User u = db.requireUser(token);
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new Refusal(2, "上传数据格式错误");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String json = null;
        boolean file = false;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (headers.contains("name=\"json\""))
                json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"") && content.length() > 0) file = true;
        }
        if (json == null || !file) throw new Refusal(2, "未收到头像图片");
        JsonObject d = SchoolData.GSON.fromJson(json, JsonObject.class);
        if (!u.userKey.equals(s(d, "name"))) throw new Refusal(2, "用户信息不匹配");
        return Reply.ok("");
    }

    private User checkPassword(String userId, String password) {
        User u = db.account(userId);
        if (u == null) throw new Refusal(2, "用户不存在");
        if (!u.password.equals(password)) throw new Refusal(2, "密码错误");
        return u;
    }

    private static String union(String wxCode) {
        if (wxCode.isEmpty()) throw new Refusal(2, "微信授权失败");
        return "union-" + wxCode;
    }

    private List<JsonObject> chatGroup(User u, String group) {
        String prefix = u.userKey + "-";
        String teacher = group.startsWith(prefix) ? group.substring(prefix.length()) : "";
        for (com.google.gson.JsonElement t : db.arr("chatTeachers"))
            if (t.getAsString().equals(teacher)) return db.chatOf(u, teacher);
        throw new Refusal(2, "会话不存在");
    }

    private static int teacherMessages(User u, List<JsonObject> chat) {
        int n = 0;
        for (JsonObject m : chat) if (!s(m, "from").equals(u.userKey)) n++;
        return n;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }
}
