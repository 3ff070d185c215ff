package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend and the classroom's service, which are not to be had here: a
 * small HTTP server on 127.0.0.1 that answers the app's requests from in-memory state seeded by
 * stubs/seed.json. Each area's endpoints are registered by one Api class. Answers carry the
 * wrapper that the screens read: code ("0" done, "1" refused, "1000" session ended), msg, data.
 */
public class StandInServer {

    /** An endpoint: answers a request from the state. */
    public interface Route {
        Object answer(Request request);
    }

    /** An endpoint for a logged-in student, given the student of the request's session. */
    public interface StudentRoute {
        Object answer(Request request, JsonObject student);
    }

    /** One area's endpoints. */
    public interface Api {
        void register(StandInServer server);
    }

    /** What a route is given: the token header, the JSON body and the raw bytes. */
    public static class Request {
        public final String token;
        public final JsonObject body;
        public final byte[] bytes;
        public final String contentType;

        Request(String token, byte[] bytes, String contentType) {
            this.token = token;
            this.bytes = bytes;
            this.contentType = contentType;
            JsonObject parsed = null;
            if (contentType == null || contentType.contains("json")) {
                try {
                    JsonElement element = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
                    parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
                } catch (RuntimeException notJson) {
                    parsed = null;
                }
            }
            this.body = parsed == null ? new JsonObject() : parsed;
        }

        /** A body value as text, or null. */
        public String text(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject state;
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        state = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(
                System.getProperty("zk.seed", "stubs/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Api api : new Api[]{new AccountApi(), new ClassroomApi(), new LearningApi(), new ProfileApi(), new HomeApi(),
                new CourseApi()}) {
            api.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Routes the path for a logged-in student; without a live session the answer is expired(). */
    public void studentRoute(String path, StudentRoute route) {
        route(path, request -> {
            JsonObject student = student(request);
            return student == null ? expired() : route.answer(request, student);
        });
    }

    /** The seeded state, shared by all areas. */
    public JsonObject state() {
        return state;
    }

    /** The student whose session token the request carries, or null for none or an ended one. */
    public JsonObject student(Request request) {
        JsonObject sessions = state.getAsJsonObject("sessions");
        if (request.token == null || !sessions.has(request.token)) {
            return null;
        }
        return find("students", "studentId", sessions.get(request.token).getAsString());
    }

    /** The entry of the state's list whose key has the value, or null. */
    public JsonObject find(String list, String key, String value) {
        return find(state.getAsJsonArray(list), key, value);
    }

    /** The entry of the list whose key has the value, or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement entry : list) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = answer("0", "成功");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> refuse(String msg) {
        return answer("1", msg);
    }

    public static Map<String, Object> expired() {
        return answer("1000", "登录已失效，请重新登录");
    }

    private static Map<String, Object> answer(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] bytes = readAll(exchange.getRequestBody());
        Route route = routes.get(path);
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = refuse("no such endpoint: " + path);
        } else {
            synchronized (this) {
                answer = route.answer(new Request(exchange.getRequestHeaders().getFirst("x_access_token"),
                        bytes, exchange.getRequestHeaders().getFirst("Content-Type")));
            }
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = "application/octet-stream";
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server on the port given (8080 without one) until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server at " + server.url());
    }
}
