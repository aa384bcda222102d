package com.garrilix.common.bean.xyjb

/** The newer's seven-day sign-in state: whether today's sign-in is done, and the prompt under it. */
class NewerSevenSignInBean {
    var today_finish: Boolean = false
    var qlt_src: String = ""
}
