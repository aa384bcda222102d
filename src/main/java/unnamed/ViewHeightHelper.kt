/*
 * Sets a view's layout height and reassigns the params so the change takes effect; also available
 * as a View extension.
 */
package unnamed

import android.view.View

object ViewHeightHelper {
    @JvmStatic
    fun setViewHeight(view:View, height:Int){
        val lp = view.layoutParams
        lp.height = height
        view.layoutParams = lp
    }
}

fun View.setViewHeight(height: Int) = ViewHeightHelper.setViewHeight(this, height)
