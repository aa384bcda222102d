/*
 * Shows a centered update prompt whose text is the message of updateInfo; the text stays empty
 * when updateInfo or its message is null. The bound layout calls the proxy.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.UpdateInfoBean
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogUpdateVersionBinding

@SuppressLint("ViewConstructor")
class UpdateVersionDialog(
    mContext: Context,
    private val updateInfo: UpdateInfoBean?,
    private val updateListener :()->Unit
) : CenterPopupView(mContext) {
    private var binding: DialogUpdateVersionBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_version
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(UpdateClickProxy())
        binding?.contentText?.text = updateInfo?.message
    }

    inner class UpdateClickProxy {
        /**
         * Runs updateListener without dismissing, so the popup stays open unless the listener
         * closes it.
         */
        fun update() {
            updateListener()
        }

        fun onCancelClick() {
            dismiss()
        }

    }
}
