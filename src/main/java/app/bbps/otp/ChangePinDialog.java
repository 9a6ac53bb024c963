/*
 * A full-screen dialog fragment that the user cannot dismiss, titled "Change PIN". onCreate sets
 * it as non-cancelable and picks the full-screen theme. onCreateView inflates a layout that holds
 * a toolbar and sets the toolbar title. onStart then makes the window fill the screen and centres
 * it.
 */
package app.bbps.otp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import in.co.dravelin.mobileapp.R;

public final class ChangePinDialog extends androidx.fragment.app.DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches will not close it, so it can only be closed from code.
        setCancelable(false);
        // Use the full-screen dialog theme
        setStyle(0, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.dialog_full_screen, container, false);
        Toolbar toolbar = (Toolbar) (view.findViewById(R.id.dialog_toolbar));
        toolbar.setTitle("Change PIN");
        return view;
    }

    @Override
    public void onStart() {
        // The window is sized only after super has run. All of it is skipped if getDialog() gives null or
        // the dialog has no window.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Gravity is set after the size, under the same null checks for the dialog and its window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
    }
}
