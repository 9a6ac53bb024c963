/*
 * Runs the six-character PIN entry screen. Six masked one-character fields pass focus forward as
 * each is filled and back on delete, and the sixth field assembles the PIN and starts the network
 * calls. Every request is a JSON object with a function name, a fresh REQ_REF_NUM and a parameter
 * object, sent through ApiClient with AppConfig.publicKey; each reply is decrypted, checked for a
 * reference mismatch and session expiry, then routed by its Status. A successful PIN login copies
 * the session key and feature flags into AppConfig, then opens the dashboard or reaches a
 * security-question screen through requestSecurityQuestionAl. The forgot-PIN link goes through
 * requestSecurityQuestion or requestForgotPinOtp, and required terms go through
 * requestUpdateUserTc before the login call. State shared with the rest of the app lives in static
 * AppConfig fields, chiefly publicKey, pinFlow and loginScreenOpen.
 */
package in.co.dravelin.mobileapp.activity;

import app.logging.Logger;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityLoginBinding;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.MaskTransformation;
import app.utils.ResponseDecryptor;

import app.models.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

/**
 * Keeps only the PIN being built, the terms choice and the background-launch flag as instance
 * state; everything the server returns is written to static AppConfig fields instead.
 */
public class LoginActivity extends SecurityBreachCheckActivity {

    public static final String TAG = "SB" + LoginActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate, and used as the context for dialogs, toasts and intents,
     * including inside the network callbacks.
     */
    public Context context;
    /**
     * One decryptor per screen; every onResponse passes the raw body text through its decrypt
     * method before parsing any JSON.
     */
    public ResponseDecryptor responseHandler;
    /**
     * Empty until the sixth field receives its character, then the six fields joined in order;
     * requestLoginWithPin sends it as ArgPIN. A login chained from requestUpdateUserTc reuses the
     * value stored here, so it must be set before that request is sent.
     */
    public String pin = "";
    /**
     * Holds "Y" or "N" from the checkbox listener and starts empty. Field six proceeds only on "Y"
     * when terms are required, so the empty start value blocks submission just as "N" does.
     */
    public String termsAccepted = "";
    /**
     * Shared by every request. Each caller shows it before sending, and each response, failure and
     * exception path dismisses it; a chained request shows it again after that dismiss.
     */
    public LoadingDialog loadingDialog;
    /**
     * True only when the launch intent carries isFromBackground set to true. Then back presses are
     * ignored, and a successful login finishes this screen without starting DashboardActivity.
     */
    public boolean fromBackground = false;

