package com.garrilix.common.model.walk

import java.io.Serializable

/** The user's medals; flag "0" is a medal not yet earned. */
class ToolMedalListModel {
    class Result(var medalNum: Int = 0, var list: MutableList<MyList> = mutableListOf()) : Serializable {
        class MyList(
            var flag: String = "0",
            var img1: String = "",
            var img2: String = "",
            var riQi: String = ""
        ) : Serializable
    }
}
