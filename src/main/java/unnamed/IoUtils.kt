/*
 * Closes a resource after use so that a failure while closing does not hide an earlier exception.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

public object IoUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable?, cause: Throwable?): Unit {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else ->
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // When there is an earlier cause, the close failure is attached to it and not
                    // thrown, so the caller can rethrow the original.
                    cause.addSuppressed(closeException)
                }
        }
    }
}
