/*
 * Loads the evaluation questions for the tool id passed in arguments and shows the first one. The
 * user picks a 0–10 pain score on a seek bar, and a score label follows the thumb. initView fills
 * trackWidth, measuredWidth and seekBarParams, and the seek bar listener reads all three on every
 * change. Submitting sends painScore through the view model. When submitResult arrives, the result
 * is passed as JSON to a result fragment opened through BaseReplaceFragmentActivity,
 * FinishToolEvent is posted, and this activity finishes.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import unnamed.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePainLevelBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePainLevelViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.FinishToolEvent
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolEvaluatePainLevelFragment :
    BaseDbFragment<ToolEvaluatePainLevelViewModel, ToolFragmentEvaluatePainLevelBinding>() {

    /**
     * Horizontal distance in pixels that the score label may travel, set in initView to the screen
     * width minus 30dp.
     */
    var trackWidth: Int = 0
    /**
     * Score last derived from the seek bar. It stays 0 if the user never moves the thumb, so
     * submitting then sends "0".
     */
    var painScore: Int = 0
    /**
     * Measured width of the score label. It is 0 until the posted measurement in initView runs.
     */
    var measuredWidth: Int = 0
    private var toolId: String? = ""
    /**
     * The score label's own layout params. The listener changes their leftMargin and reassigns
     * them to move the label.
     */
    var seekBarParams: ViewGroup.MarginLayoutParams? = null

    override fun layoutId(): Int = R.layout.tool_fragment_evaluate_pain_level

    override fun createObserver() {
        super.createObserver()
        mViewModel.timuResult.observe(viewLifecycleOwner) {
            bindFirstQuestion(it)
        }
        mViewModel.submitResult.observe(viewLifecycleOwner) {
            openResultPage(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolId = arguments?.getString("id")
        mDatabind.setSubmitHandler(SubmitHandler())

        mDatabind.titleBar.leftView.setOnClickListener { onLeftClick(it) }
        mDatabind.titleBar.titleView.paint.isFakeBoldText = true
        mDatabind.setViewModel(mViewModel)

        trackWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30f)
        // Posting waits until the label has been laid out, so measuredWidth is real. Until then
        // the edge clamp below treats the label as zero wide.
        mDatabind.scoreLabel.post { recordMeasuredWidth() }
        seekBarParams = mDatabind.scoreLabel.layoutParams as ViewGroup.MarginLayoutParams
        activity?.let { frameActivity ->
            StatusBarHelper.setupStatusBar(frameActivity)
            mDatabind.flTranslucent.let {
                ViewHeightHelper.setViewHeight(
                    it,
                    StatusBarHelper.getStatusBarHeight(frameActivity)
                )
            }
        }

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { mResult ->
            this.onActivityResultOk(mResult)
        }

        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Integer truncation, so progress 37 gives score 3 and only a progress of 100
                // reaches 10.
                painScore = (progress * 1f / 10).toInt()
                // Example: a 1080px screen at density 3 gives trackWidth 1080 − 90 = 990. Progress
                // 50 then gives 990 × 50 / 100 = 495.
                var offset =
                    trackWidth * progress / 100

                // Keep the score label inside the screen
                if (offset + measuredWidth + ScreenUtils.dp2px(context, 15f) > ScreenUtils.getScreenWidth(context)) {
                    // Pins the label's right edge 15dp from the screen edge. Example: progress 100
                    // gives offset 990, and with a 200px label 990 + 200 + 45 = 1235 > 1080, so
                    // offset becomes 1080 − 200 − 45 = 835.
                    offset = ScreenUtils.getScreenWidth(context) - measuredWidth - ScreenUtils.dp2px(context, 15f)
                }
                seekBarParams?.leftMargin = offset
                mDatabind.scoreLabel.layoutParams = seekBarParams
                // The bands cover every score from 0 to 10. Only a score outside that range would
                // get an empty level text.
                val level = when (painScore) {
                    0 -> "无疼痛状态"
                    in 1..3 -> "轻度疼痛"
                    in 4..6 -> "中度疼痛"
                    in 7..10 -> "重度疼痛"
                    else -> ""
                }
                mDatabind.scoreLabel.text = "$painScore 分 $level"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Starts the question request. The list comes back through the timuResult observer
        // registered in createObserver.
        mViewModel.requestEvaluateTimuList(toolId!!)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun recordMeasuredWidth() {
        measuredWidth = mDatabind.scoreLabel.measuredWidth
    }

    private fun bindFirstQuestion(result: ToolEvaluateTiMuModel.Result) {
        val timu = result.timu
        // Only the first question is shown. An empty list leaves the question text as the layout
        // set it.
        if (timu!!.size > 0) {
            mDatabind.questionText.text = timu[0].question
        }
    }

    private fun openResultPage(result: ToolEvaluateTiMuResultModel.Result) {
        val destPage = ToolEvaluatePainLevelResultFragment()
        val arg = Bundle()
        arg.putString("result_data", JsonUtils.toJson(result))
        destPage.arguments = arg
        // The result page is shown before FinishToolEvent is posted and this activity is finished.
        BaseReplaceFragmentActivity.replaceFragment(destPage, activity)
        EventBus.getDefault().post(FinishToolEvent())
        activity?.finish()
    }

    private fun onLeftClick(view: View) {
        activity?.finish()
    }

    /**
     * Passes RESULT_OK on to the hosting activity with an empty Intent. Other result codes are
     * ignored.
     */
    private fun onActivityResultOk(mResult: ActivityResult) {
        if (mResult.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    /**
     * Bound to the layout through setSubmitHandler. submit reads painScore at click time, not when
     * the handler was created.
     */
    inner class SubmitHandler {
        fun submit() {
            submitOption(painScore.toString())
        }
    }

    fun submitOption(selectOptionResult: String) {
        mViewModel.requestEvaluateTiMuSubmit(toolId!!, selectOptionResult)
    }
}
