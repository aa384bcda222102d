package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * Out of energy (lives). With the button group shown, the take button asks for free energy
 * through onTake; without it only a notice and the close remain.
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    activity: Activity,
    private val showButtonGroup: Boolean,
    private val onTake: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_take_energy).apply {
            visibility = if (showButtonGroup) View.VISIBLE else View.GONE
            setOnClickListener { onTake.invoke() }
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