    /**
     * Generated from the activity_login layout. It gives access to the six PIN fields etLogin1 to
     * etLogin6, the terms row and checkbox, and the forgot-PIN link.
     */
    public ActivityLoginBinding binding;
    /**
     * Sets up the window and the session state, shows the block dialog when needed, and then wires
     * every PIN field listener. The network calls start only from these listeners, never directly
     * from onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before any content is shown, so the window, including the PIN fields,
        // is kept out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // DataBindingUtil both inflates the layout as the content view and returns the binding;
        // every later view access goes through that binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.UserName.setText("Welcome - "+ AppConfig.userName);
        context = this;
        // Both helpers are created on each onCreate, after context is set, because LoadingDialog
        // takes that context.
        responseHandler = new ResponseDecryptor();
        loadingDialog = new LoadingDialog(context);
        Logger.log("===============>>>> LOGIN OPEN");
        // Each time the screen opens, AppConfig.publicKey is reset to AppConfig.encryptionKey. Requests from here use
        // that value until a successful login stores the SessionKey.
        AppConfig.publicKey = AppConfig.encryptionKey;
        AppConfig.loginScreenOpen = true;
        // The extra is read only when present, with false as the default, so a launch without it
        // leaves fromBackground false.
        if (getIntent().hasExtra("isFromBackground")) {
            fromBackground = getIntent().getBooleanExtra("isFromBackground", false);
        }

        // When AppConfig.userBlocked is set, this dialog has no buttons and cannot be cancelled, so the user
        // cannot dismiss it.
        if (AppConfig.userBlocked) {
            // The message text is AppConfig.unblockTime, shown as given, and the title is the
            // app's label taken from the package manager.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(AppConfig.unblockTime)
                    .setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        // Only field 1 is enabled here. From then on, each transition in the listeners below
        // enables exactly one field and disables the other five, so the user always types into the
        // next expected position.
        binding.etLogin1.setEnabled(true);
        binding.etLogin1.requestFocus();
        // Each field gets its own MaskTransformation instance, which controls how the entered
        // character is displayed without changing the text that the PIN is built from.
        binding.etLogin1.setTransformationMethod(new MaskTransformation());
        binding.etLogin2.setTransformationMethod(new MaskTransformation());
        binding.etLogin3.setTransformationMethod(new MaskTransformation());
        binding.etLogin4.setTransformationMethod(new MaskTransformation());
        binding.etLogin5.setTransformationMethod(new MaskTransformation());
        binding.etLogin6.setTransformationMethod(new MaskTransformation());
        // The forgot-PIN link chooses between a question-based path and an OTP path, based on
        // AppConfig.securityQuestionExist.
        binding.tvForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the branch, so both requestSecurityQuestion and
                // requestForgotPinOtp can assume it is visible and dismiss it on every outcome.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Please wait. . ");
                loadingDialog.show();
                // pinFlow is set before either request is made. Until a PIN login clears it, a
                // requestSecurityQuestionAl call sends ArgType "F" and opens the verification
                // screen.
                AppConfig.pinFlow = "FP";
                // Only "Y" in any casing takes the question path. "N", an empty value or anything
                // else falls to the OTP request.
                if (AppConfig.securityQuestionExist.equalsIgnoreCase("Y")) {
                    requestSecurityQuestion();
                } else {
                   requestForgotPinOtp();
                }
            }
        });
        // The terms row shows only when AppConfig.tcUrl is not "NONE" and AppConfig.tcAccepted equals "N".
        // Field six's watcher uses the same test to decide whether acceptance is required, so the
        // two must change together.
        if (AppConfig.tcUrl.equals("NONE") || !AppConfig.tcAccepted.equals("N")) {
            binding.linearTermsCondition.setVisibility(View.GONE);
        } else {
            binding.linearTermsCondition.setVisibility(View.VISIBLE);
        }
        // Only records the choice; nothing is sent until field six completes the PIN.
        binding.checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For example, ticking the box gives "Y", and unticking it afterwards gives "N"
                // again.
                termsAccepted = isChecked?"Y":"N";
            }
        });
        binding.tvTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms page opens in ExtraActivity with AppConfig.tcUrl as its URL, the same
                // value tested against "NONE" above.
                Intent intent = new Intent(LoginActivity.this, ExtraActivity.class);
                intent.putExtra("URL", AppConfig.tcUrl);
                startActivity(intent);
            }
        });
        // Field 1 advances as soon as it holds one character: field 2 becomes the only enabled
        // field and takes focus. Clearing field 1 to empty, as the reset paths do, leaves this
        // branch untouched.
        binding.etLogin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check reads the field's whole text length, not the count argument, so a
                // paste of several characters does not advance.
                if (binding.etLogin1.getText().length() == 1) {
                    binding.etLogin2.setEnabled(true);
                    binding.etLogin2.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin3.setEnabled(false);
                    binding.etLogin4.setEnabled(false);
                    binding.etLogin5.setEnabled(false);
                    binding.etLogin6.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Field 2 repeats field 1's forward step and hands off to field 3. Fields 3, 4 and 5
        // repeat it in turn, each enabling only the next field.
        binding.etLogin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etLogin2.getText().length() == 1) {
                    binding.etLogin3.setEnabled(true);
                    binding.etLogin3.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin2.setEnabled(false);
                    binding.etLogin4.setEnabled(false);
                    binding.etLogin5.setEnabled(false);
                    binding.etLogin6.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etLogin3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etLogin3.getText().length() == 1) {
                    binding.etLogin4.setEnabled(true);
                    binding.etLogin4.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin2.setEnabled(false);
                    binding.etLogin3.setEnabled(false);
                    binding.etLogin5.setEnabled(false);
                    binding.etLogin6.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etLogin4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etLogin4.getText().length() == 1) {
                    binding.etLogin5.setEnabled(true);
                    binding.etLogin5.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin2.setEnabled(false);
                    binding.etLogin3.setEnabled(false);
                    binding.etLogin4.setEnabled(false);
                    binding.etLogin6.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etLogin5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Field 5 hands off to field 6. Field 6's own watcher then takes over and builds
                // the PIN.
                if (binding.etLogin5.getText().length() == 1) {
                    binding.etLogin6.setEnabled(true);
                    binding.etLogin6.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin2.setEnabled(false);
                    binding.etLogin3.setEnabled(false);
                    binding.etLogin4.setEnabled(false);
                    binding.etLogin5.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Field 6 has two branches: empty text moves back to field 5, and a single character
        // completes the PIN and decides which request to send.
        binding.etLogin6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any clearing of field 6 lands here, including its own delete key and the reset
                // paths. For example, the reset below sets field 6 to "", which briefly enables
                // and focuses field 5 before the later lines in that reset override it.
                if (binding.etLogin6.getText().length() == 0) {
                    binding.etLogin5.setEnabled(true);
                    binding.etLogin5.requestFocus();
                    binding.etLogin1.setEnabled(false);
                    binding.etLogin2.setEnabled(false);
                    binding.etLogin3.setEnabled(false);
                    binding.etLogin4.setEnabled(false);
                    binding.etLogin6.setEnabled(false);
                } else if (binding.etLogin6.getText().length() == 1) {
                    // The leading empty string makes the expression a String concatenation of the
                    // six Editables. For example, fields holding 4, 8, 1, 5, 9 and 2 give
                    // "481592".
                    pin = "" + binding.etLogin1.getText()+binding.etLogin2.getText()+binding.etLogin3.getText()+binding.etLogin4.getText()+binding.etLogin5.getText()+binding.etLogin6.getText();
                    // This is the same test as the visibility check in onCreate. When it passes,
                    // no terms acceptance is needed, and the login request goes out directly.
                    if (AppConfig.tcUrl.equals("NONE") || !AppConfig.tcAccepted.equals("N")) {
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("Please wait. . ");
                        loadingDialog.show();
                        requestLoginWithPin();
                    } else {
                        // With terms required and accepted, the acceptance is recorded first;
                        // requestUpdateUserTc calls requestLoginWithPin only when that update
                        // returns Status "1".
                        if (termsAccepted.equals("Y")) {
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage("Please wait. . ");
                            loadingDialog.show();
                            requestUpdateUserTc();
                        } else {
                            // All six fields are cleared before the enable and disable calls.
                            // Clearing field 6 fires its empty branch, which enables field 5, so
                            // the lines after this must run last to leave only field 1 enabled.
                            binding.etLogin1.setText("");
                            binding.etLogin2.setText("");
                            binding.etLogin3.setText("");
                            binding.etLogin4.setText("");
                            binding.etLogin5.setText("");
                            binding.etLogin6.setText("");
                            binding.etLogin1.setEnabled(true);
                            binding.etLogin1.requestFocus();
                            binding.etLogin2.setEnabled(false);
                            binding.etLogin3.setEnabled(false);
                            binding.etLogin4.setEnabled(false);
                            binding.etLogin5.setEnabled(false);
                            binding.etLogin6.setEnabled(false);
                            // The stored pin keeps the value just built, but the fields are empty,
                            // so the user must type all six characters again.
                            AlertHelper.showMessage(LoginActivity.this, "Please select Terms & Condition.");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Key events add a second forward path next to the watcher. A non-delete key pressed while
        // field 1 already holds a character moves to field 2.
        binding.etLogin1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A delete key is excluded, so backspacing in field 1 never moves focus
                    // forward.
                    if (keyCode != KeyEvent.KEYCODE_DEL && binding.etLogin1.getText().length() == 1) {
                        binding.etLogin1.setEnabled(false);
                        binding.etLogin2.setEnabled(true);
                        binding.etLogin2.requestFocus();
                        binding.etLogin3.setEnabled(false);
                        binding.etLogin4.setEnabled(false);
                        binding.etLogin5.setEnabled(false);
                        binding.etLogin6.setEnabled(false);
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still applies its
                // normal handling after this step.
                return false;
            }
        });

        // Backspace on an empty field 2 steps back. Field 1 is re-enabled, cleared and focused, so
        // the previous character must be retyped.
        binding.etLogin2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The step back happens only when field 2 is already empty. Clearing field 1
                    // fires its watcher, but that watcher acts only on length 1, so focus stays on
                    // field 1.
                    if (keyCode == KeyEvent.KEYCODE_DEL && binding.etLogin2.getText().length() == 0) {
                        binding.etLogin1.setEnabled(true);
                        binding.etLogin1.setText("");
                        binding.etLogin1.requestFocus();
                        binding.etLogin2.setEnabled(false);
                        binding.etLogin3.setEnabled(false);
                        binding.etLogin4.setEnabled(false);
                        binding.etLogin5.setEnabled(false);
                        binding.etLogin6.setEnabled(false);
                    }
                }
                return false;
            }
        });

        binding.etLogin3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && binding.etLogin3.getText().length() == 0) {
                        binding.etLogin1.setEnabled(false);
                        binding.etLogin2.setEnabled(true);
                        binding.etLogin2.setText("");
                        binding.etLogin2.requestFocus();
                        binding.etLogin3.setEnabled(false);
                        binding.etLogin4.setEnabled(false);
                        binding.etLogin5.setEnabled(false);
                        binding.etLogin6.setEnabled(false);
                    }
                }
                return false;
            }
        });

        binding.etLogin4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && binding.etLogin4.getText().length() == 0) {
                        binding.etLogin1.setEnabled(false);
                        binding.etLogin2.setEnabled(false);
                        binding.etLogin3.setEnabled(true);
                        binding.etLogin3.setText("");
                        binding.etLogin3.requestFocus();
                        binding.etLogin4.setEnabled(false);
                        binding.etLogin5.setEnabled(false);
                        binding.etLogin6.setEnabled(false);
                    }
                }
                return false;
            }
        });

        // Field 5 handles delete both when empty and when holding a character. It also handles a
        // digit typed while it is already full.
        binding.etLogin5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // If field 5 is empty, focus goes back to field 4 and field 4 is cleared,
                    // following the same pattern as fields 2 to 4.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.etLogin5.getText().length() == 0) {
                            binding.etLogin1.setEnabled(false);
                            binding.etLogin2.setEnabled(false);
                            binding.etLogin3.setEnabled(false);
                            binding.etLogin4.setEnabled(true);
                            binding.etLogin4.setText("");
                            binding.etLogin4.requestFocus();
                            binding.etLogin5.setEnabled(false);
                            binding.etLogin6.setEnabled(false);
                        } else if (binding.etLogin5.getText().length() == 1) {
                            binding.etLogin5.setText("");
                        }
                    } else {
                        // Only the hardware digit codes KEYCODE_0 to KEYCODE_9 count here. The
                        // digit is written straight into field 6 instead of being lost on the
                        // already-filled field 5.
                        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && binding.etLogin5.getText().length() == 1) {
                            binding.etLogin1.setEnabled(false);
                            binding.etLogin2.setEnabled(false);
                            binding.etLogin3.setEnabled(false);
                            binding.etLogin4.setEnabled(false);
                            binding.etLogin5.setEnabled(false);
                            binding.etLogin6.setEnabled(true);
                            // The key code is turned into the digit by subtraction, for example
                            // KEYCODE_7 minus KEYCODE_0 gives 7 and the text "7". Setting it fires
                            // field 6's watcher at once, which builds the PIN and may send the
                            // request before focus moves.
                            binding.etLogin6.setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                            binding.etLogin6.requestFocus();
                        }
                    }
                }
                return false;
            }
        });

        // On delete, field 6 always ends with focus on field 5. When field 6 is empty, field 5 is
        // also cleared.
        binding.etLogin6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Emptiness is checked before the key is applied. Clearing a full field 6
                        // in the else branch fires its watcher's empty branch, which enables and
                        // focuses field 5 while keeping field 5's character.
                        if (binding.etLogin6.getText().length() == 0) {
                            binding.etLogin1.setEnabled(false);
                            binding.etLogin2.setEnabled(false);
                            binding.etLogin3.setEnabled(false);
                            binding.etLogin4.setEnabled(false);
                            binding.etLogin5.setEnabled(true);
                            binding.etLogin5.setText("");
                            binding.etLogin5.requestFocus();
                            binding.etLogin6.setEnabled(false);
                        } else
                            binding.etLogin6.setText("");
                    }
                }
                // As with the other fields, the event is not consumed, so the default delete
                // handling still runs after these steps.
                return false;
            }
        });
    }

    /**
     * When the screen was opened with isFromBackground, back is ignored entirely, so the only way
     * past this screen is a successful login.
     */
    @Override
    public void onBackPressed() {
        if (!fromBackground)
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pairs with onCreate setting AppConfig.loginScreenOpen to true.
        AppConfig.loginScreenOpen = false;
        Logger.log("===============>>>> LOGIN CLOSE");
        super.onDestroy();
    }

