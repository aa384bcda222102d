/*
 * Shows PartWithdrawDialog through XPopup on a bare FragmentActivity and reads its views once the
 * main looper has run for two seconds. The total counts up and is shown with two decimals, with a
 * null total shown as 0.00. The rest line appears only for a rest above 0. The close button calls
 * the owner's callback once and dismisses the popup.
 */
package com.garrilix.jxjb.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The part-withdraw dialog: the total counts up, the rest kept in the sign-in balance shows only when above 0. */
@RunWith(RobolectricTestRunner::class)
class PartWithdrawDialogTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(total: String?, rest: String?, closed: () -> Unit = {}): PartWithdrawDialog {
        val dialog = PartWithdrawDialog(activity, total, rest, closed)
        XPopup.Builder(activity).asCustom(dialog).show()
        // Two seconds of looper time let the popup's show and the total's count-up finish before
        // any text is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return dialog
    }

    @Test
    fun totalCountsUpAndTheRestIsShownThenCloseTellsTheOwner() {
        var closed = 0
        val dialog = show("0.6", "0.4") { closed++ }
        // 0.6 ends its count-up padded as 0.60.
        assertEquals("0.60", dialog.findViewById<TextView>(R.id.number_flip_view).text.toString())
        val rest = dialog.findViewById<TextView>(R.id.tv_withdraw)
        assertEquals(View.VISIBLE, rest.visibility)
        assertEquals("剩余0.4元已存入签到余额", rest.text.toString())
        // Idling after the click lets the dismissal run, so the callback count and isShow reflect
        // the close.
        dialog.findViewById<View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, closed)
        assertFalse(dialog.isShow)
    }

    @Test
    fun noRestOrANullTotalHidesTheRestLine() {
        val dialog = show(null, "0")
        assertEquals("0.00", dialog.findViewById<TextView>(R.id.number_flip_view).text.toString())
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_withdraw).visibility)
    }
}
