package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The learning centre and timetable: the student's classes (through his orders), each class's
 * lessons, his orders, and his lessons by status. State: learningOrders (studentId, classId),
 * learningClasses, learningPlans (classId, planStatus 1 to come, 2 on, 3 done, playbackUrl).
 */
public class LearningApi implements StandInServer.Api {

    @Override
    public void register(StandInServer server) {
        server.studentRoute("/learningPad/classesList", (request, student) -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject course : classesOf(server, student)) {
                if (course.get("status").getAsString().equals(request.text("status"))) {
                    JsonObject row = course.deepCopy();
                    int all = 0;
                    int finish = 0;
                    for (JsonObject plan : plansOf(server, course.get("classId").getAsString())) {
                        all++;
                        finish += plan.get("planStatus").getAsInt() == 3 ? 1 : 0;
                    }
                    row.addProperty("all", all);
                    row.addProperty("finish", finish);
                    row.addProperty("noFinish", all - finish);
                    rows.add(row);
                }
            }
            return StandInServer.ok(page(rows, request));
        });
        server.studentRoute("/learningPad/planList", (request, student) -> {
            for (JsonObject course : classesOf(server, student)) {
                if (course.get("classId").getAsString().equals(request.text("classId"))) {
                    return StandInServer.ok(page(new ArrayList<>(plansOf(server, request.text("classId"))), request));
                }
            }
            return StandInServer.refuse("未购买该课程");
        });
        server.studentRoute("/learningPad/orderList", (request, student) -> {
            List<Object> orders = new ArrayList<>();
            for (JsonElement order : server.state().getAsJsonArray("learningOrders")) {
                if (order.getAsJsonObject().get("studentId").equals(student.get("studentId"))) {
                    JsonObject row = server.find("learningClasses", "classId", order.getAsJsonObject().get("classId").getAsString()).deepCopy();
                    for (Map.Entry<String, JsonElement> field : order.getAsJsonObject().entrySet()) {
                        row.add(field.getKey(), field.getValue());
                    }
                    orders.add(row);
                }
            }
            return StandInServer.ok(orders);
        });
        server.studentRoute("/learningPad/schedules", (request, student) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : classesOf(server, student)) {
                for (JsonObject plan : plansOf(server, course.get("classId").getAsString())) {
                    if (plan.get("planStatus").getAsString().equals(request.text("planStatus"))) {
                        JsonObject row = plan.deepCopy();
                        for (String key : new String[]{"className", "teacherName", "teacherCover", "classCover"}) {
                            row.add(key, course.get(key));
                        }
                        row.add("classTypeName", course.get("courseType"));
                        row.add("planDateStr", plan.get("planDate"));
                        rows.add(row);
                    }
                }
            }
            rows.sort(Comparator.comparing(row -> row.get("planDate").getAsString() + row.get("startMinute").getAsString()));
            return StandInServer.ok(page(rows, request));
        });
    }

    /** The classes the student has ordered. */
    static List<JsonObject> classesOf(StandInServer server, JsonObject student) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement order : server.state().getAsJsonArray("learningOrders")) {
            if (order.getAsJsonObject().get("studentId").equals(student.get("studentId"))) {
                classes.add(server.find("learningClasses", "classId", order.getAsJsonObject().get("classId").getAsString()));
            }
        }
        return classes;
    }

    static List<JsonObject> plansOf(StandInServer server, String classId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement plan : server.state().getAsJsonArray("learningPlans")) {
            if (plan.getAsJsonObject().get("classId").getAsString().equals(classId)) {
                plans.add(plan.getAsJsonObject());
            }
        }
        return plans;
    }

    /** One page of rows ("page" from 1, "rows" per page; all rows without them) and the total. */
    private static Map<String, Object> page(List<?> all, StandInServer.Request request) {
        int size = request.text("rows") == null ? all.size() : Integer.parseInt(request.text("rows"));
        int from = request.text("page") == null ? 0 : (Integer.parseInt(request.text("page")) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("rows", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return data;
    }
}
