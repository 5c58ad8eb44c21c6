// Stand-in for the app's servers: its backend (AppBaseApplication.getBaseUrl()), the course hosts api.courses.example and
// api.coursehub.example, the update/start-ad host api.appmanagement.test.example and the picture object store
// (oss.industrial.example), seeded from seed.json beside it. Reached directly or as the JVM's HTTP proxy.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String OSS = "oss.industrial.example";
    private static final Pattern PAGED = Pattern.compile("(.+)/(\\d+)/(\\d+)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File dir;
    private final JsonObject db;
    private final JsonObject backend;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // id -> user
    private final Map<String, String> tokens = new HashMap<>();           // token -> user id
    private final Map<String, String> sms = new HashMap<>();              // mobile -> code
    private final Set<String> likes = new HashSet<>();                    // userId/thanksId
    private final Map<String, Integer> study = new HashMap<>();           // userId/courseId -> catalog id
    private final Map<String, byte[]> objects = new HashMap<>();          // host+path -> stored body
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Random random = new Random();
    private int userCount;

    /** A reply other than success: HTTP 200 with success=false, or another HTTP status. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        File seed = new File(System.getProperty("backend.seed", "stubs/server/backend/seed.json"));
        dir = seed.getAbsoluteFile().getParentFile();
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(r, JsonObject.class);
        }
        backend = db.getAsJsonObject("backend");
        for (JsonElement u : db.getAsJsonArray("users")) users.put(str(u, "id"), u.getAsJsonObject());
        userCount = users.size();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The code last sent to this mobile number, for tests. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** A record of the seed ("version", "startAd"), for tests to change what the server answers. */
    public synchronized JsonObject record(String key) {
        return db.getAsJsonObject(key);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Backend stand-in listening on port " + server.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = uri.getPath();
        if (host.endsWith(OSS)) {
            object(ex, host + path);
        } else if (path.startsWith("/static/") && !path.contains("..")) {
            File f = new File(dir, path.substring(1));
            if (f.isFile()) bytes(ex, Files.readAllBytes(f.toPath()), type(f.getName()));
            else json(ex, 404, fail("no file " + path));
        } else {
            Map<String, String> p = params(ex, uri);
            JsonObject reply;
            try {
                synchronized (this) {
                    reply = route(path.replaceAll("^/+|/+$", ""), p, ex);
                }
            } catch (Failure f) {
                json(ex, f.status, fail(f.getMessage()));
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                json(ex, 500, fail(e.toString()));
                return;
            }
            json(ex, 200, reply);
        }
    }

    private JsonObject route(String path, Map<String, String> p, HttpExchange ex) {
        Matcher m;
        switch (path) {
            case "common/request-sms": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty()) throw new Failure(200, "请输入手机号");
                StringBuilder code = new StringBuilder();
                // No SMS goes out: the digits are only printed and kept in memory for smsCode,
                // unlike a real SMS endpoint, which delivers them to the phone.
                for (int i = db.get("smsCodeLength").getAsInt(); i > 0; i--) code.append(random.nextInt(10));
                sms.put(mobile, code.toString());
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok(null, "发送成功");
            }
            case "login/mobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty() || !p.getOrDefault("code", "").equals(sms.get(mobile))) throw new Failure(200, "验证码错误");
                sms.remove(mobile);
                JsonObject user = users.values().stream().filter(u -> mobile.equals(str(u, "mobile"))).findFirst().orElse(null);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", "u" + ++userCount);
                    user.addProperty("mobile", mobile);
                    user.addProperty("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                    user.addProperty("avatar", "http://files.industrial.example/static/gray.png");
                    user.addProperty("companyId", "");
                    user.addProperty("companyName", "");
                    users.put(str(user, "id"), user);
                }
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, str(user, "id"));
                JsonObject reply = user.deepCopy();
                reply.addProperty("token", token);
                return ok(reply, "登录成功");
            }
            case "user/modify_name":
            case "user/modify_avatar": {
                JsonObject user = user(ex, true);
                String key = path.endsWith("name") ? "name" : "avatar";
                user.addProperty(key, p.getOrDefault(key, ""));
                return ok(user, "修改成功");
            }
            case "user/cancel-account": {
                String id = str(user(ex, true), "id");
                users.remove(id);
                tokens.values().removeIf(id::equals);
                for (JsonElement t : backend.getAsJsonArray("case/customer-thanks")) {
                    if (likes.remove(id + "/" + str(t, "thanksId"))) addLikes(t, -1);
                }
                study.keySet().removeIf(k -> k.startsWith(id + "/"));
                return ok(null, "账号已注销");
            }
            case "user/customer-like": {
                String id = str(user(ex, true), "id");
                JsonObject t = find(backend.getAsJsonArray("case/customer-thanks"), "thanksId", p.get("thanksId"), "未找到该鸣谢");
                String key = id + "/" + str(t, "thanksId");
                boolean liked = likes.add(key);
                if (!liked) likes.remove(key);
                addLikes(t, liked ? 1 : -1);
                return ok(thanks(t, id), liked ? "点赞成功" : "已取消点赞");
            }
            case "service/group-list": {
                JsonArray groups = new JsonArray();
                for (JsonElement g : db.getAsJsonArray("serviceGroups")) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    JsonArray detail = new JsonArray();
                    for (JsonElement s : backend.getAsJsonArray("service")) {
                        if (str(s, "groupName").equals(str(g, "groupName"))) detail.add(s);
                    }
                    group.add("detail", detail);
                    groups.add(group);
                }
                return ok(groups, "ok");
            }
            case "api/course/doStudy": {
                String catalogId = p.getOrDefault("catalogId", "");
                for (JsonElement c : db.getAsJsonArray("courses")) {
                    for (JsonElement cat : c.getAsJsonObject().getAsJsonArray("catalogList")) {
                        if (str(cat, "id").equals(catalogId)) {
                            study.put(userId(ex) + "/" + str(c, "id"), cat.getAsJsonObject().get("id").getAsInt());
                            return ok(cat, "ok");
                        }
                    }
                }
                throw new Failure(200, "未找到该章节");
            }
            case "version/file/app": {
                JsonObject v = db.getAsJsonObject("version");
                if (!str(v, "bundle").equals(p.get("bundle"))) throw new Failure(200, "发布平台未找到此APP");
                return ok(v, "ok");
            }
            case "version/image/start/app":
                return ok(db.get("startAd"), "ok");
            case "case/customer-thanks-display-image":
            case "report-data":
            case "solution/banner":
            case "cooperation/bank/banner":
            case "software/category-list":
                return ok(backend.get(path), "ok");
        }
        String uid = userId(ex);
        if (path.startsWith("api/course/")) {
            String[] s = path.split("/");
            if (s.length == 5 && s[2].equals("getCategoryList")) {
                JsonArray out = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("courseCategories")) if (str(c, "parentId").equals(s[4])) out.add(c);
                return ok(out, "ok");
            }
            if (s.length == 4 && s[2].equals("getCourseDetails")) {
                JsonObject c = find(db.getAsJsonArray("courses"), "id", s[3], "未找到该课程").deepCopy();
                JsonArray catalogs = c.getAsJsonArray("catalogList");
                Integer last = study.get(uid + "/" + s[3]);
                c.addProperty("lastStudy", last != null ? last : catalogs.size() > 0 ? catalogs.get(0).getAsJsonObject().get("id").getAsInt() : 0);
                return ok(c, "ok");
            }
            boolean recommend = s.length == 6 && s[2].equals("getTodayRecommendationList");
            if (recommend || s.length == 7 && s[2].equals("getCourseList")) {
                String title = p.getOrDefault("title", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (recommend ? c.get("recommend").getAsBoolean()
                            : str(c, "title").contains(title) && (s[6].equals("0") || str(c, "categoryId").equals(s[6]))) list.add(c);
                }
                list.sort("ReadCnt".equals(p.get("sort")) ? Comparator.comparingInt((JsonObject c) -> -c.get("readCnt").getAsInt())
                        : Comparator.comparingInt((JsonObject c) -> -c.get("id").getAsInt()));
                JsonArray out = new JsonArray();
                for (JsonObject c : page(list, s[4], s[5])) {
                    JsonObject course = new JsonObject();
                    for (String k : new String[]{"id", "title", "flag", "coverImg", "readCnt"}) course.add(k, c.get(k));
                    course.addProperty("totalCnt", c.getAsJsonArray("catalogList").size());
                    out.add(course);
                }
                JsonObject datas = new JsonObject();
                datas.add("list", out);
                JsonObject reply = ok(null, "ok");
                reply.add("datas", datas);
                return reply;
            }
        } else if (path.endsWith("/list") && backend.has(path.substring(0, path.length() - 5))) {
            List<JsonElement> all = list(backend.getAsJsonArray(path.substring(0, path.length() - 5)));
            int num = Integer.parseInt(p.getOrDefault("num", String.valueOf(all.size())));
            JsonArray out = new JsonArray();
            all.stream().limit(num).forEach(out::add);
            return ok(out, "ok");
        } else if ((m = PAGED.matcher(path)).matches() && backend.has(m.group(1))) {
            List<JsonElement> all = list(backend.getAsJsonArray(m.group(1)));
            if (m.group(1).equals("software")) {
                String category = p.getOrDefault("categoryId", "-1"), keyword = p.getOrDefault("keyword", "");
                all.removeIf(a -> !(category.equals("-1") || str(a, "categoryId").equals(category)) || !str(a, "name").contains(keyword));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : page(all, m.group(2), m.group(3))) out.add(m.group(1).equals("case/customer-thanks") ? thanks(e, uid) : e);
            JsonObject data = new JsonObject();
            data.add("list", out);
            data.addProperty("total", all.size());
            return ok(data, "ok");
        } else if (path.startsWith("software/")) {
            return ok(find(backend.getAsJsonArray("software"), "appId", path.substring(9), "未找到该软件"), "ok");
        }
        throw new Failure(404, "no such path: " + path);
    }

    /** The user the Custom header names; a required one that is absent fails, an unknown token is HTTP 401. */
    private JsonObject user(HttpExchange ex, boolean required) {
        String token = "";
        try {
            byte[] json = Base64.getDecoder().decode(ex.getRequestHeaders().getFirst("Custom").trim());
            token = str(GSON.fromJson(new String(json, StandardCharsets.UTF_8), JsonObject.class), "token");
        } catch (Exception ignored) {
            // absent or unreadable header: anonymous
        }
        JsonObject user = users.get(tokens.get(token));
        if (required && user == null) throw token.isEmpty() ? new Failure(200, "请先登录") : new Failure(401, "登录过期");
        return user;
    }

    private String userId(HttpExchange ex) {
        JsonObject u = user(ex, false);
        return u == null ? "" : str(u, "id");
    }

    private JsonObject thanks(JsonElement t, String userId) {
        JsonObject copy = t.getAsJsonObject().deepCopy();
        copy.addProperty("todayLikes", likes.contains(userId + "/" + str(t, "thanksId")));
        return copy;
    }

    private static void addLikes(JsonElement t, int delta) {
        t.getAsJsonObject().addProperty("likes", t.getAsJsonObject().get("likes").getAsInt() + delta);
    }

    private static JsonObject find(JsonArray array, String key, String value, String missing) {
        for (JsonElement e : array) if (str(e, key).equals(value)) return e.getAsJsonObject();
        throw new Failure(200, missing);
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int s = Integer.parseInt(size), from = Math.min(all.size(), Math.max(0, (Integer.parseInt(page) - 1) * s));
        return all.subList(from, Math.min(all.size(), from + s));
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    /** Query, urlencoded form and JSON body parameters, merged. */
    private static Map<String, String> params(HttpExchange ex, URI uri) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(uri.getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) {
            GSON.fromJson(body, JsonObject.class).entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** The object store: PUT or POST stores the body under host and path, GET serves it back. */
    private void object(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                objects.put(key, body);
                objectTypes.put(key, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            }
            ex.sendResponseHeaders(200, -1);
            return;
        }
        byte[] body;
        String type;
        synchronized (this) {
            body = objects.get(key);
            type = objectTypes.get(key);
        }
        if (body == null) json(ex, 404, fail("no object " + key));
        else bytes(ex, body, type.equals("null") ? type(key) : type);
    }

    /** Sends bytes, honouring a single "bytes=a-b" Range (for the video player). */
    private static void bytes(HttpExchange ex, byte[] b, String type) throws IOException {
        int from = 0, to = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches() && Integer.parseInt(m.group(1)) < b.length) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b, from, to - from + 1);
        }
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }
}
