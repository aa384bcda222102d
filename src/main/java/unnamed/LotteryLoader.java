package unnamed;

/**
 * The lottery wheel's loaders: each hands a reply, or the server's refusal, to the listener tagged
 * with requestType. A reply to a request made before pause() is not handed on; release() forgets
 * the listener.
 */
abstract class LotteryLoader<T> {
    public final int requestType;

    private ResultListener<Object> listener;
    /** Grows with each request and pause; a reply counts only while it is still its request's. */
    private int generation;

    LotteryLoader(ResultListener<Object> listener, int requestType) {
        this.listener = listener;
        this.requestType = requestType;
    }

    /** A callback for a new request; [onReply] sees every success, handed on or not. */
    ApiClient.Callback<T> callback() {
        final int requestGeneration = ++generation;
        return new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data, int code, String message) {
                onReply(data);
                if (listener != null && requestGeneration == generation) {
                    listener.onSuccess(data, requestType);
                }
            }

            @Override
            public void onError(boolean serverError, int code, String message) {
                if (listener != null && requestGeneration == generation) {
                    listener.onError(message, requestType);
                }
            }
        };
    }

    void onReply(T data) {
    }

    public void pause() {
        generation++;
    }

    public void release() {
        generation++;
        listener = null;
    }
}
