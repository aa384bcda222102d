/*
 * Shows the outcome of a pain evaluation, read from the "result_data" JSON argument that the pain
 * level fragment writes. The baiFen score is shown as text. Its band sets the level text, the
 * level text colour, the top background image and the scroll view background together. The title
 * bar's back view finishes the activity, and a RESULT_OK from a launched activity is passed on to
 * the host.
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
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePaintLevelResultBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateHealthViewModel
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolEvaluatePainLevelResultFragment :
    BaseDbFragment<ToolEvaluateHealthViewModel, ToolFragmentEvaluatePaintLevelResultBinding>() {

    override fun layoutId(): Int = R.layout.tool_fragment_evaluate_paint_level_result

    override fun initView(savedInstanceState: Bundle?) {
        // The JSON must describe a ToolEvaluateTiMuResultModel.Result. The serializer on the
        // writing side is the same JsonUtils used here.
        val result =
            JsonUtils.fromJson(
                arguments?.getString("result_data"),
                ToolEvaluateTiMuResultModel.Result::class.java
            )
        mDatabind.topTextView.text = result?.baiFen.toString()
        mDatabind.resultFirstContentText.text = result.tv1
        // Resets the level text to visible before the bands are applied. Only the score-0 band
        // hides it again.
        mDatabind.resultLevelText.visibility = View.VISIBLE
        // Bands mirror those of the seek bar label: 0, 1–3, 4–6, and everything else. Example:
        // baiFen 5 gives "中度" with color_fd8824 and bg_tdpcjg_three. Any value above 6, and any
        // negative value, takes the else branch.
        when (result.baiFen!!) {
            0 -> {
                // A zero score hides the level text but still sets its colour, so the colour stays
                // consistent if it is shown again.
                mDatabind.resultLevelText.text = ""
                mDatabind.resultLevelText.visibility = View.GONE
                mDatabind.resultLevelText.setTextColor(resources.getColor(R.color.color_22D3A3))
                mDatabind.topBackground.setImageResource(R.mipmap.bg_tdpcjg_one)
                mDatabind.scrollView.setBackgroundColor(resources.getColor(R.color.color_22D3A3))
            }
            in 1..3 -> {
                mDatabind.resultLevelText.text = "轻度"
                mDatabind.resultLevelText.setTextColor(resources.getColor(R.color.color_24bbc4))
                mDatabind.topBackground.setImageResource(R.mipmap.bg_tdpcjg_two)
                mDatabind.scrollView.setBackgroundColor(resources.getColor(R.color.color_24bbc4))
            }
            in 4..6 -> {
                mDatabind.resultLevelText.text = "中度"
                mDatabind.resultLevelText.setTextColor(resources.getColor(R.color.color_fd8824))
                mDatabind.topBackground.setImageResource(R.mipmap.bg_tdpcjg_three)
                mDatabind.scrollView.setBackgroundColor(resources.getColor(R.color.color_fd8824))
            }
            else -> {
                mDatabind.resultLevelText.text = "重度"
                mDatabind.resultLevelText.setTextColor(resources.getColor(R.color.color_ef4736))
                mDatabind.topBackground.setImageResource(R.mipmap.bg_tdpcjg_four)
                mDatabind.scrollView.setBackgroundColor(resources.getColor(R.color.color_ef4736))
            }
        }
        // The handler declares no members, so binding it gives the layout nothing to call.
        mDatabind.setPainLevelHandler(ResultClickHandler())
        mDatabind.titleBar.leftView.setOnClickListener { onLeftClick(it) }
        activity?.let { frameActivity ->
            StatusBarHelper.setupStatusBar(frameActivity)
            mDatabind.translucentLayout.let {
                ViewHeightHelper.setViewHeight(
                    it,
                    StatusBarHelper.getStatusBarHeight(frameActivity)
                )
            }
        }

        // The callback only forwards to onActivityResultOk.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { mResult ->
            this.onActivityResultOk(mResult)
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onLeftClick(view: View) {
        activity?.finish()
    }

    /**
     * Same propagation as on the input page: only RESULT_OK is passed on, with an empty Intent.
     */
    private fun onActivityResultOk(mResult: ActivityResult) {
        if (mResult.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    inner class ResultClickHandler
}
