/*
 * Verifies an OTP for the mobile number passed in the "number" extra and can ask the server to
 * send a new one. onCreate stores that number in AppConfig.mobileNumber and locks the number field
 * when it is non-empty. A text watcher calls verifyOtp once seven characters are entered, and the
 * resend button calls resendOtp. Both requests build a JSON envelope with a fresh reference
 * number, send it through ApiClient, decrypt the reply with ResponseDecryptor, and check the
 * echoed reference and the session state before the status. The activity is registered on EventBus
 * between onStart and onStop, so getOtpFromCallBack only receives OtpEvent posts while the screen
 * is started.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityOtpverificationBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.events.OtpEvent;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.logging.Logger;

import app.network.ApiCallback;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * OTP check with source "NR", reached with the mobile number in the "number" extra. On success it
 * goes to LoginActivity or CreatePasswordActivity, depending on AppConfig.pin.
 */
public class OTPVerificationActivity extends SecurityBreachCheckActivity {

    public static final String TAG = "SB" + OTPVerificationActivity.class.getSimpleName();

    /**
     * Set from the intent extra. resendOtp sends this value, while verifyOtp reads the number
     * field instead.
     */
    public String mobileNumber = "";

    /**
     * These views are taken from the binding, which is not kept as a field.
     */
    public CustomNonSelectableEditText numberEditText;
    public CustomNonSelectableEditText otpEditText;
    public Button resendButton;

    public LoadingDialog progressDialog;

