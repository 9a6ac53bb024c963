package app.payee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentAddBeneficiaryBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.bbps.otp.BankAccountListDialog;
import app.bbps.otp.SearchableListDialog;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.events.AccountTypeEvent;
import app.events.SelectionEvent;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.AccountType;
import app.models.DropdownItem;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Saripaar's Validator calls back into this class through the two ValidationListener methods at
 * the end, after it has checked the annotated fields below.
 */
public class AddBeneficiaryFragment extends Fragment implements Validator.ValidationListener{

    /**
     * Prefixes the class's simple name with "SB", giving "SBAddBeneficiaryFragment".
     */
    public static final String LOG_TAG = "SB" + AddBeneficiaryFragment.class.getSimpleName();

    @NotEmpty
    @Length(min = 11, message="Min 11 Length Required")
    public CustomNonSelectableEditText ifscField;
    /**
     * Compared with toAccountNumberField in onValidationSucceeded before any OTP request is made.
     */
    @NotEmpty
    public CustomNonSelectableEditText confirmAccountField;
    /**
     * accountNumberField shows the user's own account. bankField, stateField and branchField drive
     * the three list lookups in that order.
     */
    public CustomNonSelectableEditText accountNumberField, bankField, stateField, branchField;
    @NotEmpty(message="required!")
    public CustomNonSelectableEditText toAccountNumberField;
    @NotEmpty
    public CustomNonSelectableEditText beneficiaryCodeField;
    @NotEmpty
    public CustomNonSelectableEditText beneficiaryNameField;
    /**
     * Shows the description picked in the account type dialog; sendOtp maps that description back
     * to its code.
     */
    @NotEmpty
    public CustomNonSelectableEditText accountTypeField;
    public CustomNonSelectableEditText payeeEmailField, payeeMobileField;
    public CustomNonSelectableEditText payeeLimitField;
    public Button addBeneficiaryButton, inquiryButton;
    public Validator validator;
    /**
     * One LoadingDialog is shared by all calls. Each handler sets it non-cancelable and shows it
     * before starting a request.
     */
    public LoadingDialog progressDialog;
    public ResponseDecryptor responseParser;
    /**
     * Replaced by a fresh list on each successful bank, state or branch fetch, so it holds the
     * rows of the latest list shown.
     */
    public List<DropdownItem> dropdownItems;
    /**
     * Holds whichever list dialog was opened last, so onMessageEvent can dismiss it when a choice
     * arrives.
     */
    public SearchableListDialog selectionDialog;
    public FragmentAddBeneficiaryBinding binding;
    public RadioButton ifscRadio, branchRadio;
    public RadioGroup selectionTypeGroup;
    public LinearLayout branchSelectionLayout, ifscTypeLayout;
    public TextInputLayout payeeEmailLayout, payeeMobileLayout, payeeLimitLayout;
    /**
     * Both flags are reassigned on every path of onValidationSucceeded before they are read there,
     * so their starting values play no part in that method.
     */
    public boolean mobileValid = true, emailValid;
    /**
     * selectionType becomes "ifsc" or "other" once a radio choice is made. It stays empty if the
     * IFSC radio starts unchecked and nothing is chosen, and the checks treat any value but "ifsc"
     * as branch mode. branchCode is set either from a "br" selection or from IFSCCODE in an IFSC
     * check; payeeType comes from the fragment arguments.
     */
    public String bankName = "", stateName = "", branchCode = "", selectionType = "", payeeType = "";

    /**
     * Cached once fetched: showAccountTypeDialog fetches again only while this list is null or
     * empty.
     */
    public List<AccountType> accountTypes;
    public BankAccountListDialog accountTypeDialog;

