package com.garrilix.common.model.walk

import com.garrilix.common.bean.xyjb.NewerSevenSignInBean

/**
 * The "me" page: its list of entries. Each entry's [MyList.type] tells what its data fills: 2 the
 * header (head image, gold, money, sign-in state, the claim page), 4 the "more" grid, 5 the "my"
 * rows.
 */
class NewUserModel {
    class Result {
        var list: List<MyList> = emptyList()

        class MyList {
            var type: Int = 0
            var data: Data = Data()

            class Data {
                var userhead: String = ""
                var gold: Int = 0
                var money: String = ""
                var signData: NewerSevenSignInBean = NewerSevenSignInBean()
                /** The page that claims the money once today's sign-in is done. */
                var qlq_url: String = ""
                var list: MutableList<NewList> = mutableListOf()

                /** A row: [text]/[url] in the "my" list, [title]/[url]/[style]/[icon] in the grid. */
                class NewList {
                    var text: String = ""
                    var title: String = ""
                    var url: String = ""
                    var icon: String = ""
                    /** 1 opens a screen of the app by a keyword in [url], 2 the page at [url]. */
                    var style: Int = 0
                    /** Set on the last row of the "my" list. */
                    var end: Boolean = false
                }
            }
        }
    }
}
