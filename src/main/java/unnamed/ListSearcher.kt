/*
 * Base for searching a list by an integer key and returning an index.
 */
package unnamed

abstract class ListSearcher<K : Any> {
    abstract fun search(list: List<K>, key: Int): Int

    fun checkIndex(index: Int): Int {
        throw NullPointerException()
    }
}
