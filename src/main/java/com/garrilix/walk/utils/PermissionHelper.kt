package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The calendar permissions that the sign-in reminder needs: whether they are granted, and asking for them. */
class PermissionHelper {

    companion object {
        private val CALENDAR = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        @JvmStatic
        fun isGranted(context: Context): Boolean = CALENDAR.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Asks [activity] for the calendar permissions under [requestCode]; its permission result
     * comes back to the activity. [remind]: the reminder is wanted once they are granted.
     */
    fun request(requestCode: Int, activity: Activity, remind: Boolean) {
        if (isGranted(activity)) return
        ActivityCompat.requestPermissions(activity, CALENDAR, requestCode)
    }
}
