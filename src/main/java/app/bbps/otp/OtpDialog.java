/*
 * Collects a seven-digit one-time code in a dialog, checks it with a server request and, when the
 * check passes, sends a bill payment request that carries the same code. Each digit has its own
 * masked field: text watchers move focus forward once a digit is typed, a key listener clears and
 * steps back on delete, and a focus listener keeps the cursor at the end of a field. Submit joins
 * the seven digits and calls verifyOtp, whose success branch calls payBill. Both build a JSON
 * payload from values held in AppConfig, send it through ApiClient, decrypt the reply and branch
 * on its REQ_REF_NUM and Status. The loading dialog and decryptor are created in onCreate, so both
 * request methods depend on onCreate having run first.
 */
package app.bbps.otp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.MaskTransformation;
import app.utils.ResponseDecryptor;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.payee.BillSuccessFragment;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the key and focus listener for all seven digit fields. The two onClick overrides are
 * empty, so the buttons respond only through the method references set in onCreate.
 */
public class OtpDialog extends BaseDialog implements View.OnKeyListener, View.OnFocusChangeListener {

    public AppCompatActivity activity;
    public String tag = OtpDialog.class.getName();
    /**
     * Seven fields of one character each, read in order 1 to 7 to form the code sent to the
     * server.
     */
    public CustomNonSelectableEditText otpDigit1;
    public CustomNonSelectableEditText otpDigit2;
    public CustomNonSelectableEditText otpDigit3;
    public CustomNonSelectableEditText otpDigit4;
    public CustomNonSelectableEditText otpDigit5;
    public CustomNonSelectableEditText otpDigit6;
    public CustomNonSelectableEditText otpDigit7;

