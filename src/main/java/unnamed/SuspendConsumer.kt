package unnamed

/**
 * Receives a value in a suspending call.
 */
abstract class SuspendConsumer<T> {

    /**
     * Accepts the value.
     *
     * @param  value parameter to the callback
     */
    abstract suspend fun accept(value : T)

}
