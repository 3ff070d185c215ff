package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course catalogue and buying (course/*). State: courseLevels, courses (packageType,
 * dictionaryId level, teacherId, maxStudents, lessons of a class not yet in learningPlans),
 * teachers, exchangeCodes (code, classId, used). Buying with a code writes the order and the
 * class into the learning centre's learningOrders, learningClasses and learningPlans.
 */
public class CourseApi implements StandInServer.Api {

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.route("/course/courseList", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement course : state.getAsJsonArray("courses")) {
                JsonObject c = course.getAsJsonObject();
                String level = request.text("dictionaryId");
                if (c.get("packageType").getAsString().equals(request.text("packageType"))
                        && (level == null || c.get("dictionaryId").getAsString().equals(level))) {
                    rows.add(row(server, c));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", state.get("courseLevels"));
            data.put("courseList", rows);
            return StandInServer.ok(data);
        });
        server.route("/course/courseDetail", request -> {
            JsonObject course = server.find("courses", "classId", request.text("classId"));
            if (course == null) {
                return StandInServer.refuse("课程不存在");
            }
            JsonObject student = server.student(request);
            JsonObject data = row(server, course);
            data.add("teacherId", course.get("teacherId"));
            data.add("price", course.get("price"));
            data.add("packageDescribe", course.get("packageDescribe"));
            data.add("courseDetail", lessons(state, course));
            data.addProperty("orderStatus", student != null && ordered(state, student, course) ? "1" : "0");
            data.addProperty("enrollStatus", full(state, course) ? "1" : "0");
            return StandInServer.ok(data);
        });
        server.studentRoute("/course/coursePay", (request, student) -> {
            JsonObject course = server.find("courses", "classId", request.text("classId"));
            JsonObject code = server.find("exchangeCodes", "code", request.text("exchangeCode"));
            if (course == null) {
                return StandInServer.refuse("课程不存在");
            } else if (code == null) {
                return StandInServer.refuse("兑换码无效");
            } else if (code.get("used").getAsBoolean()) {
                return StandInServer.refuse("兑换码已被使用");
            } else if (!code.get("classId").equals(course.get("classId"))) {
                return StandInServer.refuse("该兑换码不能兑换此课程");
            } else if (ordered(state, student, course)) {
                return StandInServer.refuse("您已报名,请勿重复操作");
            } else if (full(state, course)) {
                return StandInServer.refuse("该课程已报满，请选择其他课程");
            }
            return StandInServer.ok(order(server, student, course, code));
        });
    }

    /** Spends the code, writes the order, and puts the class and its lessons in the learning centre. */
    private static String order(StandInServer server, JsonObject student, JsonObject course, JsonObject code) {
        JsonObject state = server.state();
        code.addProperty("used", true);
        LocalDateTime now = LocalDateTime.now();
        JsonArray orders = state.getAsJsonArray("learningOrders");
        String orderNo = String.format("XG%s%04d", now.format(DateTimeFormatter.BASIC_ISO_DATE), orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.add("studentId", student.get("studentId"));
        order.add("classId", course.get("classId"));
        order.addProperty("paymentTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("orderPrice", String.format("%.2f", course.get("price").getAsDouble()));
        order.addProperty("paymentPrice", "0.00");
        orders.add(order);
        if (server.find("learningClasses", "classId", course.get("classId").getAsString()) == null) {
            JsonObject learning = new JsonObject();
            JsonObject teacher = server.find("teachers", "teacherId", course.get("teacherId").getAsString());
            for (String key : new String[]{"classId", "className", "classCover", "startTime", "courseType"}) {
                learning.add(key, course.get(key));
            }
            learning.add("teacherName", teacher.get("teacherName"));
            learning.add("teacherCover", teacher.get("teacherCover"));
            learning.addProperty("status", "2");
            state.getAsJsonArray("learningClasses").add(learning);
            JsonArray plans = state.getAsJsonArray("learningPlans");
            for (JsonElement lesson : lessons(state, course)) {
                JsonObject plan = lesson.getAsJsonObject().deepCopy();
                plan.addProperty("planId", course.get("classId").getAsString() + "-" + (plans.size() + 1));
                plan.add("classId", course.get("classId"));
                plan.addProperty("planStatus", 1);
                plan.addProperty("playbackUrl", "");
                plans.add(plan);
            }
        }
        return orderNo;
    }

    /** A course as the lists show it, with its teacher and lesson count. */
    static JsonObject row(StandInServer server, JsonObject course) {
        JsonObject state = server.state();
        JsonObject teacher = server.find("teachers", "teacherId", course.get("teacherId").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[]{"classId", "className", "classCover", "packType", "startTime", "salePrice"}) {
            row.add(key, course.get(key));
        }
        row.addProperty("times", lessons(state, course).size());
        row.add("teacherName", teacher.get("teacherName"));
        row.add("teacherCover", teacher.get("teacherCover"));
        return row;
    }

    /** The class's lessons: those of the learning centre once it has them, else the catalogue's. */
    private static JsonArray lessons(JsonObject state, JsonObject course) {
        JsonArray lessons = new JsonArray();
        for (JsonElement plan : state.getAsJsonArray("learningPlans")) {
            if (plan.getAsJsonObject().get("classId").equals(course.get("classId"))) {
                lessons.add(plan);
            }
        }
        return lessons.size() > 0 || !course.has("lessons") ? lessons : course.getAsJsonArray("lessons");
    }

    private static boolean ordered(JsonObject state, JsonObject student, JsonObject course) {
        for (JsonElement order : state.getAsJsonArray("learningOrders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("studentId").equals(student.get("studentId")) && o.get("classId").equals(course.get("classId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean full(JsonObject state, JsonObject course) {
        int enrolled = 0;
        for (JsonElement order : state.getAsJsonArray("learningOrders")) {
            enrolled += order.getAsJsonObject().get("classId").equals(course.get("classId")) ? 1 : 0;
        }
        return enrolled >= course.get("maxStudents").getAsInt();
    }
}
