package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.jxjb.ui.adapter.NewerSignInAdapter
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding

/**
 * The newcomer's seven-day sign-in: the days in a four-column grid, a sign-in button and a close
 * button. Status 1 signs in through a video: the button shows the video mark and the hint shows.
 */
@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val mActivity: Activity,
    private val signInBean: NewerSevenSignInBean?,
    private val status: Int?,
    private val signInListener: () -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(mActivity) {

    private var binding: DialogNewerSignInBinding? = null
    private val signInAdapter = NewerSignInAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_sign_in

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogNewerSignInBinding>(popupImplView)?.apply {
            setHandler(SignInListener())
            setStatus(status)
            rvSignIn.layoutManager = GridLayoutManager(mActivity, 4)
            rvSignIn.adapter = signInAdapter
        }
        signInAdapter.setList(signInBean?.list)
    }

    inner class SignInListener {
        fun onCloseClicked() {
            dismiss()
            closeListener.invoke()
        }

        /** Taps around the card do nothing, so only the two buttons close the dialog. */
        fun onRootClicked() {
        }

        fun onSignInClicked() {
            dismiss()
            signInListener.invoke()
        }
    }
}
