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
            {"1", "颈椎健康评测", "了解颈椎的健康状况", "10", "3"},
            {"2", "情绪自动思维心理评测", "了解负面情绪的程度", "5", "2"},
            {"3", "疼痛等级评测", "评估当前的疼痛程度", "1", "1"}};
    private static final String[] MEDALS = {"初次打卡", "步行一万", "连续七天", "评测达人"};

    /** The medal that taking a first evaluation earns. */
    private static final String EVALUATION_MEDAL = MEDALS[3];

    /** One question: its text and options; a question without options is a slider read 0..max. */
    private static final class Question {
        final String text;
        final String[] options;
        final int max;

        Question(String text, String... options) {
            this(text, options.length - 1, options);
        }

        Question(String text, int max, String[] options) {
            this.text = text;
            this.options = options;
            this.max = max;
        }

        static Question slider(String text, int max) {
            return new Question(text, max, new String[0]);
        }
    }

    /**
     * An evaluation's intro, questions and readings. A percent evaluation scores the mean share of
     * each answer's maximum (0–100); any other scores the sum of the answers. The score falls in
     * the first band whose upper bound it does not pass; each band has its reading (the result)
     * and its advice.
     */
    private static final class Evaluation {
        final String whyTitle, whyContent, whyResult, getContent, basicContent;
        final String[] recommend;
        final Question[] questions;
        final boolean percent;
        final int[] bands;
        final String[][] readings;

        Evaluation(String[] why, String[] recommend, Question[] questions, boolean percent,
                int[] bands, String[][] readings) {
            this.whyTitle = why[0];
            this.whyContent = why[1];
            this.whyResult = why[2];
            this.getContent = why[3];
            this.basicContent = why[4];
            this.recommend = recommend;
            this.questions = questions;
            this.percent = percent;
            this.bands = bands;
            this.readings = readings;
        }
    }

    private static final String[] NECK_LEVELS = {"完全没有", "很轻微", "中等程度", "比较严重", "非常严重", "无法忍受"};

    /** The evaluations' contents, by the ids of {@link #EVALUATIONS}. */
    private static final Map<String, Evaluation> EVALUATION_CONTENT = new HashMap<>();

    static {
        EVALUATION_CONTENT.put("1", new Evaluation(
                new String[]{"为什么要做颈椎健康评测？",
                        "长时间低头看手机、伏案工作，会让颈部肌肉和椎间盘长期承压。颈椎问题往往从轻微的酸痛开始，容易被忽视。",
                        "根据你在疼痛、日常生活、工作和睡眠等方面受颈部影响的程度，给出颈椎障碍指数和对应等级。",
                        "了解颈椎当前的功能状况，以及适合你的护理和锻炼建议。",
                        "评测参考常用的颈部功能障碍自评方法，结果仅供参考，不能代替医生诊断。"},
                new String[]{"久坐办公人群", "低头族", "长途司机", "学生", "颈肩酸痛人群"},
                new Question[]{
                        new Question("你颈部疼痛的程度如何？", NECK_LEVELS),
                        new Question("洗漱、穿衣等生活自理受颈部影响吗？", "能正常自理，不会加重疼痛",
                                "能自理，但会加重疼痛", "自理时疼痛，需要放慢动作", "大部分能自理，需要一些帮助",
                                "大部分事情需要帮助", "无法自理"),
                        new Question("提起重物时情况如何？", "能提重物，不会加重疼痛", "能提重物，但会加重疼痛",
                                "无法从地上提起重物，放在高处可以", "只能提起中等重量的物品", "只能提起很轻的物品",
                                "什么都提不起来"),
                        new Question("阅读时颈部的感觉如何？", "想读多久都可以，没有疼痛", "想读多久都可以，轻微疼痛",
                                "想读多久都可以，中等疼痛", "因为疼痛不能读太久", "因为疼痛几乎无法阅读", "完全不能阅读"),
                        new Question("你会头痛吗？", "从不头痛", "偶尔轻微头痛", "偶尔中等头痛", "经常中等头痛",
                                "经常严重头痛", "几乎一直头痛"),
                        new Question("集中注意力时情况如何？", "能完全集中", "稍有困难", "有一定困难", "比较困难",
                                "非常困难", "完全无法集中"),
                        new Question("工作受颈部影响吗？", "能做想做的所有工作", "能做日常工作，但不能更多",
                                "能做大部分日常工作", "不能做日常工作", "几乎做不了任何工作", "完全不能工作"),
                        new Question("开车或长时间乘车时颈部疼痛吗？", NECK_LEVELS),
                        new Question("睡眠受颈部影响吗？", "完全不受影响", "影响很小（少睡不到1小时）",
                                "有些影响（少睡1–2小时）", "中等影响（少睡2–3小时）", "影响较大（少睡3–5小时）",
                                "完全无法入睡"),
                        new Question("参加娱乐活动时情况如何？", "都能参加，没有疼痛", "都能参加，有些疼痛",
                                "因为疼痛只能参加大部分", "因为疼痛只能参加少部分", "几乎不能参加", "完全不能参加")},
                true, new int[]{20, 40, 60, 100},
                new String[][]{
                        {"你的颈椎功能良好，日常生活基本不受颈部影响。", "保持良好姿势，每低头30分钟抬头活动一下颈部，继续保持。"},
                        {"你的颈椎有轻度功能障碍，部分活动时会感到不适。", "减少长时间低头，枕头高度适中，每天做几组颈部伸展和耸肩放松。"},
                        {"你的颈椎有中度功能障碍，已经影响到工作和休息。", "注意颈部保暖，避免长时间伏案，可配合热敷与缓和的颈部锻炼，症状持续请就医。"},
                        {"你的颈椎功能障碍较重，颈部问题明显影响日常生活。", "建议尽快到医院骨科或康复科就诊，在医生指导下治疗，避免自行剧烈按摩或扭转颈部。"}}));
        EVALUATION_CONTENT.put("2", new Evaluation(
                new String[]{"为什么要做情绪自动思维评测？",
                        "自动思维是遇到事情时脑中一闪而过的念头。消极的自动思维会放大负面情绪，而我们常常察觉不到它。",
                        "根据你在自责、悲观、过度推测等方面的想法，以及负面情绪对生活的影响，给出负面情绪程度。",
                        "认识自己的思维习惯，以及调节情绪的小方法。",
                        "评测参考认知行为疗法中常用的自动思维自评思路，结果仅供参考，不能代替专业心理评估。"},
                null,
                new Question[]{
                        new Question("遇到不顺心的事时，你会先想到“都是我的错”吗？", "从不", "偶尔", "经常", "总是"),
                        new Question("过去两周，你多久会觉得“事情不会变好了”？", "没有", "有几天", "一半以上时间", "几乎每天"),
                        Question.slider("过去一周，负面情绪对你生活的影响有多大？请拖动滑块选择", 100),
                        new Question("别人没有及时回复消息时，你会认为对方讨厌你吗？", "不会", "偶尔会", "经常会", "总是会"),
                        new Question("你会因为一次失败就认定自己“什么都做不好”吗？", "不会", "偶尔会", "经常会", "总是会")},
                true, new int[]{20, 40, 60, 100},
                new String[][]{
                        {"你的负面情绪程度较低，能比较客观地看待遇到的事情。", "保持规律作息和运动，继续用积极的方式面对压力。"},
                        {"你有一些负面的自动思维，偶尔会被情绪影响。", "当消极念头出现时，试着写下来，再问问自己“有什么证据支持它”。"},
                        {"你的负面自动思维较多，情绪已经明显影响到生活。", "尝试每天记录情绪和想法，多和信任的人交流，必要时寻求心理咨询。"},
                        {"你的负面情绪程度较重，消极想法占据了大部分时间。", "建议尽快寻求专业心理咨询师或医生的帮助，不要独自承受。"}}));
        EVALUATION_CONTENT.put("3", new Evaluation(
                new String[]{"为什么要做疼痛等级评测？",
                        "疼痛是身体发出的信号。用0到10分给疼痛打分，可以更准确地记录和描述疼痛。",
                        "根据你选择的分数，给出疼痛等级和对应建议。",
                        "了解当前疼痛的程度，以及是否需要就医。",
                        "评测采用常用的0–10分数字评分法，结果仅供参考。"},
                null,
                new Question[]{Question.slider("请根据你此刻的感受，拖动滑块选择疼痛程度（0分为无痛，10分为最痛）", 10)},
                false, new int[]{0, 3, 6, 10},
                new String[][]{
                        {"你目前没有疼痛，身体状态良好。", ""},
                        {"轻度疼痛：疼痛可以忍受，不影响睡眠和日常活动。注意休息，避免劳累。", ""},
                        {"中度疼痛：疼痛明显，已影响睡眠或日常活动。建议减少活动并及时就医。", ""},
                        {"重度疼痛：疼痛剧烈，难以忍受。请尽快就医。", ""}}));
    }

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
        server.createContext("/tool/evaluate_why", ex -> answer(ex, this::evaluateWhy));
        server.createContext("/tool/evaluate_timu", ex -> answer(ex, this::evaluateTimu));
        server.createContext("/tool/evaluate_submit", ex -> answer(ex, this::evaluateSubmit));
        server.createContext("/tool/upload_steps", ex -> answer(ex, this::uploadSteps));
        server.createContext("/user/clear", ex -> answer(ex, this::clearUser));
        server.createContext("/tool/edit_nickname", ex -> answer(ex, this::editNickname));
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

    private static Evaluation evaluation(Map<String, String> form) {
        return EVALUATION_CONTENT.get(form.getOrDefault("id", ""));
    }

    private static String[] evaluationRow(String id) {
        for (String[] e : EVALUATIONS) {
            if (e[0].equals(id)) return e;
        }
        return null;
    }

    /** An evaluation's intro page; no result for an unknown id. */
    private JsonObject evaluateWhy(User user, Map<String, String> form) {
        Evaluation evaluation = evaluation(form);
        String[] row = evaluationRow(form.getOrDefault("id", ""));
        if (evaluation == null || row == null) return null;
        JsonObject info = new JsonObject();
        info.addProperty("testNum", evaluationsTaken.getOrDefault(row[0], 0));
        info.addProperty("dimuCount", evaluation.questions.length);
        info.addProperty("testTime", Integer.parseInt(row[4]));
        info.addProperty("whyTitle", evaluation.whyTitle);
        info.addProperty("whyContent", evaluation.whyContent);
        info.addProperty("whyResult", evaluation.whyResult);
        info.addProperty("getContent", evaluation.getContent);
        info.addProperty("basicContent", evaluation.basicContent);
        if (evaluation.recommend != null) {
            JsonArray recommend = new JsonArray();
            for (String r : evaluation.recommend) recommend.add(r);
            info.add("recommend", recommend);
        }
        JsonObject result = new JsonObject();
        result.add("info", info);
        return result;
    }

    /** An evaluation's questions, each with its options as a JSON array text. */
    private JsonObject evaluateTimu(User user, Map<String, String> form) {
        Evaluation evaluation = evaluation(form);
        if (evaluation == null) return null;
        JsonArray timu = new JsonArray();
        for (Question q : evaluation.questions) {
            JsonArray options = new JsonArray();
            for (String o : q.options) options.add(o);
            JsonObject item = new JsonObject();
            item.addProperty("question", q.text);
            item.addProperty("choice", gson.toJson(options));
            timu.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("timu", timu);
        return result;
    }

    /**
     * Scores the answers ("selectOption": one per question, comma-separated, an option index or a
     * slider value) and counts the evaluation as taken, earning the user the evaluation medal.
     * Answers missing, extra or out of range give no result.
     */
    private JsonObject evaluateSubmit(User user, Map<String, String> form) {
        Evaluation evaluation = evaluation(form);
        if (evaluation == null) return null;
        String[] answers = form.getOrDefault("selectOption", "").split(",", -1);
        if (answers.length != evaluation.questions.length) return null;
        double share = 0;
        int sum = 0;
        for (int i = 0; i < answers.length; i++) {
            int answer;
            try {
                answer = Integer.parseInt(answers[i].trim());
            } catch (NumberFormatException e) {
                return null;
            }
            Question q = evaluation.questions[i];
            if (answer < 0 || answer > q.max) return null;
            sum += answer;
            share += (double) answer / q.max;
        }
        int score = evaluation.percent
                ? (int) Math.round(share * 100 / answers.length) : sum;
        int band = 0;
        while (band < evaluation.bands.length - 1 && score > evaluation.bands[band]) band++;
        evaluationsTaken.merge(form.get("id"), 1, Integer::sum);
        user.medals.putIfAbsent(EVALUATION_MEDAL, LocalDate.now().toString());
        JsonObject result = new JsonObject();
        result.addProperty("baiFen", score);
        result.addProperty("tv1", evaluation.readings[band][0]);
        result.addProperty("tv12", evaluation.readings[band][1]);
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
