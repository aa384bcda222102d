package unnamed

import kotlin.random.Random

open class SdkAwareRandom : SuppressingThrowableStrategy() {

    /**
     * An unreadable SDK level counts as new enough, so non-Android runtimes take the newer path.
     */
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkInt.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    /**
     * API 24 and above use the thread-local source.
     */
    override fun createRandom(): Random =
        if (isSdkAtLeast(24)) ThreadLocalRandomSource() else super.createRandom()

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
