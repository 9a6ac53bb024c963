/*
 * Shows and cancels a bank MMID for one account the user picks from a list fetched from the
 * server. onCreateView shows a blocking progress dialog and starts loading accounts into accounts;
 * tapping the account field opens AccountListDialog, and the AccountSelectedEvent handler fills
 * the field and copies the chosen account's branch, type and code into AppConfig. Both buttons
 * first send Check_IMPS_Active and, only on Status "1", chain into GenerateMMID or CancelMMID,
 * each step re-showing the one shared progressDialog that the previous response dismissed. Each
 * request carries a fresh reference number, and each response is decrypted with cipher and checked
 * for a reference mismatch or expired session before its Status is read.
 */
package app.payee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import app.logging.Logger;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentMmidBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment whose screen state lives in public fields that are all set up in onCreateView; the
 * request methods and the event handler read these fields, so they depend on onCreateView having
 * run first.
 */
public class MmidFragment extends Fragment {
    public static final String TAG = "SB" + MmidFragment.class.getSimpleName();
    /**
     * View binding for fragment_mmid; it holds the account field, both buttons, etMmid and the
     * etxAccountList view whose visibility the generate and cancel responses toggle together with
     * etMmid's text.
     */
    public FragmentMmidBinding binding;
    /**
     * Decrypts each response body string before it is parsed as JSON; one instance is shared by
     * all five response handlers.
     */
    public ResponseDecryptor cipher;
    /**
     * Single non-cancelable progress dialog reused by every request; whoever starts a step sets
     * its message and shows it, and the matching callback dismisses it on failure, on exception
     * and in every response branch.
     */
    public LoadingDialog progressDialog;
    /**
     * Accounts parsed from the GetAccountList response, in the order the server lists them; the
     * account field's click handler opens the picker only once this list holds at least one item.
     */
    public List<AccountItem> accounts;

    /**
     * A new picker is created on each tap of the account field; onMessageEvent dismisses it after
     * a selection.
     */
    public AccountListDialog accountDialog;

