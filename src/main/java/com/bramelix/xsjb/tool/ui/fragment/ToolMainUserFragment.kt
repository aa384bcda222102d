/*
 * Builds the user tab, which has a four-column grid of tool shortcuts, a horizontal medal strip,
 * the avatar and a step summary. initData fires three view model requests, and createObserver
 * routes each LiveData result into the matching adapter or the avatar image. A shortcut tap is
 * dispatched by the item's text to a page hosted in BaseReplaceFragmentActivity or, for online
 * service, to a web view. The layout calls into ClickHandler for the medal list and the
 * moving-target dialog. On every onResume, step totals are recomputed from stored JSON and written
 * into view model LiveData fields.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrilix.common.model.walk.ToolMainUserMoreModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.utils.FormatUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.today.step.lib.TodayStepData
import com.today.step.lib.StepUtils
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMainUserBinding
import com.bramelix.xsjb.tool.dialog.MovingTargetDialog
import com.bramelix.xsjb.tool.ui.adapter.ToolMedalUserAdapter
import com.bramelix.xsjb.tool.ui.adapter.ToolUserMoreAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolMainUserViewModel
import unnamed.ConfirmCallback
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolMainUserFragment : BaseDbFragment<ToolMainUserViewModel, ToolFragmentMainUserBinding>() {

    private val userMoreAdapter: ToolUserMoreAdapter by lazy { ToolUserMoreAdapter() }
    private val medalUserAdapter: ToolMedalUserAdapter by lazy {
        ToolMedalUserAdapter(R.layout.tool_item_medal_user)
    }

    /**
     * Passed to the layout through setCallbacks, so its methods are the targets of the layout's
     * click bindings.
     */
    inner class ClickHandler {
        fun openMedalList() {
            BaseReplaceFragmentActivity.startFragment(ToolMedalListFragment(), activity)
        }

        fun onMovingTargetClick() {
            showMovingTargetDialog()
        }
    }

    override fun layoutId(): Int = R.layout.tool_fragment_main_user

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.let { binding ->
            binding.setCallbacks(ClickHandler())
            binding.setViewModel(mViewModel)
        }

        activity?.let { fragmentActivity ->
            StatusBarHelper.applyImmersiveStatusBar(fragmentActivity)
            // The frame is sized to the status bar height so the immersive layout leaves room
            // under the bar.
            ViewHeightHelper.setViewHeight(mDatabind.frameLayout, StatusBarHelper.getStatusBarHeight(fragmentActivity))
        }

        setupRecyclerViews()
    }

    override fun createObserver() {
        super.createObserver()
        // The list itself is not used here; any change to aboutList only reloads the avatar from
        // userAvatar.
        mViewModel.aboutList.observe(viewLifecycleOwner) { list ->
            onHeadUrlChanged(list)
        }
        mViewModel.userMoreResult.observe(viewLifecycleOwner) { result ->
            onMoreResult(result)
        }
        mViewModel.medalListResult.observe(viewLifecycleOwner) { result ->
            onMedalResult(result)
        }
    }

    override fun initData() {
        // Each request's result arrives through its own observer, registered in createObserver.
        mViewModel.requestToolUser()
        mViewModel.requestToolUserMore()
        mViewModel.requestMyMedal()
    }

    /**
     * 设置RecyclerView
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerViews() {
        // More List
        mDatabind.recyclerViewWalk.setupRecyclerView(
            GridLayoutManager(context, 4),
            userMoreAdapter,
            false
        )
        // The handler receives the typed adapter so it can read item text and url; the medal strip
        // gets no click listener.
        userMoreAdapter.setOnItemClickListener { adapter, view, position ->
            onMoreItemClick(userMoreAdapter, adapter, view, position)
        }

        mDatabind.recyclerViewMedal.setupRecyclerView(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
            medalUserAdapter,
            false
        )
    }

    /**
     * 处理More结果
     */
    private fun onMoreResult(result: ToolMainUserMoreModel.Result?) {
        result?.let {
            // A null result leaves the grid as it was.
            userMoreAdapter.setList(it.aboutList)
        }
    }

    /**
     * 处理头像URL变化
     */
    private fun onHeadUrlChanged(list: List<*>?) {
        // Nothing is loaded while userAvatar has no value.
        mViewModel.userAvatar.value?.let {
            GlideImageLoader2.loadCircleImage(activity, it, mDatabind.imageView)
        }
    }

    /**
     * 处理勋章结果
     */
    private fun onMedalResult(result: ToolMedalListModel.Result) {
        // setList replaces the strip's items with the new list.
        medalUserAdapter.setList(result.list)
    }

    /**
     * More项点击事件
     */
    private fun onMoreItemClick(thisRun: ToolUserMoreAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatch matches the item's display text exactly, so text that matches no branch does
        // nothing; only the "在线客服" branch uses the item's url.
        when (thisRun.data[position].text) {
            "体重指数" -> {
                BaseReplaceFragmentActivity.startFragment(ToolBMICalculatorFragment(), activity)
            }

            "喝水提醒" -> {
                BaseReplaceFragmentActivity.startFragment(ToolDWNotifyFragment(), activity)
            }

            "用药提醒" -> {
                BaseReplaceFragmentActivity.startFragment(ToolDrugNotifyFragment(), activity)
            }

            "运动计时" -> {
                BaseReplaceFragmentActivity.startFragment(ToolSportsTypeFragment(), activity)
            }

            "设置" -> {
                BaseReplaceFragmentActivity.startFragment(ToolSettingFragment(), activity)
            }

            "在线客服" -> {
                WebViewActivity.start(
                    activity,
                    thisRun.data[position].url,
                    "在线客服",
                    false
                )
            }

            "关于我们" -> {
                BaseReplaceFragmentActivity.startFragment(ToolNewAboutUsFragment(), activity)
            }

            "步数趋势" -> {
                BaseReplaceFragmentActivity.startFragment(ToolStepTrendFragment(), activity)
            }
        }
    }

    /**
     * 加载步数数据
     */
    private fun loadStepData() {
        // An empty stored string skips parsing and leaves an empty list, which gives a count of
        // zero.
        val jsonStep = KvStore.getString("KEY_DAY_INFO_STEP_LIST", "")
        var dayInfoStepList: List<TodayStepData> = ArrayList()
        if (!TextUtils.isEmpty(jsonStep)) {
            val stepType = object : TypeToken<List<TodayStepData>>() {}.type
            dayInfoStepList = Gson().fromJson<List<TodayStepData>>(jsonStep, stepType)
        }
        var count = 0
        var size = 0
        // size counts every entry, but only the first seven add their steps. For ten entries of
        // 1000 steps each, count ends at 7000.
        for (stepData in dayInfoStepList) {
            size++
            if (size <= 7) {
                count += stepData.step.toInt()
            }
        }
        // stepCountLive gets the sum, nicknameLive gets the truncated calories of count, and
        // userIdLive gets the formatted distance of count.
        mViewModel.stepCountLive.value = count.toString()
        val todayKaluneCount = StepUtils.calories(count.toLong()).toInt()
        mViewModel.nicknameLive.value = todayKaluneCount.toString()
        val distanceKm = StepUtils.distance(count.toLong())
        mViewModel.userIdLive.value = FormatUtils.formatNumber(distanceKm)
    }

    /**
     * 显示移动目标对话框
     */
    private fun showMovingTargetDialog() {
        val popupViewBuilder = XPopup.Builder(context)
        val dialog = MovingTargetDialog(mActivity, object : ConfirmCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {

            }
        })
        // The builder's settings are applied to the dialog through asCustom before show is called.
        popupViewBuilder.asCustom(dialog)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Running this here rather than in initData recomputes the totals each time the page
        // returns to the foreground.
        loadStepData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
