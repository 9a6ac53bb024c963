/*
 * Base screen that watches, while it is in the foreground, for conditions treated as a security
 * breach: an off-hook phone call, more than one display, USB debugging, obscured touches and any
 * file path supplied by native code. Each detection leads to showSecurityBreachScreen or to the
 * USB debugging dialog. Both are guarded by the shared static AppConfig.isSecurityBreachDetected
 * flag, so only one breach response is raised until that flag is cleared again. The phone receiver
 * lives from onCreate to onDestroy, but the display listener is attached in onResume and removed
 * in onPause, so display changes are only acted on while the screen is resumed. Subclasses inherit
 * every check by extending this class.
 */
package in.co.dravelin.mobileapp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import in.co.dravelin.mobileapp.R;
import app.logging.Logger;
import app.utils.AppConfig;

import java.io.File;

public class SecurityBreachCheckActivity extends AppCompatActivity
{
    /**
     * Set in onCreate and read by checkExternalDisplays and by the listener registration in
     * onResume.
     */
    public DisplayManager displayManager;
    public TelecomManager telecomManager;
    /**
     * Kept so onDestroy can dismiss it; null before any dialog is shown and after
     * dismissUsbDebuggingDialog runs.
     */
    public AlertDialog usbDebuggingDialog;
    public final String phoneStateAction = "android.intent.action.PHONE_STATE";
    // When set, touches delivered through an obscured window open the breach screen
    public boolean isTouchProtectionEnabled = false;

