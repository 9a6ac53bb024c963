/*
 * Runs the OTP confirmation step of a fund transfer on a single screen. onCreateView reads the
 * transfer details from the fragment arguments, fills read-only fields, decides whether a charge
 * is shown and requests an OTP at once through sendOtp; the resend link repeats that request.
 * Tapping verify runs Saripaar validation on the OTP field, and onValidationSucceeded passes
 * transferType to verifyOtp. verifyOtp checks the code with the server and, on Status "1", calls
 * one of submitInternalTransfer, submitP2aTransfer or submitExternalTransfer. Every request
 * carries a fresh reference number that its response must echo, and one shared LoadingDialog is
 * shown before each call and dismissed in its callback.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.events.OtpEvent;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentFinalTransferBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Confirms a transfer with an OTP. It shows the transfer details, sends an OTP on open, checks the
 * entered OTP, then submits an internal, P2A or external transfer by transferType. Success shows
 * TransferReceiptFragment; any other status shows FailedTransactionFragment.
 */
public class TransferConfirmFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Data-binding object for fragment_final_transfer. It is set only in onCreateView, and the
     * submit callbacks read receipt values straight from its fields, so every network callback
     * relies on onCreateView having run first.
     */
    public FragmentFinalTransferBinding binding;

    /**
     * Read-only display fields filled from the arguments in onCreateView. The submit methods read
     * the amount, remarks, accounts, IFSC and charge back from these fields, trimmed, and not from
     * the String fields below.
     */
    public CustomNonSelectableEditText nickNameField, nameField, toAccountField, fromAccountField, ifscField, amountField, remarksField, chargesAmountField;

    /**
     * Saripaar checks these annotations when validator.validate() runs. An empty field fails
     * NotEmpty, and fewer than seven characters fails Length; for example "12345" produces the "7
     * digit OTP required." message. Only a minimum is set, so eight or more characters pass.
     */
    @Length(min = 7, message = "7 digit OTP required.")
    @NotEmpty
    public CustomNonSelectableEditText otpField;

    /**
     * Resend link. Each tap shows the loading dialog and calls sendOtp again, which builds a new
     * request with its own new reference number.
     */
    public TextView resendView;

    /**
     * payeeType, payType, transferType and chargeAmount have equals called on them in onCreateView
     * and later methods, so each must be non-null once read from getArguments().
     */
    public String nickName = "", payeeName = "", toAccount = "", fromAccount = "", ifscCode = "", amount = "", remarks = "", transferType = "", payeeType = "", chargeAmount = "", beneficiaryId = "", payType = "";

    /**
     * Evaluates to "SBTransferConfirmFragment".
     */
    public static final String TAG = "SB" + TransferConfirmFragment.class.getSimpleName();
    /**
     * Shown by showErrorAndExit when a submit request fails in transport, throws while being built
     * or sent, or returns a response that cannot be read or parsed.
     */
    public static String defaultErrorMessage = "There Is Some Error. Please check with Bank Or Check Transactions before initiating a new transaction.";

    /**
     * Turns the encrypted response body into the JSON text that every callback parses. Each
     * callback logs the body both before and after this step.
     */
    public ResponseDecryptor responseHandler;
    /**
     * One dialog is shared by every request. Each network callback dismisses it, and verifyOtp
     * shows it again before starting a submit, so it stays up across the two calls.
     */
    public LoadingDialog progressDialog;
    /**
     * Created in onCreateView with this fragment as the listener, so validate() ends in either
     * onValidationSucceeded or onValidationFailed.
     */
    public Validator validator;

    /**
     * Disabled while an OTP send or OTP check is pending. It is enabled again once that response
     * body has been decrypted.
     */
    public Button verifyOtpButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.fragment_final_transfer,
                viewGroup,
                false);

        // Field references are copied from the binding before anything else uses them. sendOtp,
        // called at the end of this method, already touches verifyOtpButton.
        nickNameField = binding.etNickName;
        nameField = binding.etName;
        toAccountField = binding.etToAcc;
        fromAccountField = binding.etFrom;
        ifscField = binding.etBankIfscCode;
        amountField = binding.etAmount;
        remarksField = binding.etRemarks;
        otpField = binding.etOtpVerification;
        verifyOtpButton = binding.btnVerifyOtp;
        chargesAmountField = binding.etChargesAmount;

        resendView = binding.tvResend;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Verify Transaction");

        // A key missing from the arguments gives null. getArguments() itself must be non-null, so
        // the fragment has to be created with a Bundle set.
        nickName = getArguments().getString("NICK_NAME");
        payeeName = getArguments().getString("NAME");
        toAccount = getArguments().getString("TO_ACCOUNT");
        fromAccount = getArguments().getString("FROM_ACCOUNT");
        ifscCode = getArguments().getString("IFSC");
        amount = getArguments().getString("AMOUNT");
        remarks = getArguments().getString("REMARKS");
        transferType = getArguments().getString("TRANSFER_TYPE");
        payeeType = getArguments().getString("PAYEE_TYPE");
        chargeAmount = getArguments().getString("CHARGE_AMOUNT");
        beneficiaryId = getArguments().getString("BENEFICIARY_ID");
        // payType is read under "ArgPayType", while the other values use upper-case keys. The
        // caller must put each value in the Bundle under exactly these spellings.
        payType = getArguments().getString("ArgPayType");

        // The dialog and the decryptor are created per view, so a recreated view gets new
        // instances.
        progressDialog = new LoadingDialog(getActivity());
        responseHandler = new ResponseDecryptor();

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Only the display fields are filled here. The OTP field starts empty and is typed by the
        // user.
        nickNameField.setText(nickName);
        nameField.setText(payeeName);
        toAccountField.setText(toAccount);
        fromAccountField.setText(fromAccount);
        ifscField.setText(ifscCode);
        amountField.setText(amount);
        remarksField.setText(remarks);

        // Charge display rules, checked in order. Payee type "YBA" always hides the charge.
        // Otherwise payType NEFT or RTGS, or failing that transferType IMPS, shows chargeAmount
        // when it is non-empty, and every other combination hides it. Example: a payee type other
        // than YBA, payType "NEFT" and chargeAmount "5.90" show a visible field reading 5.90.
        if (payeeType.equals("YBA")) {
            chargesAmountField.setVisibility(View.GONE);
            // Clearing the text matters as well as hiding it. submitExternalTransfer sends this
            // field's text as ArgChargeAmt, so a hidden charge is sent as an empty string.
            chargesAmountField.setText("");
        } else {
            if (payType.equals("NEFT") || payType.equals("RTGS")) {
                if (chargeAmount.equals("")) {
                    chargesAmountField.setVisibility(View.GONE);
                    chargesAmountField.setText("");
                } else {
                    chargesAmountField.setVisibility(View.VISIBLE);
                    chargesAmountField.setText(chargeAmount);
                }
            } else {
                // Reached only when payType is neither NEFT nor RTGS. Here the charge depends on
                // transferType instead.
                if (transferType.equals("IMPS")) {
                    if (chargeAmount.equals("")) {
                        // binding.etChargesAmount is the same view as chargesAmountField, which
                        // was assigned from it above.
                        binding.etChargesAmount.setVisibility(View.GONE);
                        binding.etChargesAmount.setText("");
                    } else {
                        binding.etChargesAmount.setVisibility(View.VISIBLE);
                        binding.etChargesAmount.setText(chargeAmount);
                    }
                } else {
                    chargesAmountField.setVisibility(View.GONE);
                    chargesAmountField.setText("");
                }
            }
        }

        // Validation runs first. The OTP check is reached only through onValidationSucceeded.
        verifyOtpButton.setOnClickListener(view -> validator.validate());

        // The resend path repeats the dialog setup used on first open, because sendOtp does not
        // show the dialog itself.
        resendView.setOnClickListener(view -> {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..");
            progressDialog.show();
            sendOtp();
        });

        // The OTP is requested as soon as the view is built. sendOtp disables the verify button,
        // and its response enables it again.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();

        sendOtp();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an already-registered subscriber registers again, so every onStart must be
        // paired with the onStop that unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, the fragment does not receive OtpEvent posts made while it is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the typed OTP with CheckOTPCodeOpt and, if the server accepts it, starts the matching
     * submit. The parameter shadows the field of the same name, and onValidationSucceeded passes
     * the field's value. Each call makes its own reference number, which the callback captures to
     * match the reply.
     */
    public final void verifyOtp(String transferType) {
        // Disabled so a second verify cannot start while this one is pending. It is enabled again
        // after the response has been decrypted.
        verifyOtpButton.setEnabled(false);

        try {
            // refNum is final so that the anonymous callback can compare it with the REQ_REF_NUM
            // echoed in the response.
            final String refNum = AppConfig.generateRefNum();
            JSONObject data = new JSONObject();
            data.put("function", "CheckOTPCodeOpt");
            data.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            // The OTP is trimmed, so leading or trailing spaces typed by the user are not sent.
            params.put("ArgOtpCode", otpField.getText().toString().trim());
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgBrCode", AppConfig.branchCode);
            params.put("ArgActyp", AppConfig.accountType);
            params.put("ArgAccCode", AppConfig.accountCode);
            // Source codes: "INT" gives IT, "NEFT" gives ET, and every other value gives P2A.
            // Example: transferType "IMPS" sends P2A.
            params.put("ArgSource", transferType.equals("INT") ? "IT" : transferType.equals("NEFT") ? "ET" : "P2A");
            // The parameters travel as a nested object under "parameter". Every request in this
            // class uses this same shape.
            data.putOpt("parameter", params);

            String requestParams = data.toString();
            Logger.log(requestParams);

            // sendRequest sends the JSON together with the AppConfig session values. The result
            // comes back through the ApiCallback, and the base class's methods run before this
            // class's handling.
            ApiClient.getInstance().sendRequest(getActivity(), requestParams, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // After a transport failure only the dialog is dismissed here. The
                            // user stays on this screen and no submit is started.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            try {
                                // Retrofit gives a null body for non-2xx responses. In that case
                                // string() throws, and the catch below shows "Something wrong!".
                                String responseString = response.body().string();
                                Logger.log(responseString);

                                responseString = responseHandler.decrypt(responseString);
                                Logger.log(responseString);

                                // The dialog is dismissed before the status checks, so every early
                                // return leaves no dialog on screen. The Status "1" branch shows
                                // it again for the submit.
                                progressDialog.dismiss();
                                verifyOtpButton.setEnabled(true);
                                // getString throws JSONException when REQ_REF_NUM, Status or
                                // ResponseMessage is absent. That also lands in the catch below.
                                JSONObject responseJson = new JSONObject(responseString);
                                // Order of checks: the reference number first, then the session
                                // status, then Status "1", "5" or anything else. Reordering would
                                // let a response meant for another request trigger a transfer.
                                if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity());
                                    return;
                                }

                                if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    return;
                                }

                                // Status "1" means the server accepted the OTP.
                                if (responseJson.getString("Status").equals("1")) {
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait..");
                                    progressDialog.show();

                                    // Routing uses a different mapping from ArgSource above. "INT"
                                    // submits internally, "IMPS" submits P2A, and every other
                                    // value, NEFT and RTGS included, goes to
                                    // submitExternalTransfer.
                                    if (transferType.equals("INT")) {
                                        submitInternalTransfer();
                                    } else if (transferType.equals("IMPS")) {
                                        submitP2aTransfer();
                                    } else {
                                        submitExternalTransfer();
                                    }
                                } else if (responseJson.getString("Status").equals("5")) {
                                    // Status "5" shows a warning alert rather than a plain
                                    // message. The button was already re-enabled, so the user can
                                    // correct the OTP and verify again.
                                    AlertHelper.showWarningAlert(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                } else {
                                    // Any other status shows the server's ResponseMessage and
                                    // leaves this screen in place for another attempt.
                                    AlertHelper.showMessage(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(TransferConfirmFragment.this.getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building or sending the request reach here. Dismissing the
            // dialog keeps the screen from staying blocked.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Sends ExternalTransfer_NEW for NEFT, RTGS and any other type not handled by the internal or
     * P2A paths. ArgTAndC is read from getArguments() under the key "ArgTAndC", as in the other two submit
     * methods.
     */
    public final void submitExternalTransfer() {
        try {
            // A new reference number, separate from the one used for the OTP check.
            final String refNum = AppConfig.generateRefNum();
            JSONObject data = new JSONObject();
            data.put("function", "ExternalTransfer_NEW");
            data.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            params.put("ArgBrCode", AppConfig.branchCode);
            params.put("ArgActyp", AppConfig.accountType);
            params.put("ArgAccCode", AppConfig.accountCode);
            // The payee type comes from the arguments, while account details come from AppConfig.
            params.put("ArgPayeeType", payeeType);
            params.put("ArgAmount", amountField.getText().toString().trim());
            params.put("ArgBeneId", beneficiaryId);
            params.put("ArgRemarks", remarksField.getText().toString().trim());
            params.put("ArgBankId", AppConfig.bankId);
            // Sends whatever onCreateView left in the charge field: the charge text when it is
            // shown, or an empty string when it is hidden.
            params.put("ArgChargeAmt", chargesAmountField.getText().toString().trim());
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgBeneId", beneficiaryId);
            params.put("ArgPaytype", payType);
            // The OTP already checked by verifyOtp is sent again with the transfer itself, read
            // fresh from the field.
            params.put("ArgOTP", otpField.getText().toString().trim());
            params.put("ArgTAndC", getArguments().getString("ArgTAndC"));
            data.putOpt("parameter", params);

            String requestParams = data.toString();
            Logger.log(requestParams);

            ApiClient.getInstance().sendRequest(getActivity(), requestParams, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // Every transport failure on a transfer ends in showErrorAndExit. It
                            // shows defaultErrorMessage, which asks the user to check transactions
                            // before starting a new one, and then leaves this screen.
                            progressDialog.dismiss();

                            showErrorAndExit();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            try {
                                String responseString = response.body().string();
                                Logger.log(responseString);

                                responseString = responseHandler.decrypt(responseString);
                                Logger.log(responseString);

                                progressDialog.dismiss();
                                JSONObject responseJson = new JSONObject(responseString);
                                // Same check order as verifyOtp. A mismatched reference number
                                // shows session expiry without Status being read at all.
                                if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity());
                                    return;
                                }

                                if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    return;
                                }

                                // Only Status "1" builds a receipt. Every other status goes to the
                                // failure screen below.
                                if (responseJson.getString("Status").equals("1")) {
                                    Fragment fragment = new TransferReceiptFragment();
                                    Bundle args = new Bundle();

                                    // Receipt values are read from the displayed fields, trimmed,
                                    // and not from the argument Strings.
                                    args.putString("fromAcc", binding.etFrom.getText().toString().trim());
                                    args.putString("name", binding.etName.getText().toString().trim());
                                    args.putString("toAccNo", binding.etToAcc.getText().toString().trim());
                                    args.putString("amount", binding.etAmount.getText().toString().trim());
                                    args.putString("remark", binding.etRemarks.getText().toString().trim());
                                    // Example: payType "NEFT" gives the type text "FT(Fund
                                    // Transfer) NEFT".
                                    args.putString("type", "FT(Fund Transfer) " + payType.trim());

                                    // ResponseJSON must be an array here. An empty array gives an
                                    // empty invoice link, and a value that is not an array throws
                                    // into the catch.
                                    JSONArray responseArray = responseJson.getJSONArray("ResponseJSON");
                                    args.putString("TRAN_INVOICE_LINK", responseArray.length() > 0 ? responseArray.getJSONObject(0).getString("TRAN_INVOICE_LINK") : "");

                                    fragment.setArguments(args);
                                    // Replacing frame_container and adding the transaction to the
                                    // back stack lets Back return from the receipt to this screen.
                                    FragmentTransaction transaction = ((AppCompatActivity) TransferConfirmFragment.this.getActivity()).getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame_container, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                } else {
                                    // Any status other than "1" shows FailedTransactionFragment
                                    // with the server's ResponseMessage passed through
                                    // AppConfig.replaceFragment.
                                    Bundle args = new Bundle();
                                    args.putString("ResponseMessage", responseJson.getString("ResponseMessage"));
                                    Fragment fragment = new FailedTransactionFragment();
                                    AppConfig.replaceFragment(fragment, TransferConfirmFragment.this.getActivity().getSupportFragmentManager(), R.id.frame_container, true, args);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                // A body that cannot be read, decrypted or parsed is handled like
                                // a transport failure.
                                showErrorAndExit();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            // Reached if building or sending the request throws, before any response exists.
            showErrorAndExit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtpFromCallBack(OtpEvent event) {
        throw null;
    }

    /**
     * Submits InternalTransfer_NEW. Unlike the other two submits, it takes the from and to
     * accounts from the display fields and sends no branch, account type or account code from
     * AppConfig.
     */
    public final void submitInternalTransfer() {
        try {
            final String refNum = AppConfig.generateRefNum();
            JSONObject data = new JSONObject();
            data.put("function", "InternalTransfer_NEW");
            data.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            params.put("ArgPayeeType", payeeType);
            params.put("ArgAmount", amountField.getText().toString().trim());
            params.put("ArgFromAccountId", fromAccountField.getText().toString().trim());
            params.put("ArgToEcsacccode", toAccountField.getText().toString().trim());
            // Terminal and system IP are both sent as empty strings.
            params.put("ArgTerminalIp", "");
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgSystemIp", "");
            params.put("ArgBeneId", beneficiaryId);
            params.put("ArgOTP", otpField.getText().toString().trim());
            params.put("ArgTAndC", getArguments().getString("ArgTAndC"));
            data.putOpt("parameter", params);

            String requestParams = data.toString();
            Logger.log(requestParams);

            ApiClient.getInstance().sendRequest(getActivity(), requestParams, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();

                            // Same handling as the external path: dismiss, then show the default
                            // message and clear the back stack.
                            showErrorAndExit();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseString = response.body().string();
                                Logger.log(responseString);

                                responseString = responseHandler.decrypt(responseString);
                                Logger.log(responseString);

                                progressDialog.dismiss();
                                JSONObject responseJson = new JSONObject(responseString);
                                // Same reference-number and session checks, in the same order, as
                                // the other callbacks.
                                if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity());
                                    return;
                                }

                                if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    return;
                                }

                                if (responseJson.getString("Status").equals("1")) {
                                    Fragment fragment = new TransferReceiptFragment();
                                    Bundle args = new Bundle();

                                    args.putString("fromAcc", binding.etFrom.getText().toString().trim());
                                    args.putString("name", binding.etName.getText().toString().trim());
                                    args.putString("toAccNo", binding.etToAcc.getText().toString().trim());
                                    args.putString("amount", binding.etAmount.getText().toString().trim());
                                    args.putString("remark", binding.etRemarks.getText().toString().trim());
                                    // The receipt type is the fixed text "InternalTransfer".
                                    args.putString("type", "InternalTransfer");

                                    // Same array handling as the external path: the first
                                    // element's TRAN_INVOICE_LINK, or an empty string when the
                                    // array is empty.
                                    JSONArray resposneArray = responseJson.getJSONArray("ResponseJSON");
                                    args.putString("TRAN_INVOICE_LINK", resposneArray.length() > 0 ? resposneArray.getJSONObject(0).getString("TRAN_INVOICE_LINK") : "");

                                    fragment.setArguments(args);
                                    FragmentTransaction transaction = ((AppCompatActivity) TransferConfirmFragment.this.getActivity()).getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame_container, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                } else {
                                    // Any status other than "1" opens the failure screen with the
                                    // server's ResponseMessage.
                                    Bundle args = new Bundle();
                                    args.putString("ResponseMessage", responseJson.getString("ResponseMessage"));
                                    Fragment fragment = new FailedTransactionFragment();
                                    AppConfig.replaceFragment(fragment, TransferConfirmFragment.this.getActivity().getSupportFragmentManager(), R.id.frame_container, true, args);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                // Parse or decrypt failures end in showErrorAndExit, as in the
                                // other submits.
                                showErrorAndExit();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            showErrorAndExit();
        }
    }

    /**
     * Submits P2AFundTransfer_NEW, reached for transferType "IMPS". The beneficiary is identified
     * by the account number and IFSC read from the display fields, plus beneficiaryId.
     */
    public final void submitP2aTransfer() {
        try {
            final String refNum = AppConfig.generateRefNum();
            JSONObject data = new JSONObject();
            data.put("function", "P2AFundTransfer_NEW");
            data.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgBrCode", AppConfig.branchCode);
            params.put("ArgActyp", AppConfig.accountType);
            params.put("ArgAccCode", AppConfig.accountCode);
            params.put("ArgBeneAccNo", toAccountField.getText().toString().trim());
            params.put("ArgBeneIFSC", ifscField.getText().toString().trim());
            params.put("ArgAmount", amountField.getText().toString().trim());
            params.put("ArgRemark", remarksField.getText().toString().trim());
            params.put("ArgOTP", otpField.getText().toString().trim());
            params.put("ArgBeneId", beneficiaryId);
            params.put("ArgTAndC", getArguments().getString("ArgTAndC"));
            data.putOpt("parameter", params);

            String requestParams = data.toString();
            Logger.log(requestParams);

            ApiClient.getInstance().sendRequest(getActivity(), requestParams, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();

                            // Transport failure shows the default message and clears the back
                            // stack.
                            showErrorAndExit();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            try {
                                String responseString = response.body().string();
                                Logger.log(responseString);

                                responseString = responseHandler.decrypt(responseString);
                                Logger.log(responseString);

                                progressDialog.dismiss();
                                JSONObject responseJson = new JSONObject(responseString);
                                // Same reference-number and session checks as the other callbacks.
                                if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity());
                                    return;
                                }

                                if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    return;
                                }

                                if (responseJson.getString("Status").equals("1")) {
                                    // Here ResponseJSON is a JSON string, not an array. It parses
                                    // to an object whose XML value is itself JSON text holding
                                    // ActCode, TransRefNo and an optional TRAN_INVOICE_LINK.
                                    String jsonResponse = responseJson.getString("ResponseJSON");
                                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                                    String jsonResponse1 = jsonObject1.getString("XML");
                                    JSONObject jsonObject2 = new JSONObject(jsonResponse1);
                                    String actCode = jsonObject2.getString("ActCode");
                                    // The value is not used, but getString throws when TransRefNo
                                    // is missing. That sends the flow to the catch and on to
                                    // showErrorAndExit.
                                    jsonObject2.getString("TransRefNo");
                                    // A P2A transfer counts as successful only when the outer
                                    // Status is "1" and the inner ActCode is "000". Any other
                                    // ActCode shows FailedTransactionFragment with the outer
                                    // ResponseMessage.
                                    if (actCode.equals("000")) {

                                        // Here the invoice link is optional and defaults to an
                                        // empty string. It is checked with has, so a missing key
                                        // does not throw.
                                        String invoiceLink = "";
                                        if(jsonObject2.has("TRAN_INVOICE_LINK")){
                                            invoiceLink = jsonObject2.getString("TRAN_INVOICE_LINK");
                                        }

                                        Fragment fragment1 = new TransferReceiptFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("name", binding.etName.getText().toString().trim());
                                        bundle1.putString("fromAcc", binding.etFrom.getText().toString().trim());
                                        bundle1.putString("toAccNo", binding.etToAcc.getText().toString().trim());
                                        bundle1.putString("amount", binding.etAmount.getText().toString().trim());
                                        bundle1.putString("remark", binding.etRemarks.getText().toString().trim());
                                        // The receipt type is the fixed text "FT(Fund Transfer)
                                        // P2A".
                                        bundle1.putString("type", "FT(Fund Transfer) P2A");
                                        bundle1.putString("TRAN_INVOICE_LINK", invoiceLink);
                                        fragment1.setArguments(bundle1);

                                        FragmentTransaction transaction1 = ((AppCompatActivity) TransferConfirmFragment.this.getActivity()).getSupportFragmentManager().beginTransaction();
                                        transaction1.replace(R.id.frame_container, fragment1);
                                        transaction1.addToBackStack(null);
                                        transaction1.commit();

                                    } else {
                                        Bundle args = new Bundle();
                                        args.putString("ResponseMessage", responseJson.getString("ResponseMessage"));
                                        Fragment fragment1 = new FailedTransactionFragment();
                                        AppConfig.replaceFragment(fragment1, TransferConfirmFragment.this.getActivity().getSupportFragmentManager(), R.id.frame_container, true, args);
                                    }

                                } else {
                                    // When the outer Status is not "1", the nested response is not
                                    // parsed at all.
                                    Bundle args = new Bundle();
                                    args.putString("ResponseMessage", responseJson.getString("ResponseMessage"));
                                    Fragment fragment1 = new FailedTransactionFragment();
                                    AppConfig.replaceFragment(fragment1, TransferConfirmFragment.this.getActivity().getSupportFragmentManager(), R.id.frame_container, true, args);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                // Any parse failure in the nested JSON also lands here.
                                showErrorAndExit();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            showErrorAndExit();
        }
    }

    /**
     * Asks the server to send an OTP through SendOTPCode. Both callers, onCreateView and the
     * resend link, show the dialog first. The response is only reported through an alert, and
     * nothing from it is kept.
     */
    public final void sendOtp() {
        // Verify stays disabled until the send completes, so no OTP check can start while the send
        // is pending.
        verifyOtpButton.setEnabled(false);

        try {
            final String refNum = AppConfig.generateRefNum();
            JSONObject data = new JSONObject();
            data.put("function", "SendOTPCode");
            data.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            params.put("ArgMobile", AppConfig.mobileNumber);
            // This request spells its account keys in lower case, unlike the other requests in
            // this class, and sends them exactly as written.
            params.put("Argacccode", AppConfig.accountCode);
            params.put("Argbranchcode", AppConfig.branchCode);
            params.put("Argactyp", AppConfig.accountType);
            params.put("ArgBankId", AppConfig.bankId);

            // Here the OTP source comes from AppConfig.transferType rather than this fragment's
            // transferType: "IMPS" gives P2A, "INTERNAL" gives IT, and "NEFT" or "RTGS" gives ET.
            // Any other mode leaves ArgSource out of the request.
            if (AppConfig.transferType.equals("IMPS")) {
                params.put("ArgSource", "P2A");
            } else if (AppConfig.transferType.equals("INTERNAL")) {
                params.put("ArgSource", "IT");
            } else if (AppConfig.transferType.equals("NEFT") || AppConfig.transferType.equals("RTGS")) {
                params.put("ArgSource", "ET");
            }

            params.put("ArgIMEI", AppConfig.imei);
            data.putOpt("parameter", params);

            String requestParams = data.toString();
            Logger.log(requestParams);

            ApiClient.getInstance().sendRequest(getActivity(), requestParams, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // Apart from the base callback's handling, only the dialog is
                            // dismissed here.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            try {
                                String responseString = response.body().string();
                                Logger.log(responseString);

                                responseString = responseHandler.decrypt(responseString);
                                Logger.log(responseString);

                                // Re-enabled before the checks, so the button is usable even when
                                // the reply reports an error or an expired session.
                                verifyOtpButton.setEnabled(true);
                                JSONObject responseJson = new JSONObject(responseString);
                                // Unlike verifyOtp, this callback dismisses the dialog inside each
                                // branch rather than once before the checks.
                                if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), refNum)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity());
                                    return;
                                }

                                if (AppConfig.isSessionExpired(responseJson.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    return;
                                }

                                // Both branches show the server's ResponseMessage. The status
                                // matters here only for the session checks above.
                                if (responseJson.getString("Status").equals("1")) {
                                    AlertHelper.showMessage(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    progressDialog.dismiss();
                                } else {
                                    AlertHelper.showMessage(TransferConfirmFragment.this.getActivity(),responseJson.getString("ResponseMessage"));
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A body that cannot be read or parsed shows "Something wrong!"
                                // and leaves the user on this screen to resend.
                                progressDialog.dismiss();
                                AlertHelper.showMessage(TransferConfirmFragment.this.getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Walks the back-stack indexes of the parent fragment manager and requests an inclusive pop by
     * each entry's id. An inclusive pop of an entry removes that entry and everything added after
     * it.
     */
    public final void popAllFragments() {
        FragmentManager fm = getParentFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Used by all three submit paths when a transfer response could not be read. It shows
     * defaultErrorMessage and then clears the back stack through popAllFragments.
     */
    public final void showErrorAndExit() {
        AlertHelper.showMessage(getActivity(),defaultErrorMessage);
        popAllFragments();
    }

    /**
     * Saripaar reports the failing views. Each error is shown on its view, as a field error when
     * the view is an EditText and as a long Toast otherwise.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // getCollatedErrorMessage joins the messages of the rules that failed on that view.
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs only when the OTP passed both annotated rules.
     */
    @Override
    public void onValidationSucceeded() {
        // The dialog stays up through the OTP check and, when the OTP is accepted, through the
        // submit that follows.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Verify OTP..");
        progressDialog.show();

        if (transferType.equals("INT")) {
            transferType = "INT";
        } else if (transferType.equals("IMPS")) {
            transferType = "IMPS";
        } else if (transferType.equals("NEFT")) {
            transferType = "NEFT";
        }

        // verifyOtp receives the current value of the transferType field.
        verifyOtp(transferType);
    }
}
