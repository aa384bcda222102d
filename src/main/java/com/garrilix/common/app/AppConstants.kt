package com.garrilix.common.app

import android.content.Context
import android.os.Build
import unnamed.KvStore
import unnamed.UserManager

object AppConstants {
    lateinit var application: App

    /** The video page's id in its tracking events. */
    const val PAGE_ID = "shipinpage"

    /** Set with application at start; a field for Java callers too. */
    lateinit var appContext: Context

    val app: App
        get() = application

    /** The signed-in user. */
    val userManager: UserManager
        get() = UserManager.getInstance()

    /** Added to the step service's count wherever today's steps are shown. */
    @JvmField
    var stepOffset: Int = 0

    /** The daily step sum that the home list starts each day with. */
    const val XXL_STEP_DEFAULT: Int = 0

    /** The statistics category that the click statistics are recorded under. */
    @JvmField
    val category = "walk"

    /** The login page's state: in the login flow, and whether the agreement must be ticked first. */
    @JvmField
    val loginPage = LoginPage()

    /** The Huawei build shows its own set of home pages. */
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    /** The review (audit) build: its sign-in asks for consent to the agreements first. */
    @JvmStatic
    fun isAudit(): Boolean = unnamed.KvStore.getBoolean("IS_AUDIT", false)

    /** The page that statistics events are reported from, and its pending Alipay sign-in. */
    @JvmField
    val trackingPage = TrackingPage()

    class TrackingPage {
        var signInPending: Boolean = false
            private set

        fun setSignInPending(pending: Boolean) {
            signInPending = pending
        }
    }
    /** A VIP user sees no ads; the flag is kept with the signed-in user. */
    @JvmStatic
    fun isVipUser(): Boolean = KvStore.getBoolean("USER_VIP", false)

    /** Pages the answer screens report their events under. */
    const val gameTaskPage = "answer_game_task"
    const val PAGE_ANSWER_HOME_VIEW_NEW = "answer_home_view_new"

    /** True while a WeChat authorisation asked for a bind rather than a login. */
    @JvmField
    var isWechatBind: Boolean = false

    /** The user's state as the answer dialogs read it. */
    val userState: UserState
        get() = UserState

    object UserState {
        /** Returning users see a dialog's close button only after a delay. */
        fun isDelayedShowEnabled(): Boolean = unnamed.AppConfigHolder.config.userData?.isOld == true
    }
}
