/*
 * Shows a centered list of the seven weekdays plus a "永不" (never) entry, and lets the user choose
 * which days something repeats on. onCreate binds the layout, attaches the click proxy, sets up
 * the list and fills it from dayNames, then wires item clicks. Weekday names that appear in
 * selectedValues start out ticked. Item clicks keep "永不" and the weekdays mutually exclusive.
 * Confirm hands back the selected names and their Calendar day numbers.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogSelectRepeatDaysBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolSelectRepeatDaysAdapter
import java.util.Calendar

@SuppressLint("ViewConstructor")
class SelectRepeatDaysDialog(
    mContext: Context,
    private val selectedValues: List<String>, // 上次已经选中的星期
    private val selectListener: (repeatDays: List<String>, dayNumStr: String) -> Unit,
) : CenterPopupView(mContext) {
    private var binding: DialogSelectRepeatDaysBinding? = null
    private val repeatDays = ArrayList<ToolSelectRepeatBean>()
    private val adapterDelegate by lazy { ToolSelectRepeatDaysAdapter() }

    /**
     * Listed in the order shown, so "永不" is always the last row; onItemClick depends on that. It
     * uses key 0, and SUNDAY keeps its Calendar value of 1.
     */
    private val dayNames = mapOf(
        Calendar.MONDAY to "星期一",
        Calendar.TUESDAY to "星期二",
        Calendar.WEDNESDAY to "星期三",
        Calendar.THURSDAY to "星期四",
        Calendar.FRIDAY to "星期五",
        Calendar.SATURDAY to "星期六",
        Calendar.SUNDAY to "星期日",
        0 to "永不"
    )

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_repeat_days
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(RepeatDaysClickProxy())

        initRecyclerView()
        loadDays()
        bindItemClickListener()
    }

    /**
     * Tapping "永不" clears every row and then toggles it on, so it ends up selected alone. Tapping
     * a weekday first clears "永不" and then toggles that day. Example: if only Monday is selected
     * and Monday is tapped again, nothing is left selected, so "永不" is switched back on.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The last item is the "永不" (never) option
        if (TextUtils.equals(adapterDelegate.getItem(position).name, "永不")) {
            adapterDelegate.data.forEach {
                it.isSelected = false
            }
        } else {
            adapterDelegate.getItem(adapterDelegate.itemCount - 1).isSelected = false
        }
        val isSelected = adapterDelegate.getItem(position).isSelected
        adapterDelegate.getItem(position).isSelected = !isSelected!!
        if (adapterDelegate.data.none { it.isSelected == true }) {
            adapterDelegate.getItem(adapterDelegate.itemCount - 1).isSelected = true
        }
        // A single tap can change several rows, so the whole list is refreshed.
        adapterDelegate.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindItemClickListener() {
        adapterDelegate.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun initRecyclerView() {
        binding?.rvList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapterDelegate
        }
    }

    private fun loadDays() {
        dayNames.keys.forEach {
            // Matching is done on display names, so selectedValues must hold strings like "星期一",
            // not day numbers.
            val inSelected = dayNames.getValue(it) in selectedValues
            repeatDays.add(ToolSelectRepeatBean(dayNames.getValue(it), it, inSelected))
        }
        adapterDelegate.setList(repeatDays)
    }

    inner class RepeatDaysClickProxy {
        fun onCancelClick() {
            dismiss()
        }

        fun onConfirmClick() {
            dismiss()
            val nameStrList = adapterDelegate.data.filter {
                it.isSelected == true
            }.map {
                it.name
            }
            // The days are joined by Calendar number in list order; for example, Monday and Sunday
            // give "2、1", and "永不" alone gives "0".
            val dayNumStr = adapterDelegate.data.filter {
                it.isSelected == true
            }.map {
                it.dayOfWeek
            }.joinToString("、")

            selectListener(nameStrList, dayNumStr)
        }
    }
}
