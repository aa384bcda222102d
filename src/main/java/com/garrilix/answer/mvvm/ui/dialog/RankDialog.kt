/*
 * Shows a two-tab leaderboard in a centered popup. One request fills both the level list and the
 * gold list, and the tab index stored in the binding's type field decides which list is drawn.
 * onCreate binds the layout, wires pull-to-refresh, the list and the rankLiveData observer, then
 * requests data; every emitted result passes through onRankResult into updateRankUi. Switching
 * tabs re-renders the last cached result instead of requesting again, unless no result has arrived
 * yet. The first three entries go to the podium views and only the remaining entries go to the
 * adapter.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.ClickProxy
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SizeUtils

/**
 * 排行榜弹窗
 *
 * 功能：
 * 1）展示通关模式与金币模式排行榜；
 * 2）支持模式切换、下拉刷新与数据渲染。
 */
@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext), ClickProxy {

    /**
     * Stays null until onCreate binds the popup view, so every access goes through a null-checked
     * call.
     */
    private var binding: DialogRankBinding? = null
    /**
     * Created on first access, which happens in setupRecyclerView.
     */
    private val rankAdapterLazy = lazy { RankAdapter() }
    private val rankAdapter: RankAdapter
        get() = rankAdapterLazy.value

    /**
     * 获取排行榜布局 ID。
     * @return 布局资源 ID
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    /**
     * 初始化弹窗 UI 与数据。
     */
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            // With the dialog as lifecycle owner, LiveData bound in the layout can update the
            // views; type 0 opens the dialog on the level tab.
            lifecycleOwner = this@RankDialog
            type = 0
            mRankViewModel = mVm
            clickHandler = RankClickHandler()
            refreshLayout.setOnRefreshListener {
                getData()
                // Clears the spinner after 4 seconds even when no result has arrived; a result
                // that arrives earlier clears it in onRankResult.
                root.postDelayed({ refreshLayout.setRefreshing(false) }, 4000)
            }
        }
        setupRecyclerView()
        observeRank()
        getData()
    }

    /**
     * 重新加载排行榜数据。
     */
    override fun onReload() {
        getData()
    }

    /**
     * 请求排行榜数据。
     */
    private fun getData() {
        // The response comes back through the rankLiveData observer rather than as a return value.
        mVm.requestRank("2")
    }

    /**
     * 配置排行榜列表适配器与分割线。
     */
    private fun setupRecyclerView() {
        binding?.rankList?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    SizeUtils.dp(8), 0, false
                )
            )
            adapter = rankAdapter
        }
    }

    /**
     * 监听排行榜数据结果。
     */
    private fun observeRank() {
        mVm.rankLiveData.observe(this) {
            onRankResult(it)
        }
    }

    /**
     * 处理排行榜请求结果。
     * @param result 排行榜接口返回结果
     */
    private fun onRankResult(result: ApiResult<RankBean.Result?>) {
        binding?.refreshLayout?.setRefreshing(false)
        // Reads the tab from the binding so a result renders for whichever tab is selected when it
        // arrives, falling back to the level tab.
        val type = binding?.type ?: 0
        updateRankUi(type, result)
    }

    /**
     * 根据是否成功渲染榜单与用户排名信息。
     */
    private fun updateRankUi(
        type: Int,
        result: ApiResult<RankBean.Result?>
    ) {
        // Stored for the layout whatever the status; on any status other than SUCCESS nothing
        // below runs, so the list and podium keep their previous content.
        binding?.result = result
        if (result.status == Status.SUCCESS) {
            // 绑定当前用户排名信息与展示文案。
            val data = result.data
            binding?.let { dataBinding ->
                if (type == 0) {
                    // The level tab shows the user's guan value as plain text, while the gold tab
                    // wraps the amount in HTML; for example, gold 1.5 renders as 已获1.5元 with the
                    // amount part in the font color.
                    dataBinding.levelUserRank = data?.level_user_rank
                    dataBinding.tvUserRank.text = data?.level_user_rank?.guan
                } else {
                    dataBinding.levelUserRank = data?.user_gold_rank
                    dataBinding.tvUserRank.text =
                        Html.fromHtml("已获<font color='#F0393A'>${data?.user_gold_rank?.gold ?: ""}元</font>")
                }
            }

            // 根据当前模式选择对应榜单数据。
            val items = if (type == 0) {
                result.data?.level_list
            } else {
                result.data?.gold_list
            }

            // 渲染榜单列表并隐藏无数据提示。
            if (!items.isNullOrEmpty()) {
                binding?.gpRank?.visible()
                binding?.tvNoData?.gone()
                rankAdapter.apply {
                    rankType = type
                    // For example, 10 entries give the adapter entries four to ten; three or fewer
                    // give it an empty list.
                    submitList(
                        if (type == 0) {
                            dropTopThree(result.data?.level_list)
                        } else {
                            dropTopThree(result.data?.gold_list)
                        }
                    )
                }

                // 渲染前三名展示信息。
                bindTopThree(
                    type = binding?.type ?: 0,
                    levelList = result.data?.level_list,
                    goldList = result.data?.gold_list
                )
            } else {
                // 排行榜为空时展示空数据占位。
                binding?.gpRank?.gone()
                binding?.tvNoData?.visible()
                rankAdapter.apply {
                    rankType = 0
                    submitList(emptyList())
                }
            }
        }
    }

    inner class RankClickHandler {
        /**
         * 切换到通关模式榜单。
         */
        fun onLevelClick() {
            selectType(0)
        }

        /**
         * 切换到金币模式榜单。
         */
        fun onGoldClick() {
            selectType(1)
        }

        /**
         * 关闭排行榜弹窗。
         */
        fun onCloseClick() {
            dismiss()
        }
    }

    /**
     * 选择榜单类型并触发渲染。
     * @param type 榜单类型
     */
    private fun selectType(type: Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == type) {
            return
        }
        binding?.type = type
        // Both lists arrive in one response, so a tab switch re-renders the cached value; a
        // request is sent only when no result has been emitted yet.
        val result = mVm.rankLiveData.value
        if (result == null) {
            getData()
            return
        }
        updateRankUi(binding?.type ?: 0, result)
    }

    /**
     * 绑定前三名展示信息。
     * @param type 榜单类型
     * @param levelList 通关榜单
     * @param goldList 金币榜单
     */
    private fun bindTopThree(
        type: Int,
        levelList: List<RankBean.Result.RankItemBean>?,
        goldList: List<RankBean.Result.RankItemBean>?
    ) {
        // 选择当前榜单前三条数据。
        val list = if (type == 0) levelList else goldList
        // An empty or null list leaves the podium views showing whatever they showed before.
        if (list.isNullOrEmpty()) {
            return
        }

        // 渲染第一名信息。
        bindTopItem(type, binding?.firstRank, list[0])
        // With fewer than three entries, the podium views without an entry show placeholders.
        bindTopItem(type, binding?.secondRank, list.getOrNull(1))
        bindTopItem(type, binding?.thirdRank, list.getOrNull(2))
    }

    /**
     * 绑定单个前三名展示内容。
     * @param type 榜单类型
     * @param view 展示控件
     * @param item 榜单数据
     */
    private fun bindTopItem(
        type: Int,
        view: FirstThreeView?,
        item: RankBean.Result.RankItemBean?
    ) {
        view?.apply {
            // A null item gives an empty picture path and the 暂无名字 name.
            setHeadImg(item?.pic ?: "")
            setName(item?.uname ?: "暂无名字")
            setPass(
                if (type == 0) {
                    item?.guan ?: ""
                } else {
                    "已获<font color='#F0393A'>${item?.gold ?: ""}元</font>"
                }
            )
        }
    }

    /**
     * 当榜单超过三条时剔除前三名。
     * @param list 原榜单数据
     * @return 去掉前三名后的列表
     */
    private fun dropTopThree(
        list: List<RankBean.Result.RankItemBean>?
    ): List<RankBean.Result.RankItemBean>? {
        // subList returns a view backed by the original list, not a copy; for example, size 5
        // yields the items at indices 3 and 4.
        return if (list != null && list.size > 3) {
            list.subList(3, list.size)
        } else {
            emptyList()
        }
    }

}
