package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.example.library_mvvm.R
import com.garrilix.common.app.AppConstants

/**
 * The host through which the secondary screens open: it shows the fragment that its intent names
 * (class and arguments) in a plain container. The callers hand over a fragment instance; its class
 * and arguments travel in the intent and the host builds its own instance from them, so the screen
 * also survives being recreated.
 */
open class BaseReplaceFragmentActivity : AppCompatActivity() {

    /** Gets true when the screen finishes, for hosted fragments that act on it. */
    val finishLiveData = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_replace_fragment)
        // After a recreation the fragment manager restores the hosted fragment itself.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(EXTRA_FRAGMENT)
            if (name == null) {
                finish()
                return
            }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun finish() {
        finishLiveData.value = true
        super.finish()
    }

    companion object {
        const val EXTRA_FRAGMENT = "replace_fragment_class"
        const val EXTRA_ARGUMENTS = "replace_fragment_arguments"

        /** Java callers reach the companion as `BaseReplaceFragmentActivity.INSTANCE`. */
        @JvmField
        val INSTANCE: Companion = this

        /** The intent that opens [fragment] (its class and arguments) in a new host. */
        @JvmStatic
        fun createIntent(fragment: Fragment, context: Context?): Intent =
            Intent(context ?: AppConstants.appContext, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGUMENTS, fragment.arguments)

        @JvmStatic
        fun newIntent(fragment: Fragment, context: Context?): Intent = createIntent(fragment, context)

        /** Opens [fragment] in a new host; a detached caller (null context) opens nothing. */
        @JvmStatic
        fun start(fragment: Fragment, context: Context?) {
            if (context == null) return
            val intent = createIntent(fragment, context)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun launch(fragment: Fragment, context: Context?) = start(fragment, context)

        /** Opens [fragment] in a new host; callers that replace their own screen finish it after. */
        @JvmStatic
        fun replaceFragment(fragment: Fragment, context: Context?) = start(fragment, context)
    }
}
