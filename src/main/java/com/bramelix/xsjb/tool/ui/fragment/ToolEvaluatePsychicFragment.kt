/*
 * Runs a paged questionnaire. The question list is decoded from KvStore and handed to the pager,
 * and a PageNavigator bound into the layout moves between pages. The page-change callback keeps
 * currentPosition and the button row in step. goNext reads currentPosition to find the visible
 * page fragment by its "f" tag, and blocks moving on until that page is answered. On the last page
 * it joins every page's answer with commas and sends them to the view model with the evaluate id;
 * when submitResult emits, a result fragment is opened and the tool screens are finished.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import unnamed.JsonUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePsychicBinding
import com.bramelix.xsjb.tool.ext.setupPsychicPager
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePsychicViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.FinishToolEvent
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolEvaluatePsychicFragment :
    BaseDbFragment<ToolEvaluatePsychicViewModel, ToolFragmentEvaluatePsychicBinding>() {

    /**
     * Read from the "id" argument, and asserted non-null with !! when the answers are submitted.
     */
    private var evaluateId: String? = ""
    var timuList: List<ToolEvaluateTiMuModel.Timu>? = null
        private set
    private var currentPosition = 0

    override fun initView(savedInstanceState: Bundle?) {
        evaluateId = arguments?.getString("id")

        // The stored JSON must decode to a non-null list, because the size check below
        // dereferences it with !!.
        timuList =
            JsonUtils.fromJsonType(
                KvStore.getString("health_timu_list"),
                object : TypeToken<List<ToolEvaluateTiMuModel.Timu>>() {}.type,
            )

        // The cast requires the button background to be a GradientDrawable, otherwise it throws.
        val drawable = mDatabind.nextButton.background as GradientDrawable
        drawable.setColor(resources.getColor(R.color.color_439cf7))
        mDatabind.nextButton.setBackground(drawable)

        mDatabind.titleBar.leftView.setOnClickListener { activity?.finish() }
        mDatabind.titleBar.titleView.paint.isFakeBoldText = true

        // The pager is only set up when there is at least one question.
        if (timuList!!.size > 0) {
            mDatabind.viewPager.setupPsychicPager(requireActivity(), timuList!!)
        }

        mDatabind.setPsychicHandler(PageNavigator())

        activity?.let {
            StatusBarHelper.setupStatusBar(it)
            ViewHeightHelper.setViewHeight(
                mDatabind.translucentLayout,
                StatusBarHelper.getStatusBarHeight(it),
            )
        }

        // 注册 ActivityResult 回调
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result from an activity started through this launcher becomes the hosting
                // activity's OK result.
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }
    }

    override fun initData() {
        mDatabind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is the only record of the current page, and PageNavigator relies on it for
                // both stepping and submitting.
                currentPosition = position
                Log.e("gaohua", "selectPosition:$currentPosition")
                // 更新按钮文字
                if (position == 0) {
                    // 第一个页面，隐藏上一题按钮
                    mDatabind.previousButton.visibility = View.GONE
                    // The first-page case is checked before the last-page case, so with a
                    // one-question list page 0 takes this branch.
                    mDatabind.nextButton.visibility = View.VISIBLE
                    mDatabind.nextButton.text = "下一题"
                } else if (timuList?.let { position == it.size - 1 } == true) {
                    // 最后一个页面，显示上一题和提交按钮
                    mDatabind.previousButton.visibility = View.VISIBLE
                    mDatabind.nextButton.visibility = View.VISIBLE
                    mDatabind.nextButton.text = "提交"
                } else {
                    // 中间页面，显示上一题和下一题按钮
                    mDatabind.previousButton.visibility = View.VISIBLE
                    mDatabind.nextButton.visibility = View.VISIBLE
                    mDatabind.nextButton.text = "下一题"
                }
                // The counter is one-based: position 2 of a 10-question list shows "3/10".
                mDatabind.questionNumberText.text = "${position + 1}/${timuList?.size}"
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_psychic
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.submitResult.observe(
            viewLifecycleOwner,
            { result ->
                val fragment = ToolEvaluateResultFragment()
                val bundle = Bundle()
                // The view model's result is passed on as JSON under "result_data", with type 1.
                bundle.putString("result_data", JsonUtils.toJson(result))
                bundle.putInt("type", 1)
                fragment.arguments = bundle
                BaseReplaceFragmentActivity.replaceFragment(fragment, activity)
                // FinishToolEvent is posted before this activity finishes, so other screens
                // listening for it can close too.
                EventBus.getDefault().post(FinishToolEvent())
                activity?.finish()
            },
        )
    }

    inner class PageNavigator {
        fun goPrevious() {
            mDatabind.viewPager.setCurrentItem(currentPosition - 1)
        }

        fun goNext() {
            // The page fragment is looked up through the activity's fragment manager by "f" plus
            // the position, the tag FragmentStateAdapter gives when item ids equal positions.
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("f" + currentPosition)
            // Only these two page types are checked; a missing or other fragment passes without a
            // prompt.
            if (fragment is ToolEvaluateListFragment) {
                if (!fragment.isOptionSelected) {
                    ToastUtils.show("请先选择某一个选项")
                    return
                }
            } else if (fragment is ToolEvaluatePsychicSeekbarFragment) {
                if (!fragment.progressSet) {
                    ToastUtils.show("请先滑动选择")
                    return
                }
            }

            // A null list gives -1 here, so the last-page case never matches.
            val isLastPage = currentPosition == (timuList?.size ?: 0) - 1
            if (!isLastPage) {
                mDatabind.viewPager.setCurrentItem(currentPosition + 1)
            } else {
                val selectOptionStr = StringBuilder()
                // Each page is looked up by its tag. Pages that are not found, or of another type,
                // add nothing, so the string can hold fewer entries than there are questions.
                for (index in timuList!!.indices) {
                    val fragment =
                        activity?.supportFragmentManager?.findFragmentByTag("f$index")
                    if (fragment is ToolEvaluateListFragment) {
                        // For example, a list answer of 2 and a slider at 40 build "2,40,".
                        selectOptionStr.append(fragment.selectedIndex).append(",")
                    } else if (fragment is ToolEvaluatePsychicSeekbarFragment) {
                        selectOptionStr.append(fragment.progress).append(",")
                    }
                }

                // This removes the trailing comma, turning "2,40," into "2,40".
                selectOptionStr.replace(
                    selectOptionStr.length - 1,
                    selectOptionStr.length,
                    "",
                )

                submitResult(selectOptionStr.toString())
            }
        }
    }

    fun submitResult(selectOptionResult: String) {
        // The !! throws if no "id" argument was supplied.
        mViewModel.requestEvaluateTiMuSubmit(evaluateId!!, selectOptionResult)
    }
}