    /**
     * Binds the views, sets the mode from the arguments and the AppConfig flags, and wires every
     * listener. The only request sent from here is checkImpsActive, and only for payee types other
     * than "YBA".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_beneficiary, container, false);

        // The views are copied from the binding into fields so the listeners and callbacks below
        // can reach them.
        inquiryButton = binding.btnInquiry;
        confirmAccountField = binding.etConfirmAccount;
        accountNumberField = binding.etAccNumber;
        beneficiaryCodeField = binding.etBeneficiaryCode;
        beneficiaryNameField = binding.etBeneficiaryName;
        toAccountNumberField = binding.etToAccNumber;
        ifscField = binding.etIfscCode;
        addBeneficiaryButton = binding.btnAddBeneficiary;
        bankField = binding.etSelectBank;
        stateField = binding.etSelectState;
        branchField = binding.etSelectBranch;
        ifscRadio = binding.rbIfsc;
        branchRadio = binding.rbBranch;
        selectionTypeGroup = binding.rgSelectionType;
        payeeLimitField = binding.etPayeeLimit;
        payeeLimitLayout = binding.txtPayeeLimit;
        payeeMobileLayout = binding.txtPayeeMobNo;
        payeeMobileField = binding.etPayeeMobNo;
        payeeEmailLayout = binding.txtPayeeEmailAdd;
        payeeEmailField = binding.etPayeeEmailAdd;
        branchSelectionLayout = binding.linearBranchSelection;
        ifscTypeLayout = binding.linearTypeForIfsc;
        accountTypeField = binding.etToAccType;

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Add Beneficiary");

        // Needs a "payee_type" string in the arguments; below, it decides whether the IFSC section
        // and the IMPS check are used.
        payeeType = getArguments().getString("payee_type");

        // A single dialog and a single decryptor serve every request this fragment makes.
        progressDialog = new LoadingDialog(getActivity());
        responseParser = new ResponseDecryptor();

        // Validator(this) scans this object's annotated fields, and the listener routes the
        // outcome to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Shows the user's own account from AppConfig. inquireAccountName and sendOtp read
        // AppConfig's values directly, not this field.
        accountNumberField.setText(AppConfig.accountNumber);

        // The radio's starting state comes from the layout. If it starts unchecked, selectionType
        // stays empty and the inquiry and OTP paths behave as in branch mode until a radio is
        // chosen.
        if (ifscRadio.isChecked()) {
            binding.txtIfsc.setVisibility(View.VISIBLE);
            selectionType = "ifsc";
        } else {
            binding.txtIfsc.setVisibility(View.GONE);
        }

        // For "YBA" the IFSC/branch section is hidden and no IMPS check is made, so the inquiry
        // button keeps the visibility the layout gives it. For other types the dialog is shown
        // first, and checkImpsActive's callbacks dismiss it.
        if (payeeType.equals("YBA")) {
            ifscTypeLayout.setVisibility(View.GONE);
        } else {
            ifscTypeLayout.setVisibility(View.VISIBLE);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..");
            progressDialog.show();
            checkImpsActive();
        }

        // An exact, case-sensitive match on "Y". sendOtp later reads the visibility set here.
        if (AppConfig.payeeLimitEnabled.equals("Y")) {
            payeeLimitLayout.setVisibility(View.VISIBLE);
        } else {
            payeeLimitLayout.setVisibility(View.GONE);
        }

        // Opens the cached account type list, or fetches it first when there is none yet.
        binding.etToAccType.setOnClickListener(view -> showAccountTypeDialog(view));

        // Switching modes swaps which inputs are shown and sets selectionType, which the inquiry,
        // IFSC check and OTP paths all read. Values already picked in the other mode, such as
        // branchCode, are kept rather than cleared.
        selectionTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_ifsc:
                        binding.txtIfsc.setVisibility(View.VISIBLE);
                        selectionType = "ifsc";
                        branchSelectionLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rb_branch:
                        selectionType = "other";
                        branchSelectionLayout.setVisibility(View.VISIBLE);
                        binding.txtIfsc.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Each of the three list fields shows the dialog and starts its fetch. A successful reply
        // opens a SearchableListDialog tagged "b", "s" or "br", and the chosen row comes back
        // through onMessageEvent.
        bankField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait. . ");
                progressDialog.show();
                fillBankList();
            }
        });

        // The state fetch sends the bank field's current text, so it relies on a bank being picked
        // first; onMessageEvent makes this field visible only after a "b" choice.
        stateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait. . ");
                progressDialog.show();
                fillStateList();
            }
        });

        // The branch fetch sends both the bank text and the state text, so both choices should be
        // made before this one.
        branchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait. . ");
                progressDialog.show();
                fillBranchList();
            }
        });

        // The same upper-casing watcher is attached to five fields: code, name, beneficiary
        // account, confirmation and IFSC.
        beneficiaryCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText inside afterTextChanged fires this watcher again. On that second
                // pass the text is already upper case, so the check fails and the loop ends. For
                // example, typing "ab1" sets "AB1", and the re-entry sees "AB1" equal to its upper
                // case and stops.
                String current = editable.toString();
                if (!current.equals(current.toUpperCase())) {
                    current = current.toUpperCase();
                    beneficiaryCodeField.setText(current);
                }
                // setText can move the cursor, so it is put back at the end on each pass and
                // typing continues in place.
                beneficiaryCodeField.setSelection(beneficiaryCodeField.getText().length());
            }
        });

        // A name written by inquireAccountName also passes through this watcher, because its
        // setText triggers it.
        beneficiaryNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String current = editable.toString();
                if (!current.equals(current.toUpperCase())) {
                    current = current.toUpperCase();
                    beneficiaryNameField.setText(current);
                }
                beneficiaryNameField.setSelection(beneficiaryNameField.getText().length());
            }
        });

        toAccountNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String current = editable.toString();
                if (!current.equals(current.toUpperCase())) {
                    current = current.toUpperCase();
                    toAccountNumberField.setText(current);
                }
                toAccountNumberField.setSelection(toAccountNumberField.getText().length());
            }
        });

        // Both account fields are upper-cased, so letter case alone does not make them differ in
        // the comparison in onValidationSucceeded.
        confirmAccountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String current = editable.toString();
                if (!current.equals(current.toUpperCase())) {
                    current = current.toUpperCase();
                    confirmAccountField.setText(current);
                }
                confirmAccountField.setSelection(confirmAccountField.getText().length());
            }
        });

        // The IFSC is upper-cased here before checkIfscThenInquire, checkIfscThenSendOtp or
        // inquireAccountName reads it.
        ifscField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String current = editable.toString();
                if (!current.equals(current.toUpperCase())) {
                    current = current.toUpperCase();
                    ifscField.setText(current);
                }
                ifscField.setSelection(ifscField.getText().length());
            }
        });

        // Only starts Saripaar validation; everything after it runs from onValidationSucceeded or
        // onValidationFailed.
        addBeneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validator.validate();

            }
        });

        inquiryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: a missing IFSC in IFSC
                // mode, no branch chosen in branch mode, then an empty beneficiary account. For
                // example, in branch mode with an empty branchCode only the branch message shows,
                // even if the account field is empty too.
                if (selectionType.equals("ifsc") && TextUtils.isEmpty(ifscField.getText().toString().trim())) {
                    Toast.makeText(getContext(), "Please enter IFSC Code", Toast.LENGTH_SHORT).show();
                } else if (!selectionType.equals("ifsc") && TextUtils.isEmpty(branchCode)) {
                    Toast.makeText(getContext(), "Please select branch", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(toAccountNumberField.getText().toString().trim())) {
                    Toast.makeText(getContext(), "Please enter Beneficiary Account Number", Toast.LENGTH_SHORT).show();
                } else {
                    // In IFSC mode the code is first checked with the server, and that callback
                    // starts inquireAccountName. In branch mode the inquiry goes out directly with
                    // branchCode.
                    if (selectionType.equals("ifsc")) {
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait. . ");
                        progressDialog.show();
                        checkIfscThenInquire();
                    } else {
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait. . ");
                        progressDialog.show();
                        inquireAccountName();
                    }
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Opens the dialog on the cached list when there is one. Otherwise it fetches the list, and
     * fetchAccountTypes opens the dialog itself after a successful reply.
     */
    private void showAccountTypeDialog(View view) {
        if (accountTypes != null && !accountTypes.isEmpty()) {
            accountTypeDialog = new BankAccountListDialog(getActivity(), accountTypes);
            accountTypeDialog.show();
        } else {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait. . ");
            progressDialog.show();
            fetchAccountTypes();
        }
    }

