/*
 * show records the gold before the view exists, and onViewCreated reads it into the label. The
 * callback is held in a field and may be null, in which case a choice only closes the dialog.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.walk.R
import unnamed.DpRewardDialogCallback

/**
 * The floating bubble's reward: shows the gold on offer with three choices, watch a video to
 * double it, take it, or close. Each choice closes the dialog, then tells the callback.
 */
class DpRewardDialogFragment : DialogFragment() {

    private var gold: String? = null
    private var callback: DpRewardDialogCallback? = null

    fun setCallback(callback: DpRewardDialogCallback?) {
        this.callback = callback
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show(manager: FragmentManager, tag: String?, gold: String?) {
        this.gold = gold
        // The gold is stored first, so a call while already added keeps the new value but shows no
        // second dialog.
        if (isAdded) return
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dp_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close the dialog, so every close goes through
        // choose.
        isCancelable = false
        // Null gold shows +0; gold 120 shows +120.
        view.findViewById<TextView>(R.id.tv_dp_reward_gold).text = "+${gold ?: "0"}"
        view.findViewById<View>(R.id.tv_dp_reward_double).setOnClickListener { choose { it.onDoubleClick() } }
        view.findViewById<View>(R.id.tv_dp_reward_confirm).setOnClickListener { choose { it.onConfirmClick() } }
        view.findViewById<View>(R.id.iv_dp_reward_close).setOnClickListener { choose { it.onCancelClick() } }
    }

    private fun choose(action: (DpRewardDialogCallback) -> Unit) {
        // Allowing state loss means a click after the host has saved its state still closes the
        // dialog.
        dismissAllowingStateLoss()
        callback?.let(action)
    }

    companion object {
        @JvmStatic
        fun newInstance(): DpRewardDialogFragment = DpRewardDialogFragment()
    }
}
