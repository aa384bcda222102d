/*
 * OkHttp interceptor that rewrites JSON responses whose result carries encrypted data. The data
 * string is decrypted with the server_token from the same result, and the decrypted JSON replaces
 * result. Responses rejected by HttpHelper.isValidResponse, or without a body, pass through
 * unchanged. Every other response is rebuilt with a new body holding either the re-serialized JSON
 * or the original text.
 */
package unnamed;

import android.text.TextUtils;

import com.zzxy.httplibrary.HttpHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ResponseDecryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (!HttpHelper.isValidResponse(response)) {
            // Invalid response.
            return response;
        }

        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }

        // string() consumes the body stream, so every path must return a
        // rebuilt response with a new body.
        String rawBody = body.string();
        try {
            JSONObject jsonBody = new JSONObject(rawBody);
            // optString also returns text when result is a nested object, so both a string and an
            // object reach the second parse. An absent or empty result leaves the JSON unchanged.
            String jsonResultString = jsonBody.optString("result", "");
            if (!TextUtils.isEmpty(jsonResultString)) {
                JSONObject resultJson = new JSONObject(jsonResultString);
                String serverToken = resultJson.optString("server_token", "");
                String encryptString = resultJson.optString("data", "");
                // Both values must be non-empty, and the token is the key handed to
                // CryptoUtil.decrypt.
                if (!TextUtils.isEmpty(encryptString) && !TextUtils.isEmpty(serverToken)) {
                    String decrypted = CryptoUtil.decrypt(encryptString, serverToken);
                    if (!TextUtils.isEmpty(decrypted)) {
                        resultJson = new JSONObject(decrypted);
                        // The whole result, including its server_token and data, is replaced by
                        // the decrypted object, which is stored as nested JSON rather than a
                        // string.
                        jsonBody.put("result", resultJson);
                    }
                }
            }

            // The body is re-serialized even when nothing was decrypted, because the original
            // stream is already consumed.
            String strBody = jsonBody.toString();
            ResponseBody newBody = ResponseBody.create(body.contentType(), strBody);
            LogUtil.log("RetrofitApiManager", "QdApiServer strBody" + strBody);
            return response.newBuilder().body(newBody).build();
        } catch (Exception e) {
            // On failure the original body content is returned.
            e.printStackTrace();
            // Reached when the body, result or decrypted text is not valid JSON, or when anything
            // thrown during decryption is caught.
            LogUtil.log("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
            return response.newBuilder().body(ResponseBody.create(body.contentType(), rawBody)).build();
        }
    }
}