    public ResponseDecryptor parser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ActivityOtpverificationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_otpverification);
        numberEditText = binding.etNumberOtp;
        otpEditText = binding.etOtp;
        resendButton = binding.btnResendOtp;
        progressDialog = new LoadingDialog(OTPVerificationActivity.this);
        parser = new ResponseDecryptor();
        // Precondition: the intent must carry "number". getStringExtra returns null when the extra
        // is absent, and the isEmpty check below would then throw.
        mobileNumber = getIntent().getStringExtra("number");

        // Written to the shared static so that ForgotPINVerificationActivity can prefill its
        // number field from it.
        AppConfig.mobileNumber = mobileNumber;
        // A non-empty number is shown read-only. An empty one leaves the field editable so the
        // user can type the number before the OTP.
        if (!mobileNumber.isEmpty()) {
            numberEditText.setText(mobileNumber);
            numberEditText.setEnabled(false);
            numberEditText.setFocusable(false);
        } else {
            numberEditText.setText("");
            numberEditText.setEnabled(true);
            numberEditText.setFocusable(true);
        }

        otpEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Fires each time the OTP text length becomes exactly 7 while the number field is
            // non-blank. For example, typing the seventh digit sends one request, and deleting and
            // retyping it sends another.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Verify as soon as the full OTP has been entered
                if (s.length() == 7 && !numberEditText.getText().toString().trim().isEmpty()) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Verifying OTP");
                    progressDialog.show();

                    verifyOtp();
                }
            }
        });
        // The dialog is shown as non-cancelable before resendOtp runs, and that method's callbacks
        // dismiss it.
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Sending OTP again");
                progressDialog.show();

                resendOtp();
            }
        });
    }

    /**
     * Sends "EnterTheOTP" with ArgSource "NR", reading the number and OTP from the fields at call
     * time.
     */
    public final void verifyOtp() {
        try {
            // The callback keeps this value and compares it with the REQ_REF_NUM that the server
            // echoes back.
            String regId = AppConfig.generateRefNum();
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("function", "EnterTheOTP");
            jsonReq.put("REQ_REF_NUM", regId);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ArgBankId", AppConfig.bankId);
            jsonParams.put("ArgIMEI", AppConfig.imei);
            jsonParams.put("ArgMobile", numberEditText.getText().toString().trim());
            jsonParams.put("ArgOTP", otpEditText.getText().toString().trim());
            jsonParams.put("ArgSource", "NR");
            jsonReq.putOpt("parameter", jsonParams);
            String requestJson = jsonReq.toString();
            ApiClient.getInstance().sendRequest(OTPVerificationActivity.this, requestJson, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(OTPVerificationActivity.this) {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable ta) {
                    super.onFailure(call, ta);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseJson = response.body().string();
                        Logger.log(responseJson);
                        String decryptedJson = parser.decrypt(responseJson);
                        responseJson = decryptedJson;
                        // Dismissed only after decryption succeeds. A failure before this point
                        // reaches the catch, which dismisses the dialog itself.
                        progressDialog.dismiss();
                        JSONObject jsonResponse = new JSONObject(responseJson);
                        // Checks run in a fixed order: reference mismatch, then session-expiry
                        // status, then the business status. A missing key makes getString throw
                        // into the catch.
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), regId)) {
                            AlertHelper.showSessionExpired(OTPVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(OTPVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                        } else {
                            if (jsonResponse.getString("Status").equals("1")) {
                                // When AppConfig.pin is "Y" the app opens LoginActivity, otherwise
                                // CreatePasswordActivity. Only the CreatePasswordActivity branch
                                // calls finish.
                                if(AppConfig.pin.equals("Y")){
                                    startActivity(new Intent(OTPVerificationActivity.this, LoginActivity.class));
                                }else{
                                    startActivity(new Intent(OTPVerificationActivity.this, CreatePasswordActivity.class));
                                    finish();
                                }
                            } else if (jsonResponse.getString("Status").equals("5")) {
                                AlertHelper.showWarningAlert(OTPVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                            } else {
                                AlertHelper.showMessage(OTPVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(OTPVerificationActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // Covers a throw while building the JSON or calling sendRequest. No callback will
            // follow, so the dialog is dismissed here.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Reads "regId" from the private "firebase" preferences and returns "test" when nothing has
     * been stored there. The stored key has no link to the local regId reference numbers.
     */
    public final String getFcmRegistrationId() {
        SharedPreferences fcmPreferences = getApplicationContext().getSharedPreferences("firebase", MODE_PRIVATE);
        String fcmRegistrationId = fcmPreferences.getString("regId", "test");
        return fcmRegistrationId;
    }

    /**
     * Requests a new OTP by sending "GetRegisterBankDetails" with the intent's number, the device
     * type, the stored FCM key, and empty session key and net-bank password values.
     */
    public final void resendOtp() {
        try {


            String regId = AppConfig.generateRefNum();
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("function", "GetRegisterBankDetails");
            jsonReq.put("REQ_REF_NUM", regId);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ArgBankId", AppConfig.bankId);
            jsonParams.put("ArgIMEI", AppConfig.imei);
            jsonParams.put("ArgMobile", mobileNumber);
            jsonParams.put("ArgDeviceType", AppConfig.deviceType);
            jsonParams.put("ArgSessionKey", "");
            jsonParams.put("ArgNetBankPass", "");
            jsonParams.put("ArgFCMKey", getFcmRegistrationId());

            jsonReq.putOpt("parameter", jsonParams);
            String requestJson = jsonReq.toString();
            ApiClient.getInstance().sendRequest(OTPVerificationActivity.this, requestJson, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(OTPVerificationActivity.this) {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable ta) {
                    super.onFailure(call, ta);
                    progressDialog.dismiss();
                    AlertHelper.showMessage(OTPVerificationActivity.this, "Something wrong!");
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
                            AlertHelper.showSessionExpired(OTPVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(OTPVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                        } else {
                            // Status "1" only shows a toast. The user still types the new OTP into
                            // the same field to trigger verifyOtp.
                            if (jsonResponse.getString("Status").equals("1")) {
                                Toast.makeText(OTPVerificationActivity.this, "OTP sent.", Toast.LENGTH_SHORT).show();
                            } else {
                                AlertHelper.showMessage(OTPVerificationActivity.this, jsonResponse.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(OTPVerificationActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            AlertHelper.showMessage(OTPVerificationActivity.this, "Something wrong!");
        }
    }

    /**
     * EventBus delivers OtpEvent on the main thread, and only while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtpFromCallBack(OtpEvent event) {
        // Always throws a NullPointerException
        throw null;
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
