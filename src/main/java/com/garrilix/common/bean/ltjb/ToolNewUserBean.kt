package com.garrilix.common.bean.ltjb

/** The "me" page of the tool home: the user, the common-function grid and the more-tasks list. */
class ToolNewUserBean(
    var user_img: String? = null,
    var user_name: String? = null,
    var bind_wx: Boolean? = null,
    /** The address of the account-cancellation page. */
    var zx_url: String? = null,
    var header_list: MutableList<HeaderList> = mutableListOf(),
    var aboutList: MutableList<AboutList> = mutableListOf()
) {
    /** A common-function entry; id 4 is the evaluation with jlpc_id. */
    class HeaderList(
        var id: Int = 0,
        var jlpc_id: Int = 0,
        var img: String? = null,
        var text: String? = null
    )

    /** A more-tasks entry; id 1 is a web page, 2 about us, 3 account security, 4 check update. */
    class AboutList(
        var id: Int = 0,
        var img: String? = null,
        var text: String? = null,
        var url: String? = null,
        var hasUpdate: Boolean? = null
    )
}
