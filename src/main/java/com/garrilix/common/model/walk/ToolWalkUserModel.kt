package com.garrilix.common.model.walk

/** The tool user's reply: the avatar and the "about" links of the user screen. */
class ToolWalkUserModel {
    class Result(var userImg: String = "", var aboutList: MutableList<About> = mutableListOf()) {
        class About(var text: String = "", var url: String = "")
    }
}
