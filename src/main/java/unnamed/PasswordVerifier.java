/*
 * verify gives the password to ApiClient2 with this object as its callback; onSuccess or onError
 * then pass the data or server message on with the status.
 */
package unnamed;

import com.garrilix.common.network.ApiClient2;

/** Checks the user's withdraw password with the server: a match unlocks the withdraw page. */
public class PasswordVerifier implements ApiClient2.ApiCallback<Object> {
    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<Object> callback;

    public PasswordVerifier(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    public void verify(String userId, String password) {
        network.request("/verify/password", "password", password, this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        callback.onSuccess(data, status);
    }

    /**
     * serverError is dropped, so callers tell failures apart only by msg and status.
     */
    @Override
    public void onError(boolean serverError, int status, String msg) {
        callback.onError(msg, status);
    }
}