    /**
     * Sets up the fields, shows the progress dialog and starts the account fetch, then wires the
     * three click handlers; the title line casts the host to AppCompatActivity and expects it to
     * have a support action bar.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mmid, viewGroup, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("My MMID");
        progressDialog = new LoadingDialog(getActivity());
        cipher = new ResponseDecryptor();
        accounts = new ArrayList<>();
        // The user cannot dismiss the dialog, so it stays up until fetchAccountList's callback
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();



        // Sends GetAccountList; accounts stays empty until its success response is parsed, and no
        // code in this class sends the request again if it fails.
        fetchAccountList();


        binding.etAccountList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no accounts loaded yet, or after a failed fetch, the tap does nothing and
                // no picker appears.
                if (!accounts.isEmpty()){
                    // onMessageEvent, which handles AccountSelectedEvent, later fills the field
                    // and dismisses this dialog.
                    accountDialog = new AccountListDialog(getActivity(), accounts);
                    accountDialog.show();
                }
            }
        });


        // Show flow: Check_IMPS_Active goes first, and GenerateMMID follows only when that reply
        // has Status "1".
        binding.btnShowMmid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces counts as no account
                // selected; the field is filled by onMessageEvent, which also sets the AppConfig
                // account values that the requests send.
                if(binding.etAccountList.getText().toString().trim().equals("") || binding.etAccountList.getText().toString().trim().isEmpty() ){
                    Toast.makeText(getActivity(), "Select account.", Toast.LENGTH_SHORT).show();
                }else {
                    // Shown here, before checkImpsActive builds its request, so the screen is
                    // blocked for the whole round trip; checkImpsActive's callbacks dismiss it.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait..");
                    progressDialog.show();
                    checkImpsActive();

                }

            }
        });


        // Cancel flow: asks for confirmation, then checks IMPS, and CancelMMID is sent only when
        // that check returns Status "1".
        binding.btnCancelMmid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.etAccountList.getText().toString().trim().equals("") || binding.etAccountList.getText().toString().trim().isEmpty() ){
                    Toast.makeText(getActivity(), "Select account.", Toast.LENGTH_SHORT).show();
                }else {
                    // Nothing is sent until the user presses Ok; Cancel only closes the
                    // confirmation dialog.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(
                            "Do you want to cancel MMID?");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Please wait..");
                            progressDialog.show();
                            // checkImpsActiveRetry sends the same Check_IMPS_Active request as
                            // checkImpsActive, but its Status "1" branch goes on to cancelMmid
                            // rather than generateMmid.
                            checkImpsActiveRetry();
                                }
                    });
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                           }
                    });

                    AlertDialog alert = alertDialog.create();
                    alert.show();
                }
            }
        });




        // The layout was inflated with attachToParent false, so the returned root is not yet in
        // viewGroup; the fragment framework attaches it.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop. EventBus throws if the same subscriber is registered
        // twice without unregistering.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here, in step with onStart, means an AccountSelectedEvent posted while the
     * fragment is stopped is not delivered to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends CancelMMID for the account whose branch, type and code are in AppConfig; it is called
     * from checkImpsActiveRetry's Status "1" branch, which has already re-shown the progress
     * dialog.
     */
    public final void cancelMmid(){
        try {
            // The callback captures this reference number and compares it with the REQ_REF_NUM
            // echoed in the response, so a reply carrying a different number takes the
            // session-expired path.
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject mainData = new JSONObject();
            mainData.put("function", "CancelMMID");
            mainData.put("REQ_REF_NUM", reqRefNum);

            // The four account requests send the same six arguments; ArgBrCode, ArgActyp and
            // ArgAccCode are the values onMessageEvent copied into AppConfig.
            JSONObject parameterData = new JSONObject();
            parameterData.put("ArgBankId", AppConfig.bankId);
            parameterData.put("ArgIMEI", AppConfig.imei);
            parameterData.put("ArgMobile", AppConfig.mobileNumber);
            parameterData.put("ArgBrCode", AppConfig.branchCode);
            parameterData.put("ArgActyp", AppConfig.accountType);
            parameterData.put("ArgAccCode", AppConfig.accountCode);

            // putOpt nests the arguments under "parameter"; it skips null values, but
            // parameterData is never null here.
            mainData.putOpt("parameter", parameterData);
            String requestBody = mainData.toString();
            Logger.log(requestBody);

            // All five requests pass ApiClient the same AppConfig key, connection, auth, version,
            // IMEI, checksum and device values; only requestBody changes between them.
            ApiClient.getInstance().sendRequest(getActivity(), requestBody, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base ApiCallback runs first; this override adds closing the
                            // progress dialog, which the user cannot close because it is
                            // non-cancelable.
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // Retrofit gives a null body for unsuccessful HTTP codes, so the
                                // resulting exception lands in the catch, which closes the
                                // dialog and tells the user.
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                // The body is logged before and after decryption; only the
                                // decrypted text is valid input for the JSON parse below.
                                responseBody = cipher.decrypt(responseBody);
                                Logger.log(responseBody);
                                FragmentActivity activity = getActivity();
                                // Dismissed before parsing, so the alerts below appear without the
                                // progress dialog behind them; if parsing then throws, the catch
                                // dismisses again and shows the generic message.
                                progressDialog.dismiss();
                                JSONObject data = new JSONObject(responseBody);
                                // The checks run in a fixed order: the reference check against
                                // reqRefNum first, then isSessionExpired, then Status "1". A Status
                                // of "1" only counts when neither earlier branch fired.
                                if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), reqRefNum)) {
                                    // A mismatched reference shows the session-expired alert with
                                    // no server text, whereas an expired Status shows it with the
                                    // server's ResponseMessage.
                                    AlertHelper.showSessionExpired(activity);
                                } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                                    AlertHelper.showSessionExpired(activity, data.getString("ResponseMessage"));
                                } else if (data.getString("Status").equals("1")) {
                                    // ResponseJSON is itself a JSON string whose XML field is
                                    // another JSON string, so two more parses are needed to reach
                                    // ActCode and ActCodeDesc.
                                    JSONObject responseJson = new JSONObject(data.getString("ResponseJSON"));
                                    String xml = responseJson.getString("XML");
                                    JSONObject xmlObj = new JSONObject(xml);
                                    String actCode = xmlObj.getString("ActCode");
                                    String message = xmlObj.getString("ActCodeDesc");
                                    // ActCode "000" shows the server's ActCodeDesc, clears etMmid
                                    // and hides etxAccountList, undoing what a successful
                                    // generateMmid set; any other code shows a generic message and
                                    // leaves the displayed MMID as it was.
                                    if (actCode.equals("000")) {
                                        AlertHelper.showMessage(getActivity(), message);
                                        binding.etxAccountList.setVisibility(View.GONE);
                                        binding.etMmid.setText("");
                                    } else {
                                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                                    }
                                } else {
                                    // Any Status other than "1" or an expired-session value shows
                                    // the server's ResponseMessage as is.
                                    AlertHelper.showMessage(activity, data.getString("ResponseMessage"));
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
     * First step of the show flow: sends Check_IMPS_Active for the selected account and, on Status
     * "1", chains into generateMmid; its reference, session and Status checks run in the same
     * order as in cancelMmid.
     */
    public final void checkImpsActive(){
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject mainData = new JSONObject();
            mainData.put("function", "Check_IMPS_Active");
            mainData.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameterData = new JSONObject();
            parameterData.put("ArgBankId", AppConfig.bankId);
            parameterData.put("ArgIMEI", AppConfig.imei);
            parameterData.put("ArgMobile", AppConfig.mobileNumber);
            parameterData.put("ArgBrCode", AppConfig.branchCode);
            parameterData.put("ArgActyp", AppConfig.accountType);
            parameterData.put("ArgAccCode", AppConfig.accountCode);

            mainData.putOpt("parameter", parameterData);
            String requestBody = mainData.toString();
            Logger.log(requestBody);

            ApiClient.getInstance().sendRequest(getActivity(), requestBody, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                responseBody = cipher.decrypt(responseBody);
                                Logger.log(responseBody);
                                FragmentActivity activity = getActivity();
                                progressDialog.dismiss();
                                JSONObject data = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(activity);
                                } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                                    AlertHelper.showSessionExpired(activity, data.getString("ResponseMessage"));
                                } else if (data.getString("Status").equals("1")) {

                                    // The dialog was dismissed above before parsing, so it is
                                    // shown again to cover the GenerateMMID round trip;
                                    // generateMmid's callback closes it.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait..");
                                    progressDialog.show();
                                    generateMmid();
                                } else {
                                    AlertHelper.showMessage(activity, data.getString("ResponseMessage"));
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
     * Same request and checks as checkImpsActive, except that Status "1" continues to cancelMmid,
     * which makes this the first step of the cancel flow.
     */
    public final void checkImpsActiveRetry(){
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject mainData = new JSONObject();
            mainData.put("function", "Check_IMPS_Active");
            mainData.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameterData = new JSONObject();
            parameterData.put("ArgBankId", AppConfig.bankId);
            parameterData.put("ArgIMEI", AppConfig.imei);
            parameterData.put("ArgMobile", AppConfig.mobileNumber);
            parameterData.put("ArgBrCode", AppConfig.branchCode);
            parameterData.put("ArgActyp", AppConfig.accountType);
            parameterData.put("ArgAccCode", AppConfig.accountCode);

            mainData.putOpt("parameter", parameterData);
            String requestBody = mainData.toString();
            Logger.log(requestBody);

            ApiClient.getInstance().sendRequest(getActivity(), requestBody, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                responseBody = cipher.decrypt(responseBody);
                                Logger.log(responseBody);
                                FragmentActivity activity = getActivity();
                                progressDialog.dismiss();
                                JSONObject data = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(activity);
                                } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                                    AlertHelper.showSessionExpired(activity, data.getString("ResponseMessage"));
                                } else if (data.getString("Status").equals("1")) {

                                    // Re-shown to cover the CancelMMID round trip, since it was
                                    // dismissed before this response was parsed.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait..");
                                    progressDialog.show();
                                    cancelMmid();
                                } else {
                                    AlertHelper.showMessage(activity, data.getString("ResponseMessage"));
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
     * Final step of the show flow, called from checkImpsActive on Status "1"; it reads the MMID
     * out of the nested response and puts it on screen.
     */
    public final void generateMmid() {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject mainData = new JSONObject();
            mainData.put("function", "GenerateMMID");
            mainData.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameterData = new JSONObject();
            parameterData.put("ArgBankId", AppConfig.bankId);
            parameterData.put("ArgIMEI", AppConfig.imei);
            parameterData.put("ArgMobile", AppConfig.mobileNumber);
            parameterData.put("ArgBrCode", AppConfig.branchCode);
            parameterData.put("ArgActyp", AppConfig.accountType);
            parameterData.put("ArgAccCode", AppConfig.accountCode);

            mainData.putOpt("parameter", parameterData);
            String requestBody = mainData.toString();
            Logger.log(requestBody);

            ApiClient.getInstance().sendRequest(getActivity(), requestBody, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                responseBody = cipher.decrypt(responseBody);
                                Logger.log(responseBody);
                                FragmentActivity activity = getActivity();
                                progressDialog.dismiss();
                                JSONObject data = new JSONObject(responseBody);
                                if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(activity);
                                } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                                    AlertHelper.showSessionExpired(activity, data.getString("ResponseMessage"));
                                } else if (data.getString("Status").equals("1")) {
                                    // Unwrapped in the same way as in cancelMmid: ResponseJSON and
                                    // its XML field are both JSON strings that need their own
                                    // parse.
                                    JSONObject responseJson = new JSONObject(data.getString("ResponseJSON"));
                                    String xml = responseJson.getString("XML");
                                    JSONObject xmlObj = new JSONObject(xml);
                                    String actCode = xmlObj.getString("ActCode");
                                    // "Mmid" is read only when ActCode is "000".
                                    if (actCode.equals("000")) {
                                        String mmid = xmlObj.getString("Mmid");
                                        AlertHelper.showMessage(getActivity(), "Your MMID :- " + mmid);
                                        // On success the MMID is shown in an alert and also kept
                                        // in etMmid with etxAccountList made visible; a later
                                        // successful cancel reverses both.
                                        binding.etxAccountList.setVisibility(View.VISIBLE);
                                        binding.etMmid.setText(mmid);
                                    } else {
                                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                                        // Any other ActCode clears a previously shown MMID and
                                        // hides etxAccountList, unlike cancelMmid's non-"000"
                                        // branch, which leaves them untouched.
                                        binding.etxAccountList.setVisibility(View.GONE);
                                        binding.etMmid.setText("");
                                    }
                                } else {
                                    AlertHelper.showMessage(getActivity(), data.getString("ResponseMessage"));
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
     * Loads the accounts for AppConfig.mobileNumber; onCreateView calls it while the progress
     * dialog is up. Unlike the other four callbacks, this one does not dismiss before parsing, so
     * each branch closes the dialog itself.
     */
    public final void fetchAccountList() {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject mainData = new JSONObject();
            mainData.put("function", "GetAccountList");
            mainData.put("REQ_REF_NUM", reqRefNum);

            // Only ArgBankId and ArgMobile go in the parameters here; the IMEI still reaches
            // ApiClient as a separate argument.
            JSONObject parameterData = new JSONObject();
            parameterData.put("ArgBankId", AppConfig.bankId);
            parameterData.put("ArgMobile", AppConfig.mobileNumber);

            mainData.putOpt("parameter", parameterData);
            String requestBody = mainData.toString();
            Logger.log(requestBody);

            ApiClient.getInstance().sendRequest(getActivity(), requestBody, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                responseBody = cipher.decrypt(responseBody);
                                Logger.log(responseBody);
                                JSONObject data = new JSONObject(responseBody);
                                // Same check order as the other callbacks, with the dismiss moved
                                // into each branch so the success branch can close the dialog only
                                // after the loop has filled accounts.
                                if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), reqRefNum)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), data.getString("ResponseMessage"));
                                } else if (data.getString("Status").equals("1")) {
                                    // Here ResponseJSON is read directly as a JSON array, not as a
                                    // nested JSON string as in the MMID responses; one AccountItem
                                    // is built for each element.
                                    JSONArray responseArr = data.getJSONArray("ResponseJSON");
                                    for(int i=0; i< responseArr.length(); i++){
                                        AccountItem item = new AccountItem();
                                        JSONObject jsonObject = responseArr.getJSONObject(i);
                                        // If an element lacks any of the nine keys, getString
                                        // throws and the catch shows the generic message, but
                                        // items added for earlier elements stay in accounts.
                                        item.setBankId(jsonObject.getString("BankId"));
                                        item.setAccCode(jsonObject.getString("AccCode"));
                                        item.setAcno(jsonObject.getString("Acno"));
                                        item.setActyp(jsonObject.getString("Actyp"));
                                        item.setBranchCode(jsonObject.getString("BranchCode"));
                                        item.setCurBal(jsonObject.getString("CurBal"));
                                        item.setEmail(jsonObject.getString("Email"));
                                        item.setGender(jsonObject.getString("Gender"));
                                        item.setName(jsonObject.getString("Name"));

                                        // The list is only appended to, never cleared, so it is
                                        // only correct because onCreateView creates a new list before each
                                        // fetch.
                                        accounts.add(item);
                                    }

                                    // On success no message is shown; the closing dialog is the
                                    // only sign that the list is ready.
                                    progressDialog.dismiss();


                                } else {

                                    // A Status other than "1" leaves accounts empty, so later taps
                                    // on the account field open nothing.
                                    progressDialog.dismiss();
                                    AlertHelper.showMessage(getActivity(), data.getString("ResponseMessage"));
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
     * MAIN delivery lets the handler touch views. Events arrive only while the fragment is
     * registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {
        // Setting the field to the event's label is what lets the Show and Cancel buttons' blank
        // check pass.
        binding.etAccountList.setText(event.getLabel());
        // Closes the picker that the account field's click handler opened.
        accountDialog.dismiss();

        //assign shared data
        AppConfig.accountNumber = event.getAccountNumber();
        // These AppConfig values are what later Check_IMPS_Active, GenerateMMID and CancelMMID
        // requests send as ArgActyp, ArgAccCode and ArgBrCode, so picking a different account
        // changes the target of the next request.
        AppConfig.accountType = event.getActyp();
        AppConfig.accountCode = event.getAccCode();
        AppConfig.accountName = event.getAccountName();
        AppConfig.branchCode = event.getBrCode();
        AppConfig.accountLabel = event.getLabel();

    }

}
