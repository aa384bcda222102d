/*
 * Runs a paged health questionnaire in which each question is a ToolEvaluateListFragment page
 * inside a ViewPager2. initView reads the question list as JSON from KvStore under
 * "health_timu_list" and builds the pager from it. The page callback registered in initData keeps
 * currentPosition current and updates the buttons and the page indicator. NavigationHandler uses
 * currentPosition to check the visible page, then either moves forward or gathers every page's
 * answer and submits them through the view model with the "id" argument. When the view model's
 * result emits, showResult opens a result screen, posts FinishToolEvent and finishes the host
 * activity.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import unnamed.JsonUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateHealthBinding
import com.bramelix.xsjb.tool.ext.setupCustomPager
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateHealthViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.FinishToolEvent
import unnamed.KvStore
import unnamed.StatusBarHelper

class ToolEvaluateHealthFragment : BaseDbFragment<ToolEvaluateHealthViewModel, ToolFragmentEvaluateHealthBinding>() {

  var timuList: List<ToolEvaluateTiMuModel.Timu>? = null
    private set
  private var currentPosition = 0
  private var recordId: String? = ""

  /**
   * Handed to the binding through setClick in initView; both methods depend on currentPosition
   * having been updated by onPageSelected.
   */
  inner class NavigationHandler {
    fun goNextOrSubmit() {
      // ViewPager2's FragmentStateAdapter tags each page fragment with "f" + its item id
      val fragment1 = activity?.supportFragmentManager
        ?.findFragmentByTag("f" + currentPosition) as ToolEvaluateListFragment
      // The page blocks navigation until one of its options is tapped, because selectedIndex
      // starts at 0 and would otherwise read as a real answer.
      if (!fragment1.isOptionSelected) {
        ToastUtils.showToast("请先选择某一个选项")
        return
      }
      // For example, with 5 questions, position 4 gives 4 + 1 == 5, so the answers are submitted;
      // at a lower position the pager moves one page forward and onPageSelected then updates
      // currentPosition.
      val isLastPage = timuList?.size == currentPosition + 1
      if (!isLastPage) {
        mDatabind.viewPager.currentItem = currentPosition + 1
        return
      }
      // Collect the selected option of every page as a comma-separated list
      val sb = StringBuilder()
      // Indexes are visited in question order, so the nth number in the string answers the nth
      // question.
      timuList?.indices?.forEach {
        val fragment =
          activity?.supportFragmentManager?.findFragmentByTag("f" + it) as ToolEvaluateListFragment
        sb.append(fragment.selectedIndex)
        sb.append(",")
      }
      // Removes the trailing comma, so answers 2, 0 and 1 build "2,0,1," and become "2,0,1".
      sb.replace(sb.length - 1, sb.length, "")
      Log.e("gaohua", "sb-toString:$sb")
      submitResult(sb.toString())
    }

    fun goPrevious() {
      // prevButton is GONE on page 0, so this button never targets a position below 0.
      mDatabind.viewPager.currentItem = currentPosition - 1
    }
  }

  fun submitResult(selectOptionResult: String) {
    // recordId comes from the "id" argument and must be non-null at this point.
    mViewModel.requestEvaluateTiMuSubmit(recordId!!, selectOptionResult)
  }

  override fun createObserver() {
    super.createObserver()
    // The observer is bound to viewLifecycleOwner, so it stops receiving results once the view is
    // destroyed.
    mViewModel.result.observe(viewLifecycleOwner) { result ->
      showResult(result)
    }
  }

  private fun showResult(result: ToolEvaluateTiMuResultModel.Result) {
    val fragment = ToolEvaluateResultFragment()
    val bundle = Bundle()
    // The result is passed to the next screen as JSON under "result_data".
    bundle.putString("result_data", JsonUtils.toJson(result))
    bundle.putInt("type", 0)
    fragment.arguments = bundle
    BaseReplaceFragmentActivity.startFragment(fragment, activity)
    EventBus.getDefault().post(FinishToolEvent())
    activity?.finish()
  }

  override fun initData() {
    mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPosition = position
        Log.e("gaohua", "selectPosition:$currentPosition")
        // The first page hides Previous, the last page relabels Next as submit, and the pages in
        // between show both buttons with the Next label.
        if (position == 0) {
          mDatabind.prevButton.visibility = View.GONE
          mDatabind.nextButton.visibility = View.VISIBLE

          mDatabind.nextButton.text = "下一题"
        } else {
          if (timuList != null && position == timuList!!.size - 1) {
            mDatabind.prevButton.visibility = View.VISIBLE
            mDatabind.nextButton.visibility = View.VISIBLE

            mDatabind.nextButton.text = "提交"
          } else {
            mDatabind.prevButton.visibility = View.VISIBLE
            mDatabind.nextButton.visibility = View.VISIBLE

            mDatabind.nextButton.text = "下一题"
          }
        }

        // For example, position 2 of 10 questions shows "3/10".
        mDatabind.pageIndicator.text = "${position + 1}/${timuList?.size}"
      }
    })
  }


  override fun initView(savedInstanceState: Bundle?) {
    recordId = arguments?.getString("id")
    val json = KvStore.getString("health_timu_list")
    // The TypeToken carries the generic list type, so Gson builds Timu objects rather than plain
    // maps.
    timuList = JsonUtils.fromJsonByType<Any>(
      json,
      object : TypeToken<List<ToolEvaluateTiMuModel.Timu>>() {}.type
    ) as List<ToolEvaluateTiMuModel.Timu>
    // The button's existing GradientDrawable is recolored in place, so the background must be a
    // GradientDrawable for this cast to succeed.
    val background = mDatabind.nextButton.background as GradientDrawable
    background.setColor(resources.getColor(R.color.color_23D6A8))
    mDatabind.nextButton.background = background
    mDatabind.titleBar.titleView.paint.isFakeBoldText = true
    mDatabind.titleBar.leftView.setOnClickListener { activity?.finish() }
    // The pager is set up only when at least one question was loaded.
    if (timuList!!.size > 0) {
      mDatabind.viewPager.setupCustomPager(requireActivity(), timuList!!)
    }
    mDatabind.setClick(NavigationHandler())

    activity?.let {
      StatusBarHelper.setupStatusBar(it)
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
    return R.layout.tool_fragment_evaluate_health
  }
}
