// Stand-in for a device service that cannot run here: the Play Integrity API's manager. The token it gives is
// base64 (URL-safe) JSON carrying the request's nonce, the app's package name and this device's verdict.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class IntegrityManager {

    private final Context context;

    IntegrityManager(Context context) {
        this.context = context;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        String nonce = request.nonce();
        // As the service does: the nonce must be base64 web-safe, no wrap, at least 16 characters.
        if (nonce == null || nonce.length() < 16 || !nonce.matches("[A-Za-z0-9_=-]+")) {
            return Tasks.forException(new IllegalArgumentException("Integrity API error: the nonce is not valid."));
        }
        try {
            JSONObject verdict = new JSONObject()
                    .put("requestDetails", new JSONObject().put("requestPackageName", context.getPackageName()).put("nonce", nonce)
                            .put("timestampMillis", String.valueOf(System.currentTimeMillis())))
                    .put("appIntegrity", new JSONObject().put("appRecognitionVerdict", "PLAY_RECOGNIZED")
                            .put("packageName", context.getPackageName()))
                    .put("deviceIntegrity", new JSONObject().put("deviceRecognitionVerdict", new JSONArray().put("MEETS_DEVICE_INTEGRITY")));
            String token = Base64.encodeToString(verdict.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return Tasks.forResult(new IntegrityTokenResponse(token));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
