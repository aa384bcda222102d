/*
 * Turns each server call into a form POST and hands its reply back on the main thread. Every
 * endpoint method goes through post to send. send adds the current user's token and id to the form
 * and queues the request on one shared OkHttpClient. On OkHttp's worker thread it parses the
 * reply's envelope and converts the result with the given Type, then switches to the main looper,
 * where onSuccess or onError runs unless the call was cancelled. The factory methods of, request,
 * getInstance and create ignore their owner and return the same single instance. PendingCall holds
 * a path until enqueue, and resultType finds a callback's declared result type by reflection.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import android.os.Handler
import android.os.Looper
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.model.walk.ToolEditNicknameModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.WithdrawPageBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.model.walk.ToolMainEvaluateModel
import com.garrilix.common.model.walk.ToolMainUserMoreModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Objects
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.ApiClient.Callback
import unnamed.UserManager

/**
 * The app server's calls. Each posts a form with the user's token and id to [baseUrl] + path and
 * hands the reply's envelope `{status, msg, result}` to the callback on the main thread: status
 * [SUCCESS] gives the result to onSuccess, any other status goes to onError.
 */
class ApiClient private constructor() {

    /**
     * Sends no fields of its own, only token and user_id. onSuccess gets null when the reply's
     * envelope has no result.
     */
    fun getToolUser(callback: Callback<ToolWalkUserModel.Result?>) =
        post("/tool/user", emptyMap(), ToolWalkUserModel.Result::class.java, callback)

    /**
     * Like getToolUser, only the user fields are posted; the result is read into the "more" list
     * model.
     */
    fun getToolUserMore(callback: Callback<ToolMainUserMoreModel.Result?>) =
        post("/tool/user_more", emptyMap(), ToolMainUserMoreModel.Result::class.java, callback)

    fun getMyMedal(callback: Callback<ToolMedalListModel.Result?>) =
        post("/tool/my_medal", emptyMap(), ToolMedalListModel.Result::class.java, callback)

    fun getMainEvaluateList(callback: Callback<ToolMainEvaluateModel.Result?>) =
        post("/tool/evaluate_list", emptyMap(), ToolMainEvaluateModel.Result::class.java, callback)

    /**
     * The id travels as the form field "id", as a string; getEvaluateTimuList sends it the same
     * way.
     */
    fun getEvaluateWhy(id: String, callback: Callback<ToolEvaluateWhyModel.Result?>) =
        post("/tool/evaluate_why", mapOf("id" to id), ToolEvaluateWhyModel.Result::class.java, callback)

    fun getEvaluateTimuList(id: String, callback: Callback<ToolEvaluateTiMuModel.Result?>) =
        post("/tool/evaluate_timu", mapOf("id" to id), ToolEvaluateTiMuModel.Result::class.java, callback)

    /** [selectOption] holds one answer per question, comma-separated in page order. */
    fun submitEvaluateTimu(id: String, selectOption: String, callback: Callback<ToolEvaluateTiMuResultModel.Result?>) =
        post("/tool/evaluate_submit", mapOf("id" to id, "selectOption" to selectOption),
            ToolEvaluateTiMuResultModel.Result::class.java, callback)

    /**
     * Reading the result as Any gives Gson's plain JSON values (maps, lists, numbers, strings), so
     * callers should not expect a typed bean here.
     */
    fun uploadRecordNumber(steps: String, len: String, callback: Callback<Any?>) =
        post("/tool/upload_steps", mapOf("steps" to steps, "len" to len), Any::class.java, callback)

    /**
     * Posts only the user fields; the reply's result is read as ToolNewUserBean.
     */
    fun getToolNewUser(callback: Callback<ToolNewUserBean?>) =
        post("/tool/new_user", emptyMap(), ToolNewUserBean::class.java, callback)

    /** The newest release; [force] marks a check that the user asked for. */
    fun checkVersion(version: String, force: Boolean?, callback: Callback<UpdateInfoBean?>) =
        post("/app/check_version", mapOf("version" to version, "force" to force), UpdateInfoBean::class.java, callback)

    /** Signs in with a WeChat authorisation code and returns the WeChat user. */
    fun wechatLogin(code: String, callback: Callback<WechatBean?>) =
        post("/user/wechat_login", mapOf("code" to code), WechatBean::class.java, callback)

