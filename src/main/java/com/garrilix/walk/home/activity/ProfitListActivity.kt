/*
 * Shows the wallet's records as plain text rows in a ListView built in code, not from a layout.
 * onCreate hands this activity, as the ResultCallback, to TiXianRecordModel together with the
 * stored user token and "0". onSuccess turns each record into one line of the list.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.CzjlInfoBeanList
import com.garrilix.walk.home.model.TiXianRecordModel
import unnamed.KvStore
import unnamed.ResultCallback

/** The wallet's records (time, way, amount, state), newest first, as the server keeps them. */
class ProfitListActivity : AppCompatActivity(), ResultCallback<List<CzjlInfoBeanList.Record>> {

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        // When no token is stored, the token is an empty string and the request is still sent.
        TiXianRecordModel(this).loadRecords(KvStore.getString("USER_TOKEN", ""), "0")
    }

    override fun onSuccess(data: List<CzjlInfoBeanList.Record>?, code: Int) {
        // The reply can arrive after the user has left the screen; this check keeps the adapter
        // from being set on a finishing or destroyed activity.
        if (isFinishing || isDestroyed) return
        // A null list gives no rows. Each line is time, type, money with 元 appended, then status,
        // separated by two spaces.
        val lines = data.orEmpty().map { "${it.time}  ${it.type}  ${it.money}元  ${it.status}" }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
    }

    /**
     * An error leaves the list empty and shows no message.
     */
    override fun onError(msg: String?, code: Int) {
    }
}
