package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The student's profile (studentPad/*): reads and changes the stored student, answers the seed's
 * grade and area dictionaries, and keeps uploaded avatars in memory, served back under files/.
 */
public class ProfileApi implements StandInServer.Api {
    private static final List<String> TEXT_FIELDS = Arrays.asList("studentName", "englishName", "inSchool", "address",
            "studentCover", "province", "city", "area");
    private int uploads;

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.studentRoute("/studentPad/info", (request, student) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : TEXT_FIELDS) {
                info.put(key, text(student, key));
            }
            info.put("sex", Integer.parseInt(text(student, "sex")));
            info.put("birthdayStr", text(student, "birthday"));
            info.put("inClassName", text(student, "grade"));
            return StandInServer.ok(info);
        });
        server.studentRoute("/studentPad/updateInfo", (request, student) -> {
            String refusal = refusal(server, request.body);
            if (refusal != null) {
                return StandInServer.refuse(refusal);
            }
            for (Map.Entry<String, JsonElement> change : request.body.entrySet()) {
                String value = change.getValue().getAsString();
                switch (change.getKey()) {
                    case "inClass":
                        student.addProperty("grade", gradeName(server, value));
                        break;
                    case "birthday":
                        student.addProperty("birthday", value.substring(0, 10));
                        break;
                    default:
                        student.addProperty(change.getKey(), value);
                }
            }
            return StandInServer.ok(null);
        });
        server.studentRoute("/studentPad/getAllArea", (request, student) -> StandInServer.ok(state.get("areas")));
        server.studentRoute("/studentPad/grade", (request, student) -> StandInServer.ok(state.get("grades")));
        server.studentRoute("/studentPad/addHeadImg", (request, student) -> {
            byte[] image = filePart(request);
            if (image == null || image.length == 0) {
                return StandInServer.refuse("请选择图片");
            }
            String path = "files/head-" + text(student, "studentId") + "-" + (++uploads) + ".jpg";
            server.route("/" + path, file -> image);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileUrl", server.url() + path);
            return StandInServer.ok(data);
        });
    }

    /** Why the changes can't be stored, or null when they can. */
    private static String refusal(StandInServer server, JsonObject changes) {
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            String key = change.getKey();
            String value = change.getValue().isJsonNull() ? "" : change.getValue().getAsString();
            if ("sex".equals(key) && !value.matches("[01]")) {
                return "性别错误";
            } else if ("birthday".equals(key) && !value.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) {
                return "生日格式错误";
            } else if ("inClass".equals(key) && gradeName(server, value) == null) {
                return "没有这个年级";
            } else if ("studentName".equals(key) && value.trim().isEmpty()) {
                return "学生姓名不能为空";
            } else if (!"sex".equals(key) && !"birthday".equals(key) && !"inClass".equals(key) && !TEXT_FIELDS.contains(key)) {
                return "不能修改" + key;
            }
        }
        if ((changes.has("province") || changes.has("city") || changes.has("area")) && !knownArea(server.state(), changes)) {
            return "地址不存在";
        }
        return null;
    }

    private static String gradeName(StandInServer server, String inClass) {
        JsonObject grade = server.find("grades", "inClass", inClass);
        return grade == null ? null : grade.get("inClassName").getAsString();
    }

    /**
     * Whether the area lies in the province, and in the city unless the city is left empty (市辖区).
     * A province without cities takes an empty city and area.
     */
    private static boolean knownArea(JsonObject state, JsonObject changes) {
        String province = text(changes, "province");
        String city = text(changes, "city");
        String area = text(changes, "area");
        for (JsonElement p : state.getAsJsonArray("areas")) {
            if (!province.equals(text(p.getAsJsonObject(), "name"))) {
                continue;
            }
            JsonArray cities = p.getAsJsonObject().getAsJsonArray("cList");
            if (cities.size() == 0 && city.isEmpty() && area.isEmpty()) {
                return true;
            }
            for (JsonElement c : cities) {
                if (city.isEmpty() || city.equals(text(c.getAsJsonObject(), "name"))) {
                    for (JsonElement a : c.getAsJsonObject().getAsJsonArray("aList")) {
                        if (area.equals(text(a.getAsJsonObject(), "name"))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** The bytes of the multipart field "file", or null. */
    private static byte[] filePart(StandInServer.Request request) {
        if (request.contentType == null || !request.contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
        String body = new String(request.bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                // The content runs to the line break before the next boundary.
                return part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