    /**
     * Requests a forgot-PIN OTP for the bank id, IMEI and mobile number. On Status "1" it opens
     * ForgotPINVerificationActivity and finishes this screen. The caller must show loadingDialog
     * first.
     */
    public final void requestForgotPinOtp() {
        try {
            // The reference number is captured as final, so the callback can compare the server's
            // echoed REQ_REF_NUM with exactly this request's id.
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "ForgetPasswordOTP");
            jsonObject.put("REQ_REF_NUM", requestId);
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("ArgBankId", AppConfig.bankId);
            jsonObjectData.put("ArgIMEI", AppConfig.imei);
            jsonObjectData.put("ArgMobile", AppConfig.mobileNumber);
            // putOpt inserts only non-null values. The parameter object built just above is never
            // null, so here it behaves like put.
            jsonObject.putOpt("parameter", jsonObjectData);
            String jsonString = jsonObject.toString();
            Logger.log(jsonString);
            // The key argument is AppConfig.publicKey as it stands at send time, which is the
            // encryption key set in onCreate until a login stores a SessionKey.
            ApiClient.getInstance().sendRequest(this, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loadingDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // Retrofit returns a null body for unsuccessful HTTP responses. The
                        // resulting exception, like any decrypt or JSON parse error, goes to the
                        // catch below, which dismisses the dialog and shows a generic message.
                        String responseData = response.body().string();
                        Logger.log(responseData);
                        // The JSON fields are read from the result of responseHandler.decrypt, not from
                        // the raw body text.
                        String responseDataValue = responseHandler.decrypt(responseData);
                        Logger.log(responseDataValue);
                        JSONObject jsonObjectResponse = new JSONObject(responseDataValue);
                        // The dialog is dismissed only after decrypting and parsing succeed. The
                        // catch block covers the other case, so the dialog closes either way.
                        loadingDialog.dismiss();
                        // AppConfig.isRefNumMismatch gets the echoed REQ_REF_NUM and this request's id, and it is
                        // checked before any Status branch. When it returns true, no status is
                        // acted on. Every request below keeps this same order.
                        if (AppConfig.isRefNumMismatch(jsonObjectResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(LoginActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonObjectResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        } else if (jsonObjectResponse.getString("Status").equals("1")) {
                            startActivity(new Intent(LoginActivity.this, ForgotPINVerificationActivity.class));
                            finish();
                        } else {
                            // For any other status, the server's ResponseMessage is shown and the
                            // screen stays open with its fields unchanged.
                            AlertHelper.showMessage(LoginActivity.this,jsonObjectResponse.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        // Missing keys such as REQ_REF_NUM or Status throw from getString and end
                        // here as well.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(LoginActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // The outer catch covers errors while building the JSON or raised synchronously by
            // sendRequest, so the dialog shown by the caller is still dismissed.
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(LoginActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches questions for forgot-PIN verification. It is reached only from the forgot-PIN link
     * when securityQuestionExist is "Y", and on success it hands the full reply to
     * VerifySecurityQuestionActivity.
     */
    public final void requestSecurityQuestion() {
        try {
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "GetSecurityQuestion");
            jsonObject.put("REQ_REF_NUM", requestId);
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("ArgBankId", AppConfig.bankId);
            jsonObjectData.put("ArgIMEI", AppConfig.imei);
            jsonObjectData.put("ArgMobile", AppConfig.mobileNumber);
            // ArgType is fixed at "F" here, unlike requestSecurityQuestionAl, which derives it
            // from pinFlow and the login flags.
            jsonObjectData.put("ArgType", "F");
            jsonObject.putOpt("parameter", jsonObjectData);
            String jsonString = jsonObject.toString();
            Logger.log(jsonString);
            ApiClient.getInstance().sendRequest(this, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // On failure, this request only dismisses the dialog and shows no toast, so
                    // the user stays on the PIN screen without a message.
                    loadingDialog.dismiss();

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseData = response.body().string();
                        String responseDataValue = responseHandler.decrypt(responseData);
                        Logger.log(responseDataValue);
                        // The same text is parsed twice. ApiResponse.fromJson gives the status, where
                        // 1 takes the success path, and the message shown otherwise. REQ_REF_NUM
                        // and Status come from the JSONObject.
                        ApiResponse apiResponse = ApiResponse.fromJson(responseDataValue);
                        loadingDialog.dismiss();
                        JSONObject jsonObjectResponse = new JSONObject(responseDataValue);
                        if (AppConfig.isRefNumMismatch(jsonObjectResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(LoginActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonObjectResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        } else {
                            // The status comes from the ApiResponse parse, while mismatch and
                            // expiry were checked on the JSONObject. A reply must therefore parse
                            // both ways to reach this branch.
                            if (apiResponse.getStatus() == 1) {
                                Intent intent = new Intent(context, VerifySecurityQuestionActivity.class);
                                // The whole decrypted text is passed on as an extra, so the next
                                // screen parses the questions itself, and the ArgType extra tells
                                // it which flow it is in.
                                intent.putExtra("responseDataValue", responseDataValue);
                                intent.putExtra("ArgType", "F");
                                startActivity(intent);
                                finish();
                            } else {
                                // A non-success status shows the parsed ResponseMessage, and the
                                // PIN screen stays open.
                                AlertHelper.showMessage(context, apiResponse.getResponseMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Here the dialog is dismissed before the trace is printed. The order has
                        // no effect on the outcome.
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        AlertHelper.showMessage(context, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(context, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the assembled PIN, with the push token from getFcmKey, and routes by Status: 1 and 3
     * store the session values and continue, 4 shows a blocking dialog, and any other status
     * resets the fields.
     */
    public final void requestLoginWithPin() {
        // A PIN login ends any forgot-PIN attempt, so the question screens follow the login flags.
        AppConfig.pinFlow = "";
        try {
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "LoginWithPIN");
            jsonObject.put("REQ_REF_NUM", requestId);
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("ArgBankId", AppConfig.bankId);
            jsonObjectData.put("ArgIMEI", AppConfig.imei);
            // pin must already hold all six characters. Field six's watcher assigns it just before
            // calling this method or requestUpdateUserTc.
            jsonObjectData.put("ArgPIN", pin);
            jsonObjectData.put("ArgMobile", AppConfig.mobileNumber);
            // The token is read from shared preferences on every login call, so a value stored
            // after this screen opened is still picked up.
            jsonObjectData.put("ArgFCMKey", getFcmKey());
            jsonObject.putOpt("parameter", jsonObjectData);
            String jsonString = jsonObject.toString();
            // Unlike the other requests, the request JSON is not passed to Logger here; only the
            // raw reply is logged below.
            ApiClient.getInstance().sendRequest(this, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loadingDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseData = response.body().string();
                        Logger.log(responseData);
                        String responseDataValue = responseHandler.decrypt(responseData);
                        JSONObject jsonObjectResponse = new JSONObject(responseDataValue);
                        loadingDialog.dismiss();
                        if (AppConfig.isRefNumMismatch(jsonObjectResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(LoginActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonObjectResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        } else if (jsonObjectResponse.getString("Status").equals("1")) {
                            // ResponseJSON must be an array, or getJSONArray throws and the catch
                            // shows the generic message.
                            JSONArray jsonArrayResponseList = jsonObjectResponse.getJSONArray("ResponseJSON");
                            // Each entry overwrites the same AppConfig fields, so with several
                            // entries the last one wins. With an empty array no fields change, and
                            // publicKey keeps whatever value it held before the call.
                            for (int j = 0; j < jsonArrayResponseList.length(); j++) {
                                JSONObject jsonObjectList = jsonArrayResponseList.getJSONObject(j);
                                // From here AppConfig.publicKey holds the server's SessionKey, and every
                                // later request passes it in place of the AppConfig.encryptionKey value set
                                // in onCreate.
                                AppConfig.publicKey = jsonObjectList.getString("SessionKey");
                                // Every key read in this loop must be present, because getString
                                // throws on a missing key and sends the reply to the generic error
                                // path.
                                AppConfig.impsEnabled = jsonObjectList.getString("IMPSActive");
                                AppConfig.nrTimeFlag = jsonObjectList.getString("CHECK_NR_TIME");
                                AppConfig.neftStartTime = jsonObjectList.getString("NEFT_START_TIME");
                                AppConfig.neftEndTime = jsonObjectList.getString("NEFT_END_TIME");
                                AppConfig.rtgsStartTime = jsonObjectList.getString("RTGS_START_TIME");
                                AppConfig.rtgsEndTime = jsonObjectList.getString("RTGS_END_TIME");
                                AppConfig.securityQuestionExist = jsonObjectList.getString("SecurityQuestionExist");
                                AppConfig.securityQuestionVerified = jsonObjectList.getString("SecurityQuestionVerified");
                                AppConfig.payeeLimitEnabled = jsonObjectList.getString("ShowPayeeLimit");
                                // Status "1" clears showCloseDialog, while the Status "3" branch
                                // below sets it to true and also stores closeDialogMessage.
                                AppConfig.showCloseDialog = false;
                            }
                            // A securityQuestionExist of "N" leads to question setup ("EE"). Otherwise a securityQuestionVerified of "y"
                            // in any casing opens the dashboard, and anything else leads to
                            // verification ("E").
                            if (AppConfig.securityQuestionExist.equalsIgnoreCase("N")) {
                                // The dialog was dismissed after parsing, so it is shown again
                                // before chaining into requestSecurityQuestionAl. Because pinFlow
                                // was cleared at the start of this method, that request sends "EE"
                                // or "E".
                                loadingDialog.setCancelable(false);
                                loadingDialog.setMessage("Please wait..");
                                loadingDialog.show();
                                requestSecurityQuestionAl();
                            } else if (AppConfig.securityQuestionVerified.equalsIgnoreCase("y")) {
                                // On a background launch, only finish is called, so no new
                                // dashboard is started on top of the existing screens.
                                if (!fromBackground)
                                    startActivity(new Intent(context, DashboardActivity.class));
                                LoginActivity.this.finish();
                            } else {
                                loadingDialog.setCancelable(false);
                                loadingDialog.setMessage("Please wait. . ");
                                loadingDialog.show();
                                requestSecurityQuestionAl();
                            }
                        } else if (jsonObjectResponse.getString("Status").equals("3")) {
                            // Status "3" stores the same session values as Status "1" and then
                            // routes the same way. The difference is that the reply's
                            // ResponseMessage is kept in AppConfig.closeDialogMessage.
                            JSONArray jsonArrayResponseList = jsonObjectResponse.getJSONArray("ResponseJSON");
                            // ResponseMessage is read before the loop, so a missing message fails
                            // the whole branch before any session value is stored.
                            AppConfig.closeDialogMessage = jsonObjectResponse.getString("ResponseMessage");
                            for (int j = 0; j < jsonArrayResponseList.length(); j++) {
                                JSONObject jsonObjectList = jsonArrayResponseList.getJSONObject(j);
                                AppConfig.publicKey = jsonObjectList.getString("SessionKey");
                                AppConfig.impsEnabled = jsonObjectList.getString("IMPSActive");
                                AppConfig.nrTimeFlag = jsonObjectList.getString("CHECK_NR_TIME");
                                AppConfig.neftStartTime = jsonObjectList.getString("NEFT_START_TIME");
                                AppConfig.neftEndTime = jsonObjectList.getString("NEFT_END_TIME");
                                AppConfig.rtgsStartTime = jsonObjectList.getString("RTGS_START_TIME");
                                AppConfig.rtgsEndTime = jsonObjectList.getString("RTGS_END_TIME");
                                AppConfig.securityQuestionExist = jsonObjectList.getString("SecurityQuestionExist");
                                AppConfig.securityQuestionVerified = jsonObjectList.getString("SecurityQuestionVerified");
                                // This loop does not read ShowPayeeLimit, so
                                // AppConfig.payeeLimitEnabled keeps its previous value on this
                                // status.
                                AppConfig.showCloseDialog = true;
                            }
                            if (AppConfig.securityQuestionExist.equalsIgnoreCase("N")) {
                                loadingDialog.setCancelable(false);
                                loadingDialog.setMessage("Please wait..");
                                loadingDialog.show();
                                requestSecurityQuestionAl();
                            } else if (AppConfig.securityQuestionVerified.equalsIgnoreCase("y")) {
                                if (!fromBackground)
                                    startActivity(new Intent(context, DashboardActivity.class));
                                LoginActivity.this.finish();
                            } else {
                                loadingDialog.setCancelable(false);
                                loadingDialog.setMessage("Please wait. . ");
                                loadingDialog.show();
                                requestSecurityQuestionAl();
                            }
                        } else if (jsonObjectResponse.getString("Status").equals("4")) {
                            // Status "4" shows a dialog with no buttons that cannot be cancelled.
                            // The PIN fields are left as typed, and no session value is stored.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setMessage(jsonObjectResponse.getString("ResponseMessage"))
                                    .setCancelable(false);
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            // Any other status clears the fields in the same order as the terms
                            // reset in field six's watcher. Clearing field 6 enables field 5
                            // first, and the lines below then override that.
                            binding.etLogin1.setText("");
                            binding.etLogin2.setText("");
                            binding.etLogin3.setText("");
                            binding.etLogin4.setText("");
                            binding.etLogin5.setText("");
                            binding.etLogin6.setText("");
                            // These enable and disable calls must follow the setText calls, or
                            // field 5 would stay enabled from field six's empty branch.
                            binding.etLogin1.setEnabled(true);
                            binding.etLogin1.requestFocus();
                            binding.etLogin2.setEnabled(false);
                            binding.etLogin3.setEnabled(false);
                            binding.etLogin4.setEnabled(false);
                            binding.etLogin5.setEnabled(false);
                            binding.etLogin6.setEnabled(false);
                            // The server's message is shown after the reset, so the user sees it
                            // over an empty first field.
                            AlertHelper.showMessage(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        // This catch covers parse errors and missing keys in either the Status "1"
                        // or Status "3" loops. Values stored before the failing key remain in
                        // AppConfig.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(LoginActivity.this, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(LoginActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records terms acceptance for the bank id, IMEI and mobile number. On Status "1" it chains
     * into requestLoginWithPin, which sends the pin already assembled by field six.
     */
    public final void requestUpdateUserTc() {
        try {
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "UpdateUserTC");
            jsonObject.put("REQ_REF_NUM", requestId);
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("ArgBankId", AppConfig.bankId);
            jsonObjectData.put("ArgIMEI", AppConfig.imei);
            jsonObjectData.put("ArgMobile", AppConfig.mobileNumber);
            jsonObject.putOpt("parameter", jsonObjectData);
            String jsonString = jsonObject.toString();
            Logger.log(jsonString);
            // At this point publicKey still holds the onCreate value, because no login has
            // returned a SessionKey yet on this screen.
            ApiClient.getInstance().sendRequest(this, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A failed call only dismisses the dialog. The fields keep their characters
                    // and no toast is shown.
                    loadingDialog.dismiss();

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseData = response.body().string();
                        String responseDataValue = responseHandler.decrypt(responseData);
                        Logger.log(responseDataValue);
                        JSONObject jsonObjectResponse = new JSONObject(responseDataValue);
                        loadingDialog.dismiss();
                        if (AppConfig.isRefNumMismatch(jsonObjectResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(LoginActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonObjectResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        } else if (jsonObjectResponse.getString("Status").equals("1")) {
                            // The dialog was dismissed after parsing, so it is shown again before
                            // the chained login, which dismisses it in turn.
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage("Please wait. . ");
                            loadingDialog.show();
                            // The login follows only a successful update. A rejected update shows
                            // the server message below and sends no PIN.
                            requestLoginWithPin();
                        } else {
                            // On rejection, termsAccepted stays "Y", so retyping the sixth
                            // character calls requestUpdateUserTc again.
                            AlertHelper.showMessage(context, jsonObjectResponse.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        AlertHelper.showMessage(context, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // Unlike the other requests, this outer catch shows no toast; it only dismisses the
            // dialog.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the push registration id saved under the key regId in the private preferences file
     * named firebase.
     */
    public final String getFcmKey() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("firebase", MODE_PRIVATE);
        // When no id has been stored, the literal "test" is returned and sent as ArgFCMKey in its
        // place.
        return pref.getString("regId", "test");
    }


    /**
     * Fetches security questions for the setup, verify or forgot-PIN screen, chosen from
     * AppConfig.pinFlow and AppConfig.securityQuestionExist.
     */
    public final void requestSecurityQuestionAl() {
        // It is called from requestLoginWithPin after a successful login, with the dialog already
        // shown by the caller.
        try {
            // A new reference number is drawn for each call, so a reply echoing an earlier
            // request's number counts as a mismatch.
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "GetSecurityQuestionAL");
            jsonObject.put("REQ_REF_NUM", requestId);
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("ArgBankId", AppConfig.bankId);
            jsonObjectData.put("ArgIMEI", AppConfig.imei);
            jsonObjectData.put("ArgMobile", AppConfig.mobileNumber);
            // ArgType is picked in the same order as the routing in the reply below. When
            // AppConfig.pinFlow is "FP" it is "F"; otherwise it is "EE" when securityQuestionExist is "n" in any casing,
            // and "E" in every other case.
            jsonObjectData.put("ArgType", AppConfig.pinFlow.equalsIgnoreCase("FP") ? "F" : (AppConfig.securityQuestionExist.equalsIgnoreCase("n") ? "EE" : "E"));
            jsonObject.putOpt("parameter", jsonObjectData);
            String jsonString = jsonObject.toString();
            Logger.log(jsonString);
            // The key passed here is the SessionKey that requestLoginWithPin has just stored in
            // AppConfig.publicKey, not the onCreate value.
            ApiClient.getInstance().sendRequest(this, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A failure dismisses the dialog and shows a toast, but the login values
                    // already stored in AppConfig stay in place.
                    loadingDialog.dismiss();
                    Toast.makeText(context, "Please check internet connection.", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseData = response.body().string();
                        String responseDataValue = responseHandler.decrypt(responseData);
                        Logger.log(responseDataValue);
                        // The ApiResponse parse happens before the dialog is dismissed. If it
                        // throws, the catch below dismisses the dialog instead.
                        ApiResponse apiResponse = ApiResponse.fromJson(responseDataValue);
                        loadingDialog.dismiss();
                        JSONObject jsonObjectResponse = new JSONObject(responseDataValue);
                        if (AppConfig.isRefNumMismatch(jsonObjectResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(LoginActivity.this);
                        } else if (AppConfig.isSessionExpired(jsonObjectResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(LoginActivity.this, jsonObjectResponse.getString("ResponseMessage"));
                        } else {
                            // Each of the three branches below opens its screen with the full
                            // decrypted reply and the matching ArgType, then finishes this screen.
                            if (apiResponse.getStatus() == 1) {
                                // securityQuestionsLoaded is set to "Y" before any of the three screens opens.
                                AppConfig.securityQuestionsLoaded = "Y";
                                // A pinFlow of "FP" wins over the login flags, matching the ArgType
                                // chosen for the request.
                                if (AppConfig.pinFlow.equalsIgnoreCase("FP")) {
                                    // "FP" is checked first, so a forgot-PIN flow opens
                                    // verification with "F" whatever the login flags say.
                                    Intent intent = new Intent(context, VerifySecurityQuestionActivity.class);
                                    intent.putExtra("responseDataValue", responseDataValue);
                                    intent.putExtra("ArgType", "F");
                                    startActivity(intent);
                                    finish();
                                } else if (AppConfig.securityQuestionExist.equalsIgnoreCase("n")) {
                                    // "n" in any casing means no questions exist yet, so
                                    // SecurityQuestionActivity opens for setup with ArgType "EE".
                                    Intent intent = new Intent(context, SecurityQuestionActivity.class);
                                    intent.putExtra("responseDataValue", responseDataValue);
                                    intent.putExtra("ArgType", "EE");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Every remaining case opens verification with ArgType "E",
                                    // matching the "E" sent in the request.
                                    Intent intent = new Intent(context, VerifySecurityQuestionActivity.class);
                                    intent.putExtra("responseDataValue", responseDataValue);
                                    intent.putExtra("ArgType", "E");
                                    startActivity(intent);
                                    finish();
                                }


                            } else {
                                // A non-success status shows the parsed message.
                                // securityQuestionsLoaded is not set, and the screen stays open.
                                AlertHelper.showMessage(context, apiResponse.getResponseMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(context, "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // As elsewhere, a failure while building or sending the request dismisses the dialog
            // that the caller showed and shows the connection toast.
            e.printStackTrace();
            loadingDialog.dismiss();
            Toast.makeText(context, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
