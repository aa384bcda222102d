/*
 * Shows the evaluation list in a vertical RecyclerView and opens a follow-up page for the tapped
 * row. initData loads the list through the view model, and createObserver feeds each result into
 * the adapter. A FinishToolEvent from EventBus triggers the same reload. A tap launches a page
 * through the activity-result launcher created in initView, and an OK result is passed on as the
 * host activity's own result.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.model.walk.ToolMainEvaluateModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMainEvaluateBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolMainEvaluateAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolMainEvaluateViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.FinishToolEvent
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolMainEvaluateFragment : BaseDbFragment<ToolMainEvaluateViewModel, ToolFragmentMainEvaluateBinding>() {

    private val evaluateAdapter: ToolMainEvaluateAdapter by lazy { ToolMainEvaluateAdapter() }
    /**
     * Stays null until initView registers it, and openEvaluateFragment launches only through it.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun layoutId(): Int = R.layout.tool_fragment_main_evaluate

    override fun initView(savedInstanceState: Bundle?) {
        // The check avoids a second registration when the view is rebuilt, because EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.setViewModel(mViewModel)
        mDatabind.titleBar.leftView.visibility = View.GONE
        mDatabind.titleBar.titleView.getPaint().setFakeBoldText(true)

        activity?.let { fragmentActivity ->
            StatusBarHelper.applyStatusBarStyle(fragmentActivity)
            // The translucent spacer takes the status bar height so the content starts below the
            // bar.
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(fragmentActivity))
        }

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

        setupRecyclerView()
    }

    /**
     * 处理Activity结果
     */
    private fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK is forwarded, with an empty Intent; a cancelled or other code leaves the
        // host's result unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.evaluateResult.observe(viewLifecycleOwner) { result ->
            onEvaluateResult(result)
        }
    }

    /**
     * 处理评估结果
     */
    private fun onEvaluateResult(result: ToolMainEvaluateModel.Result) {
        Log.e("devlog", "receive data:${result.list}")
        evaluateAdapter.setList(result.list)
    }

    /**
     * 设置RecyclerView
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        mDatabind.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            evaluateAdapter,
            false
        )

        evaluateAdapter.setOnItemClickListener { adapter, view, position ->
            onEvaluateItemClick(adapter, view, position)
        }
    }

    /**
     * 评估项点击事件
     */
    private fun onEvaluateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The id is read from the view model's latest result rather than the adapter, indexed by
        // the clicked position; if the value, the list or the id is null, toString yields the text
        // "null".
        val id = mViewModel.evaluateResult.value?.list?.get(position)?.id
        openEvaluateFragment(position, id.toString())
    }

    /**
     * 打开评估Fragment
     */
    private fun openEvaluateFragment(index: Int, id: String) {
        // Rows 0 and 1 both open ToolEvaluateWhyFragment and also receive their index, while row 2
        // gets only the id. For example, position 1 builds a Why page with index 1, and position 3
        // or later returns before anything is launched.
        val fragment = when (index) {
            0, 1 -> ToolEvaluateWhyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("index", index)
                    putString("id", id)
                }
            }

            2 -> ToolEvaluatePainLevelFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }

            else -> null
        }

        if (fragment == null) return
        // createIntent may return null, and then nothing is launched.
        BaseReplaceFragmentActivity.createIntent(fragment, mActivity)?.let { intent ->
            resultLauncher?.launch(intent)
        }
    }

    override fun initData() {
        mViewModel.loadMainEvaluateList()
    }

    @Subscribe
    fun initEvent(event: FinishToolEvent) {
        mViewModel.loadMainEvaluateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
