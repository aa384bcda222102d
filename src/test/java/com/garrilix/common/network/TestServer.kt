package com.garrilix.common.network

import com.garrilix.server.stub.StubServer
import okhttp3.OkHttpClient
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
fun cancelCalls() =
    (ApiClient::class.java.getDeclaredField("http").apply { isAccessible = true }.get(null) as OkHttpClient)
        .dispatcher().cancelAll()
