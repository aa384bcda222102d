package unnamed

open class SuppressingThrowableStrategy : ThrowableStrategy() {

    /**
     * An unreadable SDK level counts as new enough, so non-Android runtimes use the native call.
     */
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkInt.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    /**
     * Native addSuppressed is used from API 19; below that, the base strategy handles it.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            (cause as java.lang.Throwable).addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android SDK level read by reflection; null when it cannot be read or is not positive
    private object SdkInt {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
