/*
 * Groups a config, a running flag, a duration setter and start/stop calls, and each of them, as
 * written, throws NullPointerException.
 */
package unnamed

open class ConfigManager {

    val config: AbstractBase
        get() = throw NullPointerException()

    fun stop() {
        throw NullPointerException()
    }

    val isRunning: Boolean
        get() = throw NullPointerException()

    fun setDuration(duration: Int) {
        throw NullPointerException()
    }

    fun start() {
        throw NullPointerException()
    }
}
