/*
 * Shows one tab of medals in a two-column grid, keeping only the medals from the passed result
 * whose flag matches this tab's type. newInstance stores the type and result in the arguments,
 * initView reads them back, and bindMedalList splits the list and hands one part to the adapter.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMedalDetailListBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolMedalUserAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolMedalListViewModel

/**
 * 勋章类型
 */
class ToolMedalDetailListFragment : BaseDbFragment<ToolMedalListViewModel,ToolFragmentMedalDetailListBinding>() {

    private var type = 0 //0: flag为"0"的勋章 1: 其余勋章

    private var medalResult: ToolMedalListModel.Result?=null

    override fun layoutId(): Int =R.layout.tool_fragment_medal_detail_list

    private val medalUserAdapter by lazy { ToolMedalUserAdapter(R.layout.tool_item_medal_detail_list) }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // The cast expects DATA to hold a Result, which newInstance always stores. Without
            // arguments, medalResult stays null and the grid stays empty.
            medalResult=bundle.getSerializable(DATA) as ToolMedalListModel.Result
            type=bundle.getInt(TYPE,0)
        }
        bindMedalList()
    }

    private fun bindMedalList() {
        // The grid is set up before the null check, so the grid is configured even when there is
        // no result.
        mDatabind.rvMedalDetail.setupRecyclerView(GridLayoutManager(context,2),medalUserAdapter,false)
        medalResult?.let {
            val medal0= mutableListOf<ToolMedalListModel.Result.MyList>()
            val medal1= mutableListOf<ToolMedalListModel.Result.MyList>()
            // Each item goes to exactly one bucket: flag "0" goes to medal0, and every other
            // value, including null, goes to medal1.
            for(i in it.list.indices){
                if(it.list[i].flag=="0"){
                    medal0.add(it.list[i])
                }else{
                    medal1.add(it.list[i])
                }
            }
            // Any type other than 0 shows medal1. For example, type 1 with flags ["0","1","2"]
            // shows the last two items.
            if(type==0){
                medalUserAdapter.setList(medal0)
            }else{
                medalUserAdapter.setList(medal1)
            }
        }
    }

    companion object {
        private const val DATA = "DATA"
        private const val TYPE = "TYPE"
        /**
         * Type and data travel in the arguments Bundle, so data must be Serializable.
         */
        fun newInstance(type:Int,data:ToolMedalListModel.Result)=
            ToolMedalDetailListFragment().apply {
                arguments=Bundle().apply{
                    putInt(TYPE,type)
                    putSerializable(DATA,data)
                }
            }
    }
}
