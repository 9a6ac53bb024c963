/*
 * Runs the confirmation step of a mobile-number-and-MMID (P2P) IMPS transfer. It shows the details
 * passed in its arguments and fetches the transfer charge when the view is built. Submitting runs
 * a strict chain of encrypted requests: checkImpsActive, then checkBalance, then sendOtpCode, then
 * the PIN verification screen, then submitP2PTransfer with the OTP it returns, and finally a
 * receipt or failure fragment. Each step is started from the previous step's success callback. The
 * single loadingDialog is shared by every step: each step's callback dismisses it, so it is shown
 * again before the next request is sent.
 */
package app.payee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.ExtraActivity;
import in.co.dravelin.mobileapp.activity.PINVerificationActivity;
import in.co.dravelin.mobileapp.databinding.FragmentPreviewImpsTransferBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;

/**
 * Only the submit button is routed through onClick. The terms link has its own anonymous listener.
 */
public class ImpsPreviewFragment extends Fragment implements View.OnClickListener {
    public final static String TAG = "SB"+ImpsPreviewFragment.class.getSimpleName();
    public FragmentPreviewImpsTransferBinding binding;
    public LoadingDialog loadingDialog;
    public ResponseDecryptor responseDecryptor;
    /**
     * Shown only by showErrorAndPopBack, which runs on submitP2PTransfer's network, parse and
     * build failures. On those paths the transfer's outcome is unknown, so the text asks the user
     * to check transactions before retrying.
     */
    public static String DEFAULT_ERROR_MESSAGE = "There Is Some Error. Please check with Bank Or Check Transactions before initiating a new transaction.";


    /**
     * Filled from the fragment arguments in onCreateView, except chargesAmount, which
     * fetchTransferCharges sets. The requests themselves read the beneficiary details from the
     * views. mmid and beneficiaryName are reused only to fill the receipt bundle.
     */
    public String fromAccount = "", toAccount = "", mobileNumber = "", mmid = "", amount = "", remarks = "", beneficiaryName = "",chargesAmount = "";

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Every later method reads or writes this binding, so onCreateView must have run before
        // any request or click handler.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_imps_transfer, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Preview IMPS Transfer");

