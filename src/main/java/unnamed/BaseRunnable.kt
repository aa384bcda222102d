package unnamed

/** A task posted to the main thread. */
abstract class BaseRunnable : Runnable