    fun clearUser(callback: Callback<Objects?>) =
        post("/user/clear", emptyMap(), Objects::class.java, callback)

    /**
     * On success the result carries the nickname the server now holds, which may differ from the
     * one sent.
     */
    fun editNickname(nickname: String, callback: Callback<ToolEditNicknameModel.Result?>) =
        post("/tool/edit_nickname", mapOf("nickname" to nickname), ToolEditNicknameModel.Result::class.java, callback)

    // ---- the answer game (qcjb / xyjb), the red-envelope rain and the walk's new-user page

    fun answerHome(callback: Callback<AnswerHomeBean.Result>) =
        post("/answer/home", emptyMap(), AnswerHomeBean.Result::class.java, callback)

    /**
     * Posts to the same path as answerHome; only the class the result is read into differs, so the
     * two callers get one reply in two shapes.
     */
    fun answerWinHome(callback: Callback<AnswerWinHomeBean>) =
        post("/answer/home", emptyMap(), AnswerWinHomeBean::class.java, callback)

    fun takeLives(callback: Callback<TakeLivesBean.Result>) =
        post("/answer/take_lives", emptyMap(), TakeLivesBean.Result::class.java, callback)

    fun answerSignInList(callback: Callback<AnswerSignInBean.Result>) =
        post("/answer/sign_list", emptyMap(), AnswerSignInBean.Result::class.java, callback)

    /**
     * type and day are passed through as given, with no check here; the server decides what they
     * must hold.
     */
    fun answerSignIn(type: String, day: String, callback: Callback<SignInResultBean.Result>) =
        post("/answer/sign_in", mapOf("type" to type, "day" to day), SignInResultBean.Result::class.java, callback)

    /**
     * The single type field picks the ranking; its values are not interpreted here.
     */
    fun rank(type: String, callback: Callback<RankBean.Result>) =
        post("/answer/rank", mapOf("type" to type), RankBean.Result::class.java, callback)

    fun answerRolling(callback: Callback<AnswerRollingBean.Result>) =
        post("/answer/rolling", emptyMap(), AnswerRollingBean.Result::class.java, callback)

    /** The challenge's state after an answer: its status, the levels passed and the money. */
    fun answerResult(callback: Callback<AnswerQYResultBean.Result>) =
        post("/answer/result", emptyMap(), AnswerQYResultBean.Result::class.java, callback)

    /**
     * Sends only the user fields; callers see success or failure through the envelope's status.
     */
    fun reportPassOver(callback: Callback<BaseRequestModel>) =
        post("/answer/pass_over", emptyMap(), BaseRequestModel::class.java, callback)

    fun sendVerifyCode(phone: String, callback: Callback<SendCodeBean.Result>) =
        post("/user/send_code", mapOf("phone" to phone), SendCodeBean.Result::class.java, callback)

    /**
     * The code typed by the user goes in the field "yzm" next to the phone it was sent to by
     * sendVerifyCode.
     */
    fun bindMobile(phone: String, yzm: String, callback: Callback<BaseRequestModel>) =
        post("/user/bind_mobile", mapOf("phone" to phone, "yzm" to yzm), BaseRequestModel::class.java, callback)

    /**
     * The map turns the Kotlin parameter names into the server's field names, e.g. nickName
     * becomes "nickname" and avatarUrl becomes "avatar_url". The order of the entries only changes
     * the form's field order.
     */
    fun wechatAuth(nickName: String, openid: String, province: String, avatarUrl: String, city: String,
                   gender: String, unionid: String, callback: Callback<BaseRequestModel>) =
        post("/user/wechat_auth", mapOf("nickname" to nickName, "openid" to openid, "province" to province,
            "avatar_url" to avatarUrl, "city" to city, "gender" to gender, "unionid" to unionid),
            BaseRequestModel::class.java, callback)

    fun alipayAuth(callback: Callback<AlipayAuthBean.Result>) =
        post("/user/alipay_auth", emptyMap(), AlipayAuthBean.Result::class.java, callback)

    /**
     * userId is posted as "alipay_user_id" and alipayOpenId as "alipay_open_id", beside the
     * authorisation code.
     */
    fun alipayBind(userId: String, alipayOpenId: String, authCode: String, callback: Callback<BaseRequestModel>) =
        post("/user/alipay_bind", mapOf("alipay_user_id" to userId, "alipay_open_id" to alipayOpenId,
            "auth_code" to authCode), BaseRequestModel::class.java, callback)

