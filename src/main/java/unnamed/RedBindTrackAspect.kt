/*
 * AspectJ aspect that holds tracking state: timestamps, a mode, click and retry counters, and
 * first-entry info. It declares no advice.
 */
package unnamed

import com.garrilix.common.bean.FirstEnterInfoBean
import org.aspectj.lang.annotation.Aspect

@Aspect
class RedBindTrackAspect {

    private var startTime: Long = 0

    private var lastTime: Long = 0

    private var mode = 1

    private var clickCount = 0

    private var retryCount = 0

    private var firstEnterInfo: FirstEnterInfoBean? = null

}
