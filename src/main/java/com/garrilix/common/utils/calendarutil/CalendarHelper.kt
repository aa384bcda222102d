package com.garrilix.common.utils.calendarutil

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * Reminders as events of the phone's calendar, through the calendar provider. The events live in
 * one local calendar of the app's own, made on first use. An event is found again by its title and
 * its description, which holds the reminder's "HH:mm" time.
 */
object CalendarHelper {

    private const val CALENDARS_NAME = "health_reminder"
    private const val CALENDARS_ACCOUNT_NAME = "health_reminder@local"
    private const val CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL
    private const val CALENDARS_DISPLAY_NAME = "健康提醒"

    // 每个提醒事件持续十分钟
    private const val EVENT_DURATION_MINUTES = 10

    private const val EVENT_SELECTION =
        "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?"

    /**
     * True when both calendar permissions are granted.
     */
    fun hasCalendarPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The id of the app's calendar, or -1 when there is none yet.
     */
    private fun checkCalendarAccount(context: Context): Long {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getLong(0)
            }
        }
        return -1
    }

    /**
     * Adds the app's local calendar and returns its id, or -1 when the provider refuses it.
     */
    private fun addCalendarAccount(context: Context): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        // A local calendar can only be added by a sync adapter
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()
        // A provider that answers without an id in the uri leaves the calendar unknown
        return context.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: -1
    }

    private fun obtainCalendarAccountId(context: Context): Long {
        val id = checkCalendarAccount(context)
        return if (id >= 0) id else addCalendarAccount(context)
    }

    /**
     * Writes one event with an alert [reminderMinutes] minutes before it starts. [rRule] is an
     * RFC 5545 recurrence rule ("FREQ=WEEKLY;BYDAY=MO,WE"); empty for a single event.
     * Returns the event id, or -1 when nothing was written.
     */
    fun insertCalendarEvent(
        context: Context,
        title: String,
        description: String,
        startMillis: Long,
        reminderMinutes: Int,
        rRule: String
    ): Long {
        if (!hasCalendarPermission(context)) return -1
        val calendarId = obtainCalendarAccountId(context)
        if (calendarId < 0) return -1
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            if (rRule.isEmpty()) {
                put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION_MINUTES * 60 * 1000L)
            } else {
                // A repeating event takes a duration instead of an end
                put(CalendarContract.Events.RRULE, rRule)
                put(CalendarContract.Events.DURATION, "PT${EVENT_DURATION_MINUTES}M")
            }
        }
        val eventId = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
            ?.lastPathSegment?.toLongOrNull() ?: return -1
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, reminderMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        return eventId
    }

    /**
     * Deletes every event with this title and description; returns how many went.
     */
    fun deleteCalendarEvent(context: Context, title: String, description: String): Int {
        if (!hasCalendarPermission(context)) return 0
        return context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI, EVENT_SELECTION, arrayOf(title, description)
        )
    }

    /**
     * Deletes one event by its id; returns how many went.
     */
    fun deleteCalendarEvent(context: Context, eventId: Long): Int {
        if (eventId < 0 || !hasCalendarPermission(context)) return 0
        return context.contentResolver.delete(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null
        )
    }

    /**
     * True when at least one event has this title and description.
     */
    fun hasCalendarEvent(context: Context, title: String, description: String): Boolean {
        if (!hasCalendarPermission(context)) return false
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events._ID),
            EVENT_SELECTION,
            arrayOf(title, description),
            null
        )?.use { cursor ->
            return cursor.count > 0
        }
        return false
    }
}