    public TextView submitButton;
    /**
     * Created in onCreate and shared by the response handlers of both verifyOtp and payBill.
     */
    public ResponseDecryptor responseDecryptor;
    public FragmentManager fragmentManager;
    /**
     * Keeps the activity, which is later passed to ApiClient, AlertHelper and the toast, and whose
     * support fragment manager payBill uses to show the success screen.
     */
    public OtpDialog(AppCompatActivity activity, FragmentManager fragmentManager) {
        super(activity);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    public TextView cancelButton;
    /**
     * A single loading dialog that both requests show and dismiss; payBill reuses it while
     * verifyOtp's success branch is still running.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialoge_otp_verifiction);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // cancel button or the request outcomes below.
        setCancelable(false);

        otpDigit1 = findViewById(R.id.OTP_et1);
        otpDigit2 = findViewById(R.id.OTP_et2);
        otpDigit3 = findViewById(R.id.OTP_et3);
        otpDigit4 = findViewById(R.id.OTP_et4);
        otpDigit5 = findViewById(R.id.OTP_et5);
        otpDigit6 = findViewById(R.id.OTP_et6);
        otpDigit7 = findViewById(R.id.OTP_et7);

        submitButton = findViewById(R.id.btn_submit_otp);
        cancelButton = findViewById(R.id.cancel_otp_dialoge);

        otpDigit1.setOnFocusChangeListener(this);
        otpDigit2.setOnFocusChangeListener(this);
        otpDigit3.setOnFocusChangeListener(this);
        otpDigit4.setOnFocusChangeListener(this);
        otpDigit5.setOnFocusChangeListener(this);
        otpDigit6.setOnFocusChangeListener(this);
        otpDigit7.setOnFocusChangeListener(this);

        // Each field gets its own MaskTransformation instance so that typed digits are displayed
        // masked.
        otpDigit1.setTransformationMethod(new MaskTransformation());
        otpDigit2.setTransformationMethod(new MaskTransformation());
        otpDigit3.setTransformationMethod(new MaskTransformation());
        otpDigit4.setTransformationMethod(new MaskTransformation());
        otpDigit5.setTransformationMethod(new MaskTransformation());
        otpDigit6.setTransformationMethod(new MaskTransformation());
        otpDigit7.setTransformationMethod(new MaskTransformation());

        otpDigit1.setOnKeyListener(this);
        otpDigit2.setOnKeyListener(this);
        otpDigit3.setOnKeyListener(this);
        otpDigit4.setOnKeyListener(this);
        otpDigit5.setOnKeyListener(this);
        otpDigit6.setOnKeyListener(this);
        otpDigit7.setOnKeyListener(this);

        // Fields one to six advance the same way: when field n holds exactly one character,
        // clearAndFocusDigit(n) empties field n+1 and focuses it. For example, typing 4 into field
        // 3 clears field 4 and moves the cursor there.
        otpDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check for exactly one character matters because clearing the next field
                // fires that field's watcher with length 0, which then does nothing and so stops
                // the chain.
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(1);
                }
            }
        });
        otpDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(2);
                }
            }
        });
        otpDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(3);
                }
            }
        });
        otpDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(4);
                }
            }
        });
        otpDigit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(5);
                }
            }
        });
        otpDigit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    clearAndFocusDigit(6);
                }
            }
        });
        // The last field has no field after it, so it asks the input method to keep the keyboard
        // shown on itself instead of moving focus.
        otpDigit7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do none
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    showSoftKeyboard(otpDigit7);
                }
            }
        });

        submitButton.setOnClickListener(this::onSubmitClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);

        // Stretches the dialog window to the full screen width while its height follows the
        // content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        responseDecryptor = new ResponseDecryptor();
        // The loader is built here and not in the constructor, so verifyOtp and payBill must not
        // be called before the dialog is created.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("please wait ...");
    }

    private void onSubmitClicked(View view) {

        // Every field must hold exactly one character. If any field is empty, a toast is shown and
        // no request is sent.
        if (otpDigit1.getText().length() != 1
                || otpDigit2.getText().length() != 1
                || otpDigit3.getText().length() != 1
                || otpDigit4.getText().length() != 1
                || otpDigit5.getText().length() != 1
                || otpDigit6.getText().length() != 1
                || otpDigit7.getText().length() != 1) {
            Toast.makeText(activity, "Please enter otp!", Toast.LENGTH_SHORT).show();
        } else {
            // Joins the digits in field order, so fields holding 1, 2, 3, 4, 5, 6 and 7 give the
            // code 1234567.
            verifyOtp(otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString() + otpDigit5.getText().toString() + otpDigit6.getText().toString() + otpDigit7.getText().toString());
        }
    }


    private void onCancelClicked(View view) {
        cancel();
    }

    /**
     * Generates a fresh reference number and sends the CheckOTPCodeOpt request with the code and
     * account values from AppConfig. reqRef is final so that the callback can compare the reply's
     * REQ_REF_NUM with it.
     */
    public final void verifyOtp(String otp) {
        try {
            final String reqRef = AppConfig.generateRefNum();
            loadingDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "CheckOTPCodeOpt");
            jsonObject.put("REQ_REF_NUM", reqRef);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgOtpCode", otp);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            parameter.put("ArgSource", "BBPS");
            jsonObject.putOpt("parameter", parameter);

            String requestPayload = jsonObject.toString();

            ApiClient apiClient = ApiClient.getInstance();
            // The callback runs after the request completes, and until then the dialog stays open
            // behind the loader.
            apiClient.sendRequest(activity, requestPayload, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(activity) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure this handler only hides the loader and closes the
                    // dialog; it shows no alert itself.
                    super.onFailure(call, t);

                    loadingDialog.dismiss();
                    OtpDialog.this.cancel();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // The raw body is logged, decrypted and parsed. A null body or a reply
                        // that cannot be decrypted throws, and the catch below handles it.
                        String responsePayload = response.body().string();
                        Logger.log(responsePayload);
                        String decryptedPayload = responseDecryptor.decrypt(responsePayload);
                        Logger.log(decryptedPayload);
                        loadingDialog.dismiss();
                        JSONObject responseJson = new JSONObject(decryptedPayload);
                        // Checks run in a fixed order: reference mismatch, then session expiry,
                        // then status code. Because of this order, a reply for another request is
                        // never treated as success.
                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), reqRef)) {
                            AlertHelper.showSessionExpired(activity);
                        } else if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(activity, responseJson.getString("ResponseMessage"));
                        } else if (responseJson.getString("Status").equals("1")) {
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage("Please wait..");
                            loadingDialog.show();
                            payBill(otp);
                        } else if (responseJson.getString("Status").equals("5")) {
                            AlertHelper.showWarningAlert(activity, responseJson.getString("ResponseMessage"));
                        } else {
                            AlertHelper.showMessage(activity, responseJson.getString("ResponseMessage"));
                            OtpDialog.this.cancel();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        loadingDialog.dismiss();
                        OtpDialog.this.cancel();
                        AlertHelper.showMessage(activity, "Something wrong!");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            loadingDialog.dismiss();
            cancel();
        }
    }
    /**
     * Sends the PayBBPSBill_NEW request with a new reference number, the same code, and the
     * biller, transaction reference and amount held in AppConfig. In this class it is called only
     * from verifyOtp's status 1 branch.
     */
    public void payBill(String otp) {
        try {
            final String reqRef = AppConfig.generateRefNum();
            loadingDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "PayBBPSBill_NEW");
            jsonObject.put("REQ_REF_NUM", reqRef);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            parameter.put("ArgBillerID", AppConfig.billerId);
            parameter.put("ArgTxnRefKey", AppConfig.txnRefCode);
            parameter.put("ArgAmount", AppConfig.billAmount);
            parameter.put("ArgOTP", otp);
            jsonObject.putOpt("parameter", parameter);

            String requestPayload = jsonObject.toString();

            ApiClient apiClient = ApiClient.getInstance();
            apiClient.sendRequest(activity, requestPayload, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(activity) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loadingDialog.dismiss();
                    AlertHelper.showMessage(activity, "Something wrong!");
                    OtpDialog.this.cancel();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responsePayload = response.body().string();
                        String decryptedPayload = responseDecryptor.decrypt(responsePayload);
                        Logger.log(decryptedPayload);
                        // The reply is parsed before the loader is dismissed, so a decryption or
                        // parsing error leaves the loader for the catch block to dismiss.
                        JSONObject responseJson = new JSONObject(decryptedPayload);
                        loadingDialog.dismiss();
                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), reqRef)) {
                            AlertHelper.showSessionExpired(activity);
                        } else if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(activity, responseJson.getString("ResponseMessage"));
                        } else if (responseJson.getString("Status").equals("1")) {
                            OtpDialog.this.cancel();
                            // The response is stored before the fragment replacement, so it is
                            // already in place when the success screen is created.
                            AppConfig.billPaymentResponse = responseJson.getJSONObject("ResponseJSON");
                            AppConfig.replaceFragment(new BillSuccessFragment(), activity.getSupportFragmentManager(), R.id.bbps_frame, true, null);

                        } else {
                            loadingDialog.dismiss();
                            OtpDialog.this.cancel();
                            AlertHelper.showMessage(activity, responseJson.getString("ResponseMessage"));
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(activity, "Something wrong!");
                        OtpDialog.this.cancel();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            cancel();
        }
    }

    // Clears the next digit field and moves focus to it
    public final void clearAndFocusDigit(int digitNumber) {

        // digitNumber n, from 1 to 6, clears field n+1 and focuses it. Any other value, including
        // 7, does nothing.
        switch (digitNumber) {
            case 1:
                otpDigit2.setText("");
                otpDigit2.requestFocus();
                break;
            case 2:
                otpDigit3.setText("");
                otpDigit3.requestFocus();
                break;
            case 3:
                otpDigit4.setText("");
                otpDigit4.requestFocus();
                break;
            case 4:
                otpDigit5.setText("");
                otpDigit5.requestFocus();
                break;
            case 5:
                otpDigit6.setText("");
                otpDigit6.requestFocus();
                break;
            case 6:
                otpDigit7.setText("");
                otpDigit7.requestFocus();
                break;
        }
    }

    public final void showSoftKeyboard(CustomNonSelectableEditText nonSelectableEditText) {

        // Returns early on null, so no InputMethodManager is looked up.
        if (nonSelectableEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests the keyboard without the implicit or forced options.
        imm.showSoftInput(nonSelectableEditText, 0);
    }

    /**
     * Reacts only to the key-down of delete. The first field has no case, so delete there gets
     * only the field's own editing. Returning false leaves the event unconsumed.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Backspace clears this digit and moves focus back to the previous one
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // For example, delete in field 4 empties field 4, focuses field 3 and puts the
                // cursor after its text, so the next delete reaches field 3's own case.
                switch (v.getId()) {
                    case R.id.OTP_et2:
                        otpDigit2.setText("");
                        otpDigit1.requestFocus();
                        // requireNonNull throws if getText returns null instead of passing null to
                        // length.
                        otpDigit1.setSelection(Objects.requireNonNull(otpDigit1.getText()).length());
                        break;
                    case R.id.OTP_et3:
                        otpDigit3.setText("");
                        otpDigit2.requestFocus();
                        otpDigit2.setSelection(Objects.requireNonNull(otpDigit2.getText()).length());
                        break;
                    case R.id.OTP_et4:
                        otpDigit4.setText("");
                        otpDigit3.requestFocus();
                        otpDigit3.setSelection(Objects.requireNonNull(otpDigit3.getText()).length());
                        break;
                    case R.id.OTP_et5:
                        otpDigit5.setText("");
                        otpDigit4.requestFocus();
                        otpDigit4.setSelection(Objects.requireNonNull(otpDigit4.getText()).length());
                        break;
                    case R.id.OTP_et6:
                        otpDigit6.setText("");
                        otpDigit5.requestFocus();
                        otpDigit5.setSelection(Objects.requireNonNull(otpDigit5.getText()).length());
                        break;
                    case R.id.OTP_et7:
                        otpDigit7.setText("");
                        otpDigit6.requestFocus();
                        otpDigit6.setSelection(Objects.requireNonNull(otpDigit6.getText()).length());
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Runs when a field gains focus and also when it loses focus, since hasFocus is not read. In
     * both cases the cursor goes to the end of that field's text.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        CustomNonSelectableEditText nonSelectableEditText = null;
        switch (v.getId()) {
            case R.id.OTP_et1:
                nonSelectableEditText = otpDigit1;
                break;
            case R.id.OTP_et2:
                nonSelectableEditText = otpDigit2;
                break;
            case R.id.OTP_et3:
                nonSelectableEditText = otpDigit3;
                break;
            case R.id.OTP_et4:
                nonSelectableEditText = otpDigit4;
                break;
            case R.id.OTP_et5:
                nonSelectableEditText = otpDigit5;
                break;
            case R.id.OTP_et6:
                nonSelectableEditText = otpDigit6;
                break;
            case R.id.OTP_et7:
                nonSelectableEditText = otpDigit7;
                break;
        }
        // A view whose id matches none of the seven fields leaves the variable null and is
        // ignored.
        if (nonSelectableEditText == null) {
            return;
        }
        nonSelectableEditText.setSelection(Objects.requireNonNull(nonSelectableEditText.getText()).length());
    }
}
