package unnamed

/** A piece of work handed to ThreadUtils.postDelayed. */
abstract class DelayedTask : Runnable