    fun yiDunPhoneAuth(token: String, accessToken: String, callback: Callback<BaseRequestModel>) =
        post("/user/phone_auth", mapOf("phone_token" to token, "access_token" to accessToken),
            BaseRequestModel::class.java, callback)

    /**
     * The three captcha values are posted as verify_token, validate and captcha_id, unchanged.
     */
    fun yiDunVerify(token: String, validate: String, captchaId: String, callback: Callback<YiDunVerifyBean.Result>) =
        post("/verify/submit", mapOf("verify_token" to token, "validate" to validate, "captcha_id" to captchaId),
            YiDunVerifyBean.Result::class.java, callback)

    fun reportYiDunVerifyError(callback: Callback<YiDunVerifyErrorBean.Result>) =
        post("/verify/report_error", emptyMap(), YiDunVerifyErrorBean.Result::class.java, callback)

    /**
     * payType is forwarded as the form field "pay_type", as a string.
     */
    fun applyWithdraw(phone: String, payType: String, callback: Callback<BaseRequestModel>) =
        post("/answer/apply_withdraw", mapOf("phone" to phone, "pay_type" to payType),
            BaseRequestModel::class.java, callback)

    /**
     * withdrawData, withdrawInfo and userWallet all post to /answer/withdraw_info; each reads the
     * same reply into a different class.
     */
    fun withdrawData(callback: Callback<AnswerWithdrawBean.Result>) =
        post("/answer/withdraw_info", emptyMap(), AnswerWithdrawBean.Result::class.java, callback)

    fun withdrawInfo(callback: Callback<WithdrawInfoBean>) =
        post("/answer/withdraw_info", emptyMap(), WithdrawInfoBean::class.java, callback)

    /**
     * Shares /answer/withdraw and its three fields with userWithdraw, but takes prepay first where
     * userWithdraw takes withdrawId first. Callers must follow each signature.
     */
    fun withdrawResult(prepay: String, withdrawId: String, payType: String, callback: Callback<WithdrawResultBean.Result>) =
        post("/answer/withdraw", mapOf("prepay" to prepay, "withdraw_id" to withdrawId, "pay_type" to payType),
            WithdrawResultBean.Result::class.java, callback)

    /** The answer wallet as the withdraw task dialogs read it. */
    fun userWallet(callback: Callback<UserWalletBean>) =
        post("/answer/withdraw_info", emptyMap(), UserWalletBean::class.java, callback)

    /** Withdraws a wallet rule: prepay "1" only checks, "2" pays; pay type 1 WeChat, 2 Alipay. */
    fun userWithdraw(withdrawId: String, prepay: String, payType: String, callback: Callback<UserWithdrawResultBean>) =
        post("/answer/withdraw", mapOf("prepay" to prepay, "withdraw_id" to withdrawId, "pay_type" to payType),
            UserWithdrawResultBean::class.java, callback)

    /** The answer lottery's page: draws left and the cooldown. */
    fun answerLottery(callback: Callback<AnswerLotteryPageBean>) =
        post("/answer/lottery", emptyMap(), AnswerLotteryPageBean::class.java, callback)

    /** Turns the lottery wheel. */
    fun answerLotteryDraw(callback: Callback<AnswerLotteryResultBean>) =
        post("/answer/lottery_draw", emptyMap(), AnswerLotteryResultBean::class.java, callback)

    /** Takes the last draw's prize, doubled with isDouble "1". */
    fun answerLotteryAward(jpStr: String, isDouble: String, callback: Callback<AnswerLotteryResultBean>) =
        post("/answer/lottery_award", mapOf("jp_str" to jpStr, "is_double" to isDouble),
            AnswerLotteryResultBean::class.java, callback)

    /** The nine-grid lottery: step "1" its cells, step "2" a draw. */
    fun nineLottery(goType: String, step: String, lotteryType: Int, callback: Callback<NineLotteryBean>) =
        post("/answer/nine_lottery", mapOf("go_type" to goType, "step" to step, "lottery_type" to lotteryType),
            NineLotteryBean::class.java, callback)