    /**
     * Going off hook, meaning a call is dialled or answered, opens the breach screen; the idle
     * state is only logged.
     */
    public BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Logger.log("onBroadcastReceive: PHONE: => " + TelephonyManager.EXTRA_STATE_OFFHOOK);
                showSecurityBreachScreen();
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Logger.log("onBroadcastReceive: PHONE: => " + TelephonyManager.EXTRA_STATE_IDLE);
            }
        }
    };
    /**
     * Every display event, whether an add, a change or a removal, re-counts all displays instead
     * of looking at the id passed in.
     */
    public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            checkExternalDisplays();
        }

        @Override
        public void onDisplayChanged(int displayId) {
            checkExternalDisplays();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            checkExternalDisplays();
        }
    };

    /**
     * Both methods are implemented in a native library; the returned message becomes the toast
     * text when a listed path exists.
     */
    public native String getStringMsgFromNative();

    public native String[] getStringPathsFromNative();

    // Closes the screen when any of the paths supplied by native code exists on the device
    public final void checkNativeFilePaths() {
        String[] filesArray = getStringPathsFromNative();
        // A null array from native code means nothing is checked and the screen stays open.
        if (filesArray == null) {
            return;
        }
        for (String file : filesArray) {
            if (fileExists(file)) {
                Toast.makeText(this, getStringMsgFromNative(), Toast.LENGTH_SHORT).show();
                AppConfig.isSecurityBreachDetected = true;
                // With the flag set, showSecurityBreachScreen and checkUsbDebugging do nothing.
                // The break stops at the first match, so only one toast appears.
                finish();
                break;
            }
        }
    }

    /**
     * Sent to the breach screen as the isRestartRequired extra. False makes that screen just
     * finish once the breach is gone; a subclass returning true makes it restart the app from the
     * splash screen instead.
     */
    public boolean isRestartRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        // The receiver stays registered until onDestroy, so calls are still noticed while the
        // activity is paused.
        ContextCompat.registerReceiver(this, phoneStateReceiver, new IntentFilter(phoneStateAction), 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks run on every resume, so a condition that began while the app was in the
        // background is caught on return. The native path check may already have called finish
        // before the other two run.
        checkNativeFilePaths();
        checkExternalDisplays();
        checkUsbDebugging();
        displayManager.registerDisplayListener(displayListener, null);
    }

    @Override
    public void onPause() {
        displayManager.unregisterDisplayListener(displayListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing here also clears the breach flag if the dialog was still on screen.
        dismissUsbDebuggingDialog();
        unregisterReceiver(phoneStateReceiver);
        super.onDestroy();
    }

    public final void checkUsbDebugging() {
        // Example: with ADB enabled (1) and no breach flagged, the flag is set and the dialog is
        // shown. On the next resume the flag is already set, so no second dialog stacks up. The
        // default 0 treats a missing setting as disabled.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 && !AppConfig.isSecurityBreachDetected) {
            AppConfig.isSecurityBreachDetected = true;
            showUsbDebuggingDialog();
        }
    }

    public final void dismissUsbDebuggingDialog() {
        if (usbDebuggingDialog != null && usbDebuggingDialog.isShowing()) {
            // The flag is cleared only when a visible dialog is dismissed, so a breach flagged by
            // another check is left untouched.
            AppConfig.isSecurityBreachDetected = false;
            usbDebuggingDialog.dismiss();
            usbDebuggingDialog = null;
        }
    }

    /**
     * The flag is set before starting the activity, so a burst of triggers, such as several
     * display events in a row, starts only one breach screen; SecurityBreachDetectedActivity
     * clears it once the breach is over.
     */
    public final void showSecurityBreachScreen() {
        if (!AppConfig.isSecurityBreachDetected) {
            AppConfig.isSecurityBreachDetected = true;
            Intent intent = new Intent(this, SecurityBreachDetectedActivity.class);
            intent.putExtra("isRestartRequired", isRestartRequired());
            startActivity(intent);
        }
    }

    public final void showUsbDebuggingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Warning!");
        // Not cancellable, so back presses and outside taps don't dismiss it; the only way out is
        // the button, which closes this screen.
        builder.setCancelable(false);
        builder.setMessage(HtmlCompat
                .fromHtml("You have enabled USB debugging on your phone. Please disable USB debugging to continue using application." +
                        "<br><br>Steps to disable USB debugging on an Android device:" +
                        "<br>1. Open <b>\'Settings\'</b> on your Android phone" +
                        "<br>2. Scroll down to find <b>\'Developer options\'</b> and tap on it" +
                        "<br>3. Scroll down to find <b>\'USB debugging\'</b> and switch it off to disable it" +
                        "<br>4. Tap on <b>\'Developer options\'</b> switch it off to disable it." , 0));

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("CLOSE APP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                {
                    // Clearing the flag before finishing lets checks on the next screen raise a
                    // breach again.
                    AppConfig.isSecurityBreachDetected = false;
                    dialog.cancel();
                    finish();
                }
            }
        });

        AlertDialog customAlert = builder.create();
        // FLAG_SECURE keeps the dialog's window out of screenshots and screen recordings.
        customAlert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        customAlert.show();
        usbDebuggingDialog = customAlert;
    }

    /**
     * Returns false when READ_PHONE_STATE is not granted, because TelecomManager.isInCall needs
     * that permission. When a call is in progress it also opens the breach screen before returning
     * true.
     */
    public boolean checkOngoingCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        final boolean isInCall = telecomManager.isInCall();
        if (isInCall) {
            Logger.log("onBroadcastReceive: PHONE: => TelecomManager isInCall : " + isInCall);
            showSecurityBreachScreen();
        }
        return isInCall;
    }

    public final void checkExternalDisplays() {
        // The built-in screen counts as one, so any second display the manager reports gives a
        // count of 2 and opens the breach screen.
        final int numberOfDisplays = displayManager.getDisplays().length;
        if (numberOfDisplays > 1) {
            Logger.log("==========> OTHER DISPLAY ARE SHOWING...");
            showSecurityBreachScreen();
        }
    }

    public final boolean fileExists(String path) {
        return (new File(path)).exists();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean isObscured = (ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED;
        // The partially obscured flag exists only from API 29, so older versions rely on the full
        // flag alone.
        boolean isPartiallyObscured = Build.VERSION.SDK_INT >= 29
                && ((ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED);
        if (isObscured || isPartiallyObscured) {
            Logger.log("dispatchTouchEvent isObscured:" + isObscured);
            Logger.log("dispatchTouchEvent isPartiallyObscured:" + isPartiallyObscured);
            Logger.log("dispatchTouchEvent =========> TOUCH IS INSECURE");
            // Returning true consumes the event so no view receives it. With protection off, an
            // insecure touch is only logged and is then dispatched as usual.
            if (isTouchProtectionEnabled) {
                showSecurityBreachScreen();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
