/*
 * Collects the details for a new person-to-person payee, checks them, and sends an OTP request
 * before moving on to PIN verification. onCreateView binds the input fields and shows the shared
 * loader. It then calls checkImpsActive, whose reply decides whether the name-inquiry button is
 * shown. Tapping the account type field either fetches the types with fetchAccountTypes or reopens
 * the list dialog. The choice comes back through onMessageAccountTypeEvent while the fragment is
 * registered on EventBus between onStart and onStop. The add button runs the Saripaar validator;
 * on success onValidationSucceeded checks the optional email and calls sendOtp, whose success
 * reply replaces this screen with PinVerificationFragment.
 */
package app.payee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentAddPayeeP2pBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.bbps.otp.BankAccountListDialog;
import app.events.AccountTypeEvent;
import app.logging.Logger;
import app.models.AccountType;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the Saripaar ValidationListener for itself. Validator reads the rule annotations on the
 * fields below, so those fields must be assigned before validate() runs. They are set in
 * onCreateView.
 */
public class AddPayeeP2pFragment extends Fragment implements Validator.ValidationListener {

    /**
     * payeeType is read from the "payee_type" argument and forwarded unchanged to the PIN screen
     * as ArgPayeeType.
     */
    public String placeholderText = "", payeeType = "";

    @NotEmpty public CustomNonSelectableEditText beneficiaryCodeInput, mmidInput;

    @NotEmpty public CustomNonSelectableEditText beneficiaryNameInput, payeeMobileInput;

    @NotEmpty public CustomNonSelectableEditText payeeLimitInput, accountTypeInput;

    /**
     * Requires exactly seven characters: "1234567" passes, while "123456" fails with "7 digit
     * required." If the field is also empty, both messages are joined for the same view.
     */
    @Length(min = 7, max = 7, message = "7 digit required.")
    @NotEmpty public CustomNonSelectableEditText ecsAccountCodeInput;

    /**
     * Generated binding for fragment_add_payee_p2p. It holds the views that are not copied into
     * fields, such as the email field, the payee-limit block and the buttons.
     */
    public FragmentAddPayeeP2pBinding binding;

    /**
     * One dialog shared by all four network calls. Each caller shows it before a request, and each
     * callback path dismisses it.
     */
    public LoadingDialog loader;
    public ResponseDecryptor responseDecryptor;
    public Validator validator;
    /**
     * emailValid is set on every run of onValidationSucceeded. detailsValid starts true and must
     * be true for the OTP request to be sent.
     */
    public boolean emailValid, detailsValid = true;
    /**
     * Filled by fetchAccountTypes. A null or empty list makes the next tap on the account type
     * field fetch again instead of opening the dialog.
     */
    public List<AccountType> accountTypes;
    /**
     * Kept in a field so onMessageAccountTypeEvent can dismiss the dialog once a type is chosen.
     */
    public BankAccountListDialog accountTypeDialog;

    /**
     * Resolves to "SBAddPayeeP2pFragment".
     */
    public static final String TAG = "SB" + AddPayeeP2pFragment.class.getSimpleName();