    /** Withdraws the nine-grid lottery's prize; payType 1 WeChat, 2 Alipay. */
    fun nineLotteryWithdraw(money: String, withdrawId: String, type: String, step: String, payType: String,
                            callback: Callback<WithdrawResult>) =
        post("/answer/nine_lottery_withdraw", mapOf("money" to money, "withdraw_id" to withdrawId, "type" to type,
            "step" to step, "pay_type" to payType), WithdrawResult::class.java, callback)

    fun gameTaskList(isNew: String, callback: Callback<GameTaskBean.Result>) =
        post("/answer/game_tasks", mapOf("is_new" to isNew), GameTaskBean.Result::class.java, callback)

    /**
     * The task id is posted as "task_id"; the reply is read as the task's red-packet result.
     */
    fun gameTaskRed(taskId: String, callback: Callback<GameTaskResultBean.Result>) =
        post("/answer/game_task_red", mapOf("task_id" to taskId), GameTaskResultBean.Result::class.java, callback)

    // Idiom crossword
    fun questionIdiom(callback: Callback<QuestionIdiomBean>) =
        post("/answer/crossword", emptyMap(), QuestionIdiomBean::class.java, callback)

    /**
     * id, questionNum and type go out as id, question_num and type.
     */
    fun submitIdiomAnswer(id: String, questionNum: String, type: String, callback: Callback<AnswerResultBean>) =
        post("/answer/crossword_submit", mapOf("id" to id, "question_num" to questionNum, "type" to type),
            AnswerResultBean::class.java, callback)

    fun useFastPass(callback: Callback<BaseRequestModel>) =
        post("/answer/fast_pass", emptyMap(), BaseRequestModel::class.java, callback)

    fun addLive(callback: Callback<LiveBean>) =
        post("/answer/add_live", emptyMap(), LiveBean::class.java, callback)

    /**
     * The given id is posted as "id", and the result is read as a RedPackageBean.
     */
    fun answerAdReward(id: String, callback: Callback<RedPackageBean>) =
        post("/answer/ad_reward", mapOf("id" to id), RedPackageBean::class.java, callback)

    fun answerBack(callback: Callback<AnswerBackBean>) =
        post("/answer/back", emptyMap(), AnswerBackBean::class.java, callback)

    fun answerUserInfo(callback: Callback<AnswerUserInfoBean>) =
        post("/answer/user_info", emptyMap(), AnswerUserInfoBean::class.java, callback)

    /**
     * The date string is forwarded as is; no format is checked here.
     */
    fun submitTxDate(date: String, callback: Callback<BaseRequestModel>) =
        post("/answer/tx_date", mapOf("date" to date), BaseRequestModel::class.java, callback)

    fun signupActivity(callback: Callback<SignupActivityBean.Result>) =
        post("/walk/signup", emptyMap(), SignupActivityBean.Result::class.java, callback)

    /**
     * The only field of its own is pay_type; the reply is read as the rain's sign-in info.
     */
    fun signRedEnvelopRain(payType: String, callback: Callback<RedSignInfoBean>) =
        post("/red/sign", mapOf("pay_type" to payType), RedSignInfoBean::class.java, callback)

    fun getRedFallInfo(callback: Callback<RedFallInfoBean>) =
        post("/red/fall_info", emptyMap(), RedFallInfoBean::class.java, callback)

    fun consumeRedFall(callback: Callback<RedFallInfoBean>) =
        post("/red/fall_consume", emptyMap(), RedFallInfoBean::class.java, callback)

    /**
     * isTixian is an Int and reaches the form through toString, so 1 is sent as "1".
     */
    fun updateRedFallCoin(coin: String, isTixian: Int, callback: Callback<RedUpdateInfoBean>) =
        post("/red/update_coin", mapOf("coin" to coin, "is_tixian" to isTixian), RedUpdateInfoBean::class.java, callback)

    fun getRedWithdrawInfo(callback: Callback<RedWithdrawInfoBean>) =
        post("/red/withdraw_info", emptyMap(), RedWithdrawInfoBean::class.java, callback)

    /** The red-envelope rain page; [updateType] is handed back so the page knows why it asked. */
    fun getRedInfo(updateType: Int, callback: Callback<RedInfoBean>) =
        post("/red/info", mapOf("update_type" to updateType), RedInfoBean::class.java, callback)

