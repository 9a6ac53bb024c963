/*
 * Checks a one-time password for PIN recovery and, when the server accepts it, opens
 * CreatePasswordActivity. onCreate fills the number field from AppConfig.mobileNumber, a shared
 * static value that OTPVerificationActivity also writes. A text watcher starts verifyOtp once
 * seven characters are in the OTP field, and the resend button goes through onClick to resendOtp.
 * Each request is a JSON envelope holding a function name, a fresh reference number and a
 * "parameter" object, sent through ApiClient with the shared AppConfig credentials. The caller
 * shows progressDialog before each request, and every callback and catch path in both request
 * methods dismisses it.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityForgotPinverificationBinding;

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
 * Acts as its own click listener, so onClick has to tell views apart by id.
 */
public class ForgotPINVerificationActivity extends SecurityBreachCheckActivity implements View.OnClickListener {

    /**
     * Resolves to "SB" followed by the simple class name, e.g. "SBForgotPINVerificationActivity".
     */
    public static final String TAG = "SB" + ForgotPINVerificationActivity.class.getSimpleName();


    /**
     * One dialog is shared by both requests. The code that triggers a request shows it, and the
     * request's callbacks or catch blocks dismiss it.
     */
    public LoadingDialog progressDialog;

    /**
     * Turns each raw response body into plain JSON text before it is parsed.
     */
    public ResponseDecryptor parser;

    public ActivityForgotPinverificationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while the
        // number and OTP are on screen. It is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(ForgotPINVerificationActivity.this, R.layout.activity_forgot_pinverification);
        progressDialog = new LoadingDialog(ForgotPINVerificationActivity.this);
        parser = new ResponseDecryptor();

        // If this value is empty, the watcher below never starts verification, because it also
        // requires a non-blank number field.
        binding.etNumberOtp.setText(AppConfig.mobileNumber);

        binding.etOtp.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // This runs on every edit, so it fires each time the text length becomes exactly 7.
            // Typing the seventh digit sends a request, and deleting one digit then retyping it
            // sends another. Lengths of 6 or 8 send nothing.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Verify as soon as the full OTP has been entered
                if (s.length() == 7 && !binding.etNumberOtp.getText().toString().trim().isEmpty()) {
                    // Non-cancelable so the user cannot dismiss the dialog while the request is
                    // pending. Only the request callbacks close it.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Verifying OTP");
                    progressDialog.show();

                    verifyOtp();
                }
            }
        });
        binding.btnResendOtp.setOnClickListener(this);
    }

    /**
     * Sends "EnterTheOTP" with ArgSource "FP". The number and OTP are read from the fields at call
     * time, so an edit made after the trigger is what gets sent.
     */
    public final void verifyOtp() {
        try {
            // The callback below keeps this reference number. A response whose REQ_REF_NUM does
            // not match it is handled as an expired session.
            String regId = AppConfig.generateRefNum();
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("function", "EnterTheOTP");
            jsonReq.put("REQ_REF_NUM", regId);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ArgBankId", AppConfig.bankId);
            jsonParams.put("ArgIMEI", AppConfig.imei);
            jsonParams.put("ArgMobile", binding.etNumberOtp.getText().toString().trim());
            jsonParams.put("ArgOTP", binding.etOtp.getText().toString().trim());
            jsonParams.put("ArgSource", "FP");
            jsonReq.putOpt("parameter", jsonParams);
            String requestJson = jsonReq.toString();
            ApiClient.getInstance().sendRequest(ForgotPINVerificationActivity.this, requestJson, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(ForgotPINVerificationActivity.this) {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable ta) {
                    super.onFailure(call, ta);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // The body is read once as a string and then decrypted. A missing body or
                        // a decryption error throws, and the catch below dismisses the dialog and
                        // shows a generic message.
                        String responseJson = response.body().string();
                        Logger.log(responseJson);
                        String decryptedJson = parser.decrypt(responseJson);
                        responseJson = decryptedJson;
                        // Dismissed only after decryption succeeds, so the dialog stays up while
                        // the response is being decoded.
                        progressDialog.dismiss();
                        JSONObject jsonResponse = new JSONObject(responseJson);
                        // Checks run in a fixed order: reference mismatch first, then
                        // session-expiry status, then the business status. If any key read with
                        // getString is missing, a JSONException goes to the catch.
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), regId)) {
                            AlertHelper.showSessionExpired(ForgotPINVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(ForgotPINVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                        } else {
                            // Status "1" opens password creation and finishes this screen so Back
                            // does not return here. Status "5" shows the server's ResponseMessage
                            // as a warning.
                            if (jsonResponse.getString("Status").equals("1")) {
                                startActivity(new Intent(ForgotPINVerificationActivity.this, CreatePasswordActivity.class));
                                finish();
                            } else if (jsonResponse.getString("Status").equals("5")) {
                                AlertHelper.showWarningAlert(ForgotPINVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(ForgotPINVerificationActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the JSON or the sendRequest call itself throws. No callback
            // will run then, so the dialog is dismissed here.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Sends "ForgetPasswordOTP" with the number taken from AppConfig.mobileNumber rather than from
     * the field.
     */
    public final void resendOtp() {
        try {


            String regId = AppConfig.generateRefNum();
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("function", "ForgetPasswordOTP");
            jsonReq.put("REQ_REF_NUM", regId);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ArgBankId", AppConfig.bankId);
            jsonParams.put("ArgIMEI", AppConfig.imei);
            jsonParams.put("ArgMobile", AppConfig.mobileNumber);
            jsonReq.putOpt("parameter", jsonParams);
            String requestJson = jsonReq.toString();
            ApiClient.getInstance().sendRequest(ForgotPINVerificationActivity.this, requestJson, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(ForgotPINVerificationActivity.this) {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable ta) {
                    super.onFailure(call, ta);
                    // Unlike verifyOtp's failure path, this one also tells the user something went
                    // wrong.
                    progressDialog.dismiss();
                    AlertHelper.showMessage(ForgotPINVerificationActivity.this, "Something wrong!");
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseJson = response.body().string();
                        Logger.log(responseJson);
                        String decryptedJson = parser.decrypt(responseJson);
                        responseJson = decryptedJson;
                        progressDialog.dismiss();
                        JSONObject jsonResponse = new JSONObject(responseJson);
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), regId)) {
                            AlertHelper.showSessionExpired(ForgotPINVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(ForgotPINVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                        } else {
                            // Status "1" shows a short toast. Any other status shows the server's
                            // ResponseMessage.
                            if (jsonResponse.getString("Status").equals("1")) {
                                Toast.makeText(ForgotPINVerificationActivity.this, "OTP sent.", Toast.LENGTH_SHORT).show();
                            } else {
                                AlertHelper.showMessage(ForgotPINVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(ForgotPINVerificationActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            AlertHelper.showMessage(ForgotPINVerificationActivity.this, "Something wrong!");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the resend button is handled. The dialog is shown here, before resendOtp, whose
        // callbacks expect to dismiss it.
        if (v.getId() == R.id.btn_resend_otp) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Sending OTP again");
            progressDialog.show();

            resendOtp();
        }
    }
}