    /**
     * Builds the view, copies the bound input views into the annotated fields, reads the payee
     * type and starts the IMPS check. Fields are assigned before the Validator is built, so they
     * are in place when validate() later reads the annotations. It also wires the uppercase
     * watchers and click handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_payee_p2p, viewGroup, false);
        beneficiaryCodeInput = binding.etBeneficiaryCode;
        beneficiaryNameInput = binding.etBeneficiaryName;
        // Both this field and mmidInput point to the etMmid view. The seven-character rule and the
        // uppercase watcher therefore act on the MMID text.
        ecsAccountCodeInput = binding.etMmid;

        payeeMobileInput = binding.etPayeeMobile;
        mmidInput = binding.etMmid;
        payeeLimitInput = binding.etPayeeLimit;
        accountTypeInput = binding.etToAccType;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Add Beneficiary");

        // Needs an arguments Bundle from whoever creates the fragment. The value is passed on only
        // in sendOtp.
        payeeType = getArguments().getString("payee_type");

        // The loader is shown before checkImpsActive and stays up until that request's callback
        // dismisses it.
        loader = new LoadingDialog(getActivity());
        responseDecryptor = new ResponseDecryptor();
        validator = new Validator(this);
        validator.setValidationListener(this);
        loader.setCancelable(false);
        loader.setMessage("Please wait..");
        loader.show();

        // Its reply decides whether the inquiry button is shown. Until the reply arrives, the
        // button keeps its layout visibility.
        checkImpsActive();

        // The payee limit block appears only when the config flag is exactly "Y". sendOtp reads
        // this visibility again to decide whether to send the typed limit or "0".
        if (AppConfig.payeeLimitEnabled.equals("Y"))
            binding.txtPayeeLimit.setVisibility(View.VISIBLE);
        else
            binding.txtPayeeLimit.setVisibility(View.GONE);

        beneficiaryCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside afterTextChanged fires this watcher again. On the second pass the
                // text is already uppercase, so the check stops the loop. For example, "ab"
                // becomes "AB", and the next pass finds "AB" equal to itself.
                if (!s.toString().equals(s.toString().toUpperCase())) {
                    String data = s.toString().toUpperCase();
                    beneficiaryCodeInput.setText(data);
                }
                // setText puts the cursor back at the start, so it is moved to the end to let
                // typing carry on. This also runs on passes where nothing changed.
                beneficiaryCodeInput.setSelection(beneficiaryCodeInput.getText().length());
            }
        });

        beneficiaryNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(s.toString().toUpperCase())) {
                    String data = s.toString().toUpperCase();
                    beneficiaryNameInput.setText(data);
                }
                beneficiaryNameInput.setSelection(beneficiaryNameInput.getText().length());
            }
        });

        ecsAccountCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(s.toString().toUpperCase())) {
                    String data = s.toString().toUpperCase();
                    ecsAccountCodeInput.setText(data);
                }
                ecsAccountCodeInput.setSelection(ecsAccountCodeInput.getText().length());
            }
        });

        // Only starts validation. The OTP request is sent from onValidationSucceeded after the
        // Saripaar rules and the email check pass.
        binding.btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validate();
            }
        });

        binding.btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquireBeneficiaryName();
            }
        });

        // The field opens a list rather than taking typed text. The chosen description is written
        // in by onMessageAccountTypeEvent.
        binding.etToAccType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched on first use and again whenever an earlier fetch left it
                // empty. fetchAccountTypes opens the dialog itself when the fetch succeeds.
                if (accountTypes == null || accountTypes.isEmpty()) {
                    loader.setCancelable(false);
                    loader.setMessage("Please wait. . ");
                    loader.show();
                    fetchAccountTypes();
                } else {
                    // A new dialog is built on each tap from the cached list.
                    accountTypeDialog = new BankAccountListDialog(getActivity(), accountTypes);
                    accountTypeDialog.show();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Asks the server, with the function Check_IMPS_Active, how IMPS requests are handled for this
     * account. It shows the inquiry button only when the reply says "API". Every path of the
     * callback, and a failure to build or send the request, dismisses the loader shown in
     * onCreateView.
     */
    public final void checkImpsActive() {

        try {
            // The reference number is kept final so the callback can compare it with the
            // REQ_REF_NUM echoed in the reply.
            final String reqId = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "Check_IMPS_Active");
            jsonRequest.put("REQ_REF_NUM", reqId);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);

            // Request shape used by every call here: the function name and REQ_REF_NUM at the top
            // level, and the arguments under "parameter".
            jsonRequest.putOpt("parameter", parameter);

            final String apiReqStr = jsonRequest.toString();
            Logger.log(apiReqStr);

