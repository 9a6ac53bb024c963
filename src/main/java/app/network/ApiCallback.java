/*
 * Gives every request a default Retrofit callback. On a response it logs the HTTP code; on a
 * failure it logs the error and shows the server error dialog. Subclasses override onResponse to
 * read the body.
 */
package app.network;

import android.app.Activity;
import android.content.Context;

import app.logging.Logger;
import app.utils.AlertHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Base callback of every request: logs the outcome and reports a failed call to the user. */
public class ApiCallback<T> implements Callback<T> {

    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls this for any HTTP reply, error codes included. Only network or conversion
        // failures reach onFailure.
        Logger.log("Response code: " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.log("Request failed: " + t);
        // Returns early for a finishing activity, so no dialog is built on a closing screen.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertHelper.showServerError(context);
    }
}
