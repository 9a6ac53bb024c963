package app.bbps.otp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Base of the app's pop-up dialogs (account, account type and searchable lists, OTP entry). Each
 * subclass handles its own view and dialog button clicks.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, DialogInterface.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }
}
