/*
 * Shows a bottom sheet listing four blood types, with one row highlighted, and passes the chosen
 * type string to selectListener when Confirm is pressed. onCreate binds the layout, sets up the
 * RecyclerView, marks the row matching the passed-in value, then wires row clicks.
 * selectCurrentType and onItemClick each clear every isSelected flag, set one row and record its
 * name, so the highlighted row and selectedBloodType stay in step. Cancel only dismisses, so
 * selectListener is not called on that path.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.ltjb.ToolBloodBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogSelectBloodTypeBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolSelectBloodTypeAdapter
import unnamed.dpToPx

@SuppressLint("ViewConstructor")
class SelectBloodTypeDialog(
    mContext: Context, curValue: String, private val selectListener: (String) -> Unit
) : BottomPopupView(mContext) {
    /**
     * Compared with each row name by TextUtils.equals; a value that matches no row leaves row A
     * highlighted and selectedBloodType at its default.
     */
    private val initialType: String //初始选中血型
    /**
     * Confirm reports this value: the row that curValue highlights, then each item click.
     */
    private var selectedBloodType: String = "A型" //当前选中的血型
    private var binding: DialogSelectBloodTypeBinding? = null 

    init {
        initialType = curValue
    }

    /**
     * Row A starts with isSelected true to match the default of selectedBloodType, so the list and
     * the confirmed value agree when no initial type matches.
     */
    private var bloodTypes: MutableList<ToolBloodBean> = mutableListOf(
        ToolBloodBean("A型", true),
        ToolBloodBean("B型", false),
        ToolBloodBean("AB型", false),
        ToolBloodBean("O型", false)
    )
    private val toolSelectBloodTypeAdapter: ToolSelectBloodTypeAdapter by lazy { ToolSelectBloodTypeAdapter() }

    /**
     * 选中传入的初始血型
     */
    private fun selectCurrentType() {
        // The row names are distinct, so at most one row matches; with no match, index stays -1
        // and the scroll below is skipped.
        val datas = bloodTypes.filter { TextUtils.equals(it.name, initialType) }
        var index = -1
        if (datas.isNotEmpty()) {
            bloodTypes.forEach { it.isSelected = false }
            index = bloodTypes.indexOf(datas.first())
            datas.first().isSelected = true
            selectedBloodType = initialType
            bloodTypes[index] = datas.first()
        }
        toolSelectBloodTypeAdapter.setList(bloodTypes)

        if (index != -1) {
            // This needs binding set and the adapter attached, which onCreate does before calling
            // this method.
            binding?.rvList?.scrollToPosition(index)
        }
    }

    private fun initRecyclerView() {
        binding?.rvList?.apply {
            layoutManager = LinearLayoutManager(context)
            val divider = 0.5f.dpToPx()
            val color = context?.getColor(R.color.color_D8D8D8)!!
            addItemDecoration(LinearSpacingItemDecoration(divider, color, false))
            setHasFixedSize(true)
            adapter = toolSelectBloodTypeAdapter
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every flag is cleared before the clicked row is set, so only one row shows as selected;
        // notifyDataSetChanged redraws all rows because two of them change.
        toolSelectBloodTypeAdapter.data.forEach { it.isSelected = false }
        toolSelectBloodTypeAdapter.getItem(position).apply { isSelected = true }
        toolSelectBloodTypeAdapter.notifyDataSetChanged()
        selectedBloodType = toolSelectBloodTypeAdapter.getItem(position).name
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setItemClickListener() {
        toolSelectBloodTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_select_blood_type

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(ClickProxy())

        initRecyclerView()
        selectCurrentType()
        setItemClickListener()
    }

    inner class ClickProxy {
        fun onCancel(){
            dismiss()
        }
        fun onConfirm(){
            dismiss()
            selectListener(selectedBloodType)
        }
    }
}
