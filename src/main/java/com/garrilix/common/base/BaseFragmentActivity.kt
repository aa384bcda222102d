package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Activity that hosts one page fragment in a container of its layout. A null fragment is ignored.
 */
open class BaseFragmentActivity : AppCompatActivity() {

    /** Adds [fragment] to [containerId], or shows it again when it is already added. */
    fun addFragment(fragment: Fragment?, containerId: Int) {
        if (fragment == null) return
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commitAllowingStateLoss()
    }

    /** Hides the other fragments of this activity and adds or shows [fragment] in [containerId]. */
    fun showFragment(fragment: Fragment?, containerId: Int) {
        if (fragment == null) return
        val transaction = supportFragmentManager.beginTransaction()
        for (other in supportFragmentManager.fragments) {
            if (other !== fragment) transaction.hide(other)
        }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commitAllowingStateLoss()
    }

    /** Puts [fragment] in [containerId] in place of whatever it held. */
    fun replaceFragment(fragment: Fragment?, containerId: Int) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /** Makes [fragment] the root page of [containerId]. */
    fun loadRootFragment(fragment: Fragment?, containerId: Int) = replaceFragment(fragment, containerId)
}
