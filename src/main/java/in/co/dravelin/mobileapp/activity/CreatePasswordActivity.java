/*
 * The submit button checks the PIN's length and its confirmation, then shows a modal progress
 * dialog and calls setPin. setPin builds a SetPassword JSON request that carries a fresh reference
 * number and sends it with the device and session values from AppConfig. The callback closes the
 * dialog, decrypts the reply and acts on it. The reference number is carried from the request into
 * the reply check.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityCreatePasswordBinding;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.logging.Logger;

import app.network.ApiCallback;
import app.network.ApiClient;

import org.json.JSONObject;

import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * Sets the 6-digit login PIN after registration or a PIN reset: the PIN is typed twice and sent
 * with SetPassword; on success LoginActivity opens.
 */
public class CreatePasswordActivity extends SecurityBreachCheckActivity {

    /**
     * Shared by the click handler, which shows it, and by the exits of setPin, which dismiss it.
     */
    public LoadingDialog progressDialog;

    public ResponseDecryptor parser;

    public ActivityCreatePasswordBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(CreatePasswordActivity.this, R.layout.activity_create_password);
        progressDialog = new LoadingDialog(CreatePasswordActivity.this);
        parser = new ResponseDecryptor();
        binding.btnSubmit.setOnClickListener(v -> {
            // Both fields are trimmed before use. Only the length is checked here: "12345" is
            // rejected, while "123456" passes on to the match check.
            String pin = binding.etPin.getText().toString().trim();
            if (pin.length() != 6) {
                binding.etPin.setError("Enter a 6 digit PIN");
            } else if (!pin.equals(binding.etConfirmPin.getText().toString().trim())) {
                binding.etConfirmPin.setError("PINs do not match");
            } else {
                // Not cancelable, so Back cannot hide the dialog while the request runs.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait..");
                progressDialog.show();
                setPin(pin);
            }
        });
    }

    public final void setPin(String pin) {
        try {
            // Kept in a local so the callback can compare it with the reply's REQ_REF_NUM.
            String regId = AppConfig.generateRefNum();
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("function", "SetPassword");
            jsonReq.put("REQ_REF_NUM", regId);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ArgBankId", AppConfig.bankId);
            jsonParams.put("ArgIMEI", AppConfig.imei);
            jsonParams.put("ArgMobile", AppConfig.mobileNumber);
            jsonParams.put("ArgPIN", pin);
            jsonReq.putOpt("parameter", jsonParams);
            // Asynchronous: control returns at once, and the callbacks below close the dialog.
            ApiClient.getInstance().sendRequest(CreatePasswordActivity.this, jsonReq.toString(), AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(CreatePasswordActivity.this) {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    // The base handling runs before this screen's own.
                    super.onResponse(call, response);
                    progressDialog.dismiss();
                    try {
                        // A body that fails to decrypt becomes "", which the JSONObject
                        // constructor rejects. That lands in the catch below with the generic
                        // message. A null body on an error reply does the same.
                        String responseJson = parser.decrypt(response.body().string());
                        Logger.log(responseJson);
                        JSONObject jsonResponse = new JSONObject(responseJson);
                        // Order matters. A reply with a different reference number is treated as
                        // an expired session before its Status is read. Next comes the expiry
                        // status, and only then "1" as success.
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), regId)) {
                            AlertHelper.showSessionExpired(CreatePasswordActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(CreatePasswordActivity.this, jsonResponse.getString("ResponseMessage"));
                        } else if (jsonResponse.getString("Status").equals("1")) {
                            // A forgot-PIN run (LoginActivity's "FP" mode) ends with the new PIN.
                            AppConfig.pinFlow = "";
                            // finish removes this screen, so Back from the login screen cannot
                            // return to PIN entry.
                            startActivity(new Intent(CreatePasswordActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            AlertHelper.showMessage(CreatePasswordActivity.this, jsonResponse.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertHelper.showMessage(CreatePasswordActivity.this, "Unable to process the response. Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building or sending the request, so the dialog shown by the
            // click handler does not stay up.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }
}
