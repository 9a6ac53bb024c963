/*
 * Confirms adding a payee with a one-time code. The payee's details arrive as fragment arguments,
 * and typing the code up to seven characters triggers verifyOtp by itself. A successful check
 * shows the loading dialog again and chains into addPayee, which sends the stored payee fields
 * with the same code. On success it hides the keyboard, shows the server message and pops the back
 * stack. The resend link calls sendOtp, which only reports the server's message. Each request
 * builds a JSON envelope with a fresh reference number, decrypts the reply and checks the
 * reference and the session before reading Status, and each response dismisses the shared loading
 * dialog.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityPinverificationBinding;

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

public class PinVerificationFragment extends Fragment {
    public static final String TAG = "SB" + PinVerificationFragment.class.getSimpleName();

    public ActivityPinverificationBinding binding;
    public LoadingDialog loadingDialog;
    public ResponseDecryptor responseDecryptor;

    /**
     * These payee fields are copied from the arguments in onCreateView and sent unchanged by
     * addPayee; source is used only by verifyOtp. A missing argument yields null, and org.json's
     * put with a null value leaves that key out of the request.
     */
    public String source = "";
    public String beneCode = "";
    public String beneName = "";
    public String payeeType = "";
    public String ecsAccCode = "";
    public String beneIfscCode = "";
    public String payeeLimit = "";
    public String beneEmail = "";
    public String beneMobile = "";
    public String beneAccType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_pinverification, container, false);

        // getArguments() must return a Bundle here, or this line throws. The caller is expected to
        // supply these keys.
        source = getArguments().getString("ArgSource");
        beneCode = getArguments().getString("ArgBeneCode");
        beneName = getArguments().getString("ArgBeneName");
        payeeType = getArguments().getString("ArgPayeeType");
        ecsAccCode = getArguments().getString("ArgEcsacccode");
        beneIfscCode = getArguments().getString("ArgBeneIFSCCode");
        payeeLimit = getArguments().getString("ArgPayeeLimit");
        beneMobile = getArguments().getString("ArgBeneMobile");
        beneEmail = getArguments().getString("ArgBeneEmail");
        beneAccType = getArguments().getString("ArgBeneAccType");

        loadingDialog = new LoadingDialog(getActivity());
        responseDecryptor = new ResponseDecryptor();

        binding.etVerifyOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Verification fires on the change that makes the text exactly seven characters
                // long. Shorter input does nothing, and a paste that jumps past seven skips it.
                // Deleting a character and typing it again sends another request. The empty check
                // below fails only for seven whitespace characters.
                if (s.length() == 7) {
                    if (!binding.etVerifyOtp.getText().toString().trim().isEmpty()) {
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("Please wait. . ");
                        loadingDialog.show();
                        verifyOtp();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-cancelable dialog goes up before sendOtp, and sendOtp's handlers dismiss
                // it on failure, on response or on an error while building the request.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Please wait..");
                loadingDialog.show();
                sendOtp();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends AddPayee with the argument fields, the AppConfig account number as the remitting
     * account and the code typed in the field. verifyOtp's success branch calls it with the
     * loading dialog already showing, and each outcome here dismisses it.
     */
    public final void addPayee() {
        try {

            String refNum = AppConfig.generateRefNum();
            JSONObject mainObject = new JSONObject();
            mainObject.put("function", "AddPayee");
            mainObject.put("REQ_REF_NUM", refNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBeneCode", beneCode);
            parameter.put("ArgBeneName", beneName);
            parameter.put("ArgPayeeType", payeeType);
            parameter.put("ArgEcsacccode", ecsAccCode);
            parameter.put("ArgBeneIFSCCode", beneIfscCode);
            parameter.put("ArgRemeEcsAccCode", AppConfig.accountNumber);
            parameter.put("ArgPayeeLimit", payeeLimit);
            parameter.put("ArgSystemIp", AppConfig.systemIp);
            parameter.put("ArgBeneMobile", beneMobile);
            parameter.put("ArgBeneEmail", beneEmail);
            // The code is read from the field again at this moment, so an edit between
            // verification and this request sends a different code.
            parameter.put("ArgOTP", binding.etVerifyOtp.getText().toString().trim());
            parameter.put("ArgBeneAccType", beneAccType);

            mainObject.putOpt("parameter", parameter);

            String jsonStr = mainObject.toString();
            Logger.log(jsonStr);

            ApiClient.getInstance().sendRequest(getActivity(), jsonStr,
                    AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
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
                                // A null body or a decrypt or parse failure throws into the catch
                                // below, which cannot tell whether the server already added the
                                // payee.
                                String encryptData = response.body().string();
                                Logger.log(encryptData);
                                String dDataStr = responseDecryptor.decrypt(encryptData);
                                Logger.log(dDataStr);
                                loadingDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(dDataStr);
                                // Same order as the other handlers: reference mismatch first, then
                                // session status, then "1".
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    // The keyboard is hidden only when some view has focus,
                                    // because hideSoftInputFromWindow needs that view's window
                                    // token.
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));

                                    // The back stack is cleared right after the success alert is
                                    // requested, which leaves the add-payee flow.
                                    clearBackStack();
                                } else {
                                    // Any status other than session expiry or "1" only shows the
                                    // server's message. The entered code stays in the field.
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Could not confirm whether the payee was added. Please check your payee list before trying again.");
                            }
                        }
                    });

        } catch (Exception e) {
            // Catches errors while building or sending the request. Dismissing here keeps the
            // dialog from staying up when no callback will run.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }


    /**
     * Sends the OTP together with the source taken from the arguments. Status "1" chains to
     * addPayee, "5" shows a warning alert, and any other status shows a plain alert.
     */
    public final void verifyOtp() {
        try {
            String refNum = AppConfig.generateRefNum();
            JSONObject mainObject = new JSONObject();
            mainObject.put("function", "CheckOTPCodeOpt");
            mainObject.put("REQ_REF_NUM", refNum);

            JSONObject parameter = new JSONObject();
            // ArgSource forwards the argument value, while sendOtp hard-codes "AP". The code is
            // trimmed, so a seven-character entry with spaces sends fewer characters.
            parameter.put("ArgOtpCode", binding.etVerifyOtp.getText().toString().trim());
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgSource", source);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);

            mainObject.putOpt("parameter", parameter);

            String jsonStr = mainObject.toString();
            Logger.log(jsonStr);

            ApiClient.getInstance().sendRequest(getActivity(), jsonStr,
                    AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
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
                                String encryptData = response.body().string();
                                Logger.log(encryptData);
                                String dDataStr = responseDecryptor.decrypt(encryptData);
                                Logger.log(dDataStr);
                                loadingDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(dDataStr);
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    // The dialog was dismissed above. It is shown again before
                                    // addPayee because addPayee expects it to be up and dismisses
                                    // it on every outcome.
                                    loadingDialog.setCancelable(false);
                                    loadingDialog.setMessage("Please wait. . ");
                                    loadingDialog.show();
                                    addPayee();
                                } else if (jsonObject.getString("Status").equals("5")) {
                                    AlertHelper.showWarningAlert(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else {
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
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
     * Requests a new code for the AppConfig account with source "AP". The keys Argacccode,
     * Argbranchcode and Argactyp are spelled differently from verifyOtp's ArgAccCode, ArgBrCode
     * and ArgActyp, so keys cannot be copied between the two builders unchanged.
     */
    public final void sendOtp() {
        try {
            String refNum = AppConfig.generateRefNum();
            JSONObject mainObject = new JSONObject();
            mainObject.put("function", "SendOTPCode");
            mainObject.put("REQ_REF_NUM", refNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("Argacccode", AppConfig.accountCode);
            parameter.put("Argbranchcode", AppConfig.branchCode);
            parameter.put("Argactyp", AppConfig.accountType);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgSource", "AP");

            mainObject.putOpt("parameter", parameter);

            String jsonStr = mainObject.toString();
            Logger.log(jsonStr);

            ApiClient.getInstance().sendRequest(getActivity(), jsonStr,
                    AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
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
                                String encryptData = response.body().string();
                                Logger.log(encryptData);
                                String dDataStr = responseDecryptor.decrypt(encryptData);
                                Logger.log(dDataStr);
                                loadingDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(dDataStr);
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else {
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The dialog is dismissed again here because an exception may come
                                // before the dismiss above runs.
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

    // Pops every entry of the activity's back stack
    public final void clearBackStack() {
        // Uses the host activity's fragment manager, so the entries popped belong to the activity,
        // not to this fragment's child manager.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            if (fm.getBackStackEntryCount() > 0) {
                // A flag of 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, which pops the entry
                // with this id and everything above it. Pops are queued, so the count the loop
                // re-reads does not shrink until the manager runs them. With three entries, the
                // first pass already queues a pop of entry 0 inclusive, which covers all three.
                fm.popBackStack((fm.getBackStackEntryAt(i)).getId(), 1);
            }
        }
    }
}
