/*
 * Full-screen notice shown after a breach. It is kept out of screenshots and blocks back
 * navigation, so its only exit is the restart button. That button re-checks for an ongoing call or
 * an extra display and either shows a warning dialog or clears the shared breach flag and leaves.
 * The isRestartRequired extra decides whether leaving means restarting the app from the splash
 * screen or just finishing back to the previous screen.
 */
package in.co.dravelin.mobileapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.logging.Logger;
import app.utils.AppConfig;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivitySecurityBreachDetectedBinding;

public class SecurityBreachDetectedActivity extends AppCompatActivity
{
    public ActivitySecurityBreachDetectedBinding binding;
    public DisplayManager displayManager;
    public TelecomManager telecomManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before the content view is created, so the first frame is already
        // protected.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_breach_detected);
        displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        binding.btnRestart.setOnClickListener((view) -> {
            onRestartClicked(view);
        });
    }

    // Back navigation is blocked on this screen
    @Override
    public void onBackPressed() {

    }

    private void onRestartClicked(View view) {

        // While a condition persists, only the warning appears, so the user must end the call or
        // the sharing and tap again.
        if (!isBreachOngoing()) {
            AppConfig.isSecurityBreachDetected = false;
            if (getIntent() != null && getIntent().getBooleanExtra("isRestartRequired", false)) {
                startActivity(new Intent(this, SplashActivity.class));
                // finishAffinity closes the activities of this task, so the splash screen starts a
                // fresh flow.
                finishAffinity();
            } else {
                finish();
            }
        }
    }

    public final boolean isBreachOngoing() {
        // Without READ_PHONE_STATE only the call check is skipped; the display check still runs.
        boolean isInCall = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && telecomManager.isInCall();
        String msg = null;
        // The call check takes precedence: during a call the display count is never read, so at
        // most one message is chosen.
        if (isInCall) {
            Logger.log("onBroadcastReceive: PHONE: => TelecomManager isInCall : " + isInCall);
            msg = "Ongoing call detected!\nDisconnect call to continue using application.";
        } else {
            final int numberOfDisplays = displayManager.getDisplays().length;
            if (numberOfDisplays > 1) {
                Logger.log("==========> OTHER DISPLAY ARE SHOWING...");
                msg = "Screen sharing detected!\nClose screen sharing session to continue using application.";
            }
        }
        if (msg != null) {
            showWarningDialog(msg);
            return true;
        }
        return false;
    }

    public final void showWarningDialog(String msg) {
        Dialog logoutAlert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning!");
        // Unlike the USB dialog this one is cancellable; closing it only returns to this screen,
        // which stays blocked.
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                {
                    dialog.cancel();
                }
            }
        });
        logoutAlert = builder.create();
        logoutAlert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        logoutAlert.show();
    }
}
