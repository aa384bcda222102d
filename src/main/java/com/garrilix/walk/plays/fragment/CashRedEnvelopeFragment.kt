package com.garrilix.walk.plays.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.yd.CashRedFirstBean
import com.garrilix.walk.R
import com.garrilix.walk.dialog.CashRedRuleDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.CashRedFirstRequester
import unnamed.ResultCallback
import java.util.Locale

/**
 * The hundred-yuan cash red packet page. On entry it asks for the first cash red packet: the first
 * time it is granted, the page shows it with the wallet and opens the rules; later the server's
 * refusal is shown instead.
 */
class CashRedEnvelopeFragment : Fragment() {

    companion object {
        /** The activity's id, under which the server grants its first red packet once. */
        const val CASH_RED_ID = "byxjhb"
        const val TARGET_MONEY = 100
    }

    private var firstRedTv: TextView? = null
    private var walletTv: TextView? = null
    private var ruleDialog: BasePopupView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_cash_red_envelope, container, false)
        firstRedTv = root.findViewById(R.id.cashRedFirstTv)
        walletTv = root.findViewById(R.id.cashRedWalletTv)
        root.findViewById<View>(R.id.cashRedBackIv).setOnClickListener {
            if (canFinish()) activity?.finish()
        }
        CashRedFirstRequester(object : ResultCallback<CashRedFirstBean> {
            override fun onSuccess(data: CashRedFirstBean?, code: Int) {
                if (data == null || view == null) return
                showFirstRed(data)
            }

            override fun onError(msg: String?, code: Int) {
                if (view == null) return
                firstRedTv?.text = msg ?: ""
            }
        }).request(CASH_RED_ID)
        return root
    }

    private fun showFirstRed(bean: CashRedFirstBean) {
        firstRedTv?.text = getString(R.string.fnd_cash_red_first, String.format(Locale.US, "%.2f", bean.money))
        walletTv?.text = getString(R.string.fnd_cash_red_wallet, String.format(Locale.US, "%.2f", bean.user_money), TARGET_MONEY)
        val url = bean.rule_url
        val host = activity
        if (!url.isNullOrEmpty() && host != null) {
            ruleDialog = XPopup.Builder(host).asCustom(CashRedRuleDialog(host, url) { ruleDialog = null }).show()
        }
    }

    /** The page may close unless the rules are still open: then they close first. */
    fun canFinish(): Boolean {
        val dialog = ruleDialog
        if (dialog != null && dialog.isShow) {
            dialog.dismiss()
            ruleDialog = null
            return false
        }
        return true
    }
}
