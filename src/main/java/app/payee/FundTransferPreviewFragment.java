/*
 * Collects one transfer to a saved payee and takes it through a fixed series of server requests
 * before handing off to TransferConfirmFragment. onCreateView fills read-only fields from the
 * fragment arguments and shows the transfer-mode layouts that suit payeeType. onClick checks the
 * amount and the terms checkbox, then sets the shared AppConfig.transferType, which checkBalance,
 * calcOnlineCharge and validateExternalTransfer read later to pick their branch. Each step builds
 * a JSON request with a function name and a parameter object, sends it through ApiClient with the
 * AppConfig session values, decrypts the reply and calls the next step only on Status "1". The
 * single progressHelper dialog is shown on the tap and is dismissed and shown again between steps,
 * so every path that ends the chain dismisses it.
 */
package app.payee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.ExtraActivity;
import in.co.dravelin.mobileapp.databinding.FragmentPreviewFundTransferBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.DecimalInputFilter;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Preview screen for a transfer to a saved payee. A tap on a transfer-mode layout checks the
 * amount and the terms checkbox, then runs a chain of server calls. IMPS starts with
 * checkImpsActive; every mode then goes through checkBalance, a charge lookup (not for internal)
 * and a validation call. On success the chain opens TransferConfirmFragment with the collected
 * values. Each call sends a fresh reference number and refuses a response whose REQ_REF_NUM does
 * not match it.
 */
