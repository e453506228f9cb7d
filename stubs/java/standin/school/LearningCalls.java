// Stand-in for the school's REST server (not available here): the catalogue, learning and order calls
// (INC 0,1,3,4,5,7-19, GET INC banner / GET INC?id= recommended, Course 5,11,13,14,15, Data 6).
package standin.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.school.SchoolData.Order;
import standin.school.SchoolData.Refusal;
import standin.school.SchoolData.User;
import standin.school.SchoolServer.Reply;

import static standin.school.AccountCalls.objects;
import static standin.school.SchoolData.obj;
import static standin.school.SchoolData.page;
import static standin.school.SchoolData.s;
import static standin.school.SchoolServer.listReply;

class LearningCalls {
    private final SchoolData db;

    LearningCalls(SchoolData db) {
        this.db = db;
    }

    /** GET INC (no query): banner; GET INC?id=grade: recommended courses, all grades when the id is empty. */
    Reply getInc(String gradeOrNull, String token) {
        if (gradeOrNull == null) return Reply.ok(obj("banners", db.arr("banners")));
        List<JsonObject> l = coursesWhere(db.optionalUser(token),
                c -> c.get("recommend").getAsBoolean() && (gradeOrNull.isEmpty() || s(c, "grade").equals(gradeOrNull)));
        return listReply("courses", l, "当前年级暂无推荐课程");
    }