            // Sends the request through the shared ApiClient. The callback below handles the
            // reply.
            ApiClient.getInstance().sendRequest(getActivity(),
                    apiReqStr, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                // Calls the base handler first, then clears the loader so the screen does not stay
                // blocked after a network error.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);

                    try {
                        // A missing body or undecryptable text throws here. The catch logs,
                        // dismisses the loader and shows an alert.
                        String encryptedString = res.body().string();
                        Logger.log(encryptedString);
                        // The body arrives encrypted and is decrypted into the JSON text parsed
                        // below.
                        String apiRespString = responseDecryptor.decrypt(encryptedString);
                        Logger.log(apiRespString);
                        // The loader is dismissed before parsing, so the checks below that return
                        // early leave no dialog on screen.
                        loader.dismiss();
                        JSONObject jsonResponse = new JSONObject(apiRespString);

                        // A reply whose reference number differs from the one sent is treated as
                        // an expired session, and nothing else in the reply is used.
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), reqId)) {
                            AlertHelper.showSessionExpired(getActivity());
                            return;
                        }

                        // The session-expired check comes before the success check, so an expiry
                        // Status is never mistaken for a normal failure message.
                        if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(),
                                    jsonResponse.getString("ResponseMessage"));
                            return;
                        }

                        // Status "1" means success, and any other non-expired status shows the
                        // server's ResponseMessage.
                        if (jsonResponse.getString("Status").equals("1")) {
                            JSONArray jsonArray = jsonResponse.getJSONArray("ResponseJSON");
                            // Each entry overwrites the button visibility, so the last entry
                            // decides it. For example, entries "API" then "SMS" leave the button
                            // hidden, and an empty array leaves it unchanged.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonO = jsonArray.getJSONObject(i);
                                if (jsonO.getString("IMPS_REQ_TYPE").equals("API"))
                                    binding.btnInquiry.setVisibility(View.VISIBLE);
                                else
                                    binding.btnInquiry.setVisibility(View.GONE);
                            }
                            return;
                        }

                        AlertHelper.showMessage(getActivity(),
                                jsonResponse.getString("ResponseMessage"));
                    } catch (Exception err) {
                        err.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building the JSON or starting the request throws. The callback will
            // never run in that case, so the loader is dismissed here.
            ex.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Registration lasts from onStart to onStop, so account type events are only delivered while
     * the fragment is started.
     */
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

    /**
     * Loads the payee account types with the function GetBeneAccType, turns each ACTYP/ACDESC pair
     * into an AccountType, and opens the selection dialog. The caller must show the loader first,
     * since each path here dismisses it.
     */
    public final void fetchAccountTypes() {

        try {
            final String requestId = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "GetBeneAccType");
            jsonRequest.put("REQ_REF_NUM", requestId);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);

            jsonRequest.putOpt("parameter", parameter);

            final String apiReqStr = jsonRequest.toString();
            Logger.log(apiReqStr);

            ApiClient.getInstance().sendRequest(getActivity(),
                    apiReqStr, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);

                    try {
                        String encryptedString = res.body().string();
                        Logger.log(encryptedString);
                        String apiRespString = responseDecryptor.decrypt(encryptedString);
                        Logger.log(apiRespString);
                        loader.dismiss();
                        JSONObject jsonResponse = new JSONObject(apiRespString);
                        // The list is replaced before the status checks. A mismatch, expiry or
                        // error reply therefore leaves it empty, and the next tap fetches again.
                        accountTypes = new ArrayList<>();

                        // Same guards as in checkImpsActive: a reference mismatch, then session
                        // expiry, then success on Status "1".
                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), requestId)) {
                            AlertHelper.showSessionExpired(getActivity());
                            return;
                        }

                        if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(),
                                    jsonResponse.getString("ResponseMessage"));
                            return;
                        }

                        // Success fills the list in server order, so the dialog lists types in the
                        // order the server sent them. An empty array still opens the dialog with
                        // no entries.
                        if (jsonResponse.getString("Status").equals("1")) {
                            JSONArray jsonArray = jsonResponse.getJSONArray("ResponseJSON");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AccountType accountType = new AccountType();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                accountType.setCode(jsonObject.getString("ACTYP"));
                                accountType.setDescription(jsonObject.getString("ACDESC"));
                                accountTypes.add(accountType);
                            }
                            // The dialog is opened only here on the first successful fetch. Later
                            // taps reuse the list in the click handler.
                            accountTypeDialog = new BankAccountListDialog(getActivity(), accountTypes);
                            accountTypeDialog.show();
                            return;
                        }

                        AlertHelper.showMessage(getActivity(),
                                jsonResponse.getString("ResponseMessage"));
                    } catch (Exception err) {
                        err.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Looks up the payee's name with the function P2PNameInquiry, using the typed mobile number
     * and MMID, and writes the name into the name field. The name watcher then uppercases it. On
     * any parse or decrypt error it logs and dismisses the loader without showing a message.
     */
    public final void inquireBeneficiaryName() {

        try {
            final String reqId = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "P2PNameInquiry");
            jsonRequest.put("REQ_REF_NUM", reqId);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            // Both values are trimmed, so "  98765 " is sent as "98765". Empty fields are sent as
            // empty strings, because the validator does not run for this button.
            parameter.put("ArgBeneMobileNo", payeeMobileInput.getText().toString().trim());
            parameter.put("ArgBeneMMID", mmidInput.getText().toString().trim());

            jsonRequest.putOpt("parameter", parameter);

            final String apiReqStr = jsonRequest.toString();
            Logger.log(apiReqStr);

            ApiClient.getInstance().sendRequest(getActivity(),
                    apiReqStr, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);

                    try {
                        String encryptedString = res.body().string();
                        Logger.log(encryptedString);
                        String apiRespString = responseDecryptor.decrypt(encryptedString);
                        Logger.log(apiRespString);
                        loader.dismiss();
                        JSONObject jsonResponse = new JSONObject(apiRespString);

                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), reqId)) {
                            AlertHelper.showSessionExpired(getActivity());
                            return;
                        }

                        if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(),
                                    jsonResponse.getString("ResponseMessage"));
                            return;
                        }

                        // ResponseJSON holds JSON text, and its "XML" member is itself a JSON
                        // string. That is why the reply is parsed three times before BeneName can
                        // be read.
                        if (jsonResponse.getString("Status").equals("1")) {
                            String responseJsonStr = jsonResponse.getString("ResponseJSON");
                            JSONObject json = new JSONObject(responseJsonStr);
                            String xmlString = json.getString("XML");
                            JSONObject xmlJson = new JSONObject(xmlString);
                            beneficiaryNameInput.setText(xmlJson.getString("BeneName"));
                            return;
                        }

                        AlertHelper.showMessage(getActivity(),
                                jsonResponse.getString("ResponseMessage"));
                    } catch (Exception err) {
                        // Unlike the other calls, a failed parse here shows no alert, and the name
                        // field keeps its current text.
                        err.printStackTrace();
                        loader.dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Requests an OTP with the function SendOTPCode for the logged-in account. On success it packs
     * the payee details into a Bundle and replaces this screen with PinVerificationFragment.
     * onValidationSucceeded shows the loader before calling it.
     */
    public final void sendOtp() {

        try {
            final String reqId = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "SendOTPCode");
            jsonRequest.put("REQ_REF_NUM", reqId);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("Argacccode", AppConfig.accountCode);
            parameter.put("Argbranchcode", AppConfig.branchCode);
            parameter.put("Argactyp", AppConfig.accountType);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            // The source "AP" is sent here and again in the Bundle given to the PIN screen.
            parameter.put("ArgSource", "AP");

            jsonRequest.putOpt("parameter", parameter);

            final String apiReqStr = jsonRequest.toString();
            Logger.log(apiReqStr);

            ApiClient.getInstance().sendRequest(getActivity(),
                    apiReqStr, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    loader.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);

                    try {
                        String encryptedString = res.body().string();
                        Logger.log(encryptedString);
                        String apiRespString = responseDecryptor.decrypt(encryptedString);
                        Logger.log(apiRespString);
                        loader.dismiss();

                        JSONObject jsonResponse = new JSONObject(apiRespString);

                        if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), reqId)) {
                            AlertHelper.showSessionExpired(getActivity());
                            return;
                        }

                        if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(),
                                    jsonResponse.getString("ResponseMessage"));
                            return;
                        }

                        // Field values are read when the reply arrives, not when the request was
                        // sent, so edits made while waiting are included.
                        if (jsonResponse.getString("Status").equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ArgSource", "AP");
                            bundle.putString("ArgBeneCode", beneficiaryCodeInput.getText().toString().trim());
                            bundle.putString("ArgBeneName", beneficiaryNameInput.getText().toString().trim());
                            bundle.putString("ArgPayeeType", payeeType);
                            bundle.putString("ArgEcsacccode", ecsAccountCodeInput.getText().toString().trim());
                            bundle.putString("ArgBeneMobile", binding.etPayeeMobile.getText().toString().trim());
                            bundle.putString("ArgBeneEmail", binding.etPayeeEmail.getText().toString().trim());
                            bundle.putString("ArgBeneIFSCCode", "");
                            // Sends the typed limit only while the limit block is visible.
                            // Otherwise it sends "0", whatever the hidden field holds.
                            bundle.putString("ArgPayeeLimit", binding.txtPayeeLimit.getVisibility() == View.VISIBLE ? payeeLimitInput.getText().toString().trim() : "0");

                            // Look up the code of the selected account type
                            String accountTypeCode = "";
                            // Matches the field text against the descriptions without regard to
                            // case and takes the first match. For example, "savings" matches
                            // "SAVINGS". If nothing matches, ArgBeneAccType is sent as an empty
                            // string. The loop reads accountTypes as filled by fetchAccountTypes.
                            for (int i = 0; i < accountTypes.size(); i++) {
                                if (accountTypes.get(i).getDescription().equalsIgnoreCase(binding.etToAccType.getText().toString()))
                                {
                                    accountTypeCode = accountTypes.get(i).getCode();
                                    break;
                                }
                            }

                            // The server-side code, not the displayed description, is what the
                            // next screen receives.
                            bundle.putString("ArgBeneAccType", accountTypeCode);

                            // The last argument passes the Bundle to the new fragment. The true
                            // flag is forwarded to AppConfig.replaceFragment with the container
                            // id.
                            AppConfig.replaceFragment(new PinVerificationFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                            return;
                        }

                        // A non-success status leaves the user on this screen with the server's
                        // message, so the form can be corrected and submitted again.
                        AlertHelper.showMessage(getActivity(),
                                jsonResponse.getString("ResponseMessage"));
                    } catch (Exception err) {
                        err.printStackTrace();
                        loader.dismiss();
                        AlertHelper.showMessage(getActivity(),
                                "Unable to send OTP. Please try again.");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Called by EventBus on an AccountTypeEvent while registered. It closes the dialog kept in
     * accountTypeDialog and shows the chosen description in the account type field.
     */
    @Subscribe
    public void onMessageAccountTypeEvent(AccountTypeEvent accountTypeEvent) {
        accountTypeDialog.dismiss();
        binding.etToAccType.setText(accountTypeEvent.getDescription());
    }

    /**
     * Saripaar passes one error per failing view, with all broken rules for that view joined by
     * getCollatedErrorMessage. Each error is shown on the view where it fits best.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                // A Spinner's selected view is cast to TextView so the error icon can be shown on
                // it.
                TextView errorText = (TextView) ((Spinner) view).getSelectedView();
                errorText.setError(message);
            } else {
                // Views that are neither EditText nor Spinner get a long Toast instead.
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after every annotated field passes. It adds an optional email check, stores the payee's
     * email and mobile in AppConfig, shows the loader and sends the OTP.
     */
    @Override
    public void onValidationSucceeded() {

        if (binding.etPayeeEmail.getText().length() > 0) {
            if (binding.etPayeeEmail.getText().toString().trim()
                    .matches("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")) {
                binding.etPayeeEmail.setError(null);
                emailValid = true;
            } else {
                emailValid = false;
                binding.etPayeeEmail.setError("Enter Valid Email Address");
            }
        } else {
            binding.etPayeeEmail.setError(null);
            emailValid = true;
        }

        // Both checks stop before the loader is shown, so an invalid form never leaves a dialog
        // open.
        if (!emailValid) {
            Toast.makeText(getContext(), "Please Fill Proper Details", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!detailsValid) {
            Toast.makeText(getContext(), "Please Fill Proper Details", Toast.LENGTH_SHORT).show();
            return;
        }

        // Saved in static AppConfig fields before the OTP request, so they hold the values from
        // this submission even if the request fails.
        AppConfig.payeeEmail = binding.etPayeeEmail.getText().toString().trim();
        AppConfig.payeeMobile = payeeMobileInput.getText().toString().trim();

        loader.setCancelable(false);
        loader.setMessage("Please wait. . ");
        loader.show();
        // The loader shown above is dismissed by sendOtp's callback or its catch blocks.
        sendOtp();
    }
}