    /**
     * Sends only the user fields and reads the result as the first-entry info.
     */
    fun getRedFirstEnter(callback: Callback<FirstEnterInfoBean>) =
        post("/red/first_enter", emptyMap(), FirstEnterInfoBean::class.java, callback)

    /** Marks the red-envelope rain task [renWuId] as done. */
    fun clickRedTask(renWuId: String, callback: Callback<RedInfoBean>) =
        post("/red/task_click", mapOf("renwu_id" to renWuId), RedInfoBean::class.java, callback)

    /** Takes the reward (one more chance) of the done task [id]. */
    fun receiveRedTaskReward(id: String, callback: Callback<RedInfoBean>) =
        post("/red/task_reward", mapOf("id" to id), RedInfoBean::class.java, callback)

    /**
     * tid, type, prepay and payType are forwarded unchanged, next to the amount in "money".
     */
    fun redWithdraw(money: String, tid: String, type: String, prepay: String, payType: String,
        callback: Callback<WithdrawResult>) =
        post("/red/withdraw", mapOf("money" to money, "tid" to tid, "type" to type, "prepay" to prepay,
            "pay_type" to payType), WithdrawResult::class.java, callback)

    /** A random coin amount to withdraw. */
    fun request(callback: Callback<WithdrawCoinBean>) =
        post("/walk/random_withdraw", emptyMap(), WithdrawCoinBean::class.java, callback)

    /** The walk withdraw page. */
    fun withdrawPage(callback: Callback<WithdrawPageBean>) =
        post("/walk/withdraw_info", emptyMap(), WithdrawPageBean::class.java, callback)

    /** Counts one extra video of the withdraw page; the reply is the page again. */
    fun extraVideo(callback: Callback<WithdrawPageBean>) =
        post("/walk/extra_video", emptyMap(), WithdrawPageBean::class.java, callback)

    /** The new user's page. */
    fun execute(callback: Callback<NewUserModel.Result?>) =
        post("/walk/new_user", emptyMap(), NewUserModel.Result::class.java, callback)

    /** A call made now or later: [enqueue] sends it. */
    class PendingCall<T>(private val path: String, private val type: Type) {
        // Sends only the user fields, as the call was built with no parameters. The Call that send
        // returns is not kept, so this caller cannot cancel it.
        fun enqueue(callback: Callback<T>) {
            send(path, emptyMap(), type, callback)
        }
    }

    /**
     * Dropping the Call from send makes every endpoint method return Unit. Only a direct send
     * hands back something that can be cancelled.
     */
    private fun <T> post(path: String, params: Map<String, Any?>, type: Type, callback: Callback<T>) {
        send(path, params, type, callback)
    }

