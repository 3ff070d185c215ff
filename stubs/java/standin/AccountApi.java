package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Login, SMS codes, passwords and logout (padLogin/*). There is no SMS to send: a code is written
 * to the server's own output, and kept per mobile in the state's "smsCodes" until it is used.
 */
public class AccountApi implements StandInServer.Api {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        if (!state.has("smsCodes")) {
            state.add("smsCodes", new JsonObject());
        }
        JsonObject codes = state.getAsJsonObject("smsCodes");

        server.route("/padLogin/getCode", request -> {
            String mobile = request.text("mobile");
            if (server.find("students", "mobile", mobile) == null) {
                return StandInServer.refuse("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.addProperty(mobile, code);
            System.out.println("stand-in SMS to " + mobile + ": " + code);
            return StandInServer.ok(null);
        });
        server.route("/padLogin/studentLogin", request -> {
            JsonObject student = server.find("students", "mobile", request.text("mobile"));
            if (student == null || !student.get("password").getAsString().equals(request.text("password"))) {
                return StandInServer.refuse("手机号或密码错误");
            }
            return logIn(server, student);
        });
        server.route("/padLogin/identifyingCodeLogin", request -> {
            JsonObject student = server.find("students", "mobile", request.text("mobile"));
            if (student == null || !useCode(codes, request)) {
                return StandInServer.refuse("验证码错误");
            }
            return logIn(server, student);
        });
        server.route("/padLogin/resetPassword", request -> {
            JsonObject student = server.find("students", "mobile", request.text("mobile"));
            String password = request.text("newPassword");
            if (password == null || password.isEmpty() || !password.equals(request.text("confirmPassword"))) {
                return StandInServer.refuse("两次密码输入不一致");
            }
            if (student == null || !useCode(codes, request)) {
                return StandInServer.refuse("验证码错误");
            }
            student.addProperty("password", password);
            return StandInServer.ok(null);
        });
        server.studentRoute("/padLogin/updatePassword", (request, student) -> {
            String password = request.text("newPassword");
            if (!student.get("password").getAsString().equals(request.text("studentPassword"))) {
                return StandInServer.refuse("当前密码错误");
            }
            if (password == null || password.isEmpty() || !password.equals(request.text("confirmPassword"))) {
                return StandInServer.refuse("两次密码输入不一致");
            }
            student.addProperty("password", password);
            return StandInServer.ok(null);
        });
        server.studentRoute("/padLogin/studentLogout", (request, student) -> {
            state.getAsJsonObject("sessions").remove(request.token);
            return StandInServer.ok(null);
        });
    }

    /** Whether the request's code is the one last sent to its mobile; a used code is gone. */
    private static boolean useCode(JsonObject codes, StandInServer.Request request) {
        String mobile = request.text("mobile");
        JsonElement code = mobile == null ? null : codes.get(mobile);
        if (code == null || !code.getAsString().equals(request.text("code"))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** A new session token for the student. */
    private static Map<String, Object> logIn(StandInServer server, JsonObject student) {
        String token = UUID.randomUUID().toString();
        server.state().getAsJsonObject("sessions").addProperty(token, student.get("studentId").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"mobile", "studentName", "studentId"}) {
            data.put(key, student.get(key).getAsString());
        }
        data.put("token", token);
        return StandInServer.ok(data);
    }
}
