/*
 * Introduces one of two evaluations chosen by the "index" argument: 0 for neck health, anything
 * else for the psychological test. initView reads the arguments and styles the header. initData
 * uses testId to ask the view model for the intro info and the question list. The observers bind
 * the info into text and recommendation tags, and store the question list as JSON in KvStore.
 * Starting the test opens the matching question fragment through BaseReplaceFragmentActivity, only
 * once a non-empty question list has loaded, and then finishes this activity.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import unnamed.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateWhyBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateWhyViewModel
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagAdapter
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolEvaluateWhyFragment :
    BaseDbFragment<ToolEvaluateWhyViewModel, ToolFragmentEvaluateWhyBinding>() {
    /**
     * 0 selects neck health; any other value, including null when there are no arguments, selects
     * the psychological evaluation.
     */
    var tabIndex: Int? = 0
        private set
    /**
     * Sent to both view model requests and forwarded as "id" to the question fragment. It becomes
     * null if the arguments or the key are missing, and then the !! in initData throws.
     */
    var testId: String? = ""
        private set

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_why
    }

    /**
     * Observers are bound to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.whyResult.observe(viewLifecycleOwner, { result ->  bindResult(result) })
        mViewModel.timuResult.observe(viewLifecycleOwner, { result -> saveTimuList(result) })
    }

    override fun initData() {
        mViewModel.requestEvaluateWhy(testId!!)
        mViewModel.requestEvaluateTimuList(testId!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        tabIndex = arguments?.getInt("index")
        testId = arguments?.getString("id")

        mDatabind.ivHeader.setImageResource(if (tabIndex == 0) R.mipmap.bg_jzjkpc else R.mipmap.bg_xlpc)
        mDatabind.viewHeaderBg.setBackgroundColor(
            resources.getColor(
                if (tabIndex == 0) R.color.color_22D3A3 else R.color.color_439cf7
            )
        )
        mDatabind.tvTitle.text = if (tabIndex == 0) "颈椎健康评测" else "情绪自动思维心理评测"
        mDatabind.tvWhyTitle.setTextColor(
            resources.getColor(
                if (tabIndex == 0) R.color.color_23D6A8 else R.color.color_439cf7
            )
        )
        // The recommendation block (flow, divider and title) is shown only for the neck
        // evaluation.
        mDatabind.flowRecommend.visibility =
            if (tabIndex == 0) View.VISIBLE else View.GONE
        mDatabind.viewRecommendLine.visibility =
            if (tabIndex == 0) View.VISIBLE else View.GONE
        mDatabind.tvRecommendTitle.visibility =
            if (tabIndex == 0) View.VISIBLE else View.GONE

        mDatabind.titleBar.leftView.visibility =
            View.VISIBLE
        mDatabind.titleBar.leftView.setOnClickListener { v: View? -> closeOnClick(v) }
        mDatabind.titleBar.leftView.paint.style = Paint.Style.FILL_AND_STROKE
        mDatabind.setClick(WhyClickProxy())
        mDatabind.setVm(mViewModel)

        // Starts in mode 1; bindInfo switches the flow to mode 0 when recommendations arrive.
        mDatabind.flowRecommend.setTagCheckedMode(1)

        activity?.let {
            StatusBarHelper.setupStatusBar(it)
            ViewHeightHelper.setViewHeight(
                mDatabind.flTranslucent,
                StatusBarHelper.getStatusBarHeight(it)
            )
        }

    }

    private fun closeOnClick(v: View?) {
        activity?.finish()
    }

    private fun bindResult(result: ToolEvaluateWhyModel.Result) {
        val info = result.info
        bindInfo(info)
    }

    private fun bindInfo(info: ToolEvaluateWhyModel.Info?) {
        // Values are interpolated directly, so a null info or field appears as the word null
        // inside the label.
        mDatabind.tvTestInfo.text = "${info?.testNum}人测过"
        mDatabind.tvQuestionCount.text = "共${info?.dimuCount}题"
        mDatabind.tvTestTime.text = "约${info?.testTime}分钟"

        mDatabind.tvWhyTitle.text = info?.whyTitle
        mDatabind.tvWhyContent.text = info?.whyContent


        mDatabind.tvWhyResult.text = info?.whyResult
        mDatabind.tvGetContent.text = info?.getContent
        mDatabind.tvBasicContent.text = info?.basicContent

        //推荐
        val flow = mDatabind.flowRecommend
        // Tags are configured only when recommend is non-null; otherwise the flow keeps whatever
        // setup it already had.
        if (info?.recommend!=null){
            flow.setTagCheckedMode(0)
            // Uses 10dp left and right and 8dp top and bottom, converted to pixels for the current
            // screen.
            flow.setTagPadding(
                ScreenUtils.dp2px(context, 10f),
                ScreenUtils.dp2px(context, 8f),
                ScreenUtils.dp2px(context, 10f),
                ScreenUtils.dp2px(context, 8f)
            )
            flow.setTagTextSize(14)
            flow.setTagBackground(R.drawable.flow_tag_selector)
            flow.setTagTextColor(R.color.flow_tag_color_selector)

            flow.setAdapter(
                FlowTagAdapter(
                    context,
                    info.recommend
                )
            )
            flow.setOnTagSelectListener {
                onTagSelected(it)
            }
        }
    }

    private fun onTagSelected(it: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class WhyClickProxy {
        fun onStartClick() {
            // Requires timuResult to hold a non-empty timu list; while it is null or empty, the
            // user only gets a try-again toast.
            if (mViewModel.timuResult.value?.timu != null && mViewModel.timuResult.value?.timu?.size != 0){
                // Only the test id is passed on. Finishing this activity afterwards means back
                // navigation does not return to the intro.
                val fragment = if (tabIndex == 0) ToolEvaluateHealthFragment() else ToolEvaluatePsychicFragment()
                val bundle = Bundle()
                bundle.putString("id",testId)
                fragment.arguments = bundle
                fragment.let { BaseReplaceFragmentActivity.startFragment(it,mActivity)}
                activity?.finish()
            }else{
                ToastUtils.showShort("请稍候再试...")
            }
        }
    }

    private fun saveTimuList(result: ToolEvaluateTiMuModel.Result){
        // Both evaluation types write under the same "health_timu_list" key, so each load
        // overwrites the previous list.
        val json = JsonUtils.serializedToJson(result.timu)
        KvStore.putString("health_timu_list",json)
    }

}
