package unnamed

/**
 * Receives a model's result or error, each tagged with the model's request type
 * (an ordinal of ModelRequestType), so one listener can serve several models.
 */
interface ResultListener<T> {
    fun onSuccess(data: T?, type: Int)

    fun onError(msg: String?, type: Int)
}
