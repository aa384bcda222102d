package com.garrilix.common

import com.garrilix.common.network.ApiClient

/** Addresses of the app's own web pages. */
object AppConfig2 {
    /** The shop page; the user's shop token follows it. */
    @JvmField
    var h5BaseUrl: String = ApiClient.baseUrl + "/h5/shop?token="
}
