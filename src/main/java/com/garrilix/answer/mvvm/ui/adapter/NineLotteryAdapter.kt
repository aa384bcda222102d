/*
 * Adapts a fixed list of lottery cells to a grid view through data binding. Each row reuses the
 * binding of a recycled view when it has one, then sets that cell's data and applies it at once.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.ItemNineLotteryGridBinding
import com.garrilix.common.bean.LotteryData

/** The nine-grid lottery's cells; a cell's binding shows its prize and whether it is lit. */
class NineLotteryAdapter(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view that carries a binding is reused. Otherwise a new binding is inflated,
        // using the parent's context when no context was given.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemNineLotteryGridBinding>(it) }
            ?: ItemNineLotteryGridBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        binding.item = getItem(position)
        // Runs the bindings now, so the view returned already shows this cell instead of updating
        // on a later frame.
        binding.executePendingBindings()
        return binding.root
    }
}
