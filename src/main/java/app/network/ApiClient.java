/*
 * Posts every request through one lazily built Retrofit service. sendRequest encrypts the JSON
 * with ResponseDecryptor.encrypt and the given key and posts it as a text/plain body. The session
 * and device values go as headers. The reply reaches the ApiCallback on the main thread. Both the
 * singleton and its service are created on first use.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.utils.AppConfig;
import app.utils.ResponseDecryptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** Sends the app's requests: the JSON is encrypted with the given key and posted to AppConfig.liveUrl. */
public class ApiClient {

    /**
     * One POST endpoint carries every request; the six headers are passed through from sendRequest
     * in this order.
     */
    interface Service {
        @POST("api/request")
        Call<ResponseBody> request(@Header("LiveConnectionId") String liveConnectionId, @Header("AuthKey") String authKey,
                                   @Header("ApiVersion") String apiVersion, @Header("IMEI") String imei,
                                   @Header("Checksum") String checksum, @Header("DeviceType") String deviceType,
                                   @Body RequestBody body);
    }

    private static final MediaType TEXT_PLAIN = MediaType.get("text/plain");
    /**
     * Shared instance. getInstance is synchronized, so two threads cannot each create one.
     */
    private static ApiClient instance;
    private Service service;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void sendRequest(Context ctx, String json, String publicKey, String liveConnectionId, String authKey, String apiVersionNumber,
                            String imei, String checksum, String deviceType, ApiCallback<ResponseBody> cb) {
        // The body is the encrypted text, not the JSON itself.
        RequestBody body = RequestBody.create(ResponseDecryptor.encrypt(json, publicKey), TEXT_PLAIN);
        // enqueue runs the call asynchronously. cb gets onResponse for any HTTP reply, or
        // onFailure for a network error.
        service().request(liveConnectionId, authKey, apiVersionNumber, imei, checksum, deviceType, body).enqueue(cb);
    }

    // Built on first use, because AppConfig.liveUrl is only known once SplashActivity has loaded it.
    private synchronized Service service() {
        // Once built, the service keeps the base URL it saw then; later changes to
        // AppConfig.liveUrl do not reach it. If Retrofit rejects liveUrl, service stays null and
        // the next call tries again.
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(AppConfig.liveUrl)
                    .client(new OkHttpClient())
                    // Replies are handled on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Service.class);
        }
        return service;
    }
}
