package unnamed

/** Work handed to ThreadUtils.postDelayed to run later on the main thread. */
abstract class DelayedTask : Runnable
