/*
 * Data-binding adapters that scale design-unit sizes and margins to the current screen. w_
 * attributes are multiplied by the width ratio, and h_ attributes by the height ratio. Each
 * adapter changes only the attributes given as positive values, then writes the params back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import java.util.Locale

object LayoutBindings {

    @JvmStatic
    @BindingAdapter(
        value = ["w_width", "w_height", "h_height"],
        requireAll = false
    )
    /**
     * With requireAll false, unset attributes arrive as 0 and are skipped. h_height is applied
     * after w_height, so it wins when both are set.
     */
    fun bindSize(view: View, wWidth:Int, wHeight:Int, hHeight: Int) {
        val lp = view.layoutParams
        val context = view.context
        val w_ratio = getWidthRatio(context)
        // The height ratio is computed even when no h_ attribute is set, so the view's context
        // must be an Activity.
        val h_ratio = getHeightRatio(context)

        if (wWidth > 0){
            lp.width = (wWidth * w_ratio).toInt()
        }

        if (wHeight > 0){
            lp.height = (wHeight * w_ratio).toInt()
        }

        if (hHeight > 0){
            lp.height = (hHeight * h_ratio).toInt()
        }
        view.layoutParams = lp
    }

    @JvmStatic
    @BindingAdapter(
        value = ["w_top_margin", "h_top_margin", "h_bottom_margin", "h_margin"],
        requireAll = false
    )
    fun bindMargins(
        view: View,
        wTopMargin: Int,
        hTopMargin: Int,
        hBottomMargin: Int,
        hMargin: Int
    ){
        val lp = view.layoutParams
        val context = view.context
        val w_ratio = getWidthRatio(context)
        val h_ratio = getHeightRatio(context)

        if (lp is ViewGroup.MarginLayoutParams) {
            // h_margin takes precedence: it sets all four sides and returns, ignoring the other
            // margin attributes.
            if (hMargin > 0){
                val margin = (hMargin * h_ratio).toInt()
                lp.setMargins(margin, margin, margin, margin)
                return
            }

            lp.leftMargin = lp.leftMargin
            lp.rightMargin = lp.rightMargin
            // w_top_margin wins over h_top_margin; if neither is positive, the existing top margin
            // is kept.
            lp.topMargin =
                if (wTopMargin > 0)
                    (wTopMargin * w_ratio).toInt()
                else{
                    if (hTopMargin > 0){
                        (hTopMargin * h_ratio).toInt()
                    } else
                        lp.topMargin
                }
            lp.bottomMargin =
                if (hBottomMargin > 0) (hBottomMargin * h_ratio).toInt()
                else
                    lp.bottomMargin
            view.layoutParams = lp

        }

    }



    // Screen width scaled against a 360-unit design width, rounded to two decimals.
    @JvmStatic
    fun getWidthRatio(context: Context): Float {
        val ratio :Float = ScreenUtils.getScreenWidth(AppConstants.appContext) * 1.0f / 360
        // Locale.US keeps a '.' separator so toFloat parses; for example, a 1000-px width gives
        // 2.777…, stored as 2.78.
        return String.format(Locale.US, "%.2f", ratio).toFloat()
    }

    // Screen height without the status bar, scaled against an 800-unit design height.
    @JvmStatic
    fun getHeightRatio(context: Context):Float{
        // Throws ClassCastException when the context is not an Activity.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(context as Activity)
        // Example: a screen height of 1920 with a 72-px status bar gives (1920-72)/800 = 2.31.
        val ratio = (ScreenUtils.getScreenHeight(AppConstants.appContext) - statusBarHeight)* 1.0f / 800
        return String.format(Locale.US, "%.2f", ratio).toFloat()
    }
}
