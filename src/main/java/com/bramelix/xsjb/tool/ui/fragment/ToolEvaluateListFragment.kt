/*
 * Shows one question and its options as a tag layout and records which option the user taps. Its
 * arguments carry the question as JSON under "data", plus "column" and "type", which set the
 * layout and the option style. The parent questionnaire finds this page by its pager tag and reads
 * isOptionSelected and selectedIndex to check the page and to collect the answers.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import unnamed.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateListBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateListViewModel
import com.bramelix.xsjb.tool.widget.flowlayout.OptionTagAdapter

class ToolEvaluateListFragment :
  BaseDbFragment<ToolEvaluateListViewModel, ToolFragmentEvaluateListBinding>() {
  private var column: Int? = 0
  private var type: Int? = 0

  /**
   * Stays false until the first tap and never goes back to false.
   */
  var isOptionSelected: Boolean = false
    private set
  /**
   * Holds the position reported by the tag layout; it is meaningful only once isOptionSelected is
   * true.
   */
  var selectedIndex: Int = 0
    private set


  override fun initView(savedInstanceState: Bundle?) {
    column = arguments?.getInt("column")
    type = arguments?.getInt("type")
    val currentTiMu: ToolEvaluateTiMuModel.Timu = JsonUtils.fromJson(
      arguments?.getString("data"),
      ToolEvaluateTiMuModel.Timu::class.java
    )
    // The question's choice field is parsed into a list of strings, and each string becomes one
    // tag.
    val options = JsonUtils.toStringList(currentTiMu.choice)
    mDatabind.questionText.text = currentTiMu.question
    // A column count above 1 switches the tags to grid mode with 12dp column spacing.
    if (column!! > 1) {
      mDatabind.flowTagLayout.setColumnSpacing(ScreenUtils.dip2px(context, 12f))
      mDatabind.flowTagLayout.setGridMode(true)
    }
    mDatabind.flowTagLayout.setTagCheckedMode(1)
    mDatabind.flowTagLayout.setDefaultSelection(-0x1)
    mDatabind.flowTagLayout.setTagPadding(
      ScreenUtils.dip2px(context, 15f),
      ScreenUtils.dip2px(context, 17f),
      ScreenUtils.dip2px(context, 13f),
      ScreenUtils.dip2px(context, 17f)
    )
    mDatabind.flowTagLayout.setColumnCount(column!!)
    mDatabind.flowTagLayout.setTagTextSize(15)
    // A type of 0 selects the health option background, and any other value selects the psychic
    // one.
    mDatabind.flowTagLayout.setTagBackground(if (type==0) R.drawable.flow_tag_question_health_option_selector else R.drawable.flow_tag_question_psychic_option_selector)
    mDatabind.flowTagLayout.setTagTextColor(R.color.flow_tag_question_option_color_selector)
    mDatabind.flowTagLayout.setAdapter(OptionTagAdapter(context, options))

    // This listener is the only place that changes the selection state, so both fields reflect the
    // last tap.
    mDatabind.flowTagLayout.setOnTagSelectListener { position ->
      selectedIndex = position
      isOptionSelected = true
    }

    registerForActivityResult<Intent, ActivityResult>(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK) {
        mActivity.setResult(Activity.RESULT_OK, Intent())
      }
    }
  }


  override fun layoutId(): Int {
    return R.layout.tool_fragment_evaluate_list
  }
}
