package com.garrilix.walk.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that shows getLayoutId() on a clear window and hands the view to initView.
 * module_type names the module that asked for the dialog; closeView is the dialog's close button.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected lateinit var mContext: Context

    protected lateinit var closeView: View

    var module_type: String? = null

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** Closes the dialog; allowStateLoss also closes it after the host saved its state. */
    fun dismissWithFlag(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
