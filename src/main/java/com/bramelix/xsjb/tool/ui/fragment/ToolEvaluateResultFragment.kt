/*
 * Shows the outcome of an evaluation. initView reads a JSON result and a "type" flag from the
 * arguments, labels the index by type, and sorts the percentage score into one of four levels.
 * Each level sets the level text, colors, image and tips title. It also sizes the status-bar
 * spacer, makes the title bar's left view close the activity, and registers a callback that passes
 * an OK result from a launched activity on to the host activity.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import unnamed.JsonUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateResultBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateHealthViewModel
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

/**
 * initData is empty, so all binding happens in initView from the fragment arguments.
 */
class ToolEvaluateResultFragment : BaseDbFragment<ToolEvaluateHealthViewModel, ToolFragmentEvaluateResultBinding>(){

    /**
     * Only RESULT_OK is forwarded, as RESULT_OK with an empty Intent, to the host activity; any
     * other code leaves the host's result as it was.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }
    override fun layoutId(): Int { return R.layout.tool_fragment_evaluate_result }
    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "type" key reads as 0 (the neck index label). With no arguments at all, type
        // is null, which is not 0, so the negative-emotion label is shown.
        val result = JsonUtils.fromJson(arguments?.getString("result_data"), ToolEvaluateTiMuResultModel.Result::class.java)
        val type = arguments?.getInt("type", 0)

        mDatabind.tvIndexName.text = if (type == 0) "颈椎障碍指数" else "负面情绪程度"
        mDatabind.setClick(ResultClickProxy())
        mDatabind.titleBar.leftView.setOnClickListener { v: View? -> closeOnClick(v) }

        // The nullable chain here turns a null score into the text "null%" instead of throwing.
        mDatabind.tvPercent.text = (result?.baiFen).toString() + "%"
        // From here on, result must be non-null: the !! throws if "result_data" was missing or did
        // not parse.
        mDatabind.tvResultDesc.text = result!!.tv1
        mDatabind.tvTipsContent.text = result.tv12

        // baiFen must be non-null. The bands are 0..20, 21..40 and 41..60, and anything else,
        // negatives included, falls to the worst level. For example, 35 shows 一般 in color_24bbc4,
        // and 61 shows 极差 with the tips title 建议.
        val baiFen = result.baiFen!!
        if (baiFen>=0&&baiFen<21){
            mDatabind.tvLevel.text = "良好"
            mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_22D3A3))
            mDatabind.ivLevel.setImageResource(R.mipmap.bg_jzpcjg_one)
            mDatabind.viewLevelColor.setBackgroundColor(resources.getColor(R.color.color_22D3A3))
            mDatabind.tvTipsTitle.text = "护理小贴士"
        }else if(baiFen>=21 && baiFen<41){
            //一般
            mDatabind.tvLevel.text = "一般"
            mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_24bbc4))
            mDatabind.ivLevel.setImageResource(R.mipmap.bg_jzpcjg_two)
            mDatabind.viewLevelColor.setBackgroundColor(resources.getColor(R.color.color_24bbc4))
            mDatabind.tvTipsTitle.text = "护理小贴士"
        }else if(baiFen>=41 && baiFen<61){
            //较差
            mDatabind.tvLevel.text = "较差"
            mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_fd8824))
            mDatabind.ivLevel.setImageResource(R.mipmap.bg_jzpcjg_three)
            mDatabind.viewLevelColor.setBackgroundColor(resources.getColor(R.color.color_fd8824))
            mDatabind.tvTipsTitle.text = "护理小贴士"
        }else{
            //在较差以下
            mDatabind.tvLevel.text = "极差"
            mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_ef4736))
            mDatabind.ivLevel.setImageResource(R.mipmap.bg_jzpcjg_four)
            mDatabind.viewLevelColor.setBackgroundColor(resources.getColor(R.color.color_ef4736))
            mDatabind.tvTipsTitle.text = "建议"
        }


        // Sets flTranslucent to the status bar height so content starts below the bar. This is
        // skipped when the fragment is detached.
        activity?.let {
            StatusBarHelper.setupStatusBar(it)
            ViewHeightHelper.setViewHeight(
                mDatabind.flTranslucent,
                StatusBarHelper.getStatusBarHeight(it)
            )
        }

        // Results returned through this registration go to handleActivityResult.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleActivityResult(result)
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private fun closeOnClick(v: View?) {
        activity?.finish()
    }

    inner class ResultClickProxy

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
