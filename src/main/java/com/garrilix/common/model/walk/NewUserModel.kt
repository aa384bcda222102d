package com.garrilix.common.model.walk

/** The new user's page: its list of entries. */
class NewUserModel {
    class Result {
        var list: List<MyList> = emptyList()

        class MyList {
            var data: String? = null
        }
    }
}
