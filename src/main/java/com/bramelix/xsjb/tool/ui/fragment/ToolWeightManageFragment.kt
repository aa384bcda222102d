/*
 * Shows a weight-tracking screen whose header holds the start, current and target weights read
 * from KvStore, a progress value and the remaining difference, above a history list parsed from
 * JSON stored under "weightList". initView binds the view model and click proxy, sizes the
 * status-bar spacer and the empty view, fills the header, then calls refreshWeightList to show
 * either the list or the empty view. A tap routed through ClickProxy.onSelect opens
 * showWeightDialog. When the dialog is confirmed, the callback re-reads KvStore and updates only
 * the texts for the edited value, using updateProgressAndDiff for the shared figures. KvStore is
 * the only shared state, and this fragment only reads from it.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentWeightManageBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolWeightManageAdapter
import com.bramelix.xsjb.tool.ui.dialog.WeightSelectDialog
import com.bramelix.xsjb.tool.viewmodel.ToolWeightManageViewModel
import unnamed.ConfirmCallback
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.WeightRecord

class ToolWeightManageFragment :
    BaseDbFragment<ToolWeightManageViewModel, ToolFragmentWeightManageBinding>() {

    /**
     * One lazily built adapter is used by both refreshWeightList and the dialog callback, so
     * either setList call updates the same recycler.
     */
    private val weightAdapter by lazy { ToolWeightManageAdapter() }

    override fun createObserver() {
        super.createObserver()

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setViewModel(mViewModel)
        mDatabind.setActions(ClickProxy())
        mDatabind.titleBar.titleView.paint.setFakeBoldText(true)
        mDatabind.titleBar.leftView.setOnClickListener {
            activity?.let {
                it.finish()
            }
        }
        // Let the empty view fill the screen below the header
        mDatabind.includedHeader.rootLayout.post {
            // Posting defers the read until after layout; before then measuredHeight would still
            // be 0. Example: a 2000 px screen, a 600 px header and 48 dp at density 3 (144 px)
            // give 1256 px.
            val headerHeight = mDatabind.includedHeader.rootLayout.measuredHeight
            val dp = ScreenUtils.dp2px(context, 48f)
            val height = ScreenUtils.getScreenHeight(context) - headerHeight - dp
            val layoutParams = mDatabind.emptyLayout.layoutParams
            layoutParams.height = height
            mDatabind.emptyLayout.layoutParams = layoutParams
        }

        val curWeight = KvStore.getFloat("curWeight", 0F)
        val primaryWeight = KvStore.getFloat("primaryWeight", 0F)
        val targetWeight = KvStore.getFloat("targetWeight", 0F)
        // Missing keys read as 0F, so with nothing stored every difference is 0 and progress falls
        // through to 0.
        val primaryDiffTarget = Math.abs(primaryWeight - targetWeight)
        val curDiffTarget = Math.abs(curWeight - targetWeight)
        Log.e("WeightLog", "primaryDiffTarget:$primaryDiffTarget")
        Log.e("WeightLog", "curDiffTarget:$curDiffTarget")
        // Progress is the share of the start-to-target gap already covered. Example: start 80,
        // target 60, current 70 gives gaps of 20 and 10, so (20 - 10) * 100 / 20 = 50. A current
        // of 85 has a gap of 25, which exceeds 20, so progress is 0 rather than negative. A zero
        // start gap returns 0 instead of dividing by zero.
        if (curDiffTarget > primaryDiffTarget) {
            mDatabind.includedHeader.progressView.value = 0f
        } else if (primaryDiffTarget == 0f) {
            mDatabind.includedHeader.progressView.value = 0F
        } else {
            mDatabind.includedHeader.progressView.value =
                (primaryDiffTarget - curDiffTarget) * 100 / primaryDiffTarget
        }

        // Float string templates print a trailing ".0", so 70 is shown as "70.0".
        mDatabind.includedHeader.curWeightText.text = "$curWeight"
        mDatabind.includedHeader.curWeightCopy.text = mDatabind.includedHeader.curWeightText.text
        mDatabind.includedHeader.primaryWeightText.text =
            KvStore.getFloat("primaryWeight", 0F).toString()
        mDatabind.includedHeader.targetWeightText.text = "$targetWeight"
        mDatabind.includedHeader.diffText.text =
            (String.format("%.1f", Math.abs(curWeight - targetWeight))).toString()

        activity?.let { activity ->
            StatusBarHelper.setTransparent(activity)
            StatusBarHelper.setDarkText(activity)
            val params = mDatabind.flTranslucent
            // The spacer gets exactly the status bar's height, so content starts below the now
            // transparent status bar.
            ViewHeightHelper.setViewHeight(params, StatusBarHelper.getStatusBarHeight(activity))
        }

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the launched activity is passed on as RESULT_OK, with an empty
                // Intent, on this fragment's host activity.
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }


        refreshWeightList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshWeightList() {
        mDatabind.recycler.setupRecyclerView(LinearLayoutManager(context), weightAdapter, false)
        weightAdapter.setOnItemClickListener { adapter, view, position ->



        }

        val weightListJson = KvStore.getString("weightList","")
        // The anonymous TypeToken subclass keeps the generic List<WeightRecord> type at runtime,
        // so the JSON can be parsed into typed records.
        val weightListType = object : TypeToken<List<WeightRecord>>() {}.type
        val weightList: List<WeightRecord>? = JsonUtils.fromJson(weightListJson, weightListType)
        // Whether the empty view is shown depends on whether the stored JSON text is empty, not on
        // the size of the parsed list.
        if(TextUtils.isEmpty(weightListJson)){
            mDatabind.recycler.visibility = View.GONE
            mDatabind.emptyLayout.visibility = View.VISIBLE
        }else{
            mDatabind.recycler.visibility = View.VISIBLE
            mDatabind.emptyLayout.visibility = View.GONE
            weightAdapter.setList(weightList)
        }
    }


    /**
     * Handed to the binding through setActions, so the layout can call onSelect with the index of
     * the value to edit.
     */
    inner class ClickProxy {

        fun onSelect(index: Int) {
            showWeightDialog(index)

        }
    }

    private fun showWeightDialog(index: Int) {
        // The dialog receives the index. On confirm, the callback takes its new values from
        // KvStore, not from the dialog itself.
        val dialog = WeightSelectDialog(mActivity, index, object : ConfirmCallback {
            override fun onConfirm() {
                // index says which value the dialog edited: 0 start, 1 current, 2 target. Every
                // index recomputes progress and difference; only index 1 refreshes the history list.
                when (index) {
                    0 -> {
                        mDatabind.includedHeader.primaryWeightText.text =
                            KvStore.getFloat("primaryWeight", 0F).toString()
                        updateProgressAndDiff()
                    }
                    1 -> {
                        val curWeight = KvStore.getFloat("curWeight", 0F)
                        updateProgressAndDiff()
                        mDatabind.includedHeader.curWeightText.text = "$curWeight"
                        mDatabind.includedHeader.curWeightCopy.text = mDatabind.includedHeader.curWeightText.text
                        val weightListJson =
                            KvStore.getString("weightList","")
                        val listType = object : TypeToken<List<WeightRecord>>() {}.type
                        val weightList: List<WeightRecord>? =
                            JsonUtils.fromJson(weightListJson, listType)
                        val adapter = weightAdapter
                        adapter.setList(weightList)
                        // After a current-weight edit the list is always made visible, even if it
                        // was empty at start-up.
                        mDatabind.recycler.visibility = View.VISIBLE
                        mDatabind.emptyLayout.visibility = View.GONE

                    }

                    2 -> {
                        mDatabind.includedHeader.targetWeightText.text =
                            KvStore.getFloat("targetWeight", 0F).toString()
                        updateProgressAndDiff()
                    }
                }
            }

            override fun onCancel() {

            }

        })
        XPopup.Builder(this.context).asCustom(dialog)
        dialog.show()
    }

    // Progress and difference after a dialog edit; the same rule as in initView, keep both in step.
    private fun updateProgressAndDiff() {
        val curWeight = KvStore.getFloat("curWeight", 0F)
        val targetWeight = KvStore.getFloat("targetWeight", 0F)
        val primaryDiffTarget = Math.abs(KvStore.getFloat("primaryWeight", 0F) - targetWeight)
        val curDiffTarget = Math.abs(curWeight - targetWeight)
        // Merges the two zero cases from initView: a current weight farther from the target than
        // the start was, or a start equal to the target.
        mDatabind.includedHeader.progressView.value =
            if (curDiffTarget > primaryDiffTarget || primaryDiffTarget == 0f) 0f
            else (primaryDiffTarget - curDiffTarget) * 100 / primaryDiffTarget
        mDatabind.includedHeader.diffText.text =
            String.format("%.1f", Math.abs(curWeight - targetWeight))
    }

    override fun initData() {
    }


    /**
     * The data-binding class ToolFragmentWeightManageBinding is generated from this same layout
     * name, so the two must stay matched.
     */
    override fun layoutId(): Int {
        return R.layout.tool_fragment_weight_manage
    }


}
