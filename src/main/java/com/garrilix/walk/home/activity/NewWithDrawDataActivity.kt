/*
 * Shows the signed-in user's withdrawal records in a list that loads more entries as the user
 * scrolls. onCreate reads the user id and makes a first head request, and the list's load-more
 * listener then asks for later pages through the same loadWithDraw. A head response replaces the
 * shared withdrawList and binds a new adapter; any other response appends to the list and
 * refreshes the existing adapter. pageIndex advances only when a full page arrives, which is also
 * what keeps load-more enabled.
 */
package com.garrilix.walk.home.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.base.BaseActivity
import com.garrilix.common.bean.walk.WithdrawBeanList.WithdrawInfo
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.CustomProgressdialog
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.WithdrawAdapter
import com.garrilix.walk.home.model.WithdrawListModel
import com.garrilix.walk.widget.ScollListView
import unnamed.ResultCallback
import unnamed.UserManager

@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
class NewWithDrawDataActivity : BaseActivity() {
    private var pageSize = 20
    /**
     * Next page to ask for on load-more; it starts at 1 and grows by one for each full page
     * received.
     */
    private var pageIndex = 1
    private lateinit var adapter: WithdrawAdapter
    private lateinit var resultListView: ScollListView
    private lateinit var progressDialog: CustomProgressdialog
    /**
     * Records gathered across pages. The adapter built for a head load wraps this same list, so
     * appended items show after notifyDataSetChanged.
     */
    private val withdrawList: MutableList<WithdrawInfo> = ArrayList()
    private lateinit var context: Context
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_withdrawjl_layout)
        initImmersionBar()
        context = this
        userId = UserManager.getInstance().userId
        initView()
        loadWithDraw(userId, true)
    }


    /**
     * 沉浸状态栏
     */
    private fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor("#FFFFFF")
        immersionBar.fitsSystemWindows(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.barColor("#ffffff")
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        findViewById<ImageView>(R.id.telephone_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        resultListView = findViewById(R.id.tx_result_lv)
        resultListView.setOnLoadMoreListener(object :ScollListView.OnLoadMoreListener{
            override fun onLoadMore() {
                loadWithDraw(userId, false)
            }
        })

    }

    override fun onResume() {
        super.onResume()

    }

    fun loadWithDraw(userId: String?, isHead: Boolean) {
        // A new dialog is made for every request, and the callbacks dismiss whichever dialog the
        // field holds when they run.
        progressDialog = CustomProgressdialog(context, "正在获取记录...", true, true)
        val model = WithdrawListModel(object : ResultCallback<List<WithdrawInfo>?> {
            override fun onSuccess(withdrawList: List<WithdrawInfo>?, code: Int) {
                // Responses that arrive after the screen is closing are dropped, so no views of a
                // finishing activity are touched.
                if (isFinishing || isDestroyed) return
                if (this@NewWithDrawDataActivity.withdrawList == null) return
                progressDialog.dismiss()
                // The no-records message appears only when nothing has been loaded yet and this
                // response is also empty.
                if (this@NewWithDrawDataActivity.withdrawList.isEmpty() && (withdrawList == null || withdrawList.isEmpty())) {
                    ToastUtils.showToast("没有提现记录")
                    adapter = WithdrawAdapter(context, withdrawList)
                    resultListView.setAdapter(adapter)
                    adapter.notifyDataSetChanged()
                } else {
                    // A full page suggests more may follow. With pageSize 20, a response of 20
                    // items moves pageIndex from 1 to 2 and keeps load-more on, while 7 items turn
                    // it off and leave pageIndex unchanged.
                    if (withdrawList.orEmpty().size == pageSize) {
                        pageIndex++
                        resultListView.setFooterState(true, "")
                    } else {
                        resultListView.setFooterState(false, "")
                    }
                    Log.d("TAG", "---------- responseStr isHead =$isHead")
                    if (isHead) {
                        this@NewWithDrawDataActivity.withdrawList.clear()
                        this@NewWithDrawDataActivity.withdrawList.addAll(withdrawList.orEmpty())
                        adapter = WithdrawAdapter(context, this@NewWithDrawDataActivity.withdrawList)
                        resultListView.setAdapter(adapter)
                    } else {
                        this@NewWithDrawDataActivity.withdrawList.addAll(withdrawList.orEmpty())
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(error: String?, code: Int) {
                if (isFinishing || isDestroyed) return
                if (progressDialog == null) return
                progressDialog.dismiss()
                ToastUtils.showToast("数据加载失败，请重试...")
            }
        })
        // A head load always asks for page "1"; otherwise the current pageIndex is sent as text,
        // for example "2" after one full page.
        model.request(userId, if (isHead) "1" else "" + pageIndex)
    }
}
