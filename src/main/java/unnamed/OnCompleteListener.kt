/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package unnamed

interface OnCompleteListener {
    fun onComplete()
}