        // Opening the terms page does not tick the checkbox. onClick still refuses to submit until
        // the user checks it.
        binding.tvFundTransferTandc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), ExtraActivity.class);
                // The terms page is opened by passing the terms URL under the "URL" extra to
                // ExtraActivity.
                intent.putExtra("URL", AppConfig.tcUrlTran);
                startActivity(intent);
            }
        });

        // The opening fragment must pass these keys. getArguments() returning null would throw
        // here. A missing key yields null, which is then shown and, for amount, sent to the charge
        // request.
        fromAccount = getArguments().getString("fromAcc");
        mobileNumber = getArguments().getString("mobile");
        mmid = getArguments().getString("mmid");
        amount = getArguments().getString("amount");
        remarks = getArguments().getString("remarks");
        beneficiaryName = getArguments().getString("name");

        // Created once per view and reused by all five requests. Each step re-shows it with its
        // own message before calling the next method.
        loadingDialog = new LoadingDialog(getActivity());
        responseDecryptor = new ResponseDecryptor();

        binding.etFromAccImps.setText(fromAccount);
        binding.etMobileNumberPreview.setText(mobileNumber);
        binding.etMmidPreview.setText(mmid);
        binding.etAmountImps.setText(amount);
        binding.etRemarksImps.setText(remarks);
        // The submit click starts the request chain in onClick. Nothing is sent to the server for
        // the transfer until then.
        binding.btnImpsPreviewSubmit.setOnClickListener(this);

        // The charge row starts hidden and is revealed only when fetchTransferCharges receives a
        // non-empty CHARGE_AMT.
        binding.inputChargesAmount.setVisibility(View.GONE);

        // The dialog is shown before fetchTransferCharges because its callbacks and catch blocks
        // dismiss it. Making it non-cancelable keeps the user from touching the form while the
        // charge is loading.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Please wait. . ");
        loadingDialog.show();
        fetchTransferCharges();

        return binding.getRoot();
    }

    /**
     * Asks the server for the IMPS charge on the amount from the arguments, not the view, with
     * transfer type P2P. The reply is decrypted, parsed, and checked against the request's own
     * reference and the session status, and then the charge is displayed. The outer catch only
     * covers building the JSON request, and it closes the dialog that onCreateView opened.
     */
    public final void fetchTransferCharges() {
        try {
            // A fresh reference per call, captured as final so the callback can compare it with
            // the REQ_REF_NUM echoed in the response.
            final String requestRef = AppConfig.generateRefNum();
            final JSONObject requestBody = new JSONObject();
            requestBody.put("function", "CalcIMPSTranCharge");
            requestBody.put("REQ_REF_NUM", requestRef);

            final JSONObject parameter = new JSONObject();
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            parameter.put("ArgAmount", amount);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgTranType", "P2P");
            requestBody.putOpt("parameter", parameter);

            final String jsonRequest = requestBody.toString();
            Logger.log(jsonRequest);

            // The request and all session values from AppConfig go to ApiClient. The callback runs
            // later, after this method has returned. Each override calls the ApiCallback super
            // method first and then does its own handling.
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonRequest,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a transport failure, this override only closes the dialog. The
                            // charge row stays hidden, and submitting is still possible.
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // Retrofit returns a null body for non-2xx responses. The
                                // NullPointerException is caught below, along with JSONException
                                // from any missing key, and both dismiss the dialog and alert the user.
                                final String body = response.body().string();
                                Logger.log(body);

                                final String responseBody = responseDecryptor.decrypt(body);
                                Logger.log(responseBody);
                                final JSONObject responseJSON = new JSONObject(responseBody);
                                // Dismissed before the reference and session checks, so each early
                                // return below leaves the dialog closed.
                                loadingDialog.dismiss();

                                // Every request carries a fresh REQ_REF_NUM, and the reference
                                // echoed in the response is compared with it. When isRefNumMismatch
                                // holds, only the session alert is shown and nothing else from
                                // this response is used.
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), requestRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                    return;
                                }
                                // The session check runs only after the reference matched. Either
                                // check ends the handling, and no charge is shown.
                                if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    return;
                                }

                                if (responseJSON.getString("Status").equals("1")) {

                                    JSONArray array = responseJSON.getJSONArray("ResponseJSON");
                                    // Each element overwrites chargesAmount and the charge row, so
                                    // the last element decides what is shown. For
                                    // [{"CHARGE_AMT":"5.00"},{"CHARGE_AMT":""}] the row ends
                                    // hidden with chargesAmount "". An empty array leaves the row
                                    // hidden from onCreateView. An element without CHARGE_AMT
                                    // throws into the catch below.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject chargesData = array.getJSONObject(i);
                                        chargesAmount = chargesData.getString("CHARGE_AMT");

                                        // Only show the charges field when a charge is returned
                                        if (!TextUtils.isEmpty(chargesAmount)) {
                                            binding.inputChargesAmount.setVisibility(View.VISIBLE);
                                            binding.etChargesAmount.setText(chargesAmount);
                                        } else {
                                            binding.inputChargesAmount.setVisibility(View.GONE);
                                            binding.etChargesAmount.setText("");
                                        }
                                    }
                                    loadingDialog.dismiss();
                                } else {
                                    loadingDialog.dismiss();
                                    // Any status other than "1" shows the server's
                                    // ResponseMessage. The form stays usable.
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                // Reached on a null body, a decrypt failure, malformed JSON or a
                                // missing key. The user gets a generic alert instead of the server
                                // text.
                                loadingDialog.dismiss();
                                e.printStackTrace();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Second step of the submit chain, called only from checkImpsActive's success branch with the
     * dialog already showing. It sends the trimmed amount from the amount view for a CheckBalance
     * request. Status "1" leads on to sendOtpCode, and any other status ends the chain with the
     * server's message.
     */
    public final void checkBalance() {
        try {
            final String requestRef = AppConfig.generateRefNum();
            final JSONObject requestBody = new JSONObject();
            requestBody.put("function", "CheckBalance");
            requestBody.put("REQ_REF_NUM", requestRef);

            final JSONObject parameter = new JSONObject();
            parameter.put("Argacccode", AppConfig.accountCode);
            parameter.put("Argbranchcode", AppConfig.branchCode);
            parameter.put("Argactyp", AppConfig.accountType);
            // The amount comes from the view, as in submitP2PTransfer, while fetchTransferCharges
            // used the argument value.
            parameter.put("ArgAmount", binding.etAmountImps.getText().toString().trim());
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            requestBody.putOpt("parameter", parameter);
            final String jsonRequest = requestBody.toString();
            Logger.log(jsonRequest);
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonRequest,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                final String body = response.body().string();
                                Logger.log(body);

                                final String responseBody = responseDecryptor.decrypt(body);
                                Logger.log(responseBody);

                                // Closed before parsing so that every exit path, including the
                                // reference and session checks, leaves no spinner. The success
                                // branch opens it again.
                                loadingDialog.dismiss();

                                final JSONObject responseJSON = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), requestRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                    return;
                                }
                                if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    return;
                                }
                                if (responseJSON.getString("Status").equals("1")) {
                                    // Re-shown with a new message because it was dismissed above.
                                    // sendOtpCode's callback closes it again.
                                    loadingDialog.setCancelable(false);
                                    loadingDialog.setMessage("Sending OTP Code. . ");
                                    loadingDialog.show();
                                    sendOtpCode();
                                } else {
                                    // A non-"1" status stops the chain here, so no OTP is sent.
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * First server call after a valid submit click. It asks whether IMPS is active for the
     * logged-in account. Only status "1" continues to checkBalance, and any other status shows the
     * server's message and stops. Like the other steps, it expects onClick to have shown the
     * dialog.
     */
    public final void checkImpsActive() {
        try {
            final String requestRef = AppConfig.generateRefNum();
            final JSONObject requestBody = new JSONObject();
            requestBody.put("function", "Check_IMPS_Active");
            requestBody.put("REQ_REF_NUM", requestRef);

            final JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            requestBody.putOpt("parameter", parameter);

            final String jsonRequest = requestBody.toString();
            Logger.log(jsonRequest);
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonRequest,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                final String body = response.body().string();
                                Logger.log(body);

                                final String responseBody = responseDecryptor.decrypt(body);
                                Logger.log(responseBody);

                                // Dismissed before the reference and session checks, for the same
                                // reason as in the other callbacks.
                                loadingDialog.dismiss();

                                final JSONObject responseJSON = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), requestRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                    return;
                                }
                                if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    return;
                                }
                                if (responseJSON.getString("Status").equals("1")) {
                                    // Shown again because checkBalance's callback is responsible
                                    // for dismissing it.
                                    loadingDialog.setCancelable(false);
                                    loadingDialog.setMessage("Please wait. . ");
                                    loadingDialog.show();
                                    checkBalance();
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Final step, run from onActivityResult once the PIN screen has reported a verified OTP. It
     * sends the beneficiary mobile, MMID, amount and remarks from the views, the OTP passed in,
     * and AppConfig.beneficiaryId. Unlike the earlier steps, its network, parse and build failures
     * all call showErrorAndPopBack. Server-side rejections go to FailedTransactionFragment.
     */
    public final void submitP2PTransfer(String _otp) {
        try {
            final String requestRef = AppConfig.generateRefNum();
            final JSONObject requestBody = new JSONObject();
            requestBody.put("function", "P2PFundTransfer_NEW");
            requestBody.put("REQ_REF_NUM", requestRef);

            final JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            parameter.put("ArgBeneMobile", binding.etMobileNumberPreview.getText().toString().trim());
            parameter.put("ArgBeneMMID", binding.etMmidPreview.getText().toString().trim());
            parameter.put("ArgAmount", binding.etAmountImps.getText().toString().trim());
            parameter.put("ArgRemark", binding.etRemarksImps.getText().toString().trim());
            parameter.put("ArgOTP", _otp);
            parameter.put("ArgBeneId", AppConfig.beneficiaryId);
            // onClick refuses to start the chain unless the box is checked, so this normally sends
            // "Y". The box's state is still read again at send time.
            parameter.put("ArgTAndC",binding.cbFundTransferTandc.isChecked() ? "Y" : "N");
            requestBody.putOpt("parameter", parameter);

            final String jsonRequest = requestBody.toString();
            Logger.log(jsonRequest);
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonRequest,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                            // A transport failure here leaves the transfer's outcome unknown. The
                            // default message is shown and the back stack is cleared.
                            showErrorAndPopBack();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                final String body = response.body().string();
                                Logger.log(body);

                                final String responseBody = responseDecryptor.decrypt(body);
                                Logger.log(responseBody);

                                // Dismissed before parsing so the receipt, failure-fragment and
                                // session-alert paths all start with no spinner.
                                loadingDialog.dismiss();

                                final JSONObject responseJSON = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), requestRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                    return;
                                }
                                if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    return;
                                }

                                if (responseJSON.getString("Status").equals("1")) {
                                    // The transfer result is a JSON string nested under "XML"
                                    String _resp = responseJSON.getString("ResponseJSON");
                                    JSONObject respObj = new JSONObject(_resp);
                                    String xmlObj = respObj.getString("XML");
                                    JSONObject jObj = new JSONObject(xmlObj);
                                    // Only ActCode "000" counts as success. Any other code goes to
                                    // FailedTransactionFragment with ActCodeDesc when present,
                                    // otherwise "Transaction fail". A missing ActCode or XML key
                                    // throws into the catch, which takes the showErrorAndPopBack
                                    // path.
                                    if (jObj.getString("ActCode").equals("000")) {
                                        // The invoice link is optional. An empty string is passed
                                        // when the key is absent, so the receipt always receives
                                        // the key.
                                        String tran_invoice_link = jObj.has("TRAN_INVOICE_LINK") ? jObj.getString("TRAN_INVOICE_LINK") : "";
                                        // In the receipt bundle, "toAccNo" carries the MMID and
                                        // "name" carries the beneficiary name, both from the
                                        // arguments. The account, amount and remark values are
                                        // read from the views.
                                        Fragment fragment = new TransferReceiptFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromAcc", binding.etFromAccImps.getText().toString().trim());
                                        bundle.putString("name", beneficiaryName);
                                        bundle.putString("toAccNo", mmid);
                                        bundle.putString("amount", binding.etAmountImps.getText().toString().trim());
                                        bundle.putString("remark", binding.etRemarksImps.getText().toString().trim());
                                        bundle.putString("type", "FT(Fund Transfer) P2P");
                                        bundle.putString("TRAN_INVOICE_LINK", tran_invoice_link);
                                        fragment.setArguments(bundle);
                                        // Replaces the content of frame_container and adds the
                                        // change to the back stack, so pressing back from the
                                        // receipt returns to this screen.
                                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();

                                    } else {
                                        String responseMessage = "Transaction fail";
                                        if(jObj.has("ActCodeDesc"))
                                            responseMessage = jObj.getString("ActCodeDesc");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ResponseMessage", responseMessage);
                                        AppConfig.replaceFragment(new FailedTransactionFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                                    }
                                } else {
                                    // A non-"1" status on the transfer itself is shown as a failed
                                    // transaction with the server's message, not as a plain alert
                                    // as in the earlier steps.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ResponseMessage", responseJSON.getString("ResponseMessage"));
                                    AppConfig.replaceFragment(new FailedTransactionFragment(), getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                                }
                            } catch (Exception e) {
                                // Reached on a null body, a decrypt failure or bad nesting in the
                                // response. Because the transfer may or may not have run, the user
                                // is told to check transactions and the back stack is cleared.
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                showErrorAndPopBack();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only JSON building errors land here. This happens before anything is sent.
            e.printStackTrace();
            loadingDialog.dismiss();
            showErrorAndPopBack();
        }
    }

    /**
     * Third step, called from checkBalance's success branch with the dialog showing "Sending OTP
     * Code". It requests an OTP tagged with source P2P. On status "1" it opens
     * PINVerificationActivity with the same source, and the result comes back through
     * onActivityResult. Any other status shows the server's message and stops the chain.
     */
    public final void sendOtpCode() {
        try {
            final String requestRef = AppConfig.generateRefNum();
            final JSONObject requestBody = new JSONObject();
            requestBody.put("function", "SendOTPCode");
            requestBody.put("REQ_REF_NUM", requestRef);

            final JSONObject parameter = new JSONObject();
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("Argacccode", AppConfig.accountCode);
            parameter.put("Argbranchcode", AppConfig.branchCode);
            parameter.put("Argactyp", AppConfig.accountType);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgSource", "P2P");
            requestBody.putOpt("parameter", parameter);

            final String jsonRequest = requestBody.toString();
            Logger.log(jsonRequest);
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonRequest,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                final String body = response.body().string();
                                Logger.log(body);

                                final String responseBody = responseDecryptor.decrypt(body);
                                Logger.log(responseBody);

                                // Closed before the PIN screen opens, so no spinner remains when
                                // the user returns.
                                loadingDialog.dismiss();

                                final JSONObject responseJSON = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), requestRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                    return;
                                }
                                if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    return;
                                }
                                if (responseJSON.getString("Status").equals("1")) {
                                    Intent intent = new Intent(getActivity(), PINVerificationActivity.class);
                                    intent.putExtra("ArgSource","P2P");
                                    // Request code 200 is not checked on return. onActivityResult
                                    // relies on AppConfig.otpVerified instead.
                                    startActivityForResult(intent, 200);
                                    // The server's message is shown as a toast while the PIN
                                    // screen opens, so a failed send is reported by showMessage
                                    // instead.
                                    Toast.makeText(getActivity(), responseJSON.getString("ResponseMessage"), Toast.LENGTH_SHORT).show();
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    // Pops every entry of the back stack
    public final void popAllFragments() {
        // The parent FragmentManager is used because that is the stack this fragment was added to.
        // popBackStack queues its work, so the count and entries read in the loop are those from
        // before any pop. Popping entry 0 inclusively removes it and everything above it.
        FragmentManager fm = getParentFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * The alert is shown before the stack is cleared, with the default message in place of any
     * server text.
     */
    public final void showErrorAndPopBack() {
        AlertHelper.showMessage(getActivity(), DEFAULT_ERROR_MESSAGE);
        popAllFragments();
    }

    @Override
    public void onClick(View v) {
        // The terms checkbox gates the whole chain. Without it, only a toast is shown and no
        // request is sent. Otherwise the dialog is shown here because checkImpsActive's callback
        // dismisses it.
        if (v.getId() == R.id.btn_imps_preview_submit) {
            if(!binding.cbFundTransferTandc.isChecked()){
                Toast.makeText(getActivity(), "Please Accept Terms And Conditions To Complete Transaction", Toast.LENGTH_SHORT).show();
                return;
            }
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("Please wait. . ");
            loadingDialog.show();
            checkImpsActive();
		}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continue the transfer with the OTP returned by PIN verification
        if (AppConfig.otpVerified == 1) {
            // Reset before use so a later, unrelated activity result does not trigger a second
            // transfer. data is dereferenced directly, so the verified result must carry an Intent
            // with an "otp" extra.
            AppConfig.otpVerified = 0;
            String otp = data.getStringExtra("otp");
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("Please wait..");
            // Shown here because submitP2PTransfer's callbacks and catch blocks dismiss it.
            loadingDialog.show();
            submitP2PTransfer(otp);
        }
    }
}