    Reply post(String call, JsonObject d, String token) {
        switch (call) {
            case "INC/0":       // my ordered courses
                return listReply("courses", purchased(db.requireUser(token), "", ""), "暂未订购课程");
            case "INC/1": {     // daily sign-in
                User u = db.requireUser(token);
                String today = SchoolData.now("yyyy-MM-dd");
                if (today.equals(u.lastSignDay)) throw new Refusal(2, "今天已经签到过了");
                int n = db.cat.get("signIntegral").getAsInt();
                u.lastSignDay = today;
                u.integral += n;
                db.notice(u, "004", "签到成功，获得" + n + "积分");
                return Reply.ok(obj("integral", n));
            }
            case "INC/3": {     // purchased courses, filtered by grade and subject
                User u = db.requireUser(token);
                return listReply("courses", page(purchased(u, s(d, "grade"), s(d, "subject")), d), "暂无已购课程");
            }
            case "INC/4": {     // collect a paper (type 0, course key) or a question (type 1)
                User u = db.requireUser(token);
                String type = s(d, "type"), key = s(d, "questionOrTest");
                if ("0".equals(type) ? db.course(key) == null : !"1".equals(type) || db.question(key) == null)
                    throw new Refusal(2, "收藏内容不存在");
                if (!u.collections.add(type + ":" + key)) throw new Refusal(2, "已经收藏过了");
                return Reply.ok("");
            }
            case "INC/5": {     // collection
                User u = db.requireUser(token);
                JsonArray tests = new JsonArray(), questions = new JsonArray();
                for (String c : u.collections) {
                    String key = c.substring(2);
                    if (c.startsWith("0:")) tests.add(db.courseBean(db.course(key), u));
                    else questions.add(db.questionBean(db.question(key), u));
                }
                JsonObject data = obj("tests", tests, "questions", questions);
                return tests.size() + questions.size() == 0 ? Reply.empty(data, "暂无收藏") : Reply.ok(data);
            }
            case "INC/7": {     // comments (paged) and likes of a question
                String q = s(d, "key");
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject c : db.comments)
                    if (s(c, "question").equals(q))
                        all.add(obj("image", s(c, "image"), "name", s(c, "name"), "time", s(c, "time"), "content", s(c, "content")));
                JsonArray goods = new JsonArray();
                for (JsonObject l : db.likes) if (s(l, "question").equals(q)) goods.add(obj("name", s(l, "name")));
                List<JsonObject> page = page(all, d);
                JsonObject data = obj("comments", SchoolData.list(page), "goods", goods);
                boolean empty = page.isEmpty() && (SchoolData.num(s(d, "index"), 0) > 0 || goods.size() == 0);
                return empty ? Reply.empty(data, "暂无评论") : Reply.ok(data);
            }
            case "INC/8":       // teachers
                return listReply("teachers", page(objects(db.arr("teachers")), d), "暂无教师");
            case "INC/9": {     // courses of a teacher
                List<JsonObject> l = coursesWhere(db.optionalUser(token), c -> s(c, "teacherKey").equals(s(d, "teacher")));
                return listReply("courses", page(l, d), "暂无课程");
            }
            case "INC/10": {    // courses by subject, course type and grade ("" = all)
                List<JsonObject> l = coursesWhere(db.optionalUser(token), c -> match(c, "subject", s(d, "subject"))
                        && match(c, "courseType", s(d, "type")) && match(c, "grade", s(d, "grade")));
                return listReply("courses", page(l, d), "暂无课程");
            }
            case "INC/11": {    // like (type 01) or comment (type 02)
                User u = db.requireUser(token);
                String q = s(d, "question");
                if (db.question(q) == null) throw new Refusal(2, "题目不存在");
                if ("01".equals(s(d, "type"))) {
                    for (JsonObject l : db.likes)
                        if (s(l, "question").equals(q) && s(l, "user").equals(u.userKey)) throw new Refusal(2, "您已经点过赞了");
                    db.likes.add(obj("question", q, "name", u.userName, "user", u.userKey));
                } else {
                    if (s(d, "content").trim().isEmpty()) throw new Refusal(2, "评论内容不能为空");
                    db.comments.add(0, obj("question", q, "image", u.userKey, "name", u.userName,
                            "time", SchoolData.time(), "content", s(d, "content").trim()));
                }
                return Reply.ok("");
            }
            case "INC/12": {    // submit an order: product "P01-<grade>", subjects "S01,S02", number of months
                User u = db.requireUser(token);
                String pk = s(d, "product");
                int dash = pk.lastIndexOf('-');
                JsonObject p = dash < 0 ? null : SchoolData.find(db.arr("products"), "productKey", pk.substring(0, dash));
                String grade = dash < 0 ? "" : pk.substring(dash + 1);
                if (p == null || !p.getAsJsonArray("grades").toString().contains("\"" + grade + "\""))
                    throw new Refusal(2, "产品不存在");
                List<String> subjects = s(d, "subjects").isEmpty() ? Collections.emptyList() : Arrays.asList(s(d, "subjects").split(","));
                int need = p.get("productSubjectNumber").getAsInt();
                if (subjects.size() != need) throw new Refusal(2, "请选择" + need + "个科目");
                for (String id : subjects)
                    if (SchoolData.find(p.getAsJsonArray("productSubject"), "id", id) == null) throw new Refusal(2, "科目不存在");
                int months = SchoolData.num(s(d, "number"), 0);
                if (!Arrays.asList(1, 3, 6, 12).contains(months)) throw new Refusal(2, "请选择购买时长");
                String money = new BigDecimal(s(p, "productMoney")).multiply(BigDecimal.valueOf(months)).toPlainString();
                Order o = db.addOrder(u, s(p, "productName"), s(p, "productMoney"), s(p, "productUnit"), money, grade, subjects, months);
                return Reply.ok(s(o.bean, "orderKey"));
            }
            case "INC/13": {    // products of a grade
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : objects(db.arr("products")))
                    if (p.getAsJsonArray("grades").toString().contains("\"" + s(d, "grade") + "\"")) {
                        JsonObject b = p.deepCopy();
                        b.remove("grades");
                        b.addProperty("productKey", s(p, "productKey") + "-" + s(d, "grade"));
                        l.add(b);
                    }
                return listReply("products", l, "当前年级暂无可购买的产品");
            }
            case "INC/14": {    // order history, newest first
                User u = db.requireUser(token);
                List<JsonObject> l = new ArrayList<>();
                for (Order o : db.orders.values()) if (o.userKey.equals(u.userKey)) l.add(0, o.bean);
                return listReply("orders", page(l, d), "暂无订单");
            }
            case "INC/15": {    // search by keyword in title or teacher
                String k = s(d, "keyword").trim();
                List<JsonObject> l = coursesWhere(db.optionalUser(token), c -> s(c, "title").contains(k) || s(c, "teacher").contains(k));
                return listReply("courses", page(l, d), "没有找到相关课程");
            }
            case "INC/16": {    // pay state of an order
                User u = db.requireUser(token);
                Order o = db.orders.get(s(d, "key"));
                if (o == null || !o.userKey.equals(u.userKey)) throw new Refusal(2, "订单不存在");
                return Reply.ok(obj("orders", o.bean));
            }
            case "INC/17": {    // play history, newest first
                User u = db.requireUser(token);
                List<JsonObject> l = new ArrayList<>();
                for (Map.Entry<String, String> e : u.history.entrySet()) {
                    JsonObject q = db.questionBean(db.question(e.getKey()), u);
                    q.addProperty("viewTime", e.getValue());
                    l.add(0, q);
                }
                return listReply("questions", page(l, d), "暂无播放记录");
            }
            case "INC/18": {    // papers of a teacher
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : objects(db.arr("papers")))
                    if (s(p, "teacher").equals(s(d, "teacher"))) l.add(obj("key", s(p, "key"), "title", s(p, "title")));
                return listReply("courses", page(l, d), "当前教师暂无试卷信息");
            }
            case "INC/19": {    // question images of a paper
                JsonObject p = SchoolData.find(db.arr("papers"), "key", s(d, "key"));
                List<JsonObject> l = new ArrayList<>();
                if (p != null) for (com.google.gson.JsonElement i : p.getAsJsonArray("images")) l.add(obj("image", i.getAsString()));
                return listReply("questions", l, "该试卷暂无试题");
            }
            case "Course/5": {  // play history record
                JsonObject q = db.question(s(d, "question"));
                if (q == null) throw new Refusal(2, "题目不存在");
                db.plays.merge(s(q, "key"), 1, Integer::sum);
                User u = db.optionalUser(token);
                if (u != null) {
                    u.history.remove(s(q, "key"));
                    u.history.put(s(q, "key"), SchoolData.time());
                }
                return Reply.ok("");
            }
            case "Course/11": { // the questions of a course
                if (db.course(s(d, "key")) == null) throw new Refusal(2, "课程不存在");
                User u = userOf(d, token);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject q : db.questionsOf(s(d, "key"))) l.add(db.questionBean(q, u));
                return listReply("questions", l, "该课程暂无内容");
            }
            case "Course/13":   // subjects
                return Reply.ok(obj("list", db.arr("subjects")));
            case "Course/14": { // order one video
                User u = db.requireUser(token);
                JsonObject q = db.question(s(d, "video"));
                if (q == null) throw new Refusal(2, "视频不存在");
                if (db.questionState(u, q) == 1) throw new Refusal(2, "已购买该视频");
                JsonObject c = db.course(s(q, "course"));
                Order o = db.addOrder(u, s(q, "title"), s(q, "price"), "元", s(q, "price"), s(c, "grade"),
                        Collections.singletonList(s(c, "subject")), 12);
                o.question = s(q, "key");
                return Reply.ok(s(o.bean, "orderKey"));
            }
            case "Course/15": { // may this user play the video: min <0 no limit, 0 not allowed, >0 trial minutes
                JsonObject q = db.question(s(d, "video"));
                if (q == null) throw new Refusal(2, "视频不存在");
                User u = userOf(d, token);
                if (db.questionState(u, q) != 0) return Reply.ok(obj("min", -1));
                if (u == null) return Reply.empty(obj("min", 0), "请先登录");
                int trial = db.cat.get("trialMinutes").getAsInt();
                return Reply.empty(obj("min", trial), "未购买，可试看" + trial + "分钟");
            }
            case "Data/6":      // data table: course types
                if ("KCLX".equals(s(d, "flag"))) return Reply.ok(obj("list", db.arr("courseTypes")));
                return Reply.empty(obj("list", new JsonArray()), "数据字典不存在");
            default:
                throw new Refusal(2, "接口不存在：" + call);
        }
    }

    /** Courses covered by the user's paid orders. */
    private List<JsonObject> purchased(User u, String grade, String subject) {
        return coursesWhere(u, c -> db.covers(u, c) && match(c, "grade", grade) && match(c, "subject", subject));
    }

    /** The catalogue's courses that pass the test, as the user sees them. */
    private List<JsonObject> coursesWhere(User u, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objects(db.arr("courses")))
            if (test.test(c)) l.add(db.courseBean(c, u));
        return l;
    }

    /** The user named by the body's "user" (userKey), else the one of the token. */
    private User userOf(JsonObject d, String token) {
        User u = db.byKey(s(d, "user"));
        return u != null ? u : db.optionalUser(token);
    }

    private static boolean match(JsonObject c, String field, String wanted) {
        return wanted.isEmpty() || s(c, field).equals(wanted);
    }
}
