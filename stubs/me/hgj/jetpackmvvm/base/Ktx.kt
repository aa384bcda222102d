/* Stand-in for JetpackMvvm (JitPack, not served): the provider that keeps the Application for the library. */
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

class Ktx : ContentProvider() {
    companion object {
        private var installed: Application? = null

        /**
         * Set by this provider when the system creates it. A JVM run creates no providers, so the
         * app is then taken from the framework's current application.
         */
        var app: Application
            get() = installed ?: Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            set(value) {
                installed = value
            }
    }

    override fun onCreate(): Boolean {
        app = context!!.applicationContext as Application
        return true
    }

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
