package com.garrilix.walk.home.model

/** The shop page's sign-in token, once known (else read from KEY_H5_SHOP_TOKEN). */
object ShopModel {
    @JvmField
    var token: String = ""
}
