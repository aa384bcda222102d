/*
 * Backs a ListView of withdraw records with the item_withdraw_record layout and reuses convertView
 * when one is given. Each row shows the money with 元 appended, the way, the time and the status.
 */
package com.garrilix.walk.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.walk.WithdrawBeanList.WithdrawInfo
import com.garrilix.walk.R

/** The rows of the withdraw history: amount, way, day and state of each withdraw. */
class WithdrawAdapter(private val context: Context, private val list: List<WithdrawInfo>?) : BaseAdapter() {

    /**
     * A null list counts as zero rows, so the list shows nothing.
     */
    override fun getCount(): Int = list?.size ?: 0

    override fun getItem(position: Int): WithdrawInfo? = list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A reused row has every text set again below, so no field keeps the earlier record's
        // value.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false)
        val item = list!![position]
        view.findViewById<TextView>(R.id.tv_withdraw_money).text = "${item.money}元"
        view.findViewById<TextView>(R.id.tv_withdraw_type).text = item.type
        view.findViewById<TextView>(R.id.tv_withdraw_time).text = item.time
        view.findViewById<TextView>(R.id.tv_withdraw_status).text = item.status
        return view
    }
}
