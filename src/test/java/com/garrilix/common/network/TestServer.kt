package com.garrilix.common.network

import android.os.Looper
import com.garrilix.server.stub.StubServer
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore

/**
 * Starts the stand-in server on a free port, points the client at it and signs in a new user
 * named [nickname], as the app keeps a signed-in user; returns the user's token.
 */
fun StubServer.startWithUser(nickname: String = "小明"): String {
    start(0)
    ApiClient.baseUrl = baseUrl()
    val token = addUser(nickname)
    KvStore.putString("USER_TOKEN", token)
    KvStore.putString("USER_ID", user(token).id)
    return token
}

/**
 * Stops the server once the calls still in flight to it are cancelled: a cancelled call reports
 * nothing, so none of them fails later inside another test (with a toast of its error).
 */
fun StubServer.stopAndCancelCalls() {
    cancelCalls()
    stop()
}

/** Cancels every call of the app's client still in flight. */
fun cancelCalls() = calls().cancelAll()

/**
 * True once no call of the app's client is in flight and the main thread has run every answer
 * (a call hands its answer to the main thread before it counts as done).
 */
fun callsSettled() =
    calls().let { it.runningCallsCount() + it.queuedCallsCount() == 0 } && shadowOf(Looper.getMainLooper()).isIdle

private fun calls() =
    (ApiClient::class.java.getDeclaredField("http").apply { isAccessible = true }.get(null) as OkHttpClient).dispatcher()
