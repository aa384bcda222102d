package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.model.walk.ToolEditNicknameModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.model.walk.ToolMainEvaluateModel
import com.garrilix.common.model.walk.ToolMainUserMoreModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.Type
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

    fun getToolUser(callback: Callback<ToolWalkUserModel.Result?>) =
        post("/tool/user", emptyMap(), ToolWalkUserModel.Result::class.java, callback)

    fun getToolUserMore(callback: Callback<ToolMainUserMoreModel.Result?>) =
        post("/tool/user_more", emptyMap(), ToolMainUserMoreModel.Result::class.java, callback)

    fun getMyMedal(callback: Callback<ToolMedalListModel.Result?>) =
        post("/tool/my_medal", emptyMap(), ToolMedalListModel.Result::class.java, callback)

    fun getMainEvaluateList(callback: Callback<ToolMainEvaluateModel.Result?>) =
        post("/tool/evaluate_list", emptyMap(), ToolMainEvaluateModel.Result::class.java, callback)

    fun getEvaluateWhy(id: String, callback: Callback<ToolEvaluateWhyModel.Result?>) =
        post("/tool/evaluate_why", mapOf("id" to id), ToolEvaluateWhyModel.Result::class.java, callback)

    fun getEvaluateTimuList(id: String, callback: Callback<ToolEvaluateTiMuModel.Result?>) =
        post("/tool/evaluate_timu", mapOf("id" to id), ToolEvaluateTiMuModel.Result::class.java, callback)

    /** [selectOption] holds one answer per question, comma-separated in page order. */
    fun submitEvaluateTimu(id: String, selectOption: String, callback: Callback<ToolEvaluateTiMuResultModel.Result?>) =
        post("/tool/evaluate_submit", mapOf("id" to id, "selectOption" to selectOption),
            ToolEvaluateTiMuResultModel.Result::class.java, callback)

    fun uploadRecordNumber(steps: String, len: String, callback: Callback<Any?>) =
        post("/tool/upload_steps", mapOf("steps" to steps, "len" to len), Any::class.java, callback)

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

    fun editNickname(nickname: String, callback: Callback<ToolEditNicknameModel.Result?>) =
        post("/tool/edit_nickname", mapOf("nickname" to nickname), ToolEditNicknameModel.Result::class.java, callback)

    private fun <T> post(path: String, params: Map<String, Any?>, type: Type, callback: Callback<T?>) {
        val user = UserManager.getInstance()
        val form = FormBody.Builder()
            .add("token", user.token)
            .add("user_id", user.userId)
        for ((key, value) in params) {
            if (value != null) form.add(key, value.toString())
        }
        val request = Request.Builder().url(baseUrl + path).post(form.build()).build()
        http.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(false, -1, e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body()?.string() }
                try {
                    val reply = JsonParser.parseString(body).asJsonObject
                    val status = reply.get("status")?.asInt ?: -1
                    val msg = reply.get("msg")?.takeUnless { it.isJsonNull }?.asString
                    if (status == SUCCESS) {
                        val data: T? = reply.get("result")?.let { gson.fromJson(it, type) }
                        main.post { callback.onSuccess(data, status, msg) }
                    } else {
                        main.post { callback.onError(true, status, msg) }
                    }
                } catch (e: RuntimeException) {
                    main.post { callback.onError(false, response.code(), e.message) }
                }
            }
        })
    }

    companion object {
        const val SUCCESS = 200

        /** The server's address; runs and tests point it at a local server. */
        @JvmStatic
        var baseUrl: String = System.getProperty("api.baseUrl", "http://127.0.0.1:8765")

        private val http = OkHttpClient()
        private val main = Handler(Looper.getMainLooper())
        private val gson = Gson()
        private val client = ApiClient()

        /** [owner] is the calling view model. */
        @JvmStatic
        fun of(owner: Any?) = client

        @JvmStatic
        fun request(owner: Any?) = client
    }
}
