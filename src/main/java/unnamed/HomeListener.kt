package unnamed

import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** The header taps that the step page's view hands to the home page holding it. */
interface HomeListener {
    fun onRedPacketClick(task: MainHeaderTaskBean)

    fun onSignClick(task: HomeSignTask?)

    fun onHelpClick()
}
