/*
 * Builds lazy iterators and sequences from a suspending producer block; each call to a sequence's
 * iterator creates a fresh iterator, so the block runs again from the start.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Builds an [Iterator] whose items are yielded lazily by [block].
 */
public fun <T> iterator(block: suspend SuspendConsumer<T>.() -> Unit): Iterator<T> {
  val iterator = SequenceBuilderIterator<T>()
  iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
  return iterator
}

public fun <T> sequence(block: suspend SuspendConsumer<T>.() -> Unit): Sequence<T> = object : Sequence<T> {
  override fun iterator(): Iterator<T> = iterator(block)
}
