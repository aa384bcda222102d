package com.garrilix.common.model.walk

/** The "more" entries of the tool user screen. */
class ToolMainUserMoreModel {
    class Result(var aboutList: MutableList<About> = mutableListOf()) {
        class About(var text: String = "", var icon: String = "", var url: String = "")
    }
}
