package unnamed

import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** What the step page's header asks of its page: the user shown, and its taps that leave the header. */
interface FlowTopListener {
    fun getCurrentUserInfo(): HomeMainUserInfo?

    fun onRedPacketClick(task: MainHeaderTaskBean)

    fun onSignClick(task: HomeSignTask?)

    fun onHelpClick()
}
