/*
 * Stand-in for the app's own server (the reward and tool server the clients in
 * com.garrilix.common.network call), which cannot be had here. A small HTTP server on localhost
 * (the JDK's com.sun.net.httpserver): one handler per call, form posts in, replies in the
 * envelope {status, msg, result} the clients read, computed from a small in-memory state.
 */
package com.garrilix.server.stub;

import com.garrilix.common.utils.ali.AliAuthHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
        final int status;

        Refused(String message) {
            this(REFUSED, message);
        }

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The status of a reward that was already given. */
    public static final int ALREADY_DONE = 304;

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
        /** Gold coins; money in yuan (the walk wallet) and in the red-envelope wallet. */
        public int gold;
        public double money;
        /** Answer lives left today. */
        public int lives = 3;
        /** Days signed in one after another, and the last day signed. */
        public int signDays;
        public LocalDate lastSignDay;
        /** The day the sign-in subsidy was last given. */
        public LocalDate lastSubsidyDay;
        /** Withdraw records: amount, way, day, state. */
        public final List<String[]> withdraws = new ArrayList<>();
        /** Rewards given once: task ids, red envelopes, activities, by key. */
        public final Map<String, String> given = new LinkedHashMap<>();
        /** Gold draws not yet doubled, by draw id. */
        public final Map<String, Integer> draws = new LinkedHashMap<>();
        /** Claims per page of the sport (yundong) pages. */
        public final Map<String, Integer> pageClaims = new HashMap<>();
        /** Reported stats events and their counts. */
        public final Map<String, Integer> events = new LinkedHashMap<>();
        /** Identity: real name once authenticated; verified once the captcha check passed. */
        public String realName;
        public boolean verified;
        public int verifyErrors;
        /** The withdraw password; null while none is set. */
        public String password;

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

    /** Alipay auth strings issued and not yet authorised, by the auth code Alipay gives for each. */
    private final Map<String, String> alipayAuths = new ConcurrentHashMap<>();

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
        server.createContext("/img/", this::image);
        server.createContext("/tool/evaluate_list", ex -> answer(ex, this::evaluateList));
        server.createContext("/tool/evaluate_why", ex -> answer(ex, this::evaluateWhy));
        server.createContext("/tool/evaluate_timu", ex -> answer(ex, this::evaluateTimu));
        server.createContext("/tool/evaluate_submit", ex -> answer(ex, this::evaluateSubmit));
        server.createContext("/tool/upload_steps", ex -> answer(ex, this::uploadSteps));
        server.createContext("/user/clear", ex -> answer(ex, this::clearUser));
        server.createContext("/tool/edit_nickname", ex -> answer(ex, this::editNickname));
        server.createContext("/tool/new_user", ex -> answer(ex, this::toolNewUser));
        server.createContext("/app/check_version", ex -> answer(ex, this::checkVersion));
        server.createContext("/user/wechat_login", ex -> answer(ex, this::wechatLogin, true));
        server.createContext("/walk/common", ex -> answer(ex, this::walkCommon));
        server.createContext("/walk/dp_reward", ex -> answer(ex, this::dpReward));
        server.createContext("/walk/dp_reward_gold", ex -> answer(ex, this::dpRewardGold));
        server.createContext("/walk/video_event", ex -> answer(ex, this::videoEvent));
        server.createContext("/walk/gold", ex -> answer(ex, this::walkGold));
        server.createContext("/walk/header_task", ex -> answer(ex, this::headerTask));
        server.createContext("/walk/tasks", ex -> answer(ex, this::walkTasks));
        server.createContext("/walk/receive_task", ex -> answer(ex, this::receiveTask));
        server.createContext("/walk/yundong", ex -> answer(ex, this::yunDong));
        server.createContext("/walk/yundong_submit", ex -> answer(ex, this::yunDongSubmit));
        server.createContext("/walk/sign_reward", ex -> answer(ex, this::signReward));
        server.createContext("/walk/home", ex -> answer(ex, this::walkHome));
        server.createContext("/walk/new_withdraw", ex -> answer(ex, this::newWithdraw));
        server.createContext("/walk/activity", ex -> answer(ex, this::activity));
        server.createContext("/walk/random_withdraw", ex -> answer(ex, this::randomWithdraw));
        server.createContext("/walk/sign_in", ex -> answer(ex, this::signIn));
        server.createContext("/walk/sign_remind", ex -> answer(ex, this::signRemind));
        server.createContext("/walk/signup", ex -> answer(ex, this::signup));
        server.createContext("/walk/tab_config", ex -> answer(ex, this::tabConfig));
        server.createContext("/walk/withdraw_info", ex -> answer(ex, this::withdrawInfo));
        server.createContext("/walk/withdraw", ex -> answer(ex, this::withdraw));
        server.createContext("/walk/withdraw_alipay", ex -> answer(ex, this::withdrawAlipay));
        server.createContext("/walk/withdraw_records", ex -> answer(ex, this::withdrawRecords));
        server.createContext("/walk/extra_video", ex -> answer(ex, this::extraVideo));
        server.createContext("/verify/token", ex -> answer(ex, this::verifyToken));
        server.createContext("/verify/check", ex -> answer(ex, this::verifyCheck));
        server.createContext("/verify/report_error", ex -> answer(ex, this::verifyReportError));
        server.createContext("/verify/submit", ex -> answer(ex, this::verifySubmit));
        server.createContext("/verify/user_auth", ex -> answer(ex, this::userAuth));
        server.createContext("/verify/password", ex -> answer(ex, this::verifyPassword));
        server.createContext("/answer/king_red", ex -> answer(ex, this::kingRed));
        server.createContext("/answer/cash_red_first", ex -> answer(ex, this::cashRedFirst));
        server.createContext("/answer/idiom", ex -> answer(ex, this::idiom));
        server.createContext("/answer/idiom_page", ex -> answer(ex, this::idiomPage));
        server.createContext("/answer/idiom_submit", ex -> answer(ex, this::idiomSubmit));
        server.createContext("/answer/idiom_report", ex -> answer(ex, this::idiomReport));
        server.createContext("/answer/idiom_red_list", ex -> answer(ex, this::idiomRedList));
        server.createContext("/answer/idiom_open_red", ex -> answer(ex, this::idiomOpenRed));
        server.createContext("/answer/idiom_pass_red", ex -> answer(ex, this::idiomPassRed));
        server.createContext("/answer/idiom_guide", ex -> answer(ex, this::idiomGuide));
        server.createContext("/answer/daily_task", ex -> answer(ex, this::dailyTask));
        server.createContext("/ad/fetch", ex -> answer(ex, this::fetchAd));
        server.createContext("/ad/rta_target", ex -> answer(ex, this::rtaTarget));
        server.createContext("/stats/report", ex -> answer(ex, this::reportStats));
        server.createContext("/envelope/withdraw_info", ex -> answer(ex, this::envelopeInfo));
        server.createContext("/envelope/award", ex -> answer(ex, this::envelopeAward));
        server.createContext("/envelope/withdraw", ex -> answer(ex, this::withdraw));
        server.createContext("/envelope/take_double", ex -> answer(ex, this::takeDouble));
        server.createContext("/envelope/take_red", ex -> answer(ex, this::takeRed));
        server.createContext("/newer/sign_withdraw_info", ex -> answer(ex, this::newerSignInfo));
        server.createContext("/newer/sign_withdraw", ex -> answer(ex, this::newerSignWithdraw));
        server.createContext("/answer/home", ex -> answer(ex, this::answerHome));
        server.createContext("/answer/crossword", ex -> answer(ex, this::crossword));
        server.createContext("/answer/crossword_submit", ex -> answer(ex, this::crosswordSubmit));
        server.createContext("/answer/fast_pass", ex -> answer(ex, this::fastPass));
        server.createContext("/answer/add_live", ex -> answer(ex, this::addLive));
        server.createContext("/answer/ad_reward", ex -> answer(ex, this::answerAdReward));
        server.createContext("/answer/back", ex -> answer(ex, this::answerBack));
        server.createContext("/answer/user_info", ex -> answer(ex, this::answerUserInfo));
        server.createContext("/answer/tx_date", ex -> answer(ex, this::answerTxDate));
        server.createContext("/answer/take_lives", ex -> answer(ex, this::takeLives));
        server.createContext("/answer/sign_list", ex -> answer(ex, this::answerSignList));
        server.createContext("/answer/sign_in", ex -> answer(ex, this::answerSignIn));
        server.createContext("/answer/rank", ex -> answer(ex, this::rank));
        server.createContext("/answer/rolling", ex -> answer(ex, this::answerRolling));
        server.createContext("/answer/result", ex -> answer(ex, this::answerResult));
        server.createContext("/answer/pass_over", ex -> answer(ex, this::passOver));
        server.createContext("/answer/apply_withdraw", ex -> answer(ex, this::applyWithdraw));
        server.createContext("/answer/withdraw_info", ex -> answer(ex, this::answerWithdrawInfo));
        server.createContext("/answer/withdraw", ex -> answer(ex, this::answerWithdraw));
        server.createContext("/answer/lottery", ex -> answer(ex, this::answerLottery));
        server.createContext("/answer/lottery_draw", ex -> answer(ex, this::answerLotteryDraw));
        server.createContext("/answer/lottery_award", ex -> answer(ex, this::answerLotteryAward));
        server.createContext("/answer/nine_lottery", ex -> answer(ex, this::nineLottery));
        server.createContext("/answer/nine_lottery_withdraw", ex -> answer(ex, this::nineLotteryWithdraw));
        server.createContext("/answer/game_tasks", ex -> answer(ex, this::gameTasks));
        server.createContext("/answer/game_task_red", ex -> answer(ex, this::gameTaskRed));
        server.createContext("/user/send_code", ex -> answer(ex, this::sendCode));
        server.createContext("/user/bind_mobile", ex -> answer(ex, this::bindMobile));
        server.createContext("/user/wechat_auth", ex -> answer(ex, this::wechatAuth));
        server.createContext("/user/alipay_auth", ex -> answer(ex, this::alipayAuth, true));
        server.createContext("/user/alipay_login", ex -> answer(ex, this::alipayLogin, true));
        server.createContext("/user/alipay_bind", ex -> answer(ex, this::alipayBind));
        server.createContext("/user/phone_auth", ex -> answer(ex, this::phoneAuth));
        server.createContext("/red/sign", ex -> answer(ex, this::redSign));
        server.createContext("/red/fall_info", ex -> answer(ex, this::redFallInfo));
        server.createContext("/red/fall_consume", ex -> answer(ex, this::redFallConsume));
        server.createContext("/red/update_coin", ex -> answer(ex, this::redUpdateCoin));
        server.createContext("/red/withdraw_info", ex -> answer(ex, this::redWithdrawInfo));
        server.createContext("/red/info", ex -> answer(ex, this::redInfo));
        server.createContext("/red/first_enter", ex -> answer(ex, this::redFirstEnter));
        server.createContext("/red/task_click", ex -> answer(ex, this::redTaskClick));
        server.createContext("/red/task_reward", ex -> answer(ex, this::redTaskReward));
        server.createContext("/red/withdraw", ex -> answer(ex, this::redWithdraw));
        server.createContext("/walk/new_user", ex -> answer(ex, this::newUserPage));
        server.createContext("/walk/mine", ex -> answer(ex, this::minePage));
        server.createContext("/walk/target_withdraw", ex -> answer(ex, this::targetWithdraw));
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
        answer(ex, call, false);
    }

    /** A guest call also answers a caller who has not signed in: its handler gets no user then. */
    private void answer(HttpExchange ex, Call call, boolean guest) throws IOException {
        Map<String, String> form = readForm(ex.getRequestBody());
        User user = usersByToken.get(form.getOrDefault("token", ""));
        if (user != null && !user.id.equals(form.get("user_id"))) {
            user = null;
        }
        JsonObject reply = new JsonObject();
        if (user == null && !guest) {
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
                reply.addProperty("status", e.status);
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

    /**
     * Answers the /img/... addresses handed out (medals, avatars, icons, evaluation classes) with a
     * plain placeholder PNG, one solid square: gold for a medal, grey for a medal not earned
     * (..._gray.png), blue for the rest.
     */
    private void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int color = path.endsWith("_gray.png") ? 0xFFBDBDBD : path.startsWith("/img/medal/") ? 0xFFFFB300 : 0xFF42A5F5;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96,
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[96 * 96];
        java.util.Arrays.fill(pixels, color);
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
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

    /**
     * Trades a WeChat code (usable once) for its WeChat user, who is then bound to the signed-in
     * caller; a caller who has not signed in signs in as the user bound to that WeChat user, or
     * signs up as a new one. Answers the session: token, user id and nickname.
     */
    private JsonObject wechatLogin(User user, Map<String, String> form) {
        String[] wechat = wechatCodes.remove(form.getOrDefault("code", ""));
        if (wechat == null) {
            throw new Refused("微信授权失败");
        }
        String token = form.getOrDefault("token", "");
        if (user == null) {
            user = usersByToken.values().stream()
                    .filter(u -> u.wechat != null && u.wechat[0].equals(wechat[0])).findFirst().orElse(null);
            token = user == null ? addUser(wechat[1]) : newToken(user);
            user = usersByToken.get(token);
        }
        user.wechat = wechat;
        JsonObject result = session(token, user);
        result.addProperty("openid", wechat[0]);
        result.addProperty("nickname", wechat[1]);
        result.addProperty("headimgurl", wechat[2]);
        return result;
    }

    /** A new token for the user, as each sign-in on a device gets. */
    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        return token;
    }

    /** What a sign-in answers for the app to keep: token, user id and nickname. */
    private static JsonObject session(String token, User user) {
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("user_id", user.id);
        result.addProperty("nickname", user.nickname);
        return result;
    }

    /** Cancels the account: none of its tokens signs in again, and its WeChat user signs up anew. */
    private JsonObject clearUser(User user, Map<String, String> form) {
        usersByToken.values().removeIf(u -> u == user);
        return null;
    }

    // ---- walk, withdraw, verification, answer and envelope calls (ApiClient2, unnamed.ApiClient)

    /** Gold coins per yuan when gold turns into money. */
    private static final int GOLD_PER_YUAN = 10000;
    /** Withdraw amounts on offer, in yuan, and the sign-in days each needs. */
    private static final double[] WITHDRAW_AMOUNTS = {0.3, 1, 5, 20};
    private static final int[] WITHDRAW_DAYS = {1, 3, 7, 15};
    /** Extra videos a day that unlock the withdraw page's lottery. */
    private static final int EXTRA_VIDEOS_A_DAY = 3;
    /** The walk tasks: rule id, title, gold. */
    private static final String[][] TASKS = {{"1", "看视频领金币", "300"}, {"2", "每日签到", "200"},
            {"3", "步数达到3000步", "500"}, {"4", "分享给好友", "100"}};
    /** Claims of each sport page a day. */
    private static final int PAGE_CLAIMS = 5;

    private static String today() {
        return LocalDate.now().toString();
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int totalSteps(User user) {
        int sum = 0;
        for (String[] s : user.steps) {
            try {
                sum += Integer.parseInt(s[0]);
            } catch (NumberFormatException ignored) {
                // a record that is not a number counts no steps
            }
        }
        return sum;
    }

    /** The user's gold and money after a change. */
    private static JsonObject wallet(User user) {
        JsonObject result = new JsonObject();
        result.addProperty("user_gold", user.gold);
        result.addProperty("user_money", round2(user.money));
        return result;
    }

    /** Gives a reward keyed key once; a second claim is refused with status 304. */
    private static void once(User user, String key, String what) {
        if (user.given.containsKey(key)) throw new Refused(ALREADY_DONE, what + "已领取");
        user.given.put(key, today());
    }

    /** Counts each kind of common request and gives its count so far. */
    private JsonObject walkCommon(User user, Map<String, String> form) {
        String type = form.getOrDefault("type", "");
        int count = user.events.merge("common:" + type, 1, Integer::sum);
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("count", count);
        return result;
    }

    /** Video rounds rewarded per day, and the items that one round needs. */
    private static final int DP_DAILY_ROUNDS = 5;
    private static final int DP_NEED_NEWS = 5;

    private static int dpRoundsToday(User user) {
        int n = 0;
        for (Map.Entry<String, String> e : user.given.entrySet()) {
            if (e.getKey().startsWith("dp:") && today().equals(e.getValue())) n++;
        }
        return n;
    }

    private JsonObject dpReward(User user, Map<String, String> form) {
        String task = form.getOrDefault("task_id", "");
        if (dpRoundsToday(user) >= DP_DAILY_ROUNDS) throw new Refused(ALREADY_DONE, "今日奖励已领完");
        once(user, "dp:" + task, "奖励");
        Integer offered = user.events.remove("dpgold:" + task);
        int gold = offered != null ? offered : 100 + 10 * (user.given.size() % 10);
        // source_aid 2: the reward video was watched, the gold is doubled
        if ("2".equals(form.get("source_aid"))) gold *= 2;
        user.gold += gold;
        JsonObject result = wallet(user);
        result.addProperty("gold", gold);
        result.addProperty("task_id", task);
        result.addProperty("redAmount", round2((double) gold / GOLD_PER_YUAN));
        result.addProperty("redNeedNewsNum", DP_NEED_NEWS);
        result.addProperty("finish", dpRoundsToday(user) >= DP_DAILY_ROUNDS);
        return result;
    }

    /** Offers the next video round's gold under a new task id, which dp_reward then pays. */
    private JsonObject dpRewardGold(User user, Map<String, String> form) {
        int round = dpRoundsToday(user) + 1;
        if (round > DP_DAILY_ROUNDS) throw new Refused(ALREADY_DONE, "今日奖励已领完");
        String task = "dp" + user.id + "-" + (user.given.size() + 1);
        int gold = 100 + 20 * round;
        user.events.put("dpgold:" + task, gold);
        JsonObject result = new JsonObject();
        result.addProperty("gold", String.valueOf(gold));
        result.addProperty("taskId", task);
        return result;
    }

    /** Counts each video page event (task code with event code). */
    private JsonObject videoEvent(User user, Map<String, String> form) {
        String key = "video:" + form.getOrDefault("task_code", "") + ":" + form.getOrDefault("event_code", "");
        JsonObject result = new JsonObject();
        result.addProperty("count", user.events.merge(key, 1, Integer::sum));
        return result;
    }

    /** A gold draw: more steps give more gold; the draw can be doubled once by its id. */
    private JsonObject walkGold(User user, Map<String, String> form) {
        int gold = 50 + Math.min(totalSteps(user) / 100, 450);
        String did = "d" + user.id + "-" + (user.draws.size() + user.given.size() + 1);
        user.draws.put(did, gold);
        user.gold += gold;
        double money = (double) gold / GOLD_PER_YUAN;
        JsonObject result = wallet(user);
        result.addProperty("gold", gold);
        result.addProperty("did", did);
        result.addProperty("hongbao", 0);
        result.addProperty("money", round2(money));
        result.addProperty("user_hongbao", user.draws.size());
        result.addProperty("fanbei_text", "看视频金币翻倍");
        result.addProperty("tx_tips", "再攒" + Math.max(0, (int) (WITHDRAW_AMOUNTS[0] * GOLD_PER_YUAN) - user.gold) + "金币可提现");
        return result;
    }

    private JsonArray taskList(User user) {
        JsonArray list = new JsonArray();
        for (String[] t : TASKS) {
            JsonObject item = new JsonObject();
            item.addProperty("rule_id", Integer.parseInt(t[0]));
            item.addProperty("title", t[1]);
            item.addProperty("gold", Integer.parseInt(t[2]));
            item.addProperty("status", user.given.containsKey("task:" + t[0] + ":" + today()) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private JsonObject headerTask(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        JsonArray list = taskList(user);
        // each task is also a bubble above the step page: its kind, slot, cooldown and claims left today
        for (int i = 0; i < list.size() && i < HEADER_TYPES.length; i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            String id = item.get("rule_id").getAsString();
            item.addProperty("type", HEADER_TYPES[i]);
            item.addProperty("task_id", Integer.parseInt(id));
            item.addProperty("name", item.get("title").getAsString());
            item.addProperty("position", i);
            item.addProperty("times", 0);
            item.addProperty("remain_num", PAGE_CLAIMS - user.pageClaims.getOrDefault(id + ":" + today(), 0));
        }
        result.add("list", list);
        return result;
    }

    /** The kinds of the step page's bubbles, slot by slot. */
    private static final String[] HEADER_TYPES = {"gold", "signed", "zfblxj", "lmkhb"};

    /** Tasks that lead somewhere instead of paying: link (task://TYPE or a web page), title, button. */
    private static final String[][] LINK_TASKS = {{"task://rewardVideo", "看视频赚金币", "去观看"},
            {"task://qwccy", "猜成语赢红包", "去玩"}, {"task://sjjetx", "限时提现", "去提现"},
            {"https://h5.example/task/read", "阅读资讯", "去阅读"}, {"task://flop", "幸运翻牌", "去翻牌"},
            {"task://chouhongbao", "抽红包", "去抽奖"}, {"task://byxjhb", "百元现金红包", "去领取"}};

    /** The daily tasks of the home list: the paying tasks with their progress, then the link tasks. */
    private JsonArray homeTasks(User user) {
        JsonArray list = taskList(user);
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            boolean done = item.get("status").getAsInt() == 1;
            // signing in today finishes task 2, 3000 steps task 3; a claimed task is finished too
            String rule = item.get("rule_id").getAsString();
            boolean finished = done || "2".equals(rule) && LocalDate.now().equals(user.lastSignDay)
                    || "3".equals(rule) && totalSteps(user) >= 3000;
            item.addProperty("index", i);
            item.addProperty("task_id", rule);
            item.addProperty("rewardGold", item.get("gold").getAsString());
            item.addProperty("need_num", 1);
            item.addProperty("finish_num", finished ? "1" : "0");
            item.addProperty("is_tx", done);
            item.addProperty("hasGotStepRed", done);
            item.addProperty("btnContent", done ? "已领取" : "领取");
            item.addProperty("url", "");
        }
        for (int i = 0; i < LINK_TASKS.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("rule_id", 0);
            item.addProperty("index", list.size());
            item.addProperty("task_id", "link" + i);
            item.addProperty("url", LINK_TASKS[i][0]);
            item.addProperty("title", LINK_TASKS[i][1]);
            item.addProperty("btnContent", LINK_TASKS[i][2]);
            // a link task keeps no progress: finish_num -1 shows its button alone
            item.addProperty("need_num", 0);
            item.addProperty("finish_num", "-1");
            item.addProperty("withdraw_id", "sjjetx".equals(LINK_TASKS[i][0].substring(LINK_TASKS[i][0].indexOf('/') + 2)) ? "1" : "");
            list.add(item);
        }
        return list;
    }

    /** The home task list: the user's info (type 1) and the tasks (type 4), as a JSON array text. */
    private JsonObject walkTasks(User user, Map<String, String> form) {
        JsonArray list = new JsonArray();
        JsonObject info = new JsonObject();
        info.addProperty("type", 1);
        JsonObject data = new JsonObject();
        data.addProperty("gold", user.gold);
        data.addProperty("nickname", user.nickname);
        data.addProperty("residuetime", Math.max(0, 7 - user.signDays));
        data.addProperty("oldUser", user.signDays > 1);
        info.add("data", data);
        list.add(info);
        JsonObject tasks = new JsonObject();
        tasks.addProperty("type", 4);
        JsonObject taskData = new JsonObject();
        taskData.add("list", homeTasks(user));
        tasks.add("data", taskData);
        list.add(tasks);
        JsonObject result = new JsonObject();
        result.addProperty("list", gson.toJson(list));
        return result;
    }

    private JsonObject receiveTask(User user, Map<String, String> form) {
        String action = form.getOrDefault("action", "");
        for (String[] t : TASKS) {
            if (t[0].equals(action)) {
                once(user, "task:" + action + ":" + today(), "任务奖励");
                user.gold += Integer.parseInt(t[2]);
                JsonObject result = wallet(user);
                result.addProperty("gold", Integer.parseInt(t[2]));
                return result;
            }
        }
        throw new Refused("任务不存在");
    }

    private JsonObject yunDongPage(User user, String page, int gold, String did) {
        int claims = user.pageClaims.getOrDefault(page + ":" + today(), 0);
        JsonObject result = new JsonObject();
        result.addProperty("gold", gold);
        result.addProperty("did", did);
        result.addProperty("remain", PAGE_CLAIMS - claims);
        result.addProperty("btn_text", claims < PAGE_CLAIMS ? "领取" + (60 + 20 * claims) + "金币" : "明日再来");
        result.addProperty("jiaobiao_text", claims + "/" + PAGE_CLAIMS);
        result.addProperty("jindu_num", claims * 100 / PAGE_CLAIMS);
        result.addProperty("reward_text", "今日已领" + claims + "次");
        return result;
    }

    private JsonObject yunDong(User user, Map<String, String> form) {
        return yunDongPage(user, form.getOrDefault("page_id", ""), 0, "");
    }

    /** Claims a sport page's gold: 60 more by 20 for each claim today, PAGE_CLAIMS a day. */
    private JsonObject yunDongSubmit(User user, Map<String, String> form) {
        String page = form.getOrDefault("page_id", "");
        String key = page + ":" + today();
        int claims = user.pageClaims.getOrDefault(key, 0);
        if (claims >= PAGE_CLAIMS) throw new Refused("今日次数已用完");
        int gold = 60 + 20 * claims;
        user.pageClaims.put(key, claims + 1);
        user.gold += gold;
        String did = "y" + user.id + "-" + page + "-" + (claims + 1);
        user.draws.put(did, gold);
        return yunDongPage(user, page, gold, did);
    }

    private JsonObject signState(User user) {
        JsonObject result = wallet(user);
        result.addProperty("sign_days", user.signDays);
        result.addProperty("is_sign", today().equals(String.valueOf(user.lastSignDay)) ? 1 : 0);
        // the gold that the next sign-in gives
        result.addProperty("gold", 100 * Math.min(user.signDays + 1, 7));
        return result;
    }

    private JsonObject signReward(User user, Map<String, String> form) {
        return signState(user);
    }

    /** Signs in today: the row of days goes on from yesterday or starts again; gold grows with it. */
    private JsonObject signIn(User user, Map<String, String> form) {
        LocalDate now = LocalDate.now();
        if (now.equals(user.lastSignDay)) throw new Refused("今天已签到");
        user.signDays = now.minusDays(1).equals(user.lastSignDay) ? user.signDays + 1 : 1;
        user.lastSignDay = now;
        int gold = 100 * Math.min(user.signDays, 7);
        user.gold += gold;
        JsonObject result = signState(user);
        result.addProperty("gold", gold);
        return result;
    }

    /** The sign-in subsidy: once a day after signing in, 10 gold for each day of the row. */
    private JsonObject signRemind(User user, Map<String, String> form) {
        LocalDate now = LocalDate.now();
        int gold = 0;
        if (now.equals(user.lastSignDay) && !now.equals(user.lastSubsidyDay)) {
            gold = 10 * user.signDays;
            user.gold += gold;
            user.lastSubsidyDay = now;
        }
        JsonObject result = wallet(user);
        result.addProperty("gold", gold);
        return result;
    }

    private JsonObject walkHome(User user, Map<String, String> form) {
        JsonObject result = wallet(user);
        result.addProperty("steps", totalSteps(user));
        result.addProperty("gold", user.gold);
        result.addProperty("money", round2(user.money));
        result.addProperty("nickname", user.nickname);
        result.addProperty("records", user.steps.size());
        result.addProperty("sign_days", user.signDays);
        result.add("task_list", taskList(user));
        // the daily tasks row of the step page (type 4): the paying tasks with their progress, then the link tasks
        JsonObject homeTask = new JsonObject();
        homeTask.addProperty("type", 4);
        JsonObject homeTaskData = new JsonObject();
        homeTaskData.add("list", homeTasks(user));
        homeTask.add("data", homeTaskData);
        result.add("home_task", homeTask);
        return result;
    }

    /** The withdraw page: the wallet, with gold turned to money, and each amount with its state. */
    private JsonObject withdrawInfo(User user, Map<String, String> form) {
        JsonObject result = wallet(user);
        result.addProperty("gold_money", round2((double) user.gold / GOLD_PER_YUAN));
        JsonArray list = new JsonArray();
        for (int i = 0; i < WITHDRAW_AMOUNTS.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("rule_id", i + 1);
            item.addProperty("money", WITHDRAW_AMOUNTS[i]);
            item.addProperty("need_days", WITHDRAW_DAYS[i]);
            item.addProperty("can", user.signDays >= WITHDRAW_DAYS[i]
                    && user.money + (double) user.gold / GOLD_PER_YUAN >= WITHDRAW_AMOUNTS[i]);
            list.add(item);
        }
        result.add("list", list);
        Player p = player(user);
        result.addProperty("is_wx", user.wechat != null);
        result.addProperty("is_zf", p.alipay);
        result.addProperty("extra_need", EXTRA_VIDEOS_A_DAY);
        result.addProperty("extra_finish", extraVideosToday(p));
        return result;
    }

    /** From this amount (yuan) up, the red-packet withdraw asks for the captcha and the phone check once. */
    private static final double NEW_WITHDRAW_CHECKED_MONEY = 1.0;

    /**
     * The red-packet withdraw on offer (the walk wallet's money), the channels bound, and the
     * checks still due: a big amount needs the captcha and the phone check until each has passed.
     */
    private JsonObject newWithdraw(User user, Map<String, String> form) {
        JsonObject result = withdrawInfo(user, form);
        Player p = player(user);
        boolean big = user.money >= NEW_WITHDRAW_CHECKED_MONEY;
        result.addProperty("money", round2(user.money));
        result.addProperty("isBind_wx", user.wechat != null);
        result.addProperty("isBind_ali", p.alipay);
        result.addProperty("is_verify_captcha", big && !user.verified);
        result.addProperty("is_verify_phone", big && !p.phoneAuth);
        result.addProperty("captcha_id", "captcha-" + user.id);
        result.addProperty("verify_mode", "MODE_CAPTCHA");
        return result;
    }

    /** Extra videos watched today on the withdraw page; a new day starts at none. */
    private static int extraVideosToday(Player p) {
        return LocalDate.now().equals(p.extraVideoDay) ? p.extraVideos : 0;
    }

    /** Counts one extra video watched on the withdraw page, up to the day's number. */
    private JsonObject extraVideo(User user, Map<String, String> form) {
        Player p = player(user);
        int done = extraVideosToday(p);
        if (done >= EXTRA_VIDEOS_A_DAY) throw new Refused("今日视频任务已完成");
        p.extraVideos = done + 1;
        p.extraVideoDay = LocalDate.now();
        return withdrawInfo(user, form);
    }

    /** The hundred-yuan activity: progress of money and gold towards 100 yuan. */
    private JsonObject activity(User user, Map<String, String> form) {
        double have = user.money + (double) user.gold / GOLD_PER_YUAN;
        JsonObject result = wallet(user);
        result.addProperty("target", 100);
        result.addProperty("progress", round2(Math.min(have, 100)));
        result.addProperty("percent", (int) Math.min(100, have));
        return result;
    }

    /** A random withdraw amount: a share of what the user holds, set by the sign-in row. */
    private JsonObject randomWithdraw(User user, Map<String, String> form) {
        double have = user.money + (double) user.gold / GOLD_PER_YUAN;
        double amount = round2(Math.min(have, 0.1 * (1 + user.signDays)));
        JsonObject result = wallet(user);
        result.addProperty("money", amount);
        result.addProperty("gold", (int) Math.round(amount * GOLD_PER_YUAN));
        return result;
    }

    /** Signs the user up for the activity once, when at least one day is signed. */
    private JsonObject signup(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        if (user.given.containsKey("signup")) {
            result.addProperty("bm_is_success", "0");
            result.addProperty("msg", "已报名");
        } else if (user.signDays < 1) {
            result.addProperty("bm_is_success", "0");
            result.addProperty("msg", "签到后才能报名");
        } else {
            user.given.put("signup", today());
            result.addProperty("bm_is_success", "1");
            result.addProperty("msg", "报名成功");
        }
        return result;
    }

    /**
     * The bottom tabs (id, title, key), in order; the answer tab shows once the user has signed in.
     * The ids are the pages of the home screen.
     */
    private JsonObject tabConfig(User user, Map<String, String> form) {
        Object[][] tabs = {{16, "首页", "home"}, {17, "猜成语", "idiom"}, {18, "答题", "answer"},
                {19, "红包雨", "red_rain"}, {20, "提现", "withdraw"}, {22, "我的", "me"}};
        JsonArray list = new JsonArray();
        for (Object[] tab : tabs) {
            if ("answer".equals(tab[2]) && user.signDays <= 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) tab[0]);
            item.addProperty("name", (String) tab[1]);
            item.addProperty("tab", (String) tab[2]);
            item.addProperty("icon", baseUrl() + "/img/tab/" + tab[2] + ".png");
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** Pays out money from the wallet (gold is turned to money first as needed) and records it. */
    private JsonObject payOut(User user, String moneyText, String way) {
        double amount;
        try {
            amount = Double.parseDouble(moneyText);
        } catch (NumberFormatException e) {
            throw new Refused("提现金额有误");
        }
        if (amount <= 0) throw new Refused("提现金额有误");
        double missing = amount - user.money;
        if (missing > 1e-9) {
            int gold = (int) Math.ceil(missing * GOLD_PER_YUAN);
            if (gold > user.gold) throw new Refused("余额不足");
            user.gold -= gold;
            user.money += (double) gold / GOLD_PER_YUAN;
        }
        user.money = round2(user.money - amount);
        user.withdraws.add(new String[]{String.valueOf(amount), way, today(), "审核中"});
        JsonObject result = wallet(user);
        result.addProperty("money", amount);
        result.addProperty("status", 1);
        result.addProperty("withdraw_id", user.withdraws.size());
        return result;
    }

    /** Withdraws money; an amount of the withdraw page needs its sign-in days. */
    private JsonObject withdraw(User user, Map<String, String> form) {
        String money = form.getOrDefault("money", "");
        for (int i = 0; i < WITHDRAW_AMOUNTS.length; i++) {
            if (String.valueOf(i + 1).equals(form.get("rule_id")) && user.signDays < WITHDRAW_DAYS[i]) {
                throw new Refused("再签到" + (WITHDRAW_DAYS[i] - user.signDays) + "天可提现");
            }
        }
        return payOut(user, money, form.getOrDefault("pay_type", "wx"));
    }

    private JsonObject withdrawAlipay(User user, Map<String, String> form) {
        if (form.getOrDefault("alipay_account", "").isEmpty() || form.getOrDefault("sms_code", "").isEmpty()) {
            throw new Refused("请填写支付宝账号和验证码");
        }
        return payOut(user, form.getOrDefault("money", ""), "alipay");
    }

    /** The name of the way a withdraw was paid (its pay code as recorded), as the history shows it. */
    private static String wayName(String way) {
        if ("1".equals(way) || "wx".equals(way)) return "微信";
        if ("2".equals(way) || "alipay".equals(way)) return "支付宝";
        return way;
    }

    /**
     * The user's withdraw records, newest first; type "1" keeps only the ones being checked. With
     * a "page" (from 1) only that page of 20 records.
     */
    private JsonObject withdrawRecords(User user, Map<String, String> form) {
        boolean pendingOnly = "1".equals(form.get("type"));
        int page = form.containsKey("page") ? Integer.parseInt(form.get("page")) : 0;
        int skip = page > 0 ? (page - 1) * 20 : 0;
        JsonArray list = new JsonArray();
        for (int i = user.withdraws.size() - 1; i >= 0; i--) {
            String[] r = user.withdraws.get(i);
            if (pendingOnly && !"审核中".equals(r[3])) continue;
            if (skip-- > 0) continue;
            if (page > 0 && list.size() == 20) break;
            JsonObject item = new JsonObject();
            item.addProperty("money", r[0]);
            item.addProperty("type", wayName(r[1]));
            item.addProperty("time", r[2]);
            item.addProperty("status", r[3]);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonObject verifyToken(User user, Map<String, String> form) {
        String signature = form.getOrDefault("signature", "");
        if (signature.isEmpty()) throw new Refused("签名为空");
        JsonObject result = new JsonObject();
        result.addProperty("token", UUID.nameUUIDFromBytes((signature + form.getOrDefault("salt", "") + user.id)
                .getBytes(StandardCharsets.UTF_8)).toString());
        return result;
    }

    private JsonObject verifyState(User user) {
        JsonObject result = new JsonObject();
        result.addProperty("is_verify", user.verified ? 1 : 0);
        result.addProperty("error_count", user.verifyErrors);
        return result;
    }

    private JsonObject verifyCheck(User user, Map<String, String> form) {
        return verifyState(user);
    }

    private JsonObject verifyReportError(User user, Map<String, String> form) {
        user.verifyErrors++;
        JsonObject result = verifyState(user);
        result.addProperty("biz_id", form.getOrDefault("biz_id", ""));
        result.addProperty("captcha_verify_out", user.verifyErrors >= 3);
        result.addProperty("captcha_verify_out_text", user.verifyErrors >= 3 ? "验证失败次数过多，请明天再试" : "");
        return result;
    }

    /** Passes the captcha check when YiDun vouches for the validate text (for the captcha id sent, if any). */
    private JsonObject verifySubmit(User user, Map<String, String> form) {
        if (!com.netease.nis.captcha.Captcha.check(form.get("captcha_id"), form.get("validate"))) {
            user.verifyErrors++;
            throw new Refused("验证失败，请重试");
        }
        user.verified = true;
        JsonObject result = verifyState(user);
        result.addProperty("result", true);
        return result;
    }

    /** Unlocks the withdraw page when the password matches the user's withdraw password. */
    private JsonObject verifyPassword(User user, Map<String, String> form) {
        if (user.password == null || !user.password.equals(form.get("password"))) throw new Refused("密码错误");
        return verifyState(user);
    }

    /** Real-name check: a name and an 18-character id number (17 digits, then a digit or X). */
    private JsonObject userAuth(User user, Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        String idCard = form.getOrDefault("id_card", "").trim();
        if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) throw new Refused("身份信息有误");
        user.realName = name;
        JsonObject result = new JsonObject();
        result.addProperty("name", name.charAt(0) + "*".repeat(name.length() - 1));
        return result;
    }

    /** The answer king's red envelope, once for each id: more money for more lives left. */
    private JsonObject kingRed(User user, Map<String, String> form) {
        once(user, "king:" + form.getOrDefault("id", ""), "红包");
        double money = round2(0.05 * (1 + user.lives));
        user.money += money;
        JsonObject result = wallet(user);
        result.addProperty("money", money);
        return result;
    }

    private JsonObject cashRedFirst(User user, Map<String, String> form) {
        once(user, "cash_first:" + form.getOrDefault("g_id", ""), "首个现金红包");
        double money = 0.3;
        user.money += money;
        JsonObject result = wallet(user);
        result.addProperty("money", money);
        result.addProperty("rule_url", baseUrl() + "/h5/cash_red_rule?uid=" + user.id);
        return result;
    }

    /**
     * The classic idiom answer's question on the board: one idiom with a blank, four characters to
     * fill it with, the levels passed and the lives. Type "1" is the classic answer, the only one.
     */
    private JsonObject idiom(User user, Map<String, String> form) {
        if (!"1".equals(form.get("type"))) throw new Refused("题型有误");
        ClassicGame g = classicGame(user);
        int n = g.questionNum;
        String word = CLASSIC_IDIOMS[(n - 1) % CLASSIC_IDIOMS.length];
        int blank = (n - 1) % 4;
        JsonArray chars = new JsonArray();
        JsonArray grids = new JsonArray();
        for (int i = 0; i < 4; i++) {
            chars.add(i == blank ? "" : String.valueOf(word.charAt(i)));
            JsonObject grid = new JsonObject();
            grid.addProperty("id", i);
            grid.addProperty("space", i == blank);
            grids.add(grid);
        }
        JsonObject idiom = new JsonObject();
        idiom.add("chars", chars);
        idiom.add("grids", grids);
        JsonArray idioms = new JsonArray();
        idioms.add(idiom);
        List<String> options = classicOptions(n);
        JsonArray answer = new JsonArray();
        options.forEach(answer::add);
        JsonObject question = new JsonObject();
        question.addProperty("id", n);
        question.addProperty("question_num", n);
        question.add("idiom", idioms);
        question.add("answer_str", answer);
        JsonObject info = new JsonObject();
        info.addProperty("cgNum", g.cgNum);
        info.addProperty("distanceGk", CLASSIC_RED_LEVELS - g.cgNum % CLASSIC_RED_LEVELS);
        info.addProperty("cashMoney", String.valueOf(CLASSIC_RED_MONEY));
        JsonObject result = new JsonObject();
        result.add("questions", question);
        result.add("cgInfo", info);
        result.add("live", live(player(user)));
        return result;
    }

    /** An ad for a slot: the slot id picks among dspNumber ads in turn. */
    private JsonObject fetchAd(User user, Map<String, String> form) {
        String adId = form.getOrDefault("ad_id", "");
        int dsp;
        try {
            dsp = Math.max(1, Integer.parseInt(form.getOrDefault("dsp_number", "1")));
        } catch (NumberFormatException e) {
            dsp = 1;
        }
        int shown = user.events.merge("ad:" + adId, 1, Integer::sum);
        JsonObject result = new JsonObject();
        result.addProperty("ad_id", adId);
        result.addProperty("img", baseUrl() + "/img/ad/" + adId + "_" + (shown % dsp) + ".png");
        result.addProperty("url", baseUrl() + "/h5/ad?id=" + adId + "&n=" + (shown % dsp));
        return result;
    }

    /**
     * The ad platform's real-time target check (the RTA stand-in asks it): a new user (signed in on
     * no more than one day) who has not withdrawn is a target, offered the first withdraw amount.
     */
    private JsonObject rtaTarget(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        result.addProperty("isTarget", user.signDays <= 1 && user.withdraws.isEmpty());
        result.addProperty("money", String.valueOf(WITHDRAW_AMOUNTS[0]));
        return result;
    }

    private JsonObject reportStats(User user, Map<String, String> form) {
        String event = form.getOrDefault("event_id", "");
        int count = user.events.merge("stats:" + event, 1, Integer::sum);
        JsonObject result = new JsonObject();
        result.addProperty("event_id", event);
        result.addProperty("count", count);
        return result;
    }

    /** An envelope's content: the money that the draw hongbaoId holds. */
    private JsonObject envelopeInfo(User user, Map<String, String> form) {
        String id = form.getOrDefault("hongbao_id", "");
        Integer gold = user.draws.get(id);
        if (gold == null) throw new Refused("红包不存在");
        JsonObject result = wallet(user);
        result.addProperty("hongbao_id", id);
        result.addProperty("money", round2((double) gold / GOLD_PER_YUAN));
        return result;
    }

    /** The envelope award of the day, once a day: grows with the sign-in row. */
    private JsonObject envelopeAward(User user, Map<String, String> form) {
        once(user, "award:" + today(), "今日奖励");
        double money = round2(0.01 * (1 + user.signDays));
        user.money += money;
        JsonObject result = wallet(user);
        result.addProperty("money", money);
        return result;
    }

    /** Doubles a gold draw once. */
    private JsonObject takeDouble(User user, Map<String, String> form) {
        Integer gold = user.draws.remove(form.getOrDefault("did", ""));
        if (gold == null) throw new Refused(ALREADY_DONE, "奖励已领取");
        user.gold += gold;
        JsonObject result = wallet(user);
        result.addProperty("gold", gold);
        return result;
    }

    /** A red packet: gold that grows with the day's step records. */
    private JsonObject takeRed(User user, Map<String, String> form) {
        int gold = 20 + 5 * user.steps.size();
        user.gold += gold;
        String did = "r" + user.id + "-" + (user.draws.size() + user.given.size() + 1);
        user.draws.put(did, gold);
        JsonObject result = wallet(user);
        result.addProperty("gold", gold);
        result.addProperty("did", did);
        // the newcomer red packet's money: its double leads on to the first withdraw
        result.addProperty("money", String.format(Locale.ROOT, "%.2f", WITHDRAW_AMOUNTS[0]));
        return result;
    }

    /** The newcomer sign-in withdraw of a day of the row: 0.3 the first day, then half a yuan a day. */
    private static double newerSignMoney(int day) {
        return day <= 1 ? 0.3 : 0.5 * day;
    }

    /** The new user's sign-in withdraw for a day of the row: the amount and whether it is open. */
    private JsonObject newerSignInfo(User user, Map<String, String> form) {
        int day;
        try {
            day = Integer.parseInt(form.getOrDefault("day", "1"));
        } catch (NumberFormatException e) {
            throw new Refused("天数有误");
        }
        JsonObject result = wallet(user);
        result.addProperty("day", day);
        result.addProperty("sign_days", user.signDays);
        result.addProperty("money", newerSignMoney(day));
        result.addProperty("can_withdraw", user.signDays >= day && !user.given.containsKey("newer:" + day));
        return result;
    }

    /** Withdraws the new user's sign-in money: once for each signed day. */
    private JsonObject newerSignWithdraw(User user, Map<String, String> form) {
        int day = Math.max(1, user.signDays);
        once(user, "newer:" + day, "新人提现");
        String money = form.getOrDefault("money", "");
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            user.given.remove("newer:" + day);
            throw new Refused("提现金额有误");
        }
        user.money += amount;
        try {
            return payOut(user, money, form.getOrDefault("pay_type", "wx"));
        } catch (Refused e) {
            user.money -= amount;
            user.given.remove("newer:" + day);
            throw e;
        }
    }

    // ---- the answer game, the red-envelope rain and the new-user page (ApiClient)

    /** Lives a day; money for each right answer; red-envelope falls a day and coins a fall. */
    private static final int LIVES_A_DAY = 3;
    private static final double ANSWER_MONEY = 0.02;
    private static final int RED_FALLS = 3;
    private static final int RED_FALL_COINS = 300;
    /** The rain: its first sign-up's money, its withdraw amount, and its tasks (id, title). */
    private static final double RED_SIGN_MONEY = 99.5;
    private static final int RED_FALL_SECONDS = 10;
    private static final double RED_WITHDRAW_MONEY = 100;
    private static final String[][] RED_TASKS = {{"1", "成语答题"}, {"2", "幸运转盘"}, {"3", "抢红包"}, {"4", "看视频"}};
    /** Game tasks: id, title, answers needed, money. */
    /** Game tasks: id, title, count needed, money, tab, type (1 sign in, 2 answer, 7 levels, 8 withdraw). */
    private static final String[][] GAME_TASKS = {{"1", "每日签到", "1", "0.1", "1", "1"},
            {"2", "答对5题", "5", "0.1", "1", "2"}, {"3", "答对20题", "20", "0.5", "1", "2"},
            {"4", "闯过10关", "10", "0.5", "2", "7"}, {"5", "闯过50关", "50", "1", "2", "7"},
            {"6", "完成一次提现", "1", "0.3", "2", "8"}};

    /** Answer-game state kept apart from the walk state, by user id. */
    private static final class Player {
        int answered;
        int lives = LIVES_A_DAY;
        LocalDate livesDay = LocalDate.now();
        int signDays;
        LocalDate lastSign;
        String phone;
        String pendingPhone, pendingCode;
        boolean alipay, phoneAuth;
        /** Extra videos watched on the withdraw page, on the day extraVideoDay. */
        int extraVideos;
        LocalDate extraVideoDay;
        int redFalls = RED_FALLS;
        LocalDate redDay = LocalDate.now();
        int redCoins;
        /** The red-envelope rain's money (yuan) from its sign-ups, the sign-ups, and its task states by task id. */
        double redMoney;
        int redSignUps;
        final Map<String, String> redTasks = new LinkedHashMap<>();
        boolean passedOver;
        /** Lottery: draws today, all draws, the time the next draw may start, the prize not yet taken. */
        int lotteryDraws, lotteryTotal;
        LocalDate lotteryDay = LocalDate.now();
        long lotteryReadyAt;
        int lotteryPrize;
        /** Nine-grid lottery: draws today, all draws, and the prize money not yet withdrawn. */
        int nineDraws, nineTotal;
        LocalDate nineDay = LocalDate.now();
        double ninePrize;
        /** Levels passed in the challenge and when it began (epoch seconds). */
        int cgNum;
        long cgStart;
        /** When the last life was spent (epoch seconds); a new one grows each LIFE_SECONDS. */
        long lifeSpentAt;
        /** The crossword question on the board (1 up), fast passes left, the day the withdraw tip was shown. */
        int questionNum = 1;
        int fastNum = FAST_PASSES;
        String txDate;
    }

    private static final int FAST_PASSES = 3;
    private static final double CROSSWORD_MONEY = 0.05;
    private static final int AD_PASS_LEVELS = 3;

    /** Pairs of four-character idioms that share a character, laid across each other on the board. */
    private static final String[][] CROSSWORDS = {{"一心一意", "心想事成"}, {"马到成功", "功成名就"},
            {"画龙点睛", "龙飞凤舞"}, {"春暖花开", "花好月圆"}, {"百发百中", "中流砥柱"}};

    /**
     * Question n of the crossword: the first idiom across row 4 from column 2, the second down the
     * column of their shared character; in each idiom the characters at positions n%4 and
     * (n+2)%4 are blanks, unless that cell is the shared one. The keys are the blanks' characters
     * and two characters of the next pair, in a fixed shuffle.
     */
    private JsonObject crosswordQuestion(int n) {
        String[] pair = CROSSWORDS[(n - 1) % CROSSWORDS.length];
        String across = pair[0], down = pair[1];
        int acrossPos = -1, downPos = -1;
        for (int i = 0; i < 4 && acrossPos < 0; i++) {
            int j = down.indexOf(across.charAt(i));
            if (j >= 0) { acrossPos = i; downPos = j; }
        }
        int row = 4, col = 2 + acrossPos;
        int[][] cells = new int[2][4];
        for (int i = 0; i < 4; i++) {
            cells[0][i] = row * 9 + 2 + i;
            cells[1][i] = (row - downPos + i) * 9 + col;
        }
        JsonArray idioms = new JsonArray();
        List<String> keys = new ArrayList<>();
        String[] words = {across, down};
        for (int w = 0; w < 2; w++) {
            JsonObject idiom = new JsonObject();
            JsonArray chars = new JsonArray();
            JsonArray grids = new JsonArray();
            for (int i = 0; i < 4; i++) {
                chars.add(String.valueOf(words[w].charAt(i)));
                boolean shared = i == (w == 0 ? acrossPos : downPos);
                boolean space = !shared && (i == n % 4 || i == (n + 2) % 4);
                JsonObject grid = new JsonObject();
                grid.addProperty("id", cells[w][i]);
                grid.addProperty("space", space);
                grids.add(grid);
                if (space) keys.add(String.valueOf(words[w].charAt(i)));
            }
            idiom.add("chars", chars);
            idiom.add("grids", grids);
            idioms.add(idiom);
        }
        String[] next = CROSSWORDS[n % CROSSWORDS.length];
        keys.add(String.valueOf(next[0].charAt(1)));
        keys.add(String.valueOf(next[1].charAt(3)));
        java.util.Collections.rotate(keys, n);
        JsonArray answer = new JsonArray();
        keys.forEach(answer::add);
        JsonObject question = new JsonObject();
        question.addProperty("id", n);
        question.addProperty("question_num", n);
        question.add("idiom", idioms);
        question.add("answer_str", answer);
        return question;
    }

    private JsonObject live(Player p) {
        JsonObject live = new JsonObject();
        live.addProperty("lives", p.lives);
        long now = System.currentTimeMillis() / 1000;
        live.addProperty("next_live_time", p.lives >= LIVES_A_DAY ? -1
                : (int) Math.max(1, LIFE_SECONDS - (now - p.lifeSpentAt) % LIFE_SECONDS));
        return live;
    }

    /** The crossword page; only for a user in the challenge. */
    private JsonObject crossword(User user, Map<String, String> form) {
        Player p = player(user);
        if (cgStatus(user, p) != 2) throw new Refused("请先报名闯关");
        JsonObject result = new JsonObject();
        result.add("questions", crosswordQuestion(p.questionNum));
        JsonObject info = new JsonObject();
        info.addProperty("cgNum", p.cgNum);
        int toWithdraw = 10 - p.cgNum % 10;
        info.addProperty("distanceGk", toWithdraw);
        info.addProperty("cashMoney", String.valueOf(WITHDRAW_AMOUNTS[0]));
        info.addProperty("remainingTime", (int) Math.max(0, CG_SECONDS - (System.currentTimeMillis() / 1000 - p.cgStart)));
        info.addProperty("fastNum", p.fastNum);
        info.addProperty("isSign", LocalDate.now().equals(p.lastSign) ? 1 : 0);
        JsonObject adReward = new JsonObject();
        adReward.addProperty("gqNum", AD_PASS_LEVELS);
        adReward.addProperty("cgLookSkipDayNum", Math.max(0, 2 * LIVES_A_DAY - p.lives));
        info.add("adReward", adReward);
        // The lottery's draws left today and the seconds to the next one, as its own page counts them.
        JsonObject lottery = answerLottery(user, form);
        info.addProperty("cj_surplus_count", lottery.get("cj_surplus_count").getAsInt());
        info.addProperty("cj_cd_time", lottery.get("cd_time").getAsInt());
        result.add("cgInfo", info);
        result.add("live", live(p));
        result.addProperty("level_rate_start", p.cgNum % 10);
        result.addProperty("level_rate_end", 10);
        // The next level withdraw not yet taken: its level is the goal of the withdraw progress.
        int nextLevel = 0;
        for (int i = 0; i < WITHDRAW_LEVELS.length && nextLevel == 0; i++) {
            if (!user.given.containsKey("answer_withdraw:" + (i + 1))) nextLevel = WITHDRAW_LEVELS[i];
        }
        result.addProperty("withdraw_rate_start", Math.min(p.answered, nextLevel));
        result.addProperty("withdraw_rate_end", nextLevel);
        result.addProperty("dai_title", "再过" + toWithdraw + "关可提现");
        return result;
    }

    /**
     * A solved question: it must be the one on the board; it passes one level (type "1", after a
     * reward video, passes AD_PASS_LEVELS) and gives its money.
     */
    private JsonObject crosswordSubmit(User user, Map<String, String> form) {
        Player p = player(user);
        if (cgStatus(user, p) != 2) throw new Refused("请先报名闯关");
        if (!String.valueOf(p.questionNum).equals(form.get("question_num"))) throw new Refused("题目已过期");
        int levels = "1".equals(form.get("type")) ? AD_PASS_LEVELS : 1;
        p.questionNum++;
        p.cgNum = Math.min(CG_LEVELS, p.cgNum + levels);
        p.answered++;
        user.money += CROSSWORD_MONEY;
        JsonObject result = new JsonObject();
        result.addProperty("gold", String.valueOf(CROSSWORD_MONEY));
        result.addProperty("cgNum", p.cgNum);
        // The levels of the round of ten: a submit that reaches its tenth answers 10 of 10 (the page
        // then counts the next round from 0).
        result.addProperty("level_rate_start", p.cgNum / 10 > (p.cgNum - levels) / 10 ? 10 : p.cgNum % 10);
        result.addProperty("level_rate_end", 10);
        result.addProperty("user_money", round2(user.money));
        return result;
    }

    /** Skips the question on the board for one fast pass; refused when none is left. */
    private JsonObject fastPass(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.fastNum <= 0) throw new Refused("快速通关次数已用完");
        p.fastNum--;
        p.questionNum++;
        p.cgNum = Math.min(CG_LEVELS, p.cgNum + 1);
        JsonObject result = new JsonObject();
        result.addProperty("type", "fast_pass");
        result.addProperty("count", p.fastNum);
        return result;
    }

    /** One more life after a video, up to twice the day's lives. */
    private JsonObject addLive(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.lives >= 2 * LIVES_A_DAY) throw new Refused("今日次数已达上限");
        p.lives++;
        return live(p);
    }

    /** The red packet of a reward video, once per id. */
    private JsonObject answerAdReward(User user, Map<String, String> form) {
        String id = form.getOrDefault("id", "");
        once(user, "answer_ad:" + id, "红包");
        user.money += CROSSWORD_MONEY;
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("money", String.valueOf(CROSSWORD_MONEY));
        result.addProperty("user_money", round2(user.money));
        return result;
    }

    /** Whether leaving the challenge shows the keep-going popup: while levels are left to a withdraw. */
    private JsonObject answerBack(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject outres = new JsonObject();
        outres.addProperty("is_show", cgStatus(user, p) == 2 ? 1 : 0);
        outres.addProperty("p", 5);
        JsonObject result = new JsonObject();
        result.add("outres", outres);
        return result;
    }

    private JsonObject answerUserInfo(User user, Map<String, String> form) {
        JsonObject result = new JsonObject();
        result.addProperty("user_money", round2(user.money));
        result.addProperty("cgNum", player(user).cgNum);
        result.add("live", live(player(user)));
        return result;
    }

    private JsonObject answerTxDate(User user, Map<String, String> form) {
        player(user).txDate = form.getOrDefault("date", "");
        JsonObject result = new JsonObject();
        result.addProperty("type", "tx_date");
        result.addProperty("count", 1);
        return result;
    }

    private static final int CG_LEVELS = 1000;
    private static final long CG_SECONDS = 7 * 24 * 3600L;
    private static final long LIFE_SECONDS = 1800L;

    /** 1 not signed up, 2 in the challenge, 3 all levels passed, 4 the time ran out. */
    private static int cgStatus(User user, Player p) {
        if (!user.given.containsKey("signup")) return 1;
        if (p.cgStart == 0) p.cgStart = System.currentTimeMillis() / 1000;
        if (p.cgNum >= CG_LEVELS) return 3;
        return System.currentTimeMillis() / 1000 - p.cgStart >= CG_SECONDS ? 4 : 2;
    }

    private final Map<String, Player> players = new ConcurrentHashMap<>();

    /** The user's answer state, with lives and falls renewed each day. */
    private Player player(User user) {
        Player p = players.computeIfAbsent(user.id, id -> new Player());
        LocalDate now = LocalDate.now();
        if (!now.equals(p.livesDay)) {
            p.lives = LIVES_A_DAY;
            p.livesDay = now;
        }
        if (!now.equals(p.redDay)) {
            p.redFalls = RED_FALLS;
            p.redDay = now;
        }
        return p;
    }

    private JsonObject answerHome(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = wallet(user);
        result.addProperty("lives", p.lives);
        result.addProperty("sign_days", p.signDays);
        result.addProperty("answered", p.answered);
        int status = cgStatus(user, p);
        result.addProperty("bmCgStatus", status);
        result.addProperty("bm_count", user.given.containsKey("signup") ? 1 : 0);
        result.addProperty("bind_phone", p.phone != null);
        result.addProperty("bind_wx", user.wechat != null);
        result.addProperty("bind_ali", p.alipay);
        result.addProperty("ctivity_rules_link", baseUrl() + "/h5/answer_rules");
        result.addProperty("withdrawalLimit", String.valueOf(WITHDRAW_AMOUNTS[0]));
        JsonObject live = new JsonObject();
        live.addProperty("lives", p.lives);
        long now = System.currentTimeMillis() / 1000;
        live.addProperty("next_live_time", p.lives >= LIVES_A_DAY ? -1
                : (int) Math.max(1, LIFE_SECONDS - (now - p.lifeSpentAt) % LIFE_SECONDS));
        live.addProperty("video_day_num", Math.max(0, 2 * LIVES_A_DAY - p.lives));
        result.add("live", live);
        if (status == 2) {
            JsonObject info = new JsonObject();
            info.addProperty("cgNum", p.cgNum);
            info.addProperty("remainingTime", (int) Math.max(0, CG_SECONDS - (now - p.cgStart)));
            result.add("cgingInfo", info);
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("num", Math.max(0, CG_LEVELS - p.cgNum));
        rule.addProperty("money", status == 3 ? "0" : String.valueOf(WITHDRAW_AMOUNTS[0]));
        rule.addProperty("routine_money", String.valueOf(round2(Math.max(0, WITHDRAW_AMOUNTS[0] - user.money))));
        result.add("drawRule", rule);
        return result;
    }

    /** One more life after an ad, up to twice the day's lives. */
    private JsonObject takeLives(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.lives >= 2 * LIVES_A_DAY) throw new Refused("今日次数已达上限");
        p.lives++;
        JsonObject result = new JsonObject();
        result.addProperty("lives", p.lives);
        result.addProperty("add", 1);
        return result;
    }

    private JsonObject answerSignList(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = new JsonObject();
        result.addProperty("sign_days", p.signDays);
        boolean signedToday = LocalDate.now().equals(p.lastSign);
        result.addProperty("is_sign", signedToday ? 1 : 0);
        int row = signedToday || LocalDate.now().minusDays(1).equals(p.lastSign) ? p.signDays : 0;
        int today = signedToday ? row : row % 7 + 1;
        result.addProperty("signed_finish", signedToday && row == 7);
        JsonArray list = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.addProperty("video_money", String.valueOf(round2(0.05 * day)));
            item.addProperty("is_today", day == today);
            item.addProperty("is_signed", day <= row && !(day == today && !signedToday) ? 1 : 0);
            list.add(item);
        }
        result.add("daily_gold", list);
        return result;
    }

    /** Signs in the answer game for day; the day must be the next of the row; the day's money and a life come with it. */
    private JsonObject answerSignIn(User user, Map<String, String> form) {
        Player p = player(user);
        LocalDate now = LocalDate.now();
        if (now.equals(p.lastSign)) throw new Refused("今天已签到");
        int next = now.minusDays(1).equals(p.lastSign) ? p.signDays % 7 + 1 : 1;
        String day = form.getOrDefault("day", "");
        if (!day.isEmpty() && !day.equals(String.valueOf(next))) throw new Refused("请签到第" + next + "天");
        p.signDays = next;
        p.lastSign = now;
        user.money = round2(user.money + 0.05 * next * ("2".equals(form.get("type")) ? 2 : 1));
        p.lives++;
        JsonObject result = new JsonObject();
        result.addProperty("sign_days", p.signDays);
        // the crossword tells this as the energy gained: the life above
        result.addProperty("gold", 1);
        result.addProperty("lives", p.lives);
        return result;
    }

    /** The rankings by challenge levels passed and by money, with the user's own rows. */
    private JsonObject rank(User user, Map<String, String> form) {
        List<User> users = new ArrayList<>(new java.util.LinkedHashSet<>(usersByToken.values()));
        JsonObject result = new JsonObject();
        for (int mode = 0; mode < 2; mode++) {
            java.util.Comparator<User> by = mode == 1
                    ? java.util.Comparator.comparingDouble(u -> u.money)
                    : java.util.Comparator.comparingInt(u -> player(u).cgNum);
            users.sort(by.reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < users.size(); i++) {
                JsonObject item = rankItem(users.get(i), i + 1);
                list.add(item);
                if (users.get(i) == user) result.add(mode == 0 ? "level_user_rank" : "user_gold_rank", item);
            }
            result.add(mode == 0 ? "level_list" : "gold_list", list);
        }
        return result;
    }

    private JsonObject rankItem(User u, int rank) {
        JsonObject item = new JsonObject();
        item.addProperty("rank", rank);
        item.addProperty("uname", u.nickname);
        item.addProperty("pic", baseUrl() + "/img/avatar/" + u.id + ".png");
        item.addProperty("guan", "第" + player(u).cgNum + "关");
        item.addProperty("gold", String.valueOf(round2(u.money)));
        return item;
    }

    /** The latest withdraws of all users, names masked. */
    private JsonObject answerRolling(User user, Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (User u : new java.util.LinkedHashSet<>(usersByToken.values())) {
            for (String[] w : u.withdraws) {
                list.add(u.nickname.charAt(0) + "**提现了" + w[0] + "元");
            }
        }
        JsonObject result = new JsonObject();
        result.add("broadcastList", list);
        return result;
    }

    /** The challenge's outcome: its state, the levels passed and the money won. */
    private JsonObject answerResult(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = new JsonObject();
        result.addProperty("bm_cg_status", cgStatus(user, p));
        result.addProperty("cg_num", p.cgNum);
        result.addProperty("money", String.valueOf(round2(user.money)));
        return result;
    }

    private JsonObject passOver(User user, Map<String, String> form) {
        Player p = player(user);
        p.passedOver = true;
        p.lives = Math.max(0, p.lives - 1);
        JsonObject result = new JsonObject();
        result.addProperty("type", "pass_over");
        result.addProperty("count", p.answered);
        return result;
    }

    /** Sends a 6-digit code to an 11-digit phone number; the code comes from the number and time. */
    private JsonObject sendCode(User user, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Refused("手机号码有误");
        Player p = player(user);
        p.pendingPhone = phone;
        p.pendingCode = String.format("%06d", Math.floorMod((phone + System.nanoTime()).hashCode(), 1000000));
        JsonObject result = new JsonObject();
        result.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        result.addProperty("expire", 300);
        return result;
    }

    /** The code last sent to a phone, as the user reads it from the SMS. */
    public String sentCode(String token) {
        User user = usersByToken.get(token);
        return user == null ? null : player(user).pendingCode;
    }

    private JsonObject bindMobile(User user, Map<String, String> form) {
        Player p = player(user);
        String phone = form.getOrDefault("phone", "");
        if (p.pendingCode == null || !phone.equals(p.pendingPhone) || !p.pendingCode.equals(form.get("yzm"))) {
            throw new Refused("验证码错误");
        }
        p.phone = phone;
        p.phoneAuth = true;
        p.pendingCode = null;
        JsonObject result = new JsonObject();
        result.addProperty("type", "bind_mobile");
        result.addProperty("count", 1);
        return result;
    }

    private JsonObject wechatAuth(User user, Map<String, String> form) {
        String openid = form.getOrDefault("openid", "");
        if (openid.isEmpty()) throw new Refused("微信授权失败");
        user.wechat = new String[]{openid, form.getOrDefault("nickname", ""), form.getOrDefault("avatar_url", "")};
        JsonObject result = new JsonObject();
        result.addProperty("type", "wechat_auth");
        result.addProperty("count", 1);
        return result;
    }

    /**
     * The auth string that Alipay authorises, for the caller (signed in or not); each one is
     * issued once and remembered until its auth code comes back.
     */
    private JsonObject alipayAuth(User user, Map<String, String> form) {
        String authUrl = baseUrl() + "/h5/alipay_auth?uid=" + (user == null ? "" : user.id)
                + "&state=" + UUID.randomUUID();
        alipayAuths.put(AliAuthHelper.authCode(authUrl), authUrl);
        JsonObject result = new JsonObject();
        result.addProperty("auth_url", authUrl);
        return result;
    }

    /** Takes back an auth code (usable once) of an auth string issued to the caller; refused otherwise. */
    private void checkAlipayCode(User user, Map<String, String> form) {
        String authUrl = alipayAuths.remove(form.getOrDefault("auth_code", ""));
        if (authUrl == null || !authUrl.contains("?uid=" + (user == null ? "" : user.id) + "&")) {
            throw new Refused("支付宝授权失败");
        }
    }

    /**
     * Signs in with an Alipay auth code: a signed-in caller binds Alipay, anyone else signs up as a
     * new Alipay user. Answers the session.
     */
    private JsonObject alipayLogin(User user, Map<String, String> form) {
        checkAlipayCode(user, form);
        String token = user == null ? addUser("支付宝用户") : form.getOrDefault("token", "");
        user = usersByToken.get(token);
        player(user).alipay = true;
        return session(token, user);
    }

    private JsonObject alipayBind(User user, Map<String, String> form) {
        checkAlipayCode(user, form);
        player(user).alipay = true;
        JsonObject result = new JsonObject();
        result.addProperty("type", "alipay_bind");
        result.addProperty("count", 1);
        return result;
    }

    private JsonObject phoneAuth(User user, Map<String, String> form) {
        if (!com.netease.nis.quicklogin.QuickLogin.check(form.get("phone_token"), form.get("access_token"))) {
            throw new Refused("本机号码认证失败");
        }
        player(user).phoneAuth = true;
        JsonObject result = new JsonObject();
        result.addProperty("type", "phone_auth");
        result.addProperty("count", 1);
        return result;
    }

    /** Right answers each answer-wallet amount needs, by the amounts of {@link #WITHDRAW_AMOUNTS}. */
    private static final int[] WITHDRAW_LEVELS = {1, 10, 30, 80};

    /**
     * The answer wallet's withdraw page: the money, the amounts on offer, the bound accounts and
     * the level rules (1 answer more, 2 can withdraw, 3 withdrawn). An amount of 1 yuan or more
     * needs the captcha until it passed; 5 yuan or more needs the phone; 0.5 yuan or more a video.
     */
    private JsonObject answerWithdrawInfo(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = new JsonObject();
        result.addProperty("user_money", round2(user.money));
        JsonArray list = new JsonArray();
        for (double amount : WITHDRAW_AMOUNTS) list.add(amount);
        result.add("list", list);
        result.addProperty("money", String.valueOf(round2(user.money)));
        result.addProperty("bind_wx", user.wechat != null);
        result.addProperty("bind_zfb", p.alipay);
        result.addProperty("bmCgStatus", user.given.containsKey("signup") ? 2 : 1);
        result.addProperty("lives", p.lives);
        result.addProperty("video_day_num", 2 * LIVES_A_DAY - p.lives);
        result.addProperty("ctivity_rules_link", baseUrl() + "/h5/answer_rules");
        JsonArray rules = new JsonArray();
        for (int i = 0; i < WITHDRAW_AMOUNTS.length; i++) {
            double amount = WITHDRAW_AMOUNTS[i];
            JsonObject rule = new JsonObject();
            rule.addProperty("withdraw_id", i + 1);
            rule.addProperty("money", amount);
            rule.addProperty("title", "答对" + WITHDRAW_LEVELS[i] + "题可提现");
            rule.addProperty("level", WITHDRAW_LEVELS[i]);
            rule.addProperty("user_level", p.answered);
            rule.addProperty("withdraw_status", user.given.containsKey("answer_withdraw:" + (i + 1)) ? 3
                    : p.answered >= WITHDRAW_LEVELS[i] ? 2 : 1);
            rule.addProperty("jlsp_num", amount >= 0.5 ? 1 : 0);
            rule.addProperty("is_verify_phone", amount >= 5 && !p.phoneAuth ? 1 : 0);
            boolean captcha = amount >= 1 && !user.verified;
            rule.addProperty("is_verify_captcha", captcha);
            rule.addProperty("captcha_id", captcha ? "answer_withdraw" : "");
            rule.addProperty("verify_mode", "MODE_CAPTCHA");
            rules.add(rule);
        }
        JsonObject level = new JsonObject();
        level.addProperty("title", "闯关提现");
        level.addProperty("desc", "答对题目越多，可提现金额越高");
        level.add("rule_list", rules);
        result.add("level_withdraw", level);
        return result;
    }

    /** Asks to withdraw all money to a bound phone; needs a bound phone. */
    private JsonObject applyWithdraw(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.phone == null || !p.phone.equals(form.get("phone"))) throw new Refused("请先绑定手机号");
        if (user.money < WITHDRAW_AMOUNTS[0]) throw new Refused("余额不足");
        payOut(user, String.valueOf(round2(user.money)), form.getOrDefault("pay_type", "wx"));
        JsonObject result = new JsonObject();
        result.addProperty("type", "apply_withdraw");
        result.addProperty("count", user.withdraws.size());
        return result;
    }

    /**
     * Withdraws the amount withdraw_id (1-based) of the withdraw page, once; needs WeChat or Alipay
     * bound (pay_type 2 or one naming ali is Alipay) and the amount's right answers. prepay 1 only
     * checks and tells what would be paid; any other prepay pays.
     */
    private JsonObject answerWithdraw(User user, Map<String, String> form) {
        Player p = player(user);
        String payType = form.getOrDefault("pay_type", "wx");
        boolean alipay = payType.contains("ali") || "2".equals(payType);
        if (!(alipay ? p.alipay : user.wechat != null)) throw new Refused("请先绑定收款账户");
        int index;
        try {
            index = Integer.parseInt(form.getOrDefault("withdraw_id", "")) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= WITHDRAW_AMOUNTS.length) throw new Refused("提现金额有误");
        if (p.answered < WITHDRAW_LEVELS[index]) throw new Refused("答对" + WITHDRAW_LEVELS[index] + "题后可提现");
        String key = "answer_withdraw:" + (index + 1);
        if (user.given.containsKey(key)) throw new Refused(ALREADY_DONE, "已提现");
        double amount = WITHDRAW_AMOUNTS[index];
        JsonObject result;
        if ("1".equals(form.get("prepay"))) {
            if (user.money + (double) user.gold / GOLD_PER_YUAN < amount) throw new Refused("余额不足");
            result = wallet(user);
            result.addProperty("money", amount);
            result.addProperty("status", 0);
            result.addProperty("prepay", "1");
        } else {
            result = payOut(user, String.valueOf(amount), alipay ? "alipay" : "wx");
            once(user, key, "提现");
            result.addProperty("contact_tips", 1);
        }
        result.addProperty("withdraw_tips_title", "提现" + amount + "元");
        result.addProperty("withdraw_tips", alipay ? "将转入你的支付宝账户" : "将转入你的微信零钱");
        return result;
    }

    /** The answer lottery's draws a day and the seconds between two draws. */
    private static final int LOTTERY_DRAWS = 5;
    private static final int LOTTERY_COOLDOWN_S = 30;
    /**
     * The wheel's eight slots (1-based): prize name and energy; energy slots can be doubled by a
     * video. The draws stop at the slots of LOTTERY_ORDER in turn.
     */
    private static final String[] LOTTERY_SLOTS = {"快速通关卡", "时间加速包", "谢谢参与", "能量+1", "谢谢参与",
            "能量+10", "提现碎片", "能量+5"};
    private static final int[] LOTTERY_ENERGY = {0, 0, 0, 1, 0, 10, 0, 5};
    private static final int[] LOTTERY_ORDER = {4, 6, 2, 8, 1, 7};

    private Player lotteryPlayer(User user) {
        Player p = player(user);
        if (!LocalDate.now().equals(p.lotteryDay)) {
            p.lotteryDay = LocalDate.now();
            p.lotteryDraws = 0;
        }
        return p;
    }

    private JsonObject answerLottery(User user, Map<String, String> form) {
        Player p = lotteryPlayer(user);
        JsonObject result = new JsonObject();
        result.addProperty("cj_surplus_count", LOTTERY_DRAWS - p.lotteryDraws);
        long wait = p.lotteryReadyAt - System.currentTimeMillis();
        result.addProperty("cd_time", wait > 0 ? (int) ((wait + 999) / 1000) : 0);
        result.addProperty("is_not_skip_ad", false);
        return result;
    }

    /** Turns the wheel: refused with no draws left today or while cooling down. */
    private JsonObject answerLotteryDraw(User user, Map<String, String> form) {
        Player p = lotteryPlayer(user);
        if (p.lotteryDraws >= LOTTERY_DRAWS) throw new Refused("今日抽奖次数已用完");
        if (System.currentTimeMillis() < p.lotteryReadyAt) throw new Refused("抽奖冷却中，请稍后再试");
        int slot = LOTTERY_ORDER[p.lotteryTotal % LOTTERY_ORDER.length];
        p.lotteryDraws++;
        p.lotteryTotal++;
        p.lotteryReadyAt = System.currentTimeMillis() + LOTTERY_COOLDOWN_S * 1000L;
        p.lotteryPrize = slot;
        JsonObject result = new JsonObject();
        result.addProperty("jp_pos", slot);
        result.addProperty("jp_str", LOTTERY_SLOTS[slot - 1]);
        result.addProperty("is_double", LOTTERY_ENERGY[slot - 1] > 0 ? 1 : 0);
        result.addProperty("energy", LOTTERY_ENERGY[slot - 1]);
        return result;
    }

    /** Gives the last draw's prize once: its energy as lives, twice as many with is_double 1. */
    private JsonObject answerLotteryAward(User user, Map<String, String> form) {
        Player p = lotteryPlayer(user);
        int slot = p.lotteryPrize;
        if (slot == 0 || !LOTTERY_SLOTS[slot - 1].equals(form.get("jp_str"))) throw new Refused("没有可领取的奖励");
        p.lotteryPrize = 0;
        int energy = LOTTERY_ENERGY[slot - 1] * ("1".equals(form.get("is_double")) ? 2 : 1);
        p.lives += energy;
        JsonObject result = new JsonObject();
        result.addProperty("jp_pos", slot);
        result.addProperty("jp_str", LOTTERY_SLOTS[slot - 1]);
        result.addProperty("energy", energy);
        result.addProperty("lives", p.lives);
        return result;
    }

    /** The nine-grid lottery's cells (text, money), its draws a day and the cells the draws stop at in turn. */
    private static final String[] NINE_CELLS = {"0.3元", "0.5元", "谢谢参与", "1元", "0.3元", "2元", "0.5元", "5元"};
    private static final double[] NINE_MONEY = {0.3, 0.5, 0, 1, 0.3, 2, 0.5, 5};
    private static final int NINE_DRAWS = 3;
    private static final int[] NINE_ORDER = {0, 2, 1, 4};

    private Player ninePlayer(User user) {
        Player p = player(user);
        if (!LocalDate.now().equals(p.nineDay)) {
            p.nineDay = LocalDate.now();
            p.nineDraws = 0;
        }
        return p;
    }

    /**
     * The nine-grid lottery: step 1 shows the cells, step 2 draws (refused with no draws left).
     * The first draw asks no video before its withdraw, later ones one; a prize of 1 yuan or more
     * needs the captcha, one of 5 yuan or more the phone.
     */
    private JsonObject nineLottery(User user, Map<String, String> form) {
        Player p = ninePlayer(user);
        int index = -1;
        if ("2".equals(form.get("step"))) {
            if (p.nineDraws >= NINE_DRAWS) throw new Refused("今日抽奖次数已用完");
            index = NINE_ORDER[p.nineTotal % NINE_ORDER.length];
            p.nineDraws++;
            p.nineTotal++;
            p.ninePrize = NINE_MONEY[index];
        }
        JsonObject result = new JsonObject();
        result.addProperty("jlspNum", p.nineTotal > 1 ? "1" : "0");
        JsonArray cells = new JsonArray();
        for (int i = 0; i < NINE_CELLS.length; i++) {
            JsonObject cell = new JsonObject();
            cell.addProperty("title", NINE_CELLS[i]);
            cell.addProperty("money", NINE_MONEY[i]);
            cells.add(cell);
        }
        result.add("dataList", cells);
        result.addProperty("lotteryIndex", index);
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("money", String.valueOf(p.ninePrize));
        withdraw.addProperty("withdrawId", p.nineTotal);
        withdraw.addProperty("type", form.getOrDefault("lottery_type", "0"));
        withdraw.addProperty("bindZfb", p.alipay);
        withdraw.addProperty("bindWx", user.wechat != null);
        withdraw.addProperty("remainNum", NINE_DRAWS - p.nineDraws);
        withdraw.addProperty("isVerifyCaptcha", p.ninePrize >= 1 && !user.verified);
        withdraw.addProperty("captchaId", "nine_lottery");
        withdraw.addProperty("verifyMode", "MODE_CAPTCHA");
        withdraw.addProperty("isVerifyPhone", p.ninePrize >= 5 && !p.phoneAuth);
        result.add("withdraw", withdraw);
        return result;
    }

    /** Withdraws the last draw's prize to WeChat (pay_type 1) or Alipay (2); needs that account bound. */
    private JsonObject nineLotteryWithdraw(User user, Map<String, String> form) {
        Player p = ninePlayer(user);
        boolean alipay = "2".equals(form.get("pay_type"));
        if (!(alipay ? p.alipay : user.wechat != null)) {
            throw new Refused(alipay ? "请先绑定支付宝" : "请先绑定微信");
        }
        if (p.ninePrize <= 0) throw new Refused("没有可提现的奖励");
        double prize = p.ninePrize;
        if (prize >= 1 && !user.verified) throw new Refused("请先完成安全验证");
        p.ninePrize = 0;
        user.money += prize;
        return payOut(user, String.valueOf(prize), alipay ? "alipay" : "wx");
    }

    /** The game tasks: tab "1" the daily ones (sign in, answer), tab "2" the challenge ones (levels, withdraw). */
    private JsonObject gameTasks(User user, Map<String, String> form) {
        Player p = player(user);
        JsonArray list = new JsonArray();
        for (String[] t : GAME_TASKS) {
            if (!t[4].equals(form.getOrDefault("is_new", "1"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(t[0]));
            item.addProperty("type", Integer.parseInt(t[5]));
            item.addProperty("title", t[1]);
            item.addProperty("red", t[3]);
            item.addProperty("status", user.given.containsKey("game:" + t[0]) ? 2 : gameTaskDone(user, p, t) ? 1 : 0);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("taskList", list);
        return result;
    }

    private boolean gameTaskDone(User user, Player p, String[] t) {
        int need = Integer.parseInt(t[2]);
        switch (t[5]) {
            case "1": return LocalDate.now().equals(p.lastSign);
            case "8": return user.withdraws.size() >= need;
            case "7": return p.cgNum >= need;
            default: return p.answered >= need;
        }
    }

    /** A game task's money, once, when it is done. */
    private JsonObject gameTaskRed(User user, Map<String, String> form) {
        String id = form.getOrDefault("task_id", "");
        for (String[] t : GAME_TASKS) {
            if (!t[0].equals(id)) continue;
            if (!gameTaskDone(user, player(user), t)) throw new Refused("任务未完成");
            once(user, "game:" + id, "任务奖励");
            double money = Double.parseDouble(t[3]);
            user.money += money;
            JsonObject result = wallet(user);
            result.addProperty("id", Integer.parseInt(id));
            result.addProperty("red", t[3]);
            return result;
        }
        throw new Refused("任务不存在");
    }

    /** Signs up for the rain: the first sign-up gives its money, later ones keep it; either gives one more fall. */
    private JsonObject redSign(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.redSignUps == 0) p.redMoney = RED_SIGN_MONEY;
        p.redSignUps++;
        p.redFalls++;
        JsonObject result = new JsonObject();
        result.addProperty("uGold", BigDecimal.valueOf(p.redMoney).stripTrailingZeros().toPlainString());
        result.addProperty("sign_days", p.signDays);
        return result;
    }

    /** The rain's money: the sign-up money and the caught coins, at most the withdraw amount. */
    private static double redMoney(Player p) {
        return round2(Math.min(RED_WITHDRAW_MONEY, p.redMoney + (double) p.redCoins / GOLD_PER_YUAN));
    }

    /** The rain's page from the user's state; update_type is handed back. */
    private JsonObject redInfo(User user, Map<String, String> form) {
        Player p = player(user);
        double red = redMoney(p);
        double cha = round2(RED_WITHDRAW_MONEY - red);
        JsonObject result = new JsonObject();
        result.addProperty("updateType", "1".equals(form.get("update_type")) ? 1 : 0);
        result.addProperty("red", String.format(Locale.ROOT, "%.2f", red));
        result.addProperty("cha", cha);
        result.addProperty("cha_gold", (int) Math.ceil(cha * GOLD_PER_YUAN - 1e-6));
        result.addProperty("wt_gold", p.redCoins);
        result.addProperty("wt_gold_cha", GOLD_PER_YUAN / 100 - p.redCoins % (GOLD_PER_YUAN / 100));
        result.addProperty("shengYuTimes", String.valueOf(p.redFalls));
        boolean tasksLeft = false;
        JsonArray tasks = new JsonArray();
        for (String[] t : RED_TASKS) {
            String status = p.redTasks.getOrDefault(t[0], "0");
            if (!"2".equals(status)) tasksLeft = true;
            JsonObject task = new JsonObject();
            task.addProperty("id", t[0]);
            task.addProperty("renWuId", t[0]);
            task.addProperty("title", t[1]);
            task.addProperty("desc", "红包雨次数+1");
            task.addProperty("status", status);
            tasks.add(task);
        }
        result.add("renwu", tasks);
        result.addProperty("is_over", p.redSignUps > 0 && p.redFalls == 0 && !tasksLeft ? 1 : 0);
        result.addProperty("fall_time", RED_FALL_SECONDS);
        result.addProperty("is_cool", 0);
        result.addProperty("cooling_duration", -1);
        result.addProperty("nextTime", Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds());
        result.addProperty("user_name", user.wechat != null ? user.wechat[1] : user.nickname);
        result.addProperty("user_pic", user.wechat != null ? user.wechat[2] : "");
        result.addProperty("is_zf", p.alipay);
        result.addProperty("is_wx", user.wechat != null);
        result.addProperty("kefu_url", baseUrl() + "/h5/kefu");
        result.addProperty("gz_url", baseUrl() + "/h5/red_rule");
        return result;
    }

    private JsonObject redFirstEnter(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = new JsonObject();
        result.addProperty("firstEnter", p.redSignUps == 0 ? 1 : 0);
        result.addProperty("isZf", p.alipay);
        result.addProperty("isWx", user.wechat != null);
        result.addProperty("bmNum", p.redSignUps);
        return result;
    }

    /** A task done: its reward becomes due. */
    private JsonObject redTaskClick(User user, Map<String, String> form) {
        Player p = player(user);
        String id = redTask(form.get("renwu_id"));
        if ("0".equals(p.redTasks.getOrDefault(id, "0"))) p.redTasks.put(id, "1");
        return redInfo(user, form);
    }

    /** Takes a due task reward: one more fall. */
    private JsonObject redTaskReward(User user, Map<String, String> form) {
        Player p = player(user);
        String id = redTask(form.get("id"));
        if (!"1".equals(p.redTasks.get(id))) throw new Refused("任务未完成");
        p.redTasks.put(id, "2");
        p.redFalls++;
        return redInfo(user, form);
    }

    private static String redTask(String id) {
        for (String[] t : RED_TASKS) if (t[0].equals(id)) return id;
        throw new Refused("任务不存在");
    }

    /** Withdraws the rain's money once it has reached the withdraw amount. */
    private JsonObject redWithdraw(User user, Map<String, String> form) {
        Player p = player(user);
        double red = redMoney(p);
        if (red < RED_WITHDRAW_MONEY) throw new Refused("还差" + round2(RED_WITHDRAW_MONEY - red) + "元可以提现");
        p.redMoney = 0;
        p.redCoins = 0;
        user.withdraws.add(new String[]{String.valueOf(red), "2".equals(form.get("pay_type")) ? "alipay" : "wx", today(), "审核中"});
        JsonObject result = new JsonObject();
        result.addProperty("money", red);
        result.addProperty("status", 1);
        result.addProperty("withdraw_id", user.withdraws.size());
        return result;
    }

    private JsonObject redFallState(Player p) {
        JsonObject result = new JsonObject();
        result.addProperty("maximumAvailable", p.redFalls > 0 ? RED_FALL_COINS : 0);
        result.addProperty("remain", p.redFalls);
        return result;
    }

    private JsonObject redFallInfo(User user, Map<String, String> form) {
        return redFallState(player(user));
    }

    private JsonObject redFallConsume(User user, Map<String, String> form) {
        Player p = player(user);
        if (p.redFalls <= 0) throw new Refused("今日红包雨次数已用完");
        p.redFalls--;
        return redFallState(p);
    }

    /** Adds the coins caught in a fall (at most a fall's worth); is_tixian 1 also turns them to money. */
    private JsonObject redUpdateCoin(User user, Map<String, String> form) {
        int coin;
        try {
            coin = Integer.parseInt(form.getOrDefault("coin", "0"));
        } catch (NumberFormatException e) {
            throw new Refused("金币数有误");
        }
        coin = Math.max(0, Math.min(coin, RED_FALL_COINS));
        Player p = player(user);
        p.redCoins += coin;
        user.gold += coin;
        boolean tixian = "1".equals(form.get("is_tixian"));
        if (tixian) {
            user.money += (double) p.redCoins / GOLD_PER_YUAN;
            user.gold -= p.redCoins;
            p.redCoins = 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("uGold", user.gold);
        result.addProperty("is_tixian", tixian ? 1 : 0);
        return result;
    }

    private JsonObject redWithdrawInfo(User user, Map<String, String> form) {
        Player p = player(user);
        JsonObject result = new JsonObject();
        result.addProperty("user_money", round2(user.money));
        result.addProperty("money", redMoney(p));
        result.addProperty("tid", "red" + (user.withdraws.size() + 1));
        result.addProperty("type", "red");
        result.addProperty("isZf", p.alipay);
        result.addProperty("isWx", user.wechat != null);
        result.addProperty("isVerifyCaptcha", false);
        result.addProperty("isVerifyPhone", false);
        return result;
    }

    /**
     * The "me" page: the header (type 2: head image, gold, money, today's sign-in state, the claim
     * page), the "more" grid (type 4: style 1 opens a screen of the app by its url's keyword, style
     * 2 a page) and the "my" rows (type 5: text and page).
     */
    private JsonObject newUserPage(User user, Map<String, String> form) {
        JsonObject header = new JsonObject();
        header.addProperty("userhead", user.wechat != null ? user.wechat[2] : baseUrl() + "/img/head/" + user.id + ".png");
        header.addProperty("gold", user.gold);
        header.addProperty("money", String.format(Locale.ROOT, "%.2f", user.money));
        JsonObject sign = new JsonObject();
        sign.addProperty("today_finish", LocalDate.now().equals(user.lastSignDay));
        sign.addProperty("qlt_src", "已连续签到" + user.signDays + "天");
        // the seven days of the row: day n pays its newcomer sign-in withdraw
        boolean signedToday = LocalDate.now().equals(user.lastSignDay);
        int row = signedToday ? (user.signDays - 1) % 7 + 1
                : LocalDate.now().minusDays(1).equals(user.lastSignDay) ? user.signDays % 7 : 0;
        JsonArray days = new JsonArray();
        for (int n = 1; n <= 7; n++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", n);
            day.addProperty("money", String.format(Locale.ROOT, "%.2f", newerSignMoney(n)));
            day.addProperty("is_today", n == (signedToday ? row : row + 1));
            day.addProperty("is_signed", n <= row ? 1 : 0);
            day.addProperty("status", n <= row ? "已领取" : "第" + n + "天");
            days.add(day);
        }
        sign.add("list", days);
        header.add("signData", sign);
        header.addProperty("qlq_url", baseUrl() + "/h5/claim?uid=" + user.id);
        JsonArray more = new JsonArray();
        String[][] grid = {{"群红包", "qunhongbao", "1"}, {"抽红包", "chouhongbao", "1"}, {"红包雨", "hongbaoyu", "1"},
                {"邀请好友", "h5/invite", "2"}};
        for (String[] g : grid) {
            JsonObject item = new JsonObject();
            item.addProperty("title", g[0]);
            item.addProperty("url", baseUrl() + "/" + g[1]);
            item.addProperty("style", Integer.parseInt(g[2]));
            item.addProperty("icon", baseUrl() + "/img/me/" + g[1].replace('/', '_') + ".png");
            more.add(item);
        }
        JsonArray mine = new JsonArray();
        String[][] rows = {{"版本更新", ""}, {"设置", ""}, {"关于我们", ""}, {"用户协议", "h5/agreement"},
                {"隐私政策", "h5/privacy"}, {"注销账户", "h5/cancel"}, {"第三方SDK列表", "h5/sdk"},
                {"应用权限说明", "h5/permission"}};
        for (String[] r : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("text", r[0]);
            item.addProperty("url", r[1].isEmpty() ? "" : baseUrl() + "/" + r[1]);
            mine.add(item);
        }
        JsonArray list = new JsonArray();
        Object[][] entries = {{2, header}, {4, more}, {5, mine}};
        for (Object[] e : entries) {
            JsonObject data = e[1] instanceof JsonObject ? (JsonObject) e[1] : new JsonObject();
            if (e[1] instanceof JsonArray) data.add("list", (JsonArray) e[1]);
            JsonObject item = new JsonObject();
            item.addProperty("type", (Integer) e[0]);
            item.add("data", data);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /**
     * The "mine" page: the user card (type 1) with gold, money, the total paid out, the sign-up day
     * and the latest payouts as ad lines.
     */
    private JsonObject minePage(User user, Map<String, String> form) {
        JsonObject data = new JsonObject();
        data.addProperty("gold", user.gold);
        data.addProperty("nickname", user.nickname);
        data.addProperty("regTime", user.medals.getOrDefault(MEDALS[0], today()));
        data.addProperty("money", String.format(Locale.ROOT, "%.2f", user.money));
        double paid = 0;
        JsonArray words = new JsonArray();
        for (String[] r : user.withdraws) {
            paid += Double.parseDouble(r[0]);
            JsonObject word = new JsonObject();
            word.addProperty("text", r[2] + " 提现" + r[0] + "元 " + r[3]);
            words.add(word);
        }
        data.addProperty("withdraw", paid > 0 ? String.format(Locale.ROOT, "%.2f", paid) : "");
        data.addProperty("userhead", user.wechat != null ? user.wechat[2] : baseUrl() + "/img/head/" + user.id + ".png");
        data.add("ad_word", words);
        JsonObject card = new JsonObject();
        card.addProperty("type", 1);
        card.add("data", data);
        JsonArray list = new JsonArray();
        list.add(card);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** The target withdraw: the platform gives the offer's amount and pays it out, once. */
    private JsonObject targetWithdraw(User user, Map<String, String> form) {
        once(user, "target", "目标提现");
        user.money += WITHDRAW_AMOUNTS[0];
        return payOut(user, String.valueOf(WITHDRAW_AMOUNTS[0]), "target");
    }

    // ---- the classic idiom answer (ApiClient2: the idiom tab's questions, its red packets and daily task)

    /** A wrong answer (it costs a life) and an answer with no life left. */
    public static final int ANSWER_WRONG = 460;
    public static final int NO_LIVES = 461;
    private static final String[] CLASSIC_IDIOMS = {"画龙点睛", "守株待兔", "亡羊补牢", "井底之蛙",
            "一心一意", "马到成功", "春暖花开", "百发百中"};
    /** Every this many levels a pass red packet of this money; right answers a day for the daily task. */
    private static final int CLASSIC_RED_LEVELS = 5;
    private static final double CLASSIC_RED_MONEY = 0.1;
    private static final int DAILY_TASK_ANSWERS = 10;
    /** The red packets of the red list: id, levels they need, money. */
    private static final String[][] CLASSIC_REDS = {{"r1", "3", "0.2"}, {"r2", "10", "0.5"}, {"r3", "30", "1"}};

    /** The classic answer's state of a user: the question on the board (1 up), levels, red packets. */
    private static final class ClassicGame {
        int questionNum = 1;
        int cgNum;
        int rightToday;
        LocalDate day = LocalDate.now();
        boolean guideDone;
        final java.util.Set<String> reds = new java.util.HashSet<>();
    }

    private final Map<String, ClassicGame> classicGames = new ConcurrentHashMap<>();

    private ClassicGame classicGame(User user) {
        ClassicGame g = classicGames.computeIfAbsent(user.id, id -> new ClassicGame());
        if (!LocalDate.now().equals(g.day)) {
            g.rightToday = 0;
            g.day = LocalDate.now();
        }
        return g;
    }

    /** The four characters offered for question n: its right one and three from other idioms, turned by n. */
    private static List<String> classicOptions(int n) {
        int blank = (n - 1) % 4;
        List<String> options = new ArrayList<>();
        for (int k = 0; options.size() < 4; k++) {
            String word = CLASSIC_IDIOMS[(n - 1 + k) % CLASSIC_IDIOMS.length];
            String c = String.valueOf(word.charAt((blank + k / CLASSIC_IDIOMS.length) % 4));
            if (!options.contains(c)) options.add(c);
        }
        java.util.Collections.rotate(options, n);
        return options;
    }

    /** The idiom tab's page: lives, levels, money, its rules and how many levels a pass red packet takes. */
    private JsonObject idiomPage(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        JsonObject result = new JsonObject();
        result.add("live", live(player(user)));
        result.addProperty("cgNum", g.cgNum);
        result.addProperty("user_money", round2(user.money));
        result.addProperty("pass_red_levels", CLASSIC_RED_LEVELS);
        result.addProperty("rules", "<p>每答对一题过一关，每过" + CLASSIC_RED_LEVELS + "关可领一个闯关红包；答错扣一点体力。</p>");
        return result;
    }

    /**
     * An answer to the question on the board: it must be that question and the user must have a
     * life. Right passes a level and gives its money; wrong costs a life and is refused.
     */
    private JsonObject idiomSubmit(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        Player p = player(user);
        if (!String.valueOf(g.questionNum).equals(form.get("idiom_id"))) throw new Refused("题目已过期");
        if (p.lives <= 0) throw new Refused(NO_LIVES, "体力不足");
        int n = g.questionNum;
        String word = CLASSIC_IDIOMS[(n - 1) % CLASSIC_IDIOMS.length];
        if (!String.valueOf(word.charAt((n - 1) % 4)).equals(form.get("answer"))) {
            p.lives--;
            p.lifeSpentAt = System.currentTimeMillis() / 1000;
            throw new Refused(ANSWER_WRONG, "回答错误");
        }
        g.questionNum++;
        g.cgNum++;
        g.rightToday++;
        p.answered++;
        user.money += ANSWER_MONEY;
        JsonObject result = new JsonObject();
        result.addProperty("gold", String.valueOf(ANSWER_MONEY));
        result.addProperty("cgNum", g.cgNum);
        result.addProperty("user_money", round2(user.money));
        return result;
    }

    /** The question on the board is given up: the next one comes without a level. */
    private JsonObject idiomReport(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        g.questionNum++;
        JsonObject result = new JsonObject();
        result.addProperty("question_num", g.questionNum);
        return result;
    }

    /** The red list: each packet with the levels it needs and its state (0 locked, 1 to open, 2 opened). */
    private JsonObject idiomRedList(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        JsonArray list = new JsonArray();
        for (String[] red : CLASSIC_REDS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", red[0]);
            item.addProperty("need_num", Integer.parseInt(red[1]));
            item.addProperty("money", red[2]);
            item.addProperty("status", g.reds.contains("list:" + red[0]) ? 2
                    : g.cgNum >= Integer.parseInt(red[1]) ? 1 : 0);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonObject classicRed(User user, String id, double money) {
        user.money += money;
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("money", String.valueOf(money));
        result.addProperty("user_money", round2(user.money));
        return result;
    }

    /** Opens a red packet of the red list once its levels are reached, once. */
    private JsonObject idiomOpenRed(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        String id = form.getOrDefault("config_id", "");
        for (String[] red : CLASSIC_REDS) {
            if (!red[0].equals(id)) continue;
            if (g.cgNum < Integer.parseInt(red[1])) throw new Refused("还差" + (Integer.parseInt(red[1]) - g.cgNum) + "关");
            if (!g.reds.add("list:" + id)) throw new Refused(ALREADY_DONE, "红包已领取");
            return classicRed(user, id, Double.parseDouble(red[2]));
        }
        throw new Refused("红包不存在");
    }

    /** The pass red packet of a level (a multiple of CLASSIC_RED_LEVELS already passed), once. */
    private JsonObject idiomPassRed(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        int level;
        try {
            level = Integer.parseInt(form.getOrDefault("bonus_id", ""));
        } catch (NumberFormatException e) {
            throw new Refused("红包不存在");
        }
        if (level <= 0 || level % CLASSIC_RED_LEVELS != 0 || level > g.cgNum) throw new Refused("红包不存在");
        if (!g.reds.add("pass:" + level)) throw new Refused(ALREADY_DONE, "红包已领取");
        return classicRed(user, String.valueOf(level), CLASSIC_RED_MONEY);
    }

    /** The answer guide: "get" tells whether it was done (is_guide 1), "set" marks it done. */
    private JsonObject idiomGuide(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        if ("set".equals(form.get("type"))) g.guideDone = true;
        JsonObject result = new JsonObject();
        result.addProperty("is_guide", g.guideDone ? 1 : 0);
        return result;
    }

    /** The daily answer task: right answers today against the day's need. */
    private JsonObject dailyTask(User user, Map<String, String> form) {
        ClassicGame g = classicGame(user);
        JsonObject task = new JsonObject();
        task.addProperty("finish_num", Math.min(g.rightToday, DAILY_TASK_ANSWERS));
        task.addProperty("need_num", DAILY_TASK_ANSWERS);
        task.addProperty("tx", 0);
        JsonObject result = new JsonObject();
        result.add("cgrwtx", task);
        return result;
    }
}
