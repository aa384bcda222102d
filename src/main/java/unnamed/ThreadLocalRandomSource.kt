/*
 * A kotlin.random.Random backed by the calling thread's ThreadLocalRandom, so each thread draws
 * from its own generator. The ranged methods delegate to it directly.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.Random() {

    /**
     * Looked up on each access rather than stored, because the generator belongs to the current
     * thread.
     */
    private val impl: Random
        get() = ThreadLocalRandom.current()

    /** The upper [bitCount] bits of the thread's next int (none for 0). */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    /**
     * Bounds are checked by ThreadLocalRandom, which throws IllegalArgumentException when until is
     * not positive.
     */
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
