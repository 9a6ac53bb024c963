/*
 * Screen that takes a one-time code typed by the user, checks it with the server and returns it to
 * the calling screen, with a link to request a new code. The verify button and the resend link
 * both show a non-cancelable loader and then start an asynchronous request through verifyOtp or
 * sendOtp; the loader is closed in that request's response or failure callback. Each request body
 * holds a "function" name, a newly generated REQ_REF_NUM and a "parameter" object built from
 * static AppConfig fields plus the source passed in by the caller. Replies are decrypted, parsed
 * and checked in a fixed order: reference number echo, session expiry, then the Status code.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityPinverificationBinding;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PINVerificationActivity extends SecurityBreachCheckActivity {
    public static final String tag = "SB" + PINVerificationActivity.class.getSimpleName();
    ActivityPinverificationBinding binding;
    ResponseDecryptor crypto;
    LoadingDialog loader;
    /**
     * Sent as ArgSource with both requests; the "" default is replaced in onCreate by whatever the
     * starting intent carries.
     */
    String source= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the code is
        // on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinverification);
        // getStringExtra gives null when the caller sent no "ArgSource" extra, and Android's
        // JSONObject.put drops a key whose value is null, so the requests would then go out
        // without ArgSource.
        source = getIntent().getStringExtra("ArgSource");
        crypto = new ResponseDecryptor();
        loader = new LoadingDialog(this);
        binding.btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so a field holding only spaces counts as empty and
                // no request is sent.
                if (binding.etVerifyOtp.getText().toString().trim().equals("") || binding.etVerifyOtp.getText().toString().trim().isEmpty()) {
                    Toast.makeText(PINVerificationActivity.this, "Please enter otp.", Toast.LENGTH_SHORT).show();
                } else {
                    // Shown before the request starts and dismissed only in the callbacks, so a
                    // second tap can't send a duplicate request while one is pending.
                    loader.setCancelable(false);
                    loader.setMessage("Please wait. . ");
                    loader.show();
                    verifyOtp();
                }
            }
        });

        binding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend does not look at the code field; it sends a new request every time it is
                // tapped.
                loader.setCancelable(false);
                loader.setMessage("Please wait. . ");
                loader.show();
                sendOtp();
            }
        });
    }

    /**
     * Sends CheckOTPCodeOpt with the trimmed code and the account fields from AppConfig, then acts
     * on the decrypted reply's Status: "1" returns the code to the caller, "5" shows a warning,
     * and anything else shows the server message.
     */
    private void verifyOtp() {
        try {
            // A new reference number per call, captured by the callback below, so the reply can be
            // matched to this exact request.
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jo = new JSONObject();
            jo.put("function", "CheckOTPCodeOpt");
            jo.put("REQ_REF_NUM", reqRefNum);

            JSONObject joParam = new JSONObject();
            joParam.put("ArgOtpCode", binding.etVerifyOtp.getText().toString().trim());
            joParam.put("ArgMobile", AppConfig.mobileNumber);
            joParam.put("ArgBankId", AppConfig.bankId);
            joParam.put("ArgIMEI", AppConfig.imei);
            joParam.put("ArgSource", source);
            joParam.put("ArgBrCode", AppConfig.branchCode);
            joParam.put("ArgActyp", AppConfig.accountType);
            joParam.put("ArgAccCode", AppConfig.accountCode);

            jo.putOpt("parameter", joParam);

            String joString = jo.toString();
            Logger.log(joString);
            // Each override calls the ApiCallback base method first, then closes the loader and
            // handles the reply.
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
                        // A missing body or a reply that fails to decrypt or parse throws here and
                        // ends in the catch below, which closes the loader and shows a toast.
                        String res = response.body().string();
                        Logger.log(res);
                        String data = crypto.decrypt(res);
                        Logger.log(data);
                        // Closed before parsing, so every branch below leaves the loader hidden.
                        loader.dismiss();
                        JSONObject obj = new JSONObject(data);

                        // The reference check comes before Status, so a reply whose REQ_REF_NUM
                        // does not match reqRefNum ends in a session-expired alert whatever its
                        // Status says.
                        if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), reqRefNum)) {
                            AlertHelper.showSessionExpired(PINVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                            AlertHelper.showSessionExpired(PINVerificationActivity.this, obj.getString("ResponseMessage"));
                            return;
                        } else if (obj.getString("Status").equals("1")) {
                            // Static flag in AppConfig, so other screens can read that the code
                            // passed.
                            AppConfig.otpVerified = 1;
                            Intent intent = new Intent();
                            intent.putExtra("otp", binding.etVerifyOtp.getText().toString().trim());
                            // The caller gets result code 200 with the trimmed code under "otp";
                            // finish then closes this screen.
                            setResult(200, intent);
                            finish();
                        } else if(obj.getString("Status").equals("5")){
                            AlertHelper.showWarningAlert(PINVerificationActivity.this, obj.getString("ResponseMessage"));
                        } else {
                            AlertHelper.showMessage(PINVerificationActivity.this, obj.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loader.dismiss();
                        Toast.makeText(PINVerificationActivity.this, "Unable to verify otp. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while the request body is built, so the loader shown by the
            // click handler is not left open.
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Asks the server to send a new code with SendOTPCode. Its parameter keys are spelled
     * differently from verifyOtp's (for example "Argacccode" against "ArgAccCode") and must match
     * what the server expects for this function.
     */
    private void sendOtp() {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jo = new JSONObject();
            jo.put("function", "SendOTPCode");
            jo.put("REQ_REF_NUM", reqRefNum);

            JSONObject joParam = new JSONObject();
            joParam.put("ArgMobile", AppConfig.mobileNumber);
            joParam.put("Argacccode", AppConfig.accountCode);
            joParam.put("Argbranchcode", AppConfig.branchCode);
            joParam.put("Argactyp", AppConfig.accountType);
            joParam.put("ArgBankId", AppConfig.bankId);
            joParam.put("ArgIMEI", AppConfig.imei);
            joParam.put("ArgSource", source);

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
                        loader.dismiss();
                        JSONObject obj = new JSONObject(data);

                        if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), reqRefNum)) {
                            AlertHelper.showSessionExpired(PINVerificationActivity.this);
                        } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                            AlertHelper.showSessionExpired(PINVerificationActivity.this, obj.getString("ResponseMessage"));
                            return;
                        } else if (obj.getString("Status").equals("1")) {
                            // On success the server message is shown as a toast and the screen
                            // stays open, so the user can type the newly sent code.
                            Toast.makeText(PINVerificationActivity.this, obj.getString("ResponseMessage"), Toast.LENGTH_SHORT).show();
                        } else {
                            AlertHelper.showMessage(PINVerificationActivity.this, obj.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(PINVerificationActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }
}
