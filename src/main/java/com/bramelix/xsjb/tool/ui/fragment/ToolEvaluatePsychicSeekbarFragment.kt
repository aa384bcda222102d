/*
 * Shows one slider question, whose text comes from the JSON "data" argument. As the SeekBar moves,
 * it stores the value and whether it counts as answered. It also slides the percent label along
 * the screen and appends a severity word. The parent fragment reads progressSet to allow moving
 * on, and reads progress to build the submitted answer.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.JsonUtils
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePsychicSeekbarBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePsychicSeekbarViewModel

class ToolEvaluatePsychicSeekbarFragment :
    BaseDbFragment<ToolEvaluatePsychicSeekbarViewModel, ToolFragmentEvaluatePsychicSeekbarBinding>() {
    /**
     * Holds the last value reported by the SeekBar, and starts at 0.
     */
    var progress = 0
    var indicatorParams: ViewGroup.MarginLayoutParams? = null
        private set
    var trackWidth: Int = 0
        private set
    /**
     * This is true only while progress is above 0, so a slider moved back to 0 counts as
     * unanswered again.
     */
    var progressSet: Boolean = false

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_psychic_seekbar
    }

    override fun initView(savedInstanceState: Bundle?) {
        val timuData =
            JsonUtils.fromJson(arguments?.getString("data"), ToolEvaluateTiMuModel.Timu::class.java)
        mDatabind.questionText.setText(timuData.question)

        // measuredWidth is 0 until layout, so it is read in post. Until that runs, trackWidth
        // stays 0 and the clamp below ignores the label's width.
        mDatabind.percentStatusText.post {
            trackWidth = mDatabind.percentStatusText.measuredWidth
        }

        // The same params object is changed and reassigned on every progress change.
        indicatorParams = mDatabind.percentStatusText.layoutParams as ViewGroup.MarginLayoutParams

        // 注册 ActivityResult 回调
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }

        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this@ToolEvaluatePsychicSeekbarFragment.progress = progress
                this@ToolEvaluatePsychicSeekbarFragment.progressSet = progress > 0
                // This text is replaced at the end of the same callback.
                mDatabind.percentStatusText.setText(progress.toString() + "%轻度")

                // The offset uses integer arithmetic. For example, on a 1080px screen where 30dp
                // is 90px, progress 50 gives (1080 − 90) × 50 / 100 = 495.
                var calculateProgressOffset =
                    (ScreenUtils.getScreenWidth(
                        context,
                    ) - ScreenUtils.dp2px(
                        context,
                        30f,
                    )) * progress / 100

                // If the label's right edge plus a 15dp margin would pass the screen width, the
                // label is pinned to end at the screen edge. For example, with trackWidth 200 and
                // progress 90, the offset is 891; 200 + 891 + 45 = 1136 > 1080, so the offset
                // becomes 880.
                if (trackWidth + calculateProgressOffset + ScreenUtils.dp2px(
                        context,
                        15f,
                    ) > ScreenUtils.getScreenWidth(context)
                ) {
                    calculateProgressOffset =
                        ScreenUtils.getScreenWidth(context) - trackWidth
                }

                indicatorParams?.leftMargin = calculateProgressOffset
                mDatabind.percentStatusText.layoutParams = indicatorParams

                val status: String
                // The ranges overlap at their bounds, so the first match wins: 30 gives 轻度 and 31
                // gives 中度. Values outside 0 to 100 get an empty word.
                status =
                    if (0 <= progress && progress < 31) {
                        "轻度"
                    } else if (30 <= progress && progress < 61) {
                        "中度"
                    } else if (60 <= progress && progress < 81) {
                        "重度"
                    } else if (80 <= progress && progress < 101) {
                        "极度"
                    } else {
                        ""
                    }

                // The final label looks like "45中度 ".
                mDatabind.percentStatusText.setText(progress.toString() + status + " ")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
