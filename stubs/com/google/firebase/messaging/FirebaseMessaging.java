// Stand-in for a device service that cannot run here: Firebase Cloud Messaging (the real library is not on the
// class path). getToken() gives a registration token derived from the device's ANDROID_ID and the Firebase app id.
package com.google.firebase.messaging;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** Like the real one, needs the default FirebaseApp to be initialised (IllegalStateException otherwise). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    public Task<String> getToken() {
        Context context = app.getApplicationContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((app.getOptions().getApplicationId() + ":" + androidId).getBytes(StandardCharsets.UTF_8));
            String text = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return Tasks.forResult(text.substring(0, 11) + ":APA91b" + text);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
