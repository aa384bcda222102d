/*
 * Shows the reward-result dialog for a gold award and reports the user's choice back. Callers pass
 * in the GoldBean, list position and action through setData or showWithData before the view is
 * built, because initView reads those fields. initView uses them to set the button state, corner
 * tag and reward text, add the earned amount to the stored KEY_USER_GOLD total, and size the
 * progress fill. Clicks go to onClick, which calls the ResultListener with a type code and then
 * dismissAndRefresh, which closes the dialog and posts a RefreshHomeEvent carrying the position.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.walk.utils.AmountUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTask
import unnamed.KvStore
import unnamed.ThreadUtils

/**
 * 翻倍奖励结果弹窗
 */
class ShowYDGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Index sent back in RefreshHomeEvent when the dialog closes; it stays 0 until setData runs.
     */
    private var position = 0

    /**
     * Gold amount as text, parsed when it is added to the stored total and used in the default
     * reward line.
     */
    private var goldText: String? = null

    /**
     * When non-empty, this is shown as HTML in place of the default reward string.
     */
    private var rewardText: String? = null
    private var goldBean: GoldBean? = null

    private var listener: ResultListener? = null

    var autoClose: Boolean = true

    /**
     * onResult gets 0 for close, 2 for the double button while remain is above 0, and 1 for that
     * button otherwise.
     */
    interface ResultListener {
        fun onResult(type: Int)
    }

    fun setResultListener(listener: ResultListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_random_gold_result
    }

    /**
     * Only stores values, and nothing is read from arguments, so this must run before initView.
     */
    fun setData(goldBean: GoldBean, position: Int, action: String?) {
        this.goldBean = goldBean
        this.goldText = goldBean.gold.toString()
        this.position = position
        module_type = action
        rewardText = goldBean.reward_text
    }

    fun showWithData(
        manager: FragmentManager,
        tag: String?,
        goldBean: GoldBean,
        position: Int,
        action: String?
    ) {
        // Data is stored first so it is in place before the dialog's view is created.
        setData(goldBean, position, action)
        super.show(manager, tag)
    }

    override fun initView(view: View) {
        // Returns early when there is no dialog or window, which also skips the gold total update
        // below.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setDimAmount(0.85f)

        val binding = DialogRandomGoldResultBinding.bind(view) ?: return

        closeView = binding.closeIv
        val btnLayout = binding.doubleBtnLay
        val tipsIv = binding.ivDouble
        val goldTv = binding.goldTv
        val guideContainer = binding.guideFingerLay.rootLayout

        // 设置点击事件
        closeView.setOnClickListener(this)
        btnLayout.setOnClickListener(this)

        // 根据剩余次数设置UI
        if (goldBean?.remain ?: 0 <= 0) {
            // 不显示双倍按钮
            binding.doubleBtnLay.clearAnimation()
            binding.btnTv.text = goldBean?.btn_text ?: ""
            tipsIv.gone()
            guideContainer.gone()
        } else {
            // 显示双倍按钮
            binding.btnTv.text = goldBean?.btn_text ?: ""
            // 双倍按钮动效
            val scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.dialog_double_btn_anim)
            // The scale animation runs only while doubling is still available; the other branch
            // clears it.
            binding.doubleBtnLay.animation = scaleAnim

            tipsIv.visible()
            guideContainer.visible()
            binding.guideFingerLay.cashRedTipsView.gone()
        }

        // 脚标
        if (TextUtils.isEmpty(goldBean?.jiaobiao_text)) {
            binding.tagLay.invisible()
        } else {
            binding.tagLay.visible()
            binding.jiaobiaoTv.text = goldBean?.jiaobiao_text
        }

        // 设置金币文本
        try {
            // An empty or null rewardText falls back to the dialog_new_gold template filled with
            // goldText.
            if (TextUtils.isEmpty(rewardText)) {
                val rewardString = getString(R.string.dialog_new_gold, "" + goldText)
                goldTv.text = Html.fromHtml(rewardString)
            } else {
                goldTv.text = Html.fromHtml(rewardText)
            }
        } catch (e: Throwable) {
        }

        // 更新金币总计
        val userGold = AmountUtils.parseAmount(KvStore.getString("KEY_USER_GOLD", "0"))
        val earnedGold = AmountUtils.parseAmount(goldText)
        // Stores the raw sum as a string, while the label below uses formatAmount; the sum is
        // added again each time initView runs.
        KvStore.putString("KEY_USER_GOLD", "" + (userGold + earnedGold))

        // 显示总金币
        val goldText = AmountUtils.formatAmount(userGold + earnedGold)
        binding.goldUnitTv.text = "${goldText}元"
        // 更新进度条
        val jinduNum = goldBean?.jindu_num ?: 0
        // Posted so it runs later on the UI thread, after the bar has had a layout pass; jindu_num
        // is on a 0..100 scale and null gives 0.
        binding.progressBar.post {
            val max = 100
            updateProgress(binding, max, jinduNum)
        }

        // 延迟通知金币更新
        ThreadUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
    }

    /**
     * Sets the bar's value, then sets progressFill's width to the bar's progressBarWidth; if the
     * fill has no layout params, its width is left unchanged.
     */
    private fun updateProgress(binding: DialogRandomGoldResultBinding, max: Int, progress: Int) {
        // 设置进度
        binding.progressBar.max = max
        binding.progressBar.progress = progress
        val width = binding.progressBar.progressBarWidth
        val progressLp = binding.progressFill.layoutParams
        if (progressLp != null) {
            progressLp.width = width
            binding.progressFill.layoutParams = progressLp
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                listener?.onResult(0)
                // GoldCloseEvent is posted only when setData received a non-empty action.
                if (!TextUtils.isEmpty(module_type)) {
                    EventBus.getDefault().post(GoldCloseEvent(module_type, true))
                }
                dismissAndRefresh()
            }

            R.id.doubleBtnLay -> {
                // 根据剩余次数回调不同类型
                if ((goldBean?.remain ?: 0) > 0) {
                    listener?.onResult(2)
                } else {
                    listener?.onResult(1)
                }
                dismissAndRefresh()
            }
        }
    }

    /**
     * Shared by both buttons: dismisses with the true flag, then posts RefreshHomeEvent(true,
     * position).
     */
    private fun dismissAndRefresh() {
        super.dismissWithFlag(true)
        // 通知主界面刷新数据
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }

    companion object {

        /**
         * Returns a fragment with an empty arguments bundle, so data still has to come through
         * setData or showWithData.
         */
        fun newInstance(): ShowYDGoldDialogFragment {
            val fragment = ShowYDGoldDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
