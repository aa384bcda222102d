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
    /** The status of a request that the server turns down, with the reason in msg. */
    public static final int REFUSED = 400;

    /** Thrown by a handler that turns its request down. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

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
        /** The bound WeChat user: openid, nickname and avatar; null while unbound. */
        public String[] wechat;

        User(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private int nextId = 10001;

    /** WeChat authorisation codes not yet used, with the WeChat user each stands for. */
    private final Map<String, String[]> wechatCodes = new ConcurrentHashMap<>();

    /** The newest release: version code, name, link, force flag, notes, MD5. */
    private volatile Object[] release = {1, "1.0", "", 0, "", ""};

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
        server.createContext("/tool/new_user", ex -> answer(ex, this::toolNewUser));
        server.createContext("/app/check_version", ex -> answer(ex, this::checkVersion));
        server.createContext("/user/wechat_login", ex -> answer(ex, this::wechatLogin));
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

    /** Issues a WeChat authorisation code for a WeChat user, as WeChat does when the user agrees. */
    public void addWechatCode(String code, String openid, String nickname, String headimgurl) {
        wechatCodes.put(code, new String[]{openid, nickname, headimgurl});
    }

    /** Publishes a release that the update check then offers. */
    public void publishRelease(int version, String versionName, String link, boolean force, String message,
            String apkMd5) {
        release = new Object[]{version, versionName, link, force ? 1 : 0, message, apkMd5};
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
            try {
                JsonObject result = call.handle(user, form);
                reply.addProperty("status", SUCCESS);
                reply.addProperty("msg", "success");
                if (result != null) {
                    reply.add("result", result);
                }
            } catch (Refused e) {
                reply.addProperty("status", REFUSED);
                reply.addProperty("msg", e.getMessage());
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
        String[][] tools = {{"体重指数", "bmi"}, {"喝水提醒", "water"}, {"用药提醒", "drug"},
                {"运动计时", "sport"}, {"步数趋势", "trend"}, {"在线客服", "service"}, {"关于我们", "about"},
                {"设置", "setting"}};
        for (String[] tool : tools) {
            JsonObject item = new JsonObject();
            item.addProperty("text", tool[0]);
            item.addProperty("icon", baseUrl() + "/img/tool/" + tool[1] + ".png");
            if (tool[1].equals("service")) {
                item.addProperty("url", baseUrl() + "/h5/service?uid=" + user.id);
            }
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

    private JsonObject toolNewUser(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        result.addProperty("user_img", user.wechat != null ? user.wechat[2] : baseUrl() + "/img/head/" + user.id + ".png");
        result.addProperty("user_name", user.wechat != null ? user.wechat[1] : user.nickname);
        result.addProperty("bind_wx", user.wechat != null);
        result.addProperty("zx_url", baseUrl() + "/h5/cancel?uid=" + user.id);
        JsonArray header = new JsonArray();
        String[][] functions = {{"1", "习惯打卡"}, {"2", "定时提醒"}, {"3", "科学测试"}, {"4", "健康评测"}, {"5", "运动记录"}};
        for (String[] f : functions) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(f[0]));
            item.addProperty("jlpc_id", f[0].equals("4") ? Integer.parseInt(EVALUATIONS[0][0]) : 0);
            item.addProperty("img", baseUrl() + "/img/function/" + f[0] + ".png");
            item.addProperty("text", f[1]);
            header.add(item);
        }
        result.add("header_list", header);
        JsonArray about = new JsonArray();
        String[][] tasks = {{"1", "用户协议", "agreement"}, {"1", "隐私政策", "privacy"}, {"2", "关于我们", ""},
                {"3", "账号安全", ""}, {"4", "检查更新", ""}, {"5", "常见问题", "faq"}};
        for (String[] t : tasks) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(t[0]));
            item.addProperty("img", baseUrl() + "/img/task/" + t[0] + ".png");
            item.addProperty("text", t[1]);
            if (!t[2].isEmpty()) {
                item.addProperty("url", baseUrl() + "/h5/" + t[2] + "?uid=" + user.id);
            }
            about.add(item);
        }
        result.add("aboutList", about);
        return result;
    }

    private JsonObject checkVersion(User user, Map<String, String> form) {
        Object[] r = release;
        JsonObject result = new JsonObject();
        result.addProperty("version", (Integer) r[0]);
        result.addProperty("versionname", (String) r[1]);
        result.addProperty("link", (String) r[2]);
        result.addProperty("is_force", (Integer) r[3]);
        result.addProperty("message", (String) r[4]);
        result.addProperty("apkMd5", (String) r[5]);
        return result;
    }

    /** Trades a WeChat code (usable once) for its WeChat user, who is then bound to this user. */
    private JsonObject wechatLogin(User user, Map<String, String> form) {
        String[] wechat = wechatCodes.remove(form.getOrDefault("code", ""));
        if (wechat == null) {
            throw new Refused("微信授权失败");
        }
        user.wechat = wechat;
        JsonObject result = new JsonObject();
        result.addProperty("openid", wechat[0]);
        result.addProperty("nickname", wechat[1]);
        result.addProperty("headimgurl", wechat[2]);
        return result;
    }

    /** Cancels the account: its token no longer signs in. */
    private JsonObject clearUser(User user, Map<String, String> form) {
        usersByToken.values().remove(user);
        return null;
    }
}
