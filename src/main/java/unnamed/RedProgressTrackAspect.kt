/*
 * Holds the singleton instance of an AspectJ aspect. The companion creates it during class
 * initialization and stores any thrown error instead of propagating it. aspectOf returns the
 * instance, or throws NoAspectBoundException carrying that stored cause.
 */
package unnamed

import org.aspectj.lang.NoAspectBoundException

class RedProgressTrackAspect {

    companion object {
        @JvmField
        var perSingletonInstance: RedProgressTrackAspect? = null
        private var initFailureCause: Throwable? = null
        init {
            try {
                postClinit()
            } catch (e: Throwable) {
                initFailureCause = e
            }
        }

        @JvmStatic
        private fun postClinit() {
            perSingletonInstance = RedProgressTrackAspect()
        }

        @JvmStatic
        fun aspectOf(): RedProgressTrackAspect {
            if (perSingletonInstance == null) {
                throw NoAspectBoundException("com.garrilix.jxjb.track.RedProgressTrackAspect", initFailureCause)
            }
            return perSingletonInstance!!
        }
    }
}