    /**
     * State shared by every request: one HTTP client, one main-thread handler, one Gson and the
     * single ApiClient.
     */
    companion object {
        /**
         * Compared with the envelope's status; no other value counts as success.
         */
        const val SUCCESS = 200

        /** The server's address; runs and tests point it at a local server. */
        @JvmStatic
        var baseUrl: String = System.getProperty("api.baseUrl", "http://127.0.0.1:8765")

        /**
         * One client for all calls, so they share OkHttp's connection pool and dispatcher threads.
         */
        private val http = OkHttpClient()
        /**
         * Bound to the main looper; every callback is posted through it so views can be touched in
         * onSuccess and onError.
         */
        private val main = Handler(Looper.getMainLooper())
        private val gson = Gson()
        /**
         * The private constructor makes this the only instance; the owner given to the factory
         * methods never reaches it.
         */
        private val client = ApiClient()

        /** [owner] is the calling view model. */
        @JvmStatic
        fun of(owner: Any?) = client

        /**
         * Same as of: the owner is ignored and the shared client comes back.
         */
        @JvmStatic
        fun request(owner: Any?) = client

        /**
         * Another name for the shared client; the owner is ignored.
         */
        @JvmStatic
        fun getInstance(owner: Any?) = client

        /**
         * Also returns the shared client and ignores the owner.
         */
        @JvmStatic
        fun create(owner: Any?) = client

        /** The target withdraw's outcome, sent by the returned call's enqueue. */
        @JvmStatic
        fun requestTargetWithdrawResult(owner: Any?) =
            PendingCall<TargetWithdrawResultBean>("/walk/target_withdraw", TargetWithdrawResultBean::class.java)

        /**
         * Posts [params] with the user's token and id to [baseUrl] + [path]; the reply's result,
         * read as [type], goes to [callback] on the main thread. A cancelled call reports nothing.
         */
        @JvmStatic
        fun <T> send(path: String, params: Map<String, Any?>, type: Type, callback: Callback<T>): Call {
            // The token and user id are read on every call, so a sign-in change shows up from the
            // next request.
            val user = UserManager.getInstance()
            val form = FormBody.Builder()
                .add("token", user.token)
                .add("user_id", user.userId)
            // Null values are left out of the form; any other value is sent as its toString. For
            // example, a null force in checkVersion is not sent at all, and true is sent as
            // "true".
            for ((key, value) in params) {
                if (value != null) form.add(key, value.toString())
            }
            val request = Request.Builder().url(baseUrl + path).post(form.build()).build()
            val call = http.newCall(request)
            // The response is handled on one of OkHttp's worker threads; only the calls to the
            // callback are moved to the main thread.
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure reports false (not a server refusal), code -1 and the
                    // exception's message.
                    main.post { if (!call.isCanceled) callback.onError(false, -1, e.message) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response after the body has been read once as text, so the
                    // body cannot be read again below.
                    val body = response.use { it.body()?.string() }
                    // Everything from parsing to conversion sits in this try, so a malformed reply
                    // ends in onError and not in a crash on the worker thread.
                    try {
                        val reply = JsonParser.parseString(body).asJsonObject
                        // A missing status becomes -1. Since that is not SUCCESS, such a reply
                        // goes to onError(true, -1, msg).
                        val status = reply.get("status")?.asInt ?: -1
                        // A JSON null msg is turned into a Kotlin null here; calling asString on
                        // it would throw.
                        val msg = reply.get("msg")?.takeUnless { it.isJsonNull }?.asString
                        // Only 200 is a success. For example, {"status":0,"msg":"x"} leads to
                        // onError(true, 0, "x").
                        if (status == SUCCESS) {
                            // Conversion runs here on the worker thread, before the switch to
                            // main. A missing result gives onSuccess a null data.
                            val data: T? = reply.get("result")?.let { gson.fromJson<T>(it, type) }
                            // isCanceled is checked when the main thread runs the task, so
                            // cancelling any time before then suppresses the callback.
                            main.post { if (!call.isCanceled) callback.onSuccess(data, status, msg) }
                        } else {
                            // true marks a reply that the server sent but refused, as opposed to a
                            // network or parse failure.
                            main.post { if (!call.isCanceled) callback.onError(true, status, msg) }
                        }
                    } catch (e: RuntimeException) {
                        // A body that is not a JSON object, a status that is not a number, or a
                        // result that does not fit the type ends here. It reports false and the
                        // HTTP code.
                        main.post { if (!call.isCanceled) callback.onError(false, response.code(), e.message) }
                    }
                }
            })
            // Returned so the caller can cancel; after cancellation none of the branches above
            // calls the callback.
            return call
        }

        /**
         * The result type that [callback] declares for [callbackType] (`class X : Callback<Bean>`),
         * or Object where it names none: a raw or `Any` callback gets the result's plain JSON
         * values (maps, lists, numbers, texts).
         */
        @JvmStatic
        fun resultType(callback: Any, callbackType: Class<*>): Type {
            // Starts from the callback's concrete class and climbs through its superclasses.
            var c: Class<*>? = callback.javaClass
            while (c != null) {
                // Only the interfaces each class names directly are checked; an interface that
                // itself extends callbackType is not searched.
                for (t in c.genericInterfaces) {
                    if (t is ParameterizedType && t.rawType == callbackType) {
                        // For class X : Callback<Bean> this is Bean. For Callback<List<Bean>> it
                        // is the whole parameterized List type, which Gson can read as is.
                        val arg = t.actualTypeArguments[0]
                        // A type variable, as in class Y<T> : Callback<T>, cannot be resolved
                        // here, so the search goes on to the superclass.
                        if (arg !is TypeVariable<*>) return arg
                    }
                }
                c = c.superclass
            }
            // Nothing concrete was found: Object makes Gson give plain maps, lists, numbers and
            // strings.
            return Any::class.java
        }
    }
}