    /**
     * Asks the server for the beneficiary account types, turns each ACTYP/ACDESC row into an
     * AccountType in accountTypes, then opens BankAccountListDialog on them. The request shape
     * here, a wrapper with function and REQ_REF_NUM plus a nested parameter object, is the one
     * every call in this class uses.
     */
    public final void fetchAccountTypes() {

        try {

            // The callback captures this reference number and compares it with the one echoed in
            // the reply.
            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "GetBeneAccType");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            // Every call passes the same AppConfig credentials and device values; only requestData
            // differs between them. Each override below calls the ApiCallback super method before
            // its own handling.
            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A network failure only dismisses the dialog here and leaves accountTypes as
                    // it was.
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // Any exception from here on, such as a null body, a decryption failure or
                        // a missing key, falls into the catch below. The catch hides the progress
                        // dialog and shows a message.
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        // The list is reset before the status checks. Any reply other than a
                        // successful one leaves it empty, so the next tap on the field fetches
                        // again.
                        accountTypes = new ArrayList<>();
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        // The echoed reference number is checked first, then the session status,
                        // and only after both does Status "1" count as success. Any other status
                        // shows the server's ResponseMessage.
                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            if (responseDataJson.getString("Status").equals("1")) {
                                JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                                // Rows are added in the server's order. An empty array leaves the
                                // list empty and the dialog opens with nothing to pick.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    AccountType accountType = new AccountType();
                                    JSONObject dataObject = dataArray.getJSONObject(i);
                                    accountType.setCode(dataObject.getString("ACTYP"));
                                    accountType.setDescription(dataObject.getString("ACDESC"));

                                    accountTypes.add(accountType);
                                }

                                accountTypeDialog = new BankAccountListDialog(getActivity(), accountTypes);
                                accountTypeDialog.show();

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            // Reached only if building or sending the request throws; the dialog is dismissed
            // without a message.
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Looks up the name registered to the beneficiary account and writes it into
     * beneficiaryNameField. It sends the user's own branch, account type and code from AppConfig
     * along with the beneficiary account and either the typed IFSC or the selected branchCode.
     */
    public final void inquireAccountName() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "P2ANameInquiry");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            paramJson.put("ArgBeneAccNo", toAccountNumberField.getText().toString().trim());
            // In IFSC mode this is the typed code, not the IFSCCODE returned by the check; in any
            // other mode it is branchCode from the branch list.
            paramJson.put("ArgBeneIFSC", selectionType.equals("ifsc") ? ifscField.getText().toString().trim() : branchCode);
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            if (responseDataJson.getString("Status").equals("1")) {
                                // ResponseJSON is read as a string and parsed; its XML field is
                                // again a JSON string, parsed in turn, and BeneName is taken from
                                // that inner object. A missing key at either level throws and ends
                                // in the catch's message.
                                String dataString = responseDataJson.getString("ResponseJSON");
                                JSONObject dataObject = new JSONObject(dataString);
                                JSONObject xmlObject = new JSONObject(dataObject.getString("XML"));
                                // The upper-casing watcher on this field then runs, so a returned
                                // "abc" shows as "ABC".
                                beneficiaryNameField.setText(xmlObject.getString("BeneName"));

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Requests an OTP for the user's own account and, on success, opens PinVerificationFragment
     * with the beneficiary details in a Bundle. The OTP request itself carries no beneficiary
     * data; everything about the payee travels only in the Bundle.
     */
    public final void sendOtp() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "SendOTPCode");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            // These parameters identify the user's own account from AppConfig, and ArgSource is
            // fixed at "AP", the same value later put in the Bundle.
            JSONObject parameterJson = new JSONObject();
            parameterJson.put("ArgMobile", AppConfig.mobileNumber);
            parameterJson.put("Argacccode", AppConfig.accountCode);
            parameterJson.put("Argbranchcode", AppConfig.branchCode);
            parameterJson.put("Argactyp", AppConfig.accountType);
            parameterJson.put("ArgBankId", AppConfig.bankId);
            parameterJson.put("ArgIMEI", AppConfig.imei);
            parameterJson.put("ArgSource", "AP");
            requestWrapper.putOpt("parameter", parameterJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            // Navigation happens only on Status "1". Any other status keeps the
                            // user on this form with the server's message.
                            if (responseDataJson.getString("Status").equals("1")) {

                                // The Bundle is built from the fields' text when the reply
                                // arrives, not when the button was pressed.
                                Bundle bundle = new Bundle();
                                bundle.putString("ArgSource", "AP");
                                bundle.putString("ArgBeneCode", beneficiaryCodeField.getText().toString().trim());
                                bundle.putString("ArgBeneName", beneficiaryNameField.getText().toString().trim());
                                bundle.putString("ArgPayeeType", payeeType);
                                bundle.putString("ArgEcsacccode", toAccountNumberField.getText().toString().trim());
                                // Takes branchCode as it stands: IFSCCODE from
                                // checkIfscThenSendOtp in IFSC mode, the chosen branch's value in
                                // branch mode, or its starting empty string if neither ran.
                                bundle.putString("ArgBeneIFSCCode", branchCode);
                                // Email and mobile are sent untrimmed, unlike the other text
                                // fields in this Bundle.
                                bundle.putString("ArgBeneEmail", binding.etPayeeEmailAdd.getText().toString());
                                bundle.putString("ArgBeneMobile", binding.etPayeeMobNo.getText().toString());
                                // The limit is sent only when its layout is visible, which happens
                                // when payeeLimitEnabled is "Y". Otherwise "0" is sent.
                                bundle.putString("ArgPayeeLimit", binding.txtPayeeLimit.getVisibility() == View.VISIBLE ? payeeLimitField.getText().toString().trim() : "0");
                                // Maps the shown description back to its code from accountTypes,
                                // comparing without regard to case. The first match wins, and no
                                // match leaves an empty code.
                                String actype = "";

                                for (int i = 0; i < accountTypes.size(); i++) {
                                    if (accountTypes.get(i).getDescription().equalsIgnoreCase(accountTypeField.getText().toString())) {
                                        actype = accountTypes.get(i).getCode();
                                        break;
                                    }
                                }

                                bundle.putString("ArgBeneAccType", actype);
                                // Replaces the content of R.id.frame_container with
                                // PinVerificationFragment and passes it the bundle.
                                AppConfig.replaceFragment(new PinVerificationFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Unable to send OTP. Please try again.");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Fetches the bank list as Text/Value pairs into dropdownItems and opens a
     * SearchableListDialog tagged "b"; the choice returns through onMessageEvent.
     */
    public final void fillBankList() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "FillBank");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else if (responseDataJson.getString("Status").equals("1")) {
                            dropdownItems = new ArrayList<>();
                            JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                DropdownItem selectionItem = new DropdownItem();
                                selectionItem.setText(dataObject.getString("Text"));
                                selectionItem.setValue(dataObject.getString("Value"));

                                dropdownItems.add(selectionItem);
                            }

                            // onMessageEvent matches the "b" tag to put the choice into bankField.
                            selectionDialog = new SearchableListDialog(getActivity(), dropdownItems, "b");
                            selectionDialog.show();
                        } else {
                            AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Same flow as fillBankList, narrowed by the bank field's displayed text and tagged "s".
     */
    public final void fillStateList() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "FillState");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            // Sends the displayed bank text, not the stored bankName value.
            paramJson.put("ArgBankName", bankField.getText().toString().trim());
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else if (responseDataJson.getString("Status").equals("1")) {
                            dropdownItems = new ArrayList<>();
                            JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                            // Each row keeps the server's Text and Value; onMessageEvent later
                            // puts an event's text in the field and its value in stateName.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                DropdownItem selectionItem = new DropdownItem();
                                selectionItem.setText(dataObject.getString("Text"));
                                selectionItem.setValue(dataObject.getString("Value"));

                                dropdownItems.add(selectionItem);
                            }

                            selectionDialog = new SearchableListDialog(getActivity(), dropdownItems, "s");
                            selectionDialog.show();
                        } else {
                            AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Checks the typed IFSC with the server, stores BANK_NAME, STATE_BRANCH_NAME and IFSCCODE from
     * the reply, then shows the dialog again and starts inquireAccountName.
     */
    public final void checkIfscThenInquire() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "CheckIFSCCode");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIFSCCode", ifscField.getText().toString().trim());
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            if (responseDataJson.getString("Status").equals("1")) {
                                JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                                // Each row overwrites the three fields, so with several rows the
                                // last one stays. With no rows they keep their earlier values and
                                // the inquiry still starts.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = dataArray.getJSONObject(i);
                                    bankName = dataObject.getString("BANK_NAME");
                                    stateName = dataObject.getString("STATE_BRANCH_NAME");
                                    branchCode = dataObject.getString("IFSCCODE");
                                }

