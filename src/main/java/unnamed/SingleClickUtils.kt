/*
 * Debounces view clicks for data binding and Kotlin callers. Each click compares the current
 * uptime with the last accepted click time, which is stored as a tag, and runs the listener only
 * after the interval has passed. The tag lives either on the activity's decor view, so every view
 * in that window shares one debounce window, or on the clicked view alone. setOnSingleClick
 * installs the listener, handleClick picks the view that holds the tag, and handleClickTarget
 * applies the time check.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.garrilix.common.R
import com.garrilix.common.utils.ActivityUtils

object SingleClickUtils {

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = [
            "singleClickInterval", "isShareSingleClick", "onSingleClick"
        ]
    )
    /**
     * With requireAll false, data binding passes null for unset attributes, so the null branches
     * apply: the interval becomes 800 ms and debouncing is per view, not shared.
     */
    fun setOnSingleClick(
        view: View, singleClickInterval: Long? = 800L, isShareSingleClick: Boolean? = true,
        listener: (view: View) -> Unit
    ) =
        view.setOnClickListener {
            handleClick(
                isShareSingleClick,
                view,
                singleClickInterval,
                listener
            )
        }


    /**
     * True makes the view VISIBLE; false makes it GONE.
     */
    @BindingAdapter("visibleGone")
    @JvmStatic
    fun setVisibleGone(view: View, show: Boolean) {
        view.isVisible = show
    }

    /**
     * 处理点击防抖逻辑（分享防抖 or 控件独立防抖）
     * @param target 点击控件
     * @param singleClickInterval 点击间隔时间限制（单位毫秒）
     * @param listener 点击事件监听
     */
    private fun handleClick(
        isShareSingleClick: Boolean?,
        target: View,
        singleClickInterval: Long?,
        listener: (view: View) -> Unit
    ) {
        //使用具有全局唯一性的View作为Tag，实现全局点击防抖, 默认为true
        val mainView =
            if (isShareSingleClick == true) getDecorViewOfContentView(target) else getCurrentContentView(target)
        handleClickTarget(
            mainView,
            singleClickInterval,
            listener, target
        )
    }

    /**
     * 返回控件自身
     */
    private fun getCurrentContentView(target: View): View = target

    /**
     * 获取控件的唯一父容器
     * @param target 控件
     */
    private fun getDecorViewOfContentView(target: View): View {
        // With no activity or window, the view itself holds the tag, so debouncing falls back to
        // per-view.
        val activity: Activity? = ActivityUtils.getActivity(target)
        return activity?.window?.decorView ?: target
    }

    /**
     * 对控件的点击事件的防抖动处理
     * @param target 控件
     * @param singleClickInterval 点击间隔时间限制（单位毫秒）
     * @param listener 点击事件监听
     */
    private fun handleClickTarget(
        target: View,
        singleClickInterval: Long?,
        listener: (view: View) -> Unit,
        v: View
    ) {
        val clickMillis = target.getTag(R.id.single_click_tag_last_single_click_millis)
        // A missing or non-Long tag counts as 0, so the first click passes once uptime reaches the
        // interval.
        val lastClickMillis: Long = if (clickMillis is Long) {
            clickMillis
        } else {
            0L
        }
        val currentUptimeMillis = SystemClock.uptimeMillis()
        val elapsedMillis = currentUptimeMillis - lastClickMillis
        // Example: last accepted click at 10,000 ms and now 10,500 ms with an 800 ms interval
        // gives 500, so the click is dropped; at 10,800 ms it runs.
        if (elapsedMillis >= (singleClickInterval ?: 800L)) {
            // The tag is written only for accepted clicks, so dropped clicks never extend the
            // window.
            target.setTag(
                R.id.single_click_tag_last_single_click_millis,
                SystemClock.uptimeMillis()
            )
            // The listener receives the clicked view, not the view that holds the tag.
            listener.invoke(v)
        }
    }

}

/** A click listener that ignores taps closer together than 800 ms (see SingleClickUtils). */
fun View.setOnSingleClick(listener: (view: View) -> Unit) = SingleClickUtils.setOnSingleClick(this, listener = listener)

/**
 * Same as setOnSingleClick: an 800 ms interval shared across the activity window.
 */
fun View.singleClick(listener: (view: View) -> Unit) = setOnSingleClick(listener)

/**
 * Same as setOnSingleClick: an 800 ms interval shared across the activity window.
 */
fun View.onWidgetClick(listener: (view: View) -> Unit) = setOnSingleClick(listener)
