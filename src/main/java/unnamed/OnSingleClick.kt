package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

/** Runs [block] on a tap, dropping taps that follow the last passed one too closely (ClickUtils). */
fun View.onSingleClick(block: (View) -> Unit) {
    setOnClickListener { if (ClickUtils.isSingleClick()) block(it) }
}
