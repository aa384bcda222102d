/*
 * Wraps an OkGo request callback so that each delivery to the wrapped callback runs inside a
 * Runnable handed to postToMainThread. onCacheSuccess installs the wrapped callback in the field
 * that onSuccess and onError also read. It then starts the request, reports any cached data and
 * calls afterCache. Later, onSuccess and onError each end with onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 包装回调，确保回调都在主线程中
 */
public class CallbackWrapper<T> extends RequestCallback<T> {

    public CallbackWrapper(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> response) {
        // The result handler and onFinish run in one posted task, so the wrapped callback always
        // sees them in that order.
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response<T> response) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onCacheSuccess(final CacheEntity<T> cacheEntity, Callback<T> callback) {
        // Stored before posting, so the posted task and any later onSuccess or onError on this
        // wrapper reach the same callback.
        this.callback = callback;
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                CallbackWrapper.this.callback.onStart(request);
                try {
                    doRequest();
                } catch (Throwable throwable) {
                    // A throw from doRequest becomes an error response that is not marked as
                    // cached and has no raw response. The early return skips the cache hit and
                    // afterCache.
                    Response<T> error = Response.error(false, rawCall, null, throwable);
                    CallbackWrapper.this.callback.onError(error);
                    return;
                }
                if (cacheEntity != null) {
                    // The true flag marks this response as served from cache.
                    Response<T> success = Response.success(true, cacheEntity.getData(), rawCall, null);
                    CallbackWrapper.this.callback.onCacheHit(success);
                }
                afterCache();
            }
        });
    }
}
