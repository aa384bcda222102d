/*
 * Downloads an APK over OkHttp into the app's download folder, keeps a progress notification up to
 * date, optionally checks the file's MD5, then hands the file to the package installer through a
 * FileProvider URI. start refuses a second run while isDownloading is set, then enqueues the call.
 * The body is streamed through save and checksumMatches on OkHttp's callback thread. Each outcome
 * ends in finish, which moves to the main thread to clear the flag and the notification, then
 * either toasts the failure or calls install. One instance is shared through getInstance, so url,
 * apkName and apkMd5 must be set before start.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.garrilix.common.app.AppConstants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * Downloads a new version of the app ([url] to [apkName] in the app's download folder), showing
 * the progress in a notification with [setIcon]'s icon, checks the file against [apkMd5] when one
 * is given, and opens the installer.
 */
class UpdateManager private constructor(private val context: Context) {

    /**
     * Also the notification title; a null name saves the file as "update.apk".
     */
    var apkName: String? = null
    var url: String? = null
    /**
     * Hex digest, compared ignoring case; null or empty skips the check.
     */
    var apkMd5: String? = null

    /** True from [start] until the download has ended. */
    @Volatile
    var isDownloading = false
        /**
         * Written only inside this class. finish clears it on the main thread, so it stays true
         * until that posted block runs.
         */
        private set

    private var icon = android.R.drawable.stat_sys_download

    fun setIcon(icon: Int) {
        this.icon = icon
    }

    /** A silent download shows no progress notification. */
    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    /** The text under the notification's title while downloading. */
    fun setDescription(description: String?) {
        this.description = description
    }

    /**
     * notifyProgress reads these on every update, so a change during a download affects the
     * following notifications.
     */
    private var silent = false
    private var description: String? = null

    fun start() {
        val link = url
        // A call while a download runs, or with no url, does nothing.
        if (isDownloading || link.isNullOrEmpty()) return
        isDownloading = true
        // getExternalFilesDir gives null when external storage is unavailable, so the internal
        // files folder is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val file = File(dir, apkName ?: "update.apk")
        // Request.Builder.url throws IllegalArgumentException on a malformed link; finish(null)
        // then resets the flag and shows the failure toast.
        val request = try {
            Request.Builder().url(link).build()
        } catch (e: IllegalArgumentException) {
            finish(null)
            return
        }
        notifyProgress(0)
        // enqueue runs these callbacks off the main thread, so the file I/O happens there and
        // finish posts the result back.
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val saved = try {
                    // use closes the response whether save returns or throws; a read or write
                    // IOException counts as not saved.
                    response.use { save(it, file) }
                } catch (e: IOException) {
                    false
                }
                // For example, a complete file whose MD5 differs becomes null and produces the
                // failure toast.
                finish(if (saved && checksumMatches(file)) file else null)
            }
        })
    }

    private fun save(response: Response, file: File): Boolean {
        val body = response.body() ?: return false
        // A non-2xx answer returns before the file is opened.
        if (!response.isSuccessful) return false
        // contentLength is -1 when the server sends no length; the percentage then stays 0.
        val total = body.contentLength()
        var done = 0L
        // The notification is refreshed only when the whole percentage changes, so there are at
        // most 101 updates however many 8 KiB reads occur.
        var shown = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // The product is computed as a Long, e.g. done 524288 and total 2097152 give
                    // 25.
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != shown) {
                        shown = percent
                        notifyProgress(percent)
                    }
                }
            }
        }
        return true
    }

    /** An empty checksum accepts any file. */
    private fun checksumMatches(file: File): Boolean {
        val expected = apkMd5
        if (expected.isNullOrEmpty()) return true
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, 32 characters for the 16-byte digest.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        return actual.equals(expected, ignoreCase = true)
    }

    /** Ends the download: a null [apk] reports the failure, otherwise the installer opens. */
    private fun finish(apk: File?) {
        // Toast, startActivity and the notification calls all run on the main thread.
        main.post {
            isDownloading = false
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
            if (apk == null) {
                Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            } else {
                install(apk)
            }
        }
    }

    private fun install(apk: File) {
        // The file must lie under a path that this authority's provider is configured for,
        // otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        // NEW_TASK is needed because the context is the application context; the read grant lets
        // the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    private fun notifyProgress(percent: Int) {
        val manager = NotificationManagerCompat.from(context)
        // In silent mode, or with notifications turned off, nothing is shown but the download goes
        // on.
        if (silent || !manager.areNotificationsEnabled()) return
        // Creating a channel that already exists with the same id is allowed, so this can run on
        // every update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Alert-once keeps progress updates quiet; ongoing keeps the user from dismissing it
        // before finish cancels it.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(apkName)
            .setContentText("${description ?: ""}正在下载 $percent%")
            .setProgress(100, percent, false)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        // The fixed id replaces the previous progress notification instead of adding a new one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 0x7001

        private val http = OkHttpClient()
        private val main = Handler(Looper.getMainLooper())

        @Volatile
        private var instance: UpdateManager? = null

        /** One manager for the app, so a running download is seen from every screen. */
        @JvmStatic
        fun getInstance(context: Context?): UpdateManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            instance?.let { return it }
            return synchronized(this) {
                // Only the application context is kept. A null context falls back to
                // AppConstants.appContext, and later calls ignore their context.
                instance ?: UpdateManager((context ?: AppConstants.appContext).applicationContext)
                    .also { instance = it }
            }
        }
    }
}
