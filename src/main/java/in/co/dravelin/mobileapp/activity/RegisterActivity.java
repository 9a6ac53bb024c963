/*
 * Registration screen that checks a mobile number and then runs a chain of server calls and a Play
 * Integrity check before opening OTP verification. A tap on the register button runs Saripaar
 * validation; on success the loader is shown and registerDevice sends FirstTimeRegistration, whose
 * Status "1" reply supplies a nonce that checkPlayServices hands to PlayIntegrityHelper. The
 * integrity result goes to verifyPlayIntegrity, and a Status "1" reply there starts
 * fetchBankDetails, which stores bank settings in static AppConfig fields and opens
 * OTPVerificationActivity with the number. Each step starts only from the previous step's success
 * callback; one LoadingDialog is kept on screen across the steps, dismissed when a step fails and
 * shown again before the bank-details call.
 */
package in.co.dravelin.mobileapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityRegisterBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.PlayIntegrityHelper;
import app.utils.ResponseDecryptor;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends SecurityBreachCheckActivity implements Validator.ValidationListener {
    public static final String tag = "SB" + RegisterActivity.class.getSimpleName();
    @Length(min = 10, message = "10 digit required.")
    @NotEmpty
    private CustomNonSelectableEditText mobileInput;
    private Button registerButton;
    private Validator validator;
    private ActivityRegisterBinding binding;
    private ResponseDecryptor crypto;
    private LoadingDialog loader;

    /**
     * First step of the chain. It sends FirstTimeRegistration with the number, device type and FCM
     * token, and on Status "1" takes the nonce from the reply and passes it to checkPlayServices.
     */
    private void registerDevice() {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jo = new JSONObject();
            jo.put("function", "FirstTimeRegistration");
            jo.put("REQ_REF_NUM", reqRefNum);

            JSONObject joParam = new JSONObject();
            joParam.put("ArgBankId", AppConfig.bankId);
            joParam.put("ArgIMEI", AppConfig.imei);
            joParam.put("ArgMobile", mobileInput.getText().toString().trim());
            joParam.put("ArgDeviceType", AppConfig.deviceType);
            joParam.put("ArgSessionKey", "");
            // Uses the stored push token, or "test" when none has been saved (see getFcmToken).
            joParam.put("ArgFCMKey", getFcmToken());

            jo.putOpt("parameter", joParam);

            String joString = jo.toString();
            Logger.log(joString);
            ApiClient.getInstance().sendRequest(this, joString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);

                    try {
                        String res = response.body().string();
                        Logger.log(res);
                        String data = crypto.decrypt(res);
                        Logger.log(data);
                        JSONObject obj = new JSONObject(data);

                        if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), reqRefNum)) {
                            AlertHelper.showSessionExpired(RegisterActivity.this);
                        } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                            AlertHelper.showSessionExpired(RegisterActivity.this, obj.getString("ResponseMessage"));
                            return;
                        } else if (obj.getString("Status").equals("1")) {
                            // Each element overwrites nonce, so the last element's NONCE is used;
                            // an empty array leaves nonce as "" and that value is still passed on.
                            JSONArray array = obj.getJSONArray("ResponseJSON");
                            String nonce = "";
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj2 = array.getJSONObject(j);
                                nonce = obj2.getString("NONCE");
                            }
                            // The loader is left open on this path on purpose; checkPlayServices,
                            // the integrity callbacks or verifyPlayIntegrity's reply close it.
                            checkPlayServices(nonce, mobileInput.getText().toString().trim());
                        } else {
                            // Only failing statuses close the loader here, because the success
                            // path keeps it open for the next step.
                            loader.dismiss();
                            AlertHelper.showMessage(RegisterActivity.this, obj.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(RegisterActivity.this, "Something wrong! Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Last step of the chain. It sends GetRegisterBankDetails, copies the reply's settings into
     * AppConfig and, on Status "1", opens OTPVerificationActivity and closes this screen.
     */
    private void fetchBankDetails() {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jo = new JSONObject();
            jo.put("function", "GetRegisterBankDetails");
            jo.put("REQ_REF_NUM", reqRefNum);

            JSONObject joParam = new JSONObject();
            joParam.put("ArgBankId", AppConfig.bankId);
            joParam.put("ArgIMEI", AppConfig.imei);
            joParam.put("ArgMobile", mobileInput.getText().toString().trim());
            joParam.put("ArgDeviceType", AppConfig.deviceType);
            joParam.put("ArgSessionKey", "");
            joParam.put("ArgNetBankPass", "");
            // The FCM token is sent again here, the same value that registerDevice sent.
            joParam.put("ArgFCMKey", getFcmToken());
            jo.putOpt("parameter", joParam);

            String joString = jo.toString();
            Logger.log(joString);
            // This call passes its own fixed key instead of AppConfig.publicKey.
            ApiClient.getInstance().sendRequest(this, joString, "M}^C?xa]gG[7qQ3=.5Wkb~", AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String res = response.body().string();
                        Logger.log(res);
                        String data = crypto.decrypt(res);
                        Logger.log(data);
                        loader.dismiss();
                        JSONObject obj = new JSONObject(data);

                        if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), reqRefNum)) {
                            AlertHelper.showSessionExpired(RegisterActivity.this);
                        } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                            AlertHelper.showSessionExpired(RegisterActivity.this, obj.getString("ResponseMessage"));
                            return;
                        } else if (obj.getString("Status").equals("1")) {
                            JSONArray array = obj.getJSONArray("ResponseJSON");
                            // Each element overwrites the same static fields, so the last element
                            // wins; with an empty array the fields keep their earlier values, yet
                            // the flow still moves on to the OTP screen.
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj2 = array.getJSONObject(j);
                                AppConfig.securityQuestionExist = obj2.getString("SecurityQuestionExist");
                                AppConfig.tcUrl = obj2.getString("TCUrl");
                                AppConfig.tcUrlTran = obj2.getString("TCUrlTran");
                                AppConfig.tcAccepted = obj2.getString("TCAccepted");
                                AppConfig.bbpsActive = obj2.getString("BBPSActive");
                                AppConfig.smsSenderName = obj2.getString("SmsSenderName");
                                AppConfig.pin = obj2.getString("PIN");
                            }
                            Toast.makeText(RegisterActivity.this, "OTP sent.", Toast.LENGTH_SHORT).show();
                            // The trimmed number goes under the "number" extra, and finish removes
                            // this screen so Back does not return to it.
                            startActivity(new Intent(RegisterActivity.this, OTPVerificationActivity.class).putExtra("number", mobileInput.getText().toString().trim()));
                            finish();
                        } else {
                            loader.dismiss();
                            Toast.makeText(RegisterActivity.this, obj.getString("ResponseMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(RegisterActivity.this, "Something wrong! Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Sends the integrity result to the server with PlayIntegrityVerify, along with the nonce and
     * mobile number it was made for. Status "1" moves on to fetchBankDetails; any other status is
     * treated as a rejected device.
     */
    private void verifyPlayIntegrity(final String deviceData, final String nonce, final String mobile) {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jo = new JSONObject();
            jo.put("function", "PlayIntegrityVerify");
            jo.put("REQ_REF_NUM", reqRefNum);

            JSONObject joParam = new JSONObject();
            joParam.put("ArgBankId", AppConfig.bankId);
            joParam.put("ArgIMEI", AppConfig.imei);
            joParam.put("ArgMobile", mobile);
            joParam.put("ArgNonce", nonce);
            joParam.put("ArgDeviceData", deviceData);


            jo.putOpt("parameter", joParam);

            String joString = jo.toString();
            Logger.log(joString);
            ApiClient.getInstance().sendRequest(this, joString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                    // A network failure also shows a toast here, in addition to whatever the
                    // ApiCallback base method does.
                    Toast.makeText(RegisterActivity.this, "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String res = response.body().string();
                        String data = crypto.decrypt(res);
                        Logger.log(data);
                        JSONObject obj = new JSONObject(data);
                        // Dismissed before branching, so the failure and session branches end with
                        // no loader; the success branch shows it again below.
                        loader.dismiss();
                        if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), reqRefNum)) {
                            AlertHelper.showSessionExpired(RegisterActivity.this);
                        } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                            AlertHelper.showSessionExpired(RegisterActivity.this, obj.getString("ResponseMessage"));
                            return;
                        } else if (obj.getString("Status").equals("1")) {
                            // Shown again with a new message because fetchBankDetails's callbacks
                            // are the ones that close it.
                            loader.setCancelable(false);
                            loader.setMessage("Sending OTP. . .");
                            loader.show();
                            fetchBankDetails();
                        } else {
                            // Any status other than "1", once the session checks pass, is reported
                            // to the user as a rooted device.
                            AlertHelper.showMessage(RegisterActivity.this, "You can not use this application.Your device is rooted. ");
                        }
                    } catch (Exception e) {
                        loader.dismiss();
                        e.printStackTrace();
                        AlertHelper.showMessage(RegisterActivity.this, "Something wrong! Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
            // Catches errors thrown while the request body is built; the loader is closed and a
            // short toast is shown.
            Toast.makeText(this, "Try later",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads "regId" from the "firebase" preferences file; when that key is absent the literal
     * "test" is returned and sent to the server instead.
     */
    private String getFcmToken() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("firebase", MODE_PRIVATE);
        return preferences.getString("regId", "test");
    }

    /**
     * Gates the integrity request on Google Play services: first that they are available at all,
     * then that they meet a minimum version. Each failing check closes the loader and shows its
     * own dialog.
     */
    private void checkPlayServices(String nonce, String mobile) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            loader.dismiss();
            // The dialog is non-cancelable and has no buttons, so it stays on screen and the
            // registration chain stops here.
            builder.setTitle("Google Play Service").setIcon(R.mipmap.ic_launcher).setMessage("Update Google play service").setCancelable(false);
            builder.create().show();
        } else {
            // This overload also requires the installed Play services to be at least the given
            // version code.
            int result = googleApiAvailability.isGooglePlayServicesAvailable(this, 13000000);
            if (result != ConnectionResult.SUCCESS) {
                loader.dismiss();
                builder.setTitle("Google Play Service").setIcon(R.mipmap.ic_launcher).setMessage("Google Play Services not available.").setCancelable(false);
                builder.create().show();
            } else {
                PlayIntegrityHelper.requestIntegrityToken(RegisterActivity.this, nonce, new PlayIntegrityHelper.IntegrityCallback() {
                    @Override
                    public void onSuccess(String nonce, String deviceData) {
                        // The nonce passed on is the one the callback returns, which shadows this
                        // method's nonce parameter. Note the argument order: deviceData comes
                        // before nonce.
                        verifyPlayIntegrity(deviceData, nonce,mobile);
                    }

                    @Override
                    public void onError(String error) {
                        loader.dismiss();
                        // The helper's error text is shown as a warning after the loader is
                        // closed; the chain stops until the user taps register again.
                        AlertHelper.showWarningAlert(RegisterActivity.this,error);
                    }
                });
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // mobileInput must be assigned before validate() runs, because Validator reads the
        // annotated fields of this activity.
        mobileInput = binding.etMobileRegister;
        registerButton = binding.btnRegister;
        validator = new Validator(this);
        validator.setValidationListener(this);
        loader = new LoadingDialog(this);
        crypto = new ResponseDecryptor();

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reports its outcome through onValidationSucceeded or
                // onValidationFailed below, not through a return value.
                validator.validate();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View v = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if ((v instanceof EditText)) {
                EditText et = (EditText) v;
                et.setError(message);
            } else if (v instanceof Spinner) {
                Spinner spinner = (Spinner) v;
                TextView tv = (TextView) spinner.getSelectedView();
                tv.setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        loader.setCancelable(false);
        loader.setMessage("Register. . .");
        loader.show();
        registerDevice();
    }


}
