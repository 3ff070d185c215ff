package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page and the teachers (home/*, teacher/*). State: homeBanners, homeAd (padShow,
 * advertisingList), bannerClicks (the count of reported banner clicks), and the catalogue's
 * courses and teachers. The next-class card is the logged-in student's first lesson to come or
 * on (learningPlans of his ordered classes), with the seconds until it starts.
 */
public class HomeApi implements StandInServer.Api {

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        if (!state.has("bannerClicks")) {
            state.addProperty("bannerClicks", 0);
        }
        server.route("/home/padHome", request -> {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement course : state.getAsJsonArray("courses")) {
                courses.add(course.getAsJsonObject());
            }
            courses.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
            List<Object> newest = new ArrayList<>();
            for (JsonObject course : courses.subList(0, Math.min(4, courses.size()))) {
                newest.add(CourseApi.row(server, course));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bannerList", state.get("homeBanners"));
            JsonObject next = nextClass(server, server.student(request));
            data.put("courseDetailType", next == null ? "0" : "1");
            data.put("courseDetail", next);
            data.put("newCourse", rows(newest));
            data.put("teacher", rows(state.getAsJsonArray("teachers")));
            data.put("padShow", state.getAsJsonObject("homeAd").get("padShow"));
            data.put("advertisingList", state.getAsJsonObject("homeAd").get("advertisingList"));
            return StandInServer.ok(data);
        });
        server.route("/home/bannerClick", request -> {
            state.addProperty("bannerClicks", state.get("bannerClicks").getAsInt() + 1);
            return StandInServer.ok(null);
        });
        server.route("/teacher/detail", request -> {
            JsonObject teacher = server.find("teachers", "teacherId", request.text("teacherId"));
            return teacher == null ? StandInServer.refuse("老师不存在") : StandInServer.ok(teacher);
        });
        server.route("/teacher/course", request -> {
            List<Object> courses = new ArrayList<>();
            for (JsonElement course : state.getAsJsonArray("courses")) {
                if (course.getAsJsonObject().get("teacherId").getAsString().equals(request.text("teacherId"))) {
                    courses.add(CourseApi.row(server, course.getAsJsonObject()));
                }
            }
            return StandInServer.ok(Map.of("course", rows(courses)));
        });
    }

    private static Map<String, Object> rows(Object rows) {
        return Map.of("rows", rows);
    }

    /** The student's first lesson on (planStatus 2) or to come (1, not yet ended), or null. */
    private static JsonObject nextClass(StandInServer server, JsonObject student) {
        if (student == null) {
            return null;
        }
        JsonObject next = null;
        JsonObject nextClass = null;
        for (JsonObject course : LearningApi.classesOf(server, student)) {
            for (JsonObject p : LearningApi.plansOf(server, course.get("classId").getAsString())) {
                if (p.get("planStatus").getAsInt() != 3
                        && (p.get("planStatus").getAsInt() == 2 || time(p, "endMinute").isAfter(LocalDateTime.now()))
                        && (next == null || start(p).isBefore(start(next)))) {
                    next = p;
                    nextClass = course;
                }
            }
        }
        if (next == null) {
            return null;
        }
        long countdown = next.get("planStatus").getAsInt() == 2 ? 0
                : Math.max(0, Duration.between(LocalDateTime.now(), start(next)).getSeconds());
        JsonObject card = new JsonObject();
        card.add("planId", next.get("planId"));
        card.add("className", nextClass.get("className"));
        card.add("packageType", nextClass.get("courseType"));
        card.addProperty("classTime", next.get("planDate").getAsString() + " " + next.get("startMinute").getAsString()
                + "-" + next.get("endMinute").getAsString());
        card.add("classCover", nextClass.get("classCover"));
        card.add("teacherName", nextClass.get("teacherName"));
        card.add("teacherCover", nextClass.get("teacherCover"));
        card.addProperty("classRoomCountdown", countdown);
        return card;
    }

    private static LocalDateTime start(JsonObject plan) {
        return time(plan, "startMinute");
    }

    private static LocalDateTime time(JsonObject plan, String minute) {
        return LocalDateTime.parse(plan.get("planDate").getAsString() + "T" + plan.get(minute).getAsString());
    }
}
