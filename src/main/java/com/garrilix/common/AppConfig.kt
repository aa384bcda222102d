package com.garrilix.common

/** The app's ids at outside services. */
object AppConfig {
    /** The business id of the YiDun one-pass sign-in, registered with NetEase. */
    const val appId = "YOUR_YIDUN_BUSINESS_ID"
}