public class FundTransferPreviewFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag made by prefixing the class's simple name, which gives
     * "SBFundTransferPreviewFragment".
     */
    public static final String TAG = "SB" + FundTransferPreviewFragment.class.getSimpleName();


    /**
     * Payee details copied from the fragment arguments in onCreateView, which replaces the ""
     * defaults; Bundle.getString returns null for a missing key. chargeAmount and impsChargeAmount
     * stay "" until a charge reply fills them, and they are then passed on to the confirm screen.
     */
    public String fromAccountCode = "", accountNumber = "", bankName = "", branchName = "", beneficiaryCode = "", beneficiaryName = "",
            ifscCode = "", beneficiaryId = "", payeeType = "", chargeAmount = "", impsChargeAmount = "";

    /**
     * Read-only fields bound from the layout; validateInternalTransfer reads the account fields
     * back from here rather than from the string fields.
     */
    public CustomNonSelectableEditText nickNameField, nameField, toAccountField, fromAccountField;
    public RadioButton neftRadio, rtgsRadio;
    public RadioGroup paymentTypeGroup;
    /**
     * calcOnlineCharge sends the IFSC from this field's text, while every bundle to
     * TransferConfirmFragment sends the ifscCode argument instead.
     */
    public CustomNonSelectableEditText ifscField;
    /**
     * Has DecimalInputFilter(2) attached in onCreateView. Every request re-reads and trims this
     * text when it is built, so the amount is never stored at the tap, and each step sends
     * whatever the field holds at that moment.
     */
    public CustomNonSelectableEditText amountField;
    /**
     * Hidden for both payee types in onCreateView, and no request in this class writes a charge
     * into it.
     */
    public TextView chargesText;
    /**
     * Remarks are never put in a request here; they only travel in the bundle to
     * TransferConfirmFragment.
     */
    public CustomNonSelectableEditText remarksField;
    public Button submitButton;
    /**
     * Tapping internalLayout, neftLayout, rtgsLayout or impsLayout starts a transfer through
     * onClick, and payeeType decides which of them are visible.
     */
    public LinearLayout internalLayout, neftLayout, rtgsLayout, impsLayout, xyzLayout;
    /**
     * Shows the NEFT and RTGS time windows when AppConfig.nrTimeFlag is "Y"; it stays hidden for
     * the "YBA" payee type.
     */
    public TextView checkNrTimeText;

    /**
     * One dialog shared by the whole request chain: shown non-cancelable on the tap, then
     * dismissed and shown again as each step hands over to the next.
     */
    public LoadingDialog progressHelper;
    /**
     * Turns each raw response body into the JSON text that the callbacks parse; it is created once
     * and reused by every step.
     */
    public ResponseDecryptor responseParser;

    /**
     * Generated binding for fragment_preview_fund_transfer; the amount field and the terms
     * checkbox are also read through it directly.
     */
    public FragmentPreviewFundTransferBinding binding;


    //Create fragment view
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Inflates with attachToRoot false so the fragment manager attaches the view itself; the
        // SetTextI18n suppression above covers the concatenated time text set further down.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_fund_transfer, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Preview Fund Transfer");
        // Opens the terms page in ExtraActivity, passing AppConfig.tcUrlTran under the "URL" extra.
        binding.tvFundTransferTandc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ExtraActivity.class);
                i.putExtra("URL", AppConfig.tcUrlTran);
                startActivity(i);
            }
        });


        // Copying the bound views into fields lets the request methods read them without going
        // through the binding.
        nickNameField = binding.etNickName;
        nameField = binding.etName;
        toAccountField = binding.etToAcc;
        fromAccountField = binding.etFrom;
        neftRadio = binding.rbNeft;
        rtgsRadio = binding.rbRtgs;
        paymentTypeGroup = binding.rgTypeNeft;
        ifscField = binding.etBankIfscCode;
        amountField = binding.etAmount;
        chargesText = binding.tvCharges;
        remarksField = binding.etRemarks;
        submitButton = binding.btnPreviewSubmit;
        internalLayout = binding.linearInternal;
        neftLayout = binding.linearNeft;
        rtgsLayout = binding.linearRtgs;
        impsLayout = binding.linearImps;
        xyzLayout = binding.linearXyz;
        checkNrTimeText = binding.tvCheckNrTime;

        // getArguments() must not be null, and TYPE must be present because payeeType is compared
        // with equals below; a missing TYPE would throw here, before any layout is set up.
        fromAccountCode = getArguments().getString("FROM_ACC_CODE");
        accountNumber = getArguments().getString("ACC_NUMBER");
        bankName = getArguments().getString("BANK_NAME");
        branchName = getArguments().getString("BRANCH_NAME");
        beneficiaryCode = getArguments().getString("BENEFICIARY_CODE");
        beneficiaryName = getArguments().getString("BENEFICIARY_NAME");
        ifscCode = getArguments().getString("IFSC_CODE");
        beneficiaryId = getArguments().getString("BENEFICIARY_ID");
        payeeType = getArguments().getString("TYPE");

        // The dialog and the decryptor are created once per view, so any request step started from
        // this screen runs after onCreateView has set them.
        progressHelper = new LoadingDialog(getActivity());
        responseParser = new ResponseDecryptor();

        // Because the from and to fields are filled from FROM_ACC_CODE and ACC_NUMBER here, the
        // text that validateInternalTransfer later reads from them is these argument values.
        nickNameField.setText(beneficiaryCode);
        nameField.setText(beneficiaryName);
        toAccountField.setText(accountNumber);
        fromAccountField.setText(fromAccountCode);
        ifscField.setText(ifscCode);
        binding.etAmount.setFilters(new InputFilter[]{new DecimalInputFilter(2)});


        // payeeType picks the visible transfer modes: "YBA" shows only the internal layout, "OBA"
        // shows NEFT, RTGS and IMPS. Any other value changes no visibility, so the layouts keep
        // what the inflated layout gave them.
        if (payeeType.equals("YBA")) {
            //Internal
            internalLayout.setVisibility(View.VISIBLE);
            neftLayout.setVisibility(View.GONE);
            impsLayout.setVisibility(View.GONE);
            rtgsLayout.setVisibility(View.GONE);
            chargesText.setVisibility(View.GONE);
            checkNrTimeText.setVisibility(View.GONE);
        } else if (payeeType.equals("OBA")) {
            //NEFT,RTGS,IMPS
            neftLayout.setVisibility(View.VISIBLE);
            rtgsLayout.setVisibility(View.VISIBLE);
            impsLayout.setVisibility(View.VISIBLE);
            internalLayout.setVisibility(View.GONE);
            chargesText.setVisibility(View.GONE);

            //if NEFT/RTGS timing is enabled then show the times
            if (AppConfig.nrTimeFlag.equals("Y")) {
                checkNrTimeText.setVisibility(View.VISIBLE);
                checkNrTimeText.setText("NEFT START TIME :- " + AppConfig.neftStartTime + " , NEFT END TIME :- " + AppConfig.neftEndTime +
                        "\n" +
                        "RTGS START TIME :- " + AppConfig.rtgsStartTime + " , RTGS END TIME :- " + AppConfig.rtgsEndTime);
            }

        }


        // One listener serves all four layouts and switches on the view id in onClick.
        internalLayout.setOnClickListener(this);
        neftLayout.setOnClickListener(this);
        rtgsLayout.setOnClickListener(this);
        impsLayout.setOnClickListener(this);


        return binding.getRoot();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every case checks in the same order: empty text, parse as a double, zero, the RTGS minimum
     * for RTGS only, then the terms checkbox; the first failed check shows a message and nothing
     * is sent. Only when all pass does a case set AppConfig.transferType, show the non-cancelable
     * dialog and start the chain.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_internal:
                // The trimmed text must be non-empty, so an amount of only spaces trims to "" and
                // gets "Please enter amount".
                if (!amountField.getText().toString().trim().equals("") && !amountField.getText().toString().trim().isEmpty()) {
                    try {
                        // Double.parseDouble throws NumberFormatException for text that is not a
                        // number, and the catch below turns that into "Please enter valid
                        // amount.".
                        double enteredAmount = Double.parseDouble(binding.etAmount.getText().toString().trim());
                        // Exactly zero is refused: "0.00" parses to 0.0 and gets "Please enter
                        // amount.", while "0.01" passes on to the checkbox test.
                        if (enteredAmount != 0.0) {

                            if (binding.cbFundTransferTandc.isChecked()) {
                                // transferType must be set before checkBalance runs, because the
                                // later steps read it from AppConfig rather than receiving it as
                                // an argument.
                                AppConfig.transferType = "INTERNAL";
                                progressHelper.setCancelable(false);
                                progressHelper.setMessage("Please wait. . ");
                                progressHelper.show();
                                checkBalance();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "Please Accept Terms And " +
                                        "Conditions To Complete Transaction", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "Please enter amount.", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
            // Same checks and messages as the internal case; only the stored transfer type
            // differs.
            case R.id.linear_neft:
                if (!amountField.getText().toString().trim().equals("") && !amountField.getText().toString().trim().isEmpty()) {
                    try {
                        double enteredAmount = Double.parseDouble(binding.etAmount.getText().toString().trim());
                        if (enteredAmount != 0.0) {

                            if (binding.cbFundTransferTandc.isChecked()) {

                                // "NEFT" later makes calcOnlineCharge send ArgPaytype "NEFT" and
                                // makes validateExternalTransfer take its NEFT bundle.
                                AppConfig.transferType = "NEFT";
                                progressHelper.setCancelable(false);
                                progressHelper.setMessage("Please wait. . ");
                                progressHelper.show();
                                checkBalance();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "Please Accept Terms And " +
                                        "Conditions To Complete Transaction", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "Please enter amount.", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
            // Same checks as NEFT plus a minimum amount; a zero amount here gets "Please enter
            // valid amount." instead of "Please enter amount.".
            case R.id.linear_rtgs:
                if (!amountField.getText().toString().trim().equals("") && !amountField.getText().toString().trim().isEmpty()) {
                    try {
                        double enteredAmount = Double.parseDouble(amountField.getText().toString().trim());
                        if (enteredAmount != 0.0) {
                            // Only values below 200000 fail this test: 199999.99 gets the alert,
                            // while 200000 itself goes on to the checkbox test.
                            if (!(enteredAmount < 200000)) {
                                if (binding.cbFundTransferTandc.isChecked()) {
                                    // "RTGS" makes calcOnlineCharge send ArgPaytype "RTGS", and
                                    // validateExternalTransfer's else branch is taken for it.
                                    AppConfig.transferType = "RTGS";
                                    progressHelper.setCancelable(false);
                                    progressHelper.setMessage("Please wait. . ");
                                    progressHelper.show();
                                    checkBalance();
                                } else {
                                    Toast toast = Toast.makeText(getActivity(), "Please Accept Terms And " +
                                            "Conditions To Complete Transaction", Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            } else {
                                AlertHelper.showMessage(getActivity(), "For RTGS transfer, amount should be greater than 2,00,000.");
                            }
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

            // IMPS adds a first step: checkImpsActive runs before checkBalance, and only a Status
            // "1" reply from it lets the chain continue.
            case R.id.linear_imps:
                if (!amountField.getText().toString().trim().equals("") && !amountField.getText().toString().trim().isEmpty()) {
                    try {
                        double enteredAmount = Double.parseDouble(binding.etAmount.getText().toString().trim());
                        if (enteredAmount != 0.0) {

                            if (binding.cbFundTransferTandc.isChecked()) {

                                // "IMPS" is what later sends checkBalance to calcImpsCharge
                                // instead of calcOnlineCharge.
                                AppConfig.transferType = "IMPS";
                                progressHelper.setCancelable(false);
                                progressHelper.setMessage("Please wait. . ");
                                progressHelper.show();
                                checkImpsActive();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "Please Accept Terms And " +
                                        "Conditions To Complete Transaction", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

            // Reached by any view id other than the four transfer layouts registered in
            // onCreateView.
            default:
                Toast toast = Toast.makeText(getActivity(), "Select any.", Toast.LENGTH_SHORT);
                toast.show();
                break;
        }
    }


    /**
     * Asks the server for the IMPS charge on the entered amount; it is called from checkBalance's
     * success path when transferType is "IMPS". The charge from the reply goes into
     * impsChargeAmount and validateImps then runs with the dialog shown again; every other outcome
     * dismisses the dialog and ends the chain.
     */
    public final void calcImpsCharge() {
        try {
            // A fresh reference number is made for each request, and the callback captures this
            // local to compare with the REQ_REF_NUM of the reply.
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "CalcIMPSTranCharge");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            // The amount is read from the field now, not taken from the value checked at the tap.
            paramJson.put("ArgAmount", binding.etAmount.getText().toString().trim());
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgTranType", "P2A");
            // putOpt skips only null values, and paramJson is never null here, so "parameter" is
            // always present in the request.
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the JSON with the AppConfig session values; the chain continues only from the
            // callback below, never from this method.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A transport failure ends the chain; this code only dismisses the
                            // dialog, and no next step is called.
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // Retrofit gives a null body for unsuccessful HTTP codes, so
                                // body.string() then throws and the catch shows "Something
                                // wrong!"; string() also consumes the body, so it is read just
                                // once.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                // The reply must be decrypted before JSON parsing; a failure to
                                // decrypt or to parse also lands in the catch below.
                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);

                                JSONObject json = new JSONObject(dataStr);
                                // getString throws when REQ_REF_NUM is missing, so such a reply is
                                // handled as an error by the catch rather than as a mismatch.
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // The reference check comes before the status check, so a
                                // mismatched response is refused whatever its Status. Any Status
                                // that is neither an expired session nor "1" is shown through
                                // ResponseMessage.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    progressHelper.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    progressHelper.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    // The loop keeps the CHARGE_AMT of the last array element:
                                    // entries with "5" and then "10" store "10". An empty array
                                    // leaves impsChargeAmount as it was, "" on the first run.
                                    JSONArray jsonArray = json.getJSONArray("ResponseJSON");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject subJson = jsonArray.getJSONObject(i);
                                        impsChargeAmount = subJson.getString("CHARGE_AMT");
                                    }

                                    // The dialog is dismissed and shown again with a new message
                                    // so that it stays up while validateImps runs.
                                    progressHelper.dismiss();
                                    progressHelper.setCancelable(false);
                                    progressHelper.setMessage("Please wait..");
                                    progressHelper.show();
                                    validateImps();
                                } else {
                                    progressHelper.dismiss();
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Dismissing here matters because an exception can be thrown
                                // before any branch has dismissed the dialog.
                                progressHelper.dismiss();
                                e.printStackTrace();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors while building or sending the request reach this catch; no message is
            // shown, and only the dialog is dismissed.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Asks for the NEFT or RTGS charge; it is reached from checkBalance for "OBA" payees whose
     * transferType is not "IMPS". It sends the IFSC from ifscField, stores the last CHARGE_AMT in
     * chargeAmount and hands that value straight to validateExternalTransfer.
     */
    public final void calcOnlineCharge() {
        try {
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "CalcOnlineTransactionCharge");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            // As in the other steps, the amount is taken from the field text at this point.
            paramJson.put("ArgAmount", amountField.getText().toString().trim());
            paramJson.put("ArgBeneIFSC", ifscField.getText().toString().trim());
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            // Only "NEFT" and "RTGS" set ArgPaytype; any other transferType sends the request
            // without that key.
            if (AppConfig.transferType.equals("NEFT")) {
                paramJson.put("ArgPaytype", "NEFT");
            } else if (AppConfig.transferType.equals("RTGS")) {
                paramJson.put("ArgPaytype", "RTGS");
            }
            paramJson.put("ArgIMEI", AppConfig.imei);
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Same sending pattern and session values as the other steps; the reply is handled in
            // the callback below.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure stops the chain here with only the dialog
                            // dismissed.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body or an unreadable reply throws and reaches the catch,
                                // which shows "Something wrong!".
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);

                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // A mismatched reference number is handled like an expired
                                // session, whatever Status the reply carries.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    progressHelper.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    progressHelper.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    // As in calcImpsCharge, the last element wins, and an empty
                                    // array keeps the earlier chargeAmount, which is then sent on
                                    // as the charge.
                                    JSONArray jsonArray = json.getJSONArray("ResponseJSON");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject subJson = jsonArray.getJSONObject(i);
                                        chargeAmount = subJson.getString("CHARGE_AMT");
                                    }

                                    progressHelper.dismiss();
                                    progressHelper.setCancelable(false);
                                    progressHelper.setMessage("Please wait..");
                                    progressHelper.show();
                                    // The charge goes in as an argument, so
                                    // validateExternalTransfer sends the value just parsed.
                                    validateExternalTransfer(chargeAmount);
                                } else {
                                    progressHelper.dismiss();
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // The dialog is still shown when an exception interrupts the
                                // success path, so it is dismissed here.
                                progressHelper.dismiss();
                                e.printStackTrace();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached only for errors while building or sending the request; the dialog is
            // dismissed and no message is shown.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }


    /**
     * First request for internal, NEFT and RTGS transfers and the second for IMPS; it sends the
     * entered amount with the account codes under CheckBalance. On Status "1" it picks the next
     * step: "YBA" goes to validateInternalTransfer, "OBA" with "IMPS" to calcImpsCharge, and any
     * other "OBA" transfer to calcOnlineCharge.
     */
    public final void checkBalance() {
        try {
            // A new reference number for this request; the one used by checkImpsActive is not
            // reused.
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "CheckBalance");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            // JSON keys are case-sensitive, so these lower-case spellings, such as Argacccode, are
            // sent exactly as written and differ from the ArgAccCode used by the charge requests.
            paramJson.put("Argacccode", AppConfig.accountCode);
            paramJson.put("Argbranchcode", AppConfig.branchCode);
            paramJson.put("Argactyp", AppConfig.accountType);
            paramJson.put("ArgAmount", amountField.getText().toString().trim());
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIMEI", AppConfig.imei);
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the request; the branch choice happens only after the reply arrives in the
            // callback.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A network failure ends the chain with the dialog dismissed and no
                            // next step.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body throws at string() and is handled by the catch.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);


                                // Dismissed before parsing, so each failure branch below only
                                // shows its message, and the success branch shows the dialog again
                                // before the next request.
                                progressHelper.dismiss();
                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    // The dialog is shown again here because it was dismissed
                                    // above, so it stays visible through the next request.
                                    progressHelper.setCancelable(false);
                                    progressHelper.setMessage("Processing. . ");
                                    progressHelper.show();

                                    // A payeeType other than "YBA" or "OBA" matches neither
                                    // branch, so no further request is sent.
                                    if (payeeType.equals("YBA")) {
                                        //Internal Transfer
                                        validateInternalTransfer();

                                    } else if (payeeType.equals("OBA")) {
                                        //External Transfer
                                        if (AppConfig.transferType.equals("IMPS")) {
                                            //check imps charge
                                            calcImpsCharge();

                                        } else {
                                            //check charges for NEFT / RTGS
                                            calcOnlineCharge();
                                        }
                                    }

                                } else {
                                    // Any Status that is neither an expired session nor "1" shows
                                    // the server's ResponseMessage and ends the chain.
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Parsing or decryption errors end up here with a generic message.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building or sending the request reach this catch.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Validates the IMPS transfer for this payee. On status "1" it opens TransferConfirmFragment
     * with TRANSFER_TYPE "IMPS" and impsChargeAmount as the charge.
     */
    public final void validateImps() {
        try {
            // A fresh reference number, compared in the callback with the REQ_REF_NUM of the
            // reply.
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "CheckIMPSValidation");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            // The payee's account number goes as ArgEcsAccCode and the saved payee id as
            // ArgBeneId; the charge from calcImpsCharge is not sent, only passed on in the bundle.
            paramJson.put("ArgEcsAccCode", accountNumber);
            paramJson.put("ArgAmount", amountField.getText().toString().trim());
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgBeneId", beneficiaryId);
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the validation request; TransferConfirmFragment opens only from the callback's
            // success branch.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure ends the chain with only the dialog dismissed.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body throws at string() and is caught below.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);


                                // Dismissed before parsing, so the confirm screen opens with no
                                // dialog showing.
                                progressHelper.dismiss();
                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // A reply whose reference number does not match is refused before
                                // its Status is read.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    // This bundle is how the preview values reach
                                    // TransferConfirmFragment. The IMPS bundle sends PAYEE_TYPE and
                                    // ArgPayType as empty strings.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("NICK_NAME", beneficiaryCode);
                                    bundle.putString("NAME", beneficiaryName);
                                    bundle.putString("TO_ACCOUNT", accountNumber);
                                    bundle.putString("FROM_ACCOUNT", fromAccountCode);
                                    bundle.putString("IFSC", ifscCode);
                                    bundle.putString("AMOUNT", amountField.getText().toString().trim());
                                    bundle.putString("REMARKS", remarksField.getText().toString().trim());
                                    bundle.putString("TRANSFER_TYPE", "IMPS");
                                    bundle.putString("PAYEE_TYPE", "");
                                    bundle.putString("CHARGE_AMOUNT", impsChargeAmount);
                                    bundle.putString("BENEFICIARY_ID", beneficiaryId);
                                    bundle.putString("ArgPayType", "");
                                    // ArgTAndC is read from the checkbox again here; onClick
                                    // starts the chain only when the box is checked.
                                    bundle.putString("ArgTAndC", binding.cbFundTransferTandc.isChecked() ? "Y" : "N");

                                    // Replaces this screen in R.id.frame_container with the
                                    // confirm screen; the chain ends here.
                                    AppConfig.replaceFragment(new TransferConfirmFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);


                                } else {
                                    // A Status other than "1" or an expired session shows the
                                    // server message and sends nothing more.
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Any exception while handling the reply shows "Something wrong!".
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only build or send errors reach here; the dialog is dismissed without a message.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * IMPS-only first step: sends the account and device values without the amount, and on Status
     * "1" shows the dialog again and calls checkBalance, which then routes to calcImpsCharge
     * because transferType is already "IMPS".
     */
    public final void checkImpsActive() {
        try {
            // A fresh reference number, compared with the one in the reply.
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "Check_IMPS_Active");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the request; checkBalance is called only from the success branch of the
            // callback.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure ends the IMPS chain before checkBalance is
                            // reached.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body throws at string() and lands in the catch below.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);


                                // Dismissed before parsing; only the success branch shows it
                                // again.
                                progressHelper.dismiss();
                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // A mismatched reference number is treated as an expired session
                                // and stops the chain.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    progressHelper.setCancelable(false);
                                    progressHelper.setMessage("Please wait..");
                                    progressHelper.show();
                                    // checkBalance makes its own new reference number, so the
                                    // reply to this request plays no part in its check.
                                    checkBalance();

                                } else {
                                    // Any other Status shows the server message, and the IMPS
                                    // chain stops before checkBalance.
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Decryption or parse errors end up here with a generic message.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors while building or sending the request reach this catch.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }


    /**
     * Last server check for NEFT and RTGS, called by calcOnlineCharge with the parsed charge. On
     * Status "1" it opens TransferConfirmFragment with payeeType, the charge and an ArgPayType of
     * "NEFT" or "RTGS".
     */
    public final void validateExternalTransfer(String charge) {
        try {
            // A fresh reference number for this request, separate from the one used by the charge
            // request.
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "ExternalTransferValidation");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgBrCode", AppConfig.branchCode);
            paramJson.put("ArgActyp", AppConfig.accountType);
            paramJson.put("ArgAccCode", AppConfig.accountCode);
            paramJson.put("ArgPayeeType", payeeType);
            paramJson.put("ArgAmount", amountField.getText().toString().trim());
            paramJson.put("ArgBeneId", beneficiaryId);
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIMEI", AppConfig.imei);
            // The charge parsed by calcOnlineCharge is sent back as ArgChargeAmt, so an empty
            // charge reply sends "" here.
            paramJson.put("ArgChargeAmt", charge);
            paramJson.put("ArgBeneId", beneficiaryId);
            // Any transferType other than "NEFT" is sent as "RTGS".
            paramJson.put("ArgPaytype", AppConfig.transferType.equals("NEFT") ? "NEFT" : "RTGS");
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the request; the confirm screen opens only from the callback's success branch.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure ends the chain with the dialog dismissed.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body throws at string() and is handled by the catch
                                // below.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);


                                // Dismissed before parsing, so no dialog remains when the confirm
                                // screen replaces this one.
                                progressHelper.dismiss();
                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // Reference numbers are compared before Status, so a mismatched
                                // reply never opens the confirm screen.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    // This test, like the ArgPaytype choice above, puts every type
                                    // other than "NEFT" in the else branch, whose bundle carries
                                    // ArgPayType "RTGS".
                                    if (AppConfig.transferType.equals("NEFT")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NICK_NAME", beneficiaryCode);
                                        bundle.putString("NAME", beneficiaryName);
                                        bundle.putString("TO_ACCOUNT", accountNumber);
                                        bundle.putString("FROM_ACCOUNT", fromAccountCode);
                                        bundle.putString("IFSC", ifscCode);
                                        bundle.putString("AMOUNT", amountField.getText().toString().trim());
                                        bundle.putString("REMARKS", remarksField.getText().toString().trim());
                                        bundle.putString("TRANSFER_TYPE", "NEFT");
                                        bundle.putString("PAYEE_TYPE", payeeType);
                                        bundle.putString("CHARGE_AMOUNT", charge);
                                        bundle.putString("BENEFICIARY_ID", beneficiaryId);
                                        bundle.putString("ArgPayType", "NEFT");
                                        bundle.putString("ArgTAndC", binding.cbFundTransferTandc.isChecked() ? "Y" : "N");
                                        // Opens the confirm screen in R.id.frame_container with
                                        // the NEFT values; nothing else is sent from this
                                        // fragment.
                                        AppConfig.replaceFragment(new TransferConfirmFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                                    } else {
                                        //RTGS
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NICK_NAME", beneficiaryCode);
                                        bundle.putString("NAME", beneficiaryName);
                                        bundle.putString("TO_ACCOUNT", accountNumber);
                                        bundle.putString("FROM_ACCOUNT", fromAccountCode);
                                        bundle.putString("IFSC", ifscCode);
                                        bundle.putString("AMOUNT", amountField.getText().toString().trim());
                                        bundle.putString("REMARKS", remarksField.getText().toString().trim());
                                        bundle.putString("TRANSFER_TYPE", "NEFT");
                                        bundle.putString("PAYEE_TYPE", payeeType);
                                        bundle.putString("CHARGE_AMOUNT", charge);
                                        bundle.putString("BENEFICIARY_ID", beneficiaryId);
                                        bundle.putString("ArgPayType", "RTGS");
                                        bundle.putString("ArgTAndC", binding.cbFundTransferTandc.isChecked() ? "Y" : "N");
                                        // Opens the confirm screen with the RTGS values; this ends
                                        // the chain for the RTGS path.
                                        AppConfig.replaceFragment(new TransferConfirmFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                                    }


                                } else {
                                    // Any other Status shows the server message and ends the
                                    // chain.
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Errors while decrypting or parsing the reply show a generic
                                // message.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors while building or sending the request reach here.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Last server check for "YBA" payees, called from checkBalance. It sends the from and to
     * accounts read from the text fields together with AppConfig.systemIp, and on Status "1" it
     * opens TransferConfirmFragment with TRANSFER_TYPE "INT"; no charge request runs on this path.
     */
    public final void validateInternalTransfer() {
        try {
            String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "InternalTransferValidation");
            json.put("REQ_REF_NUM", refNo);
            JSONObject paramJson = new JSONObject();
            paramJson.put("ArgPayeeType", payeeType);
            paramJson.put("ArgAmount", amountField.getText().toString().trim());
            // The from and to accounts come from field text, which onCreateView set to
            // FROM_ACC_CODE and ACC_NUMBER.
            paramJson.put("ArgFromAccountId", fromAccountField.getText().toString().trim());
            paramJson.put("Argacccode", AppConfig.accountCode);
            paramJson.put("Argbranchcode", AppConfig.branchCode);
            paramJson.put("Argactyp", AppConfig.accountType);
            paramJson.put("ArgToEcsacccode", toAccountField.getText().toString().trim());
            // ArgTerminalIp always goes empty; the only address sent is AppConfig.systemIp under
            // ArgSystemIp.
            paramJson.put("ArgTerminalIp", "");
            paramJson.put("ArgBankId", AppConfig.bankId);
            paramJson.put("ArgMobile", AppConfig.mobileNumber);
            paramJson.put("ArgIMEI", AppConfig.imei);
            paramJson.put("ArgSystemIp", AppConfig.systemIp);
            paramJson.put("ArgBeneId", beneficiaryId);
            json.putOpt("parameter", paramJson);
            String dataToSend = json.toString();
            Logger.log(dataToSend);

            // Sends the request; the confirm screen opens only from the callback's success branch.
            ApiClient.getInstance().sendRequest(getActivity(),
                    dataToSend,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure ends the internal chain with only the dialog
                            // dismissed.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // A null body throws at string() and lands in the catch below.
                                ResponseBody body = response.body();
                                String rawData = body.string();
                                Logger.log(rawData);

                                String dataStr = responseParser.decrypt(rawData);
                                Logger.log(dataStr);


                                // Dismissed before parsing, so each branch below runs with no
                                // dialog showing.
                                progressHelper.dismiss();
                                JSONObject json = new JSONObject(dataStr);
                                String resIsRef = json.getString("REQ_REF_NUM");
                                // A reply whose REQ_REF_NUM does not match this request's number
                                // is refused as an expired session.
                                if (AppConfig.isRefNumMismatch(resIsRef, refNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(json.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), json.getString("ResponseMessage"));
                                } else if (json.getString("Status").equals("1")) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("NICK_NAME", beneficiaryCode);
                                    bundle.putString("NAME", beneficiaryName);
                                    bundle.putString("TO_ACCOUNT", accountNumber);
                                    bundle.putString("FROM_ACCOUNT", fromAccountCode);
                                    bundle.putString("IFSC", ifscCode);
                                    bundle.putString("AMOUNT", amountField.getText().toString().trim());
                                    bundle.putString("REMARKS", remarksField.getText().toString().trim());
                                    bundle.putString("TRANSFER_TYPE", "INT");
                                    bundle.putString("PAYEE_TYPE", payeeType);
                                    // No charge step runs for internal transfers, so CHARGE_AMOUNT
                                    // is an empty string rather than a number, and ArgPayType is
                                    // empty as well.
                                    bundle.putString("CHARGE_AMOUNT", "");
                                    bundle.putString("BENEFICIARY_ID", beneficiaryId);
                                    bundle.putString("ArgPayType", "");
                                    bundle.putString("ArgTAndC", binding.cbFundTransferTandc.isChecked() ? "Y" : "N");
                                    // Replaces this screen with the confirm screen; the internal
                                    // chain ends here.
                                    AppConfig.replaceFragment(new TransferConfirmFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);

                                } else {
                                    // Any other Status shows the server message and nothing more
                                    // is sent.
                                    AlertHelper.showMessage(getActivity(), json.getString("ResponseMessage"));

                                }


                            } catch (Exception e) {
                                // Decryption or parse errors show the generic message.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors while building or sending the request reach this catch; the dialog is
            // dismissed without a message.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }


}
