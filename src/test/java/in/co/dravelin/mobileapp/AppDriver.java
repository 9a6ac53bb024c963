package in.co.dravelin.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bbps.otp.AccountListDialog;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.activity.LoginActivity;
import in.co.dravelin.mobileapp.activity.SplashActivity;

/** Does the host's part for the launcher and the tests: the bank server, the device, the looper. */
public final class AppDriver {

    /** The device that the seed data holds as registered, with a PIN set. */
    public static final String REGISTERED_DEVICE = "3f8a1c2b9d4e6f70";
    public static final String REGISTERED_MOBILE = "9876500001";
    public static final String REGISTERED_PIN = "246810";

    /** The screens this driver opened; the next test closes them, so none is left listening on the event bus. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private AppDriver() {
    }

    private static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Starts (or resets) the bank server and sets the device id and the permissions a user grants. */
    public static Application device(String androidId) {
        // Replies still in flight for the last test's screens land first, while those screens exist.
        for (int i = 0; i < 10 && !opened.isEmpty(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (RuntimeException | InterruptedException ignored) {
                // a late reply of the last test
            }
        }
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                controller.close();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        opened.clear();
        BankServer.start();
        BankServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // As on a phone, the public Downloads folder lies in external storage (FileProvider's external-path);
        // one folder per run, because FileProvider keeps the roots it has read once.
        Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "sdcard-" + ProcessHandle.current().pid());
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        return app;
    }

    /** Launches SplashActivity and follows it to the first screen it starts. */
    public static Activity start(String androidId) {
        device(androidId);
        Activity splash = open(Robolectric.buildActivity(SplashActivity.class));
        return next(splash);
    }

    /** Starts the app on the registered device and logs in with its PIN: the dashboard. */
    public static DashboardActivity login() {
        LoginActivity login = (LoginActivity) start(REGISTERED_DEVICE);
        typePin(login, REGISTERED_PIN);
        return (DashboardActivity) next(login);
    }

    /** Types the PIN digit by digit into the six PIN boxes, as a user does. */
    public static void typePin(LoginActivity login, String pin) {
        EditText[] boxes = {login.binding.etLogin1, login.binding.etLogin2, login.binding.etLogin3,
                login.binding.etLogin4, login.binding.etLogin5, login.binding.etLogin6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(pin.substring(i, i + 1));
        }
    }

    /** The fragment shown in the container, after pending transactions have run. */
    public static Fragment shown(FragmentActivity activity, int containerId) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Waits until the activity starts another one, then creates and shows that one. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return open(Robolectric.buildActivity(type, started[0]));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The visible text of a view tree, one line per text view. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(((TextView) view).getHint()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(text(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shown(activity, R.id.frame_container);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The message of the alert on screen, or null. */
    public static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Taps the account field until the accounts have arrived and the picker opens, then taps that row. */
    public static void pickAccount(FragmentActivity activity, int fieldId, int index) {
        await(() -> {
            activity.findViewById(fieldId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AccountListDialog && dialog.isShowing();
        });
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_account), index).findViewById(R.id.tv_account).performClick();
        shown(activity, R.id.frame_container);
    }

    /** The row at that position once the list has been laid out, or null. */
    public static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }
}
