package app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import in.co.dravelin.mobileapp.activity.SplashActivity;

/** Plain alert dialogs with an OK button. */
public class AlertHelper {

    public static void showSessionExpired(Context context) {
        showSessionExpired(context, "Your session has expired. Please login again.");
    }

    /** Shows the message under a "Session expired" title; OK returns to the splash screen as a new task. */
    public static void showSessionExpired(final Context context, String message) {
        if (isGone(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Session expired")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                })
                .show();
    }

    public static void showMessage(Context context, String message) {
        if (isGone(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showWarningAlert(Context context, String message) {
        if (isGone(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Warning")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showServerError(Context context) {
        showMessage(context, "Unable to reach the server. Please try again later.");
    }

    /** A reply can arrive after its screen has gone (no context, or a finishing activity): nothing to show it on. */
    private static boolean isGone(Context context) {
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }
}
