package com.garrilix.walk.plays.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.R

/**
 * The red-packet group page. Opened as a home tab it has no back control; opened in its own
 * screen the back control closes that screen.
 */
class RedEnvelopesFragment : Fragment() {

    companion object {
        private const val ARG_HOME_TAB = "is_home_tab"

        @JvmStatic
        fun newInstance(isHomeTab: Boolean): RedEnvelopesFragment = RedEnvelopesFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_HOME_TAB, isHomeTab) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_red_envelopes, container, false)
        val back = root.findViewById<View>(R.id.redEnvelopesBack)
        if (arguments?.getBoolean(ARG_HOME_TAB, false) == true) {
            back.visibility = View.GONE
        } else {
            back.setOnClickListener { activity?.finish() }
        }
        return root
    }
}
