package com.bramelix.xsjb.tool.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Test scaffolding: stands in for the phone's calendar provider (authority com.android.calendar),
 * keeping calendars, events and reminders in in-memory SQLite tables.
 */
class FakeCalendarProvider : ContentProvider() {
    private val db get() = tables
    override fun onCreate() = true

    /** The last argument of each delete done (a reminder's "HH:mm" time), in order. */
    val deletes = CopyOnWriteArrayList<String?>()

    private fun where(uri: Uri, selection: String?) = if (uri.pathSegments.size > 1) "_id = ?" else selection
    private fun args(uri: Uri, args: Array<String>?) = if (uri.pathSegments.size > 1) arrayOf(uri.lastPathSegment!!) else args

    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        db.query(uri.pathSegments[0], p, where(uri, s), args(uri, a), null, null, o)
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(CalendarContract.CONTENT_URI, uri.pathSegments[0] + "/" + db.insert(uri.pathSegments[0], null, values))
    override fun delete(uri: Uri, s: String?, a: Array<String>?) =
        db.delete(uri.pathSegments[0], where(uri, s), args(uri, a)).also { deletes.add(a?.lastOrNull()) }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        // One database for the whole run, emptied by each install
        private val tables: SQLiteDatabase by lazy {
            SQLiteDatabase.create(null).apply {
                execSQL("create table calendars (_id integer primary key, name, account_name, account_type, calendar_displayName, visible, calendar_color, calendar_access_level, sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)")
                execSQL("create table events (_id integer primary key, calendar_id, title, description, dtstart, dtend, hasAlarm, eventTimezone, rrule, duration)")
                execSQL("create table reminders (_id integer primary key, event_id, minutes, method)")
            }
        }

        fun install(): FakeCalendarProvider {
            listOf("calendars", "events", "reminders").forEach { tables.delete(it, null, null) }
            return Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        }
    }

    /** Start times of the events with this title and description ("HH:mm"), in order. */
    fun starts(title: String, time: String): List<Long> =
        db.rawQuery("select dtstart from events where title = ? and description = ? order by dtstart", arrayOf(title, time))
            .use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }

    fun rules(title: String): List<String?> =
        db.rawQuery("select rrule from events where title = ?", arrayOf(title)).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
}

/** The screens' helpers for the reminder tests: starting screens, tapping, waiting. */
abstract class ReminderTestBase {
    lateinit var calendar: FakeCalendarProvider
    val db get() = DatabaseManager.getDatabase()

    /** Empties the app's tables (the database outlives a test), installs an empty calendar, grants its permissions. */
    @Before
    fun reset() {
        io { db.clearAllTables() }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        calendar = FakeCalendarProvider.install()
    }

    /** Builds the activity that the app started last, as Android would. */
    fun nextScreen(): ActivityController<Activity> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** The one fragment that a BaseReplaceFragmentActivity hosts. */
    inline fun <reified T> ActivityController<*>.fragment(): T =
        (get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens [fragment] in BaseReplaceFragmentActivity, as the app's screens open one another. */
    inline fun <reified T : androidx.fragment.app.Fragment> open(fragment: T): T = Robolectric.buildActivity(
        BaseReplaceFragmentActivity::class.java,
        BaseReplaceFragmentActivity.createIntent(fragment, RuntimeEnvironment.getApplication())
    ).setup().fragment()

    /** The reminder hub, opened as the app does: main screen → step page → the function grid's fourth item. */
    fun openHub(): ActivityController<Activity> {
        val main = startMainScreen()
        ShadowLooper.idleMainLooper()
        main.findViewById<RecyclerView>(R.id.funRv).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        return nextScreen()
    }

    /** Row [index] of the list in [list]. */
    fun row(list: RecyclerView, index: Int): View = list.findViewHolderForAdapterPosition(index)!!.itemView

    /** Taps [view] a second after the last tap, as the app ignores taps closer than 800 ms. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the view showing [text] in the popup on top. */
    fun tap(text: String) {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        tap(found.single { (it as TextView).text.toString() == text })
    }

    /** Today plus [days], at [time] ("HH:mm"), in milliseconds. */
    fun at(days: Int, time: String): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, days)
        set(Calendar.HOUR_OF_DAY, time.substring(0, 2).toInt())
        set(Calendar.MINUTE, time.substring(3, 5).toInt())
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Runs [block] off the main thread, where Room allows queries, and returns its result. */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }
}
