/*
 * Asks Play Integrity for a token over the caller's nonce. It reports back through a callback with
 * the token and nonce together, or with the failure message.
 */
package app.utils;

import android.app.Activity;

import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

/** Requests a Play Integrity token bound to the server's nonce. */
public class PlayIntegrityHelper {

    /** onSuccess receives the integrity token first and the nonce second. */
    public interface PlayIntegrityCallback {
        void onSuccess(String token, String nonce);

        void onError(String message);
    }

    /**
     * Adds no methods; either type can be passed to requestIntegrityToken.
     */
    public interface IntegrityCallback extends PlayIntegrityCallback {
    }

    /**
     * Returns at once, and a listener calls back later. If the configured project number is not a
     * valid long, parseLong throws here and no callback runs.
     */
    public static void requestIntegrityToken(Activity activity, String nonce, PlayIntegrityCallback callback) {
        IntegrityManagerFactory.create(activity.getApplicationContext())
                .requestIntegrityToken(IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .setCloudProjectNumber(Long.parseLong(AppConfig.playIntegrityProjectNo))
                        .build())
                .addOnSuccessListener(response -> callback.onSuccess(response.token(), nonce))
                .addOnFailureListener(e -> callback.onError(e.getMessage()));
    }
}
