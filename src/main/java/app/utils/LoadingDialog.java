/*
 * Builds a titleless dialog in code that holds a spinner beside a line of text. Callers set the
 * text, show the dialog before a request and dismiss it when the reply or failure arrives.
 */
package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A progress spinner with a message, shown while a request runs. */
public class LoadingDialog extends Dialog {

    /**
     * Kept so show and dismiss can check the state of the owning activity.
     */
    private final Context context;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 24 dp to pixels; at density 2.0 this is 48.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, to space the text from the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    // Showing or dismissing over a closing activity would throw, so both are skipped then.
    @Override
    public void show() {
        // A context that is not an Activity always shows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Checks for destroyed rather than finishing, so a dialog can still be closed while its
        // activity finishes.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
