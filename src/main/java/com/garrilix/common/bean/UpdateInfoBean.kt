package com.garrilix.common.bean

/** The server's newest release: its version code and name, download link, checksum and notes. */
class UpdateInfoBean(
    var version: Int = 0,
    var versionname: String? = null,
    var link: String? = null,
    /** 1 when the release must be installed. */
    var is_force: Int? = null,
    var message: String? = null,
    var apkMd5: String? = null
)
