/*
 * Settings popup with a background-music toggle, a link to the activity rules page and a close
 * button. The music setting is kept in KvStore under KEY_OPEN_ANSWER_MUSIC, with true as the
 * default. onCreate reads it into the binding, and each toggle flips it and stores it again. The
 * rules link comes from the view model's home data and opens in WebActivity.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebActivity
import unnamed.KvStore

//设置
@SuppressLint("ViewConstructor")
class SetupDialog protected constructor(context: Context) : BaseCenterPopupView(context) {

    /**
     * listener and viewModel may still be unassigned when a click arrives; the click handlers
     * check them with isInitialized before reading them.
     */
    private lateinit var listener: SetupListener
    private var binding: DialogSetupBinding? = null
    private lateinit var viewModel: AnswerHomeViewModel

    inner class SettingClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onMusicToggleClick() {
            binding?.let {
                // The new state is taken from KvStore rather than from the binding, so the stored
                // value stays the source of truth.
                val newState = !KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                it.setVoiceOn(newState)
                KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC",newState)
                if (::listener.isInitialized) {
                    // The listener is told only after the new value has been stored, so it reads
                    // the updated setting.
                    if (newState) listener.onCancel() else listener.onConfirm()
                }
            }
        }

        fun onRulesClick() {
            // The dialog is dismissed before the rules link is checked, so it closes even when the
            // "no link" toast is shown.
            dismiss()
            // The link is null when viewModel is unassigned or the home data is absent.
            // TextUtils.isEmpty treats null and "" alike, so both cases show the toast.
            val link = if (::viewModel.isInitialized) viewModel.answerHome.value?.data?.ctivity_rules_link else null
            if (!TextUtils.isEmpty(link)) {
                    val intent = Intent(context, WebActivity::class.java)
                    // WebActivity receives the URL and a flag for a transparent title bar as
                    // extras.
                    val bundle = bundleOf(
                        "web_url" to link,
                        "web_titlebar_bg_is_alpha" to true
                    )
                    intent.putExtras(bundle)
                    context.startActivity(intent)
            }else
                ToastHelper.showToast("暂无链接")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.setDialog(SettingClickHandler())
            binding.setVoiceOn(KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        }
    }

    interface SetupListener {
        fun onCancel()
        fun onConfirm()
    }
}