                                // The dialog was dismissed when this reply was decrypted, so it is
                                // shown again for the chained call, whose own callbacks dismiss
                                // it.
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Please wait. . ");
                                progressDialog.show();
                                inquireAccountName();

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Same IFSC check as checkIfscThenInquire, but on success it chains to sendOtp, so the
     * IFSCCODE stored here reaches the Bundle as ArgBeneIFSCCode.
     */
    public final void checkIfscThenSendOtp() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "CheckIFSCCode");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIFSCCode", ifscField.getText().toString().trim());
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            if (responseDataJson.getString("Status").equals("1")) {
                                JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                                // With several entries the last one wins. An empty array stops
                                // here without requesting the OTP.
                                if (dataArray.length() == 0) {
                                    AlertHelper.showMessage(getActivity(), "Invalid IFSC Code");
                                    return;
                                }
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = dataArray.getJSONObject(i);
                                    bankName = dataObject.getString("BANK_NAME");
                                    stateName = dataObject.getString("STATE_BRANCH_NAME");
                                    branchCode = dataObject.getString("IFSCCODE");
                                }

                                // Shown again with its own message because it was dismissed when
                                // the IFSC reply was decrypted.
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Sending otp..");
                                progressDialog.show();
                                sendOtp();

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Asks whether IMPS is active for the user's account and shows the inquiry button only when a
     * row's IMPS_REQ_TYPE is "API". It is called from onCreateView for payee types other than
     * "YBA".
     */
    public final void checkImpsActive() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "Check_IMPS_Active");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else {
                            if (responseDataJson.getString("Status").equals("1")) {

                                JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                                // Each row sets the visibility in turn, so the last row decides.
                                // An empty array, a failed status or an exception leaves the
                                // button as it was.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = dataArray.getJSONObject(i);
                                    if (dataObject.getString("IMPS_REQ_TYPE").equals("API")) {
                                        inquiryButton.setVisibility(View.VISIBLE);
                                    } else {
                                        inquiryButton.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Same flow as fillBankList, filtered by the displayed bank and state and tagged "br"; the
     * chosen value becomes branchCode.
     */
    public final void fillBranchList() {

        try {

            final String refNumber = AppConfig.generateRefNum();

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("function", "FillBranch");
            requestWrapper.put("REQ_REF_NUM", refNumber);

            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgBankName", bankField.getText().toString().trim());
            paramJson.put("ArgState", stateField.getText().toString().trim());
            requestWrapper.putOpt("parameter", paramJson);

            String requestData = requestWrapper.toString();

            Logger.log(requestData);

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String responseData = responseParser.decrypt(responseString);
                        Logger.log(responseData);
                        progressDialog.dismiss();

                        JSONObject responseDataJson = new JSONObject(responseData);
                        final String receivedRefNum = responseDataJson.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(receivedRefNum, refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseDataJson.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseDataJson.getString("ResponseMessage"));
                        } else if (responseDataJson.getString("Status").equals("1")) {
                            dropdownItems = new ArrayList<>();
                            JSONArray dataArray = responseDataJson.getJSONArray("ResponseJSON");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                DropdownItem selectionItem = new DropdownItem();
                                selectionItem.setText(dataObject.getString("Text"));
                                selectionItem.setValue(dataObject.getString("Value"));

                                dropdownItems.add(selectionItem);
                            }

                            selectionDialog = new SearchableListDialog(getActivity(), dropdownItems, "br");
                            selectionDialog.show();
                        } else {
                            AlertHelper.showMessage(getActivity(), responseDataJson.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matched by the unregister call with this fragment in onStop. Keep the two calls symmetric.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the dialog held in accountTypeDialog and shows the chosen description; sendOtp
     * looks the code up again from accountTypes.
     */
    @Subscribe
    public void onMessageAccountTypeEvent(AccountTypeEvent event) {
        accountTypeDialog.dismiss();

        accountTypeField.setText(event.getDescription());

    }

    /**
     * Handles only action "c". A "b" choice fills the bank and reveals the state field, an "s"
     * choice fills the state and reveals the branch field, and a "br" choice sets branchCode for
     * the inquiry and OTP paths in branch mode. Any other action or type is ignored.
     */
    @Subscribe
    public void onMessageEvent(SelectionEvent event) {

        if (event.getAction().equals("c") && event.getType().equals("b")) {
            selectionDialog.dismiss();
            bankField.setText(event.getText());
            bankName = event.getValue();
            stateField.setVisibility(View.VISIBLE);
        } else if (event.getAction().equals("c") && event.getType().equals("s")) {
            selectionDialog.dismiss();
            stateField.setText(event.getText());
            stateName = event.getValue();
            branchField.setVisibility(View.VISIBLE);
        } else if (event.getAction().equals("c") && event.getType().equals("br")) {
            selectionDialog.dismiss();
            branchField.setText(event.getText());
            // In branch mode only this choice sets branchCode; until it arrives, the inquiry
            // button asks for a branch to be selected.
            branchCode = event.getValue();
        }

    }

    /**
     * Runs after the annotated fields pass. It then checks the optional mobile and email, compares
     * the account with its confirmation, and picks the OTP path.
     */
    @Override
    public void onValidationSucceeded() {

        // Mobile is optional: empty passes, and otherwise only the length is checked. For example
        // "98765" has length 5 and gets the error, while any 10 characters pass.
        if (binding.etPayeeMobNo.getText().length() > 0) {
            if (binding.etPayeeMobNo.getText().length() != 10) {
                mobileValid = false;
                binding.etPayeeMobNo.setError("Enter Your 10 Digit Mobile No.");
            } else {
                mobileValid = true;
                // Clearing with null removes an error left from an earlier attempt.
                binding.etPayeeMobNo.setError(null);
            }
        } else {
            mobileValid = true;
            binding.etPayeeMobNo.setError(null);
        }
        if (binding.etPayeeEmailAdd.getText().length() > 0) {
            String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$";
            if (!binding.etPayeeEmailAdd.getText().toString().trim().matches(emailPattern)) {
                emailValid = false;
                binding.etPayeeEmailAdd.setError("Enter Valid Email Address");
            } else {
                emailValid = true;
                binding.etPayeeEmailAdd.setError(null);
            }
        } else {
            binding.etPayeeEmailAdd.setError(null);
            emailValid = true;
        }

        // Both flags were set just above, so they reflect the current field contents.
        if (emailValid && mobileValid) {

            // Compared after trimming, and both fields were upper-cased as typed. For example,
            // "ab12 " in one field and "AB12" in the other both end up as "AB12" and match.
            if (confirmAccountField.getText().toString().trim().equals(toAccountNumberField.getText().toString().trim())) {

                // The "YBA" type skips the IFSC check and goes straight to sendOtp. Otherwise IFSC
                // mode verifies the code first, and branch mode relies on the branchCode already
                // chosen.
                if (payeeType.equals("YBA")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait. . ");
                    progressDialog.show();
                    sendOtp();
                } else if (selectionType.equals("ifsc")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait. . ");
                    progressDialog.show();
                    checkIfscThenSendOtp();
                } else {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait. . ");
                    progressDialog.show();
                    sendOtp();
                }

            } else {
                Toast.makeText(getContext(), "Account number not match.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Please Fill Proper Details", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Puts each error on its own view: EditText errors show inline, a Spinner's error goes on its
     * selected item's TextView, and any other view gets a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // The collated message joins all failed rules for that view, so a short IFSC entry
            // shows the @Length message on the field.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(message);
            } else {
                // Toast the message
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }

        }
    }
}
