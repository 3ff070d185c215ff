package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The classroom service's endpoints: the app's config, entering and leaving a room, its users,
 * its chat and a student's raised hand. State: the "classroom" key of the seed, {config, rooms}.
 * Entering a room that no one has opened yet opens it with one board page and, where the room is
 * a lesson of the learning centre (its planId), the class's teacher.
 */
public class ClassroomApi implements StandInServer.Api {
    private StandInServer server;
    private JsonObject classroom;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        classroom = server.state().getAsJsonObject("classroom");
        server.route("/edu/v1/app/config", request -> StandInServer.ok(classroom.get("config")));
        server.route("/edu/v1/room/enter", this::enter);
        server.route("/edu/v1/room/leave", request -> inRoom(request, (room, user) -> {
            room.getAsJsonArray("users").remove(user);
            return StandInServer.ok(null);
        }));
        server.route("/edu/v1/room/users", request -> inRoom(request, (room, user) -> StandInServer.ok(room.get("users"))));
        server.route("/edu/v1/room/messages", request -> inRoom(request, (room, user) -> StandInServer.ok(room.get("messages"))));
        server.route("/edu/v1/room/chat", request -> inRoom(request, (room, user) -> {
            String text = request.text("message");
            if (text == null || text.trim().isEmpty()) {
                return StandInServer.refuse("消息不能为空");
            }
            JsonObject message = new JsonObject();
            message.add("userUuid", user.get("userUuid"));
            message.add("userName", user.get("userName"));
            message.addProperty("message", text.trim());
            room.getAsJsonArray("messages").add(message);
            return StandInServer.ok(room.get("messages"));
        }));
        server.route("/edu/v1/room/handup", request -> inRoom(request, (room, user) -> {
            if (user.get("role").getAsInt() != 2) {
                return StandInServer.refuse("只有学生可以举手");
            }
            user.addProperty("handUp", request.body.has("up") && request.body.get("up").getAsBoolean());
            return StandInServer.ok(user);
        }));
    }

    private Object enter(StandInServer.Request request) {
        String roomUuid = request.text("roomUuid");
        String userUuid = request.text("userUuid");
        String userName = request.text("userName");
        if (roomUuid == null || userUuid == null || userName == null) {
            return StandInServer.refuse("缺少教室或用户");
        }
        JsonObject room = classroom.getAsJsonObject("rooms").getAsJsonObject(roomUuid);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("roomUuid", roomUuid);
            room.addProperty("boardPages", 1);
            room.add("users", new JsonArray());
            room.add("messages", new JsonArray());
            JsonObject lesson = server.find("learningPlans", "planId", roomUuid);
            if (lesson != null) {
                JsonObject course = server.find("learningClasses", "classId", lesson.get("classId").getAsString());
                JsonObject teacher = new JsonObject();
                teacher.addProperty("userUuid", "teacher-" + lesson.get("classId").getAsString());
                teacher.add("userName", course.get("teacherName"));
                teacher.addProperty("role", 1);
                teacher.addProperty("handUp", false);
                room.getAsJsonArray("users").add(teacher);
            }
            classroom.getAsJsonObject("rooms").add(roomUuid, room);
        }
        JsonObject user = StandInServer.find(room.getAsJsonArray("users"), "userUuid", userUuid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userUuid", userUuid);
            room.getAsJsonArray("users").add(user);
        }
        user.addProperty("userName", userName);
        user.addProperty("role", 2);
        user.addProperty("handUp", false);
        return StandInServer.ok(room);
    }

    interface RoomRoute {
        Object answer(JsonObject room, JsonObject user);
    }

    /** Runs the route for a user who is in the room, and refuses otherwise. */
    private Object inRoom(StandInServer.Request request, RoomRoute route) {
        String roomUuid = request.text("roomUuid");
        JsonObject room = roomUuid == null ? null : classroom.getAsJsonObject("rooms").getAsJsonObject(roomUuid);
        if (room == null) {
            return StandInServer.refuse("教室不存在");
        }
        JsonObject user = StandInServer.find(room.getAsJsonArray("users"), "userUuid", request.text("userUuid"));
        return user == null ? StandInServer.refuse("你不在这个教室里") : route.answer(room, user);
    }
}
