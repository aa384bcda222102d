/*
 * Stand-in for the app's own server (the reward and tool server the clients in
 * com.garrilix.common.network call), which cannot be had here. A small HTTP server on localhost
 * (the JDK's com.sun.net.httpserver): one handler per call, form posts in, replies in the
 * envelope {status, msg, result} the clients read, computed from a small in-memory state.
 */
package com.garrilix.server.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    public static final int SUCCESS = 200;
    /** The status that sends the app to its login screen. */
    public static final int NOT_SIGNED_IN = 11007;

    /** Evaluations: id, name, subtitle, question count, minutes. */
    private static final String[][] EVALUATIONS = {
            {"1", "健康评测", "了解身体状况", "10", "3"},
            {"2", "疼痛等级", "评估疼痛程度", "8", "2"},
            {"3", "心理评测", "了解心理状态", "12", "5"}};
    private static final String[] MEDALS = {"初次打卡", "步行一万", "连续七天", "评测达人"};

    /** A signed-in user: id, nickname and the days on which each medal was earned. */
    public static class User {
        public final String id;
        public String nickname;
        public final Map<String, String> medals = new LinkedHashMap<>();
        /** Uploaded step records: steps and stride length, oldest first. */
        public final List<String[]> steps = new ArrayList<>();

        User(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private int nextId = 10001;

    /** How many users took each evaluation, by id. */
    private final Map<String, Integer> evaluationsTaken = new ConcurrentHashMap<>();

    /** Starts on the loopback address; port 0 picks a free one. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tool/user", ex -> answer(ex, this::toolUser));
        server.createContext("/tool/user_more", ex -> answer(ex, this::toolUserMore));
        server.createContext("/tool/my_medal", ex -> answer(ex, this::myMedal));
        server.createContext("/tool/evaluate_list", ex -> answer(ex, this::evaluateList));
        server.createContext("/tool/upload_steps", ex -> answer(ex, this::uploadSteps));
        server.createContext("/user/clear", ex -> answer(ex, this::clearUser));
        server.createContext("/tool/edit_nickname", ex -> answer(ex, this::editNickname));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Signs a user up, with the sign-up medal earned today, and returns its token. */
    public synchronized String addUser(String nickname) {
        String token = UUID.randomUUID().toString();
        User user = new User(String.valueOf(nextId++), nickname);
        user.medals.put(MEDALS[0], LocalDate.now().toString());
        usersByToken.put(token, user);
        return token;
    }

    public User user(String token) {
        return usersByToken.get(token);
    }

    private interface Call {
        JsonObject handle(User user, Map<String, String> form);
    }

    private void answer(HttpExchange ex, Call call) throws IOException {
        Map<String, String> form = readForm(ex.getRequestBody());
        User user = usersByToken.get(form.getOrDefault("token", ""));
        JsonObject reply = new JsonObject();
        if (user == null || !user.id.equals(form.get("user_id"))) {
            reply.addProperty("status", NOT_SIGNED_IN);
            reply.addProperty("msg", "登录已失效，请重新登录");
        } else {
            reply.addProperty("status", SUCCESS);
            reply.addProperty("msg", "success");
            JsonObject result = call.handle(user, form);
            if (result != null) {
                reply.add("result", result);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonObject toolUser(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        result.addProperty("userImg", baseUrl() + "/img/head/" + user.id + ".png");
        JsonArray about = new JsonArray();
        String[][] pages = {{"用户协议", "agreement"}, {"隐私政策", "privacy"}, {"常见问题", "faq"},
                {"注销账户", "cancel"}};
        for (String[] page : pages) {
            JsonObject item = new JsonObject();
            item.addProperty("text", page[0]);
            item.addProperty("url", baseUrl() + "/h5/" + page[1] + "?uid=" + user.id);
            about.add(item);
        }
        result.add("aboutList", about);
        return result;
    }

    private JsonObject toolUserMore(User user, Map<String, String> form) {
        JsonArray about = new JsonArray();
        String[][] tools = {{"体重指数", "bmi"}, {"喝水提醒", "water"}, {"用药提醒", "drug"}};
        for (String[] tool : tools) {
            JsonObject item = new JsonObject();
            item.addProperty("text", tool[0]);
            item.addProperty("icon", baseUrl() + "/img/tool/" + tool[1] + ".png");
            about.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("aboutList", about);
        return result;
    }

    private JsonObject myMedal(User user, Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < MEDALS.length; i++) {
            String day = user.medals.get(MEDALS[i]);
            JsonObject item = new JsonObject();
            item.addProperty("flag", day == null ? "0" : "1");
            item.addProperty("img1", baseUrl() + "/img/medal/" + i + ".png");
            item.addProperty("img2", baseUrl() + "/img/medal/" + i + "_gray.png");
            item.addProperty("riQi", day == null ? "" : day);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("medalNum", user.medals.size());
        result.add("list", list);
        return result;
    }

    private JsonObject evaluateList(User user, Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (String[] e : EVALUATIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(e[0]));
            item.addProperty("classImage", baseUrl() + "/img/evaluate/" + e[0] + ".png");
            item.addProperty("className", e[1]);
            item.addProperty("sub_title", e[2]);
            item.addProperty("testNum", evaluationsTaken.getOrDefault(e[0], 0));
            item.addProperty("dimuCount", Integer.parseInt(e[3]));
            item.addProperty("testTime", Integer.parseInt(e[4]));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonObject uploadSteps(User user, Map<String, String> form) {
        user.steps.add(new String[]{form.getOrDefault("steps", "0"), form.getOrDefault("len", "0")});
        JsonObject result = new JsonObject();
        result.addProperty("recordNumber", user.steps.size());
        return result;
    }

    /** Renames the user to the trimmed nickname; a blank one keeps the old name. */
    private JsonObject editNickname(User user, Map<String, String> form) {
        String nickname = form.getOrDefault("nickname", "").trim();
        if (!nickname.isEmpty()) {
            user.nickname = nickname;
        }
        JsonObject result = new JsonObject();
        result.addProperty("nickname", user.nickname);
        return result;
    }

    /** Cancels the account: its token no longer signs in. */
    private JsonObject clearUser(User user, Map<String, String> form) {
        usersByToken.values().remove(user);
        return null;
    }
}
