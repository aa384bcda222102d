package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Drops repeated taps: each check passes (returns true) only when at least its interval has gone
 * by since the last time the same kind of check passed. A plain click check keeps one timer for
 * each place that calls it, so a check in one place never drops a tap in another; each dialog,
 * guide and named action keeps its own.
 */
object ClickUtils {
    private const val CLICK_INTERVAL = 500L
    private const val DIALOG_INTERVAL = 1000L

    private val lastPassed = HashMap<String, Long>()

    /** True when [interval] ms have passed since [key] last passed; the pass is then recorded. */
    @JvmStatic
    fun check(key: String, interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastPassed[key]
        if (last != null && now - last < interval) return false
        lastPassed[key] = now
        return true
    }

    /** A plain click check, keyed by the calling place (the first stack frame outside this object). */
    private fun click(): Boolean {
        val site = Throwable().stackTrace.firstOrNull { it.className != ClickUtils::class.java.name }
        return check("click@$site", CLICK_INTERVAL)
    }

    /** Forgets every recorded pass, so the next check of each kind passes. */
    @JvmStatic
    fun reset() = lastPassed.clear()

    @JvmStatic fun isFastClick() = click()
    @JvmStatic fun isNotFastClick() = click()
    @JvmStatic fun isQuickClick() = click()
    @JvmStatic fun isSingleClick() = click()
    @JvmStatic fun isSingleClickAllowed() = click()
    @JvmStatic fun isClickAllowed() = click()
    @JvmStatic fun isClickEnabled() = click()
    @JvmStatic fun isClickable() = click()
    @JvmStatic fun canClick() = click()
    @JvmStatic fun tryClick() = click()
    @JvmStatic fun isDoubleClickAllowed() = click()
    @JvmStatic fun isDialogClick() = check("dialog", DIALOG_INTERVAL)
    @JvmStatic fun tryRankClick() = check("rank", DIALOG_INTERVAL)
    @JvmStatic fun tryWithdrawClick() = check("withdraw", DIALOG_INTERVAL)
    @JvmStatic fun isAdEnabled() = check("ad", DIALOG_INTERVAL)
    @JvmStatic fun canShowDialog() = check("dialog", DIALOG_INTERVAL)
    @JvmStatic fun canShowAddLife() = check("addLife", DIALOG_INTERVAL)
    @JvmStatic fun canShowGuide() = check("guide", DIALOG_INTERVAL)
    @JvmStatic fun canShowRandomRedPack() = check("randomRedPack", DIALOG_INTERVAL)
    @JvmStatic fun canShowRedPack() = check("redPack", DIALOG_INTERVAL)
    @JvmStatic fun canShowTxTask() = check("txTask", DIALOG_INTERVAL)
}
