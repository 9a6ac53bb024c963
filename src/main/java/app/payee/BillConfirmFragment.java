/*
 * Shows a bill confirmation screen whose rows come from the caller-supplied extras and from
 * AppConfig.billDetails, and lets the user choose a debit account and confirm the payment.
 * onCreateView starts the account-list request at once, and the account picker dialog is later
 * given whatever list that request has filled. The chosen account comes back as an EventBus
 * AccountSelectedEvent, which fills the account field and writes the account fields into
 * AppConfig. Confirming checks that an account was chosen and, when the amount is not fixed,
 * validates the entered amount against AppConfig.billAmount under AppConfig.amountRule.
 * sendOtpCode then requests an OTP with those AppConfig values and opens OtpDialog on success.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingListAdapter;
import app.bbps.otp.AccountListDialog;
import app.bbps.otp.OtpDialog;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.events.AccountSelectedEvent;
import app.models.AccountItem;
import app.models.BillDetailItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.databinding.BbpsNewConfirmBinding;
import in.co.dravelin.mobileapp.databinding.ConfirmBillRecyclerSingleBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class BillConfirmFragment extends Fragment {

    public BbpsNewConfirmBinding binding;
    public CustomNonSelectableEditText amountEt, accountSelectEt;
    public AccountListDialog accountDialog;
    public String logTag = "BBPSConfirmPayment";
    /**
     * Label/value pairs shown as the first rows. setExtras and setCustomerParams both write this
     * one field, so the last call wins, and it is read only once, in onCreateView.
     */
    public HashMap<String, String> extras;
    /**
     * Filled only by fetchAccountList's response and null until that response is handled; the
     * account picker receives whatever this holds when it is opened.
     */
    public ArrayList<AccountItem> accounts;

    public ResponseDecryptor responseDecryptor;
    public LinearLayout billAmountLayout;
    /**
     * Each request replaces this dialog before the request is sent, so the callbacks always
     * dismiss the dialog of the most recent request.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bbps_new_confirm, container, false);

        responseDecryptor = new ResponseDecryptor();
        // The dialog built here is not shown; fetchAccountList's callbacks only dismiss it.
        progressDialog = new LoadingDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("please wait ...");
        // Requested as soon as the view is built so the list is usually ready before the user taps
        // the account field.
        fetchAccountList();

        TextView BillAmountTv = binding.BillAmountTv;
        RecyclerView billDetailsRv = binding.BillDetailsRv;
        TextView confirmBillTv = binding.confirmBillTv;
        TextView cancelBillTv = binding.cancelBillTv;

        ((BBPSActivity) getActivity()).getSupportActionBar().setTitle(AppConfig.billerName);

        amountEt = binding.amountEt;
        billAmountLayout = binding.billAmountLinear;
        accountSelectEt = binding.AccountSelectEt;

        // For fixed-amount bills the amount input is hidden, and the confirm handler then skips
        // all amount validation.
        if (AppConfig.isAmountFixed) {
            billAmountLayout.setVisibility(View.GONE);
        } else {
            billAmountLayout.setVisibility(View.VISIBLE);
        }

        binding.tvTitle.setText(AppConfig.billerName);

        List<BillDetailItem> billDetailItems = new ArrayList<>();
        DecimalFormat format = new DecimalFormat("#.##");

        // Extras rows come first, and HashMap iteration decides their order among themselves.
        if (extras != null) {

            for (String key : extras.keySet()) {
                billDetailItems.add(new BillDetailItem(key, extras.get(key)));
            }
        }

        // Any exception here, such as getString on a missing key, stops adding rows at that point;
        // the rows already added are still shown and the rest of the screen is built as normal.
        try {
            Iterator<String> iterator = AppConfig.billDetails.keys();
            List<String> keyList = new ArrayList<>();
            while (iterator.hasNext()) {
                String key = iterator.next();

                // internal keys are not shown to the user
                if (!key.equals("IS_ADHOC") && !key.equals("TNX_REF_CD")) {
                    keyList.add(key);
                }
            }

            // These indices only record whether the key exists; -1 means absent, and the positions
            // themselves are never used.
            int totalAmountIndex = -1, amountIndex = -1;

            for (int i = 0; i < keyList.size(); i++) {
                if (keyList.get(i).equals("TOTALAMOUNT")) {
                    totalAmountIndex = i;
                } else if (keyList.get(i).equals("AMOUNT")) {
                    amountIndex = i;
                }
            }

            // amount first, other details in between, total amount last
            if (amountIndex != -1) {
                billDetailItems.add(new BillDetailItem("AMOUNT", "₹ " + AppConfig.billDetails.getString("AMOUNT")));
            }

            for (int i = 0; i < keyList.size(); i++) {
                if (keyList.get(i).equals("TOTALAMOUNT") || keyList.get(i).equals("AMOUNT")) {
                    continue;
                }

                // Values equal to "NA" are dropped. For example,
                // {"AMOUNT":"500","DUE":"NA","NAME":"X","TOTALAMOUNT":"510"} gives the rows AMOUNT
                // ₹ 500, NAME X and TOTAL AMOUNT ₹ 510, after the extras rows.
                if (!AppConfig.billDetails.getString(keyList.get(i)).equals("NA")) {
                    billDetailItems.add(new BillDetailItem(keyList.get(i), AppConfig.billDetails.getString(keyList.get(i))));
                }
            }

            if (totalAmountIndex != -1) {
                billDetailItems.add(new BillDetailItem("TOTAL AMOUNT", "₹ " + AppConfig.billDetails.getString("TOTALAMOUNT")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        cancelBillTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        billDetailsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The generic adapter inflates one ConfirmBillRecyclerSingleBinding per row.
        // executePendingBindings applies the model at once, so a recycled row never shows the
        // previous item's values for a frame.
        billDetailsRv.setAdapter(new BindingListAdapter<>(
                billDetailItems, ConfirmBillRecyclerSingleBinding.class, new BindingListAdapter.ItemBinder<ConfirmBillRecyclerSingleBinding, BillDetailItem>() {
                    @Override
                    public void onBind(int position, ConfirmBillRecyclerSingleBinding itemBinding, List<BillDetailItem> items) {
                        itemBinding.setModel(items.get(position));
                        itemBinding.executePendingBindings();
                    }
                }
        ));

        // The header shows the fetched bill amount; an amount typed later replaces
        // AppConfig.billAmount but does not update this text.
        BillAmountTv.setText("₹ " + AppConfig.formatAmount(AppConfig.billAmount));

        confirmBillTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A chosen account is judged only by the field having text, which onMessageEvent
                // sets.
                if (accountSelectEt.getText().length() > 0) {

                    // A fresh dialog is shown before the request because sendOtpCode's callbacks
                    // dismiss progressDialog on every path.
                    if (AppConfig.isAmountFixed) {
                        progressDialog = new LoadingDialog(getContext());
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("please wait ...");
                        progressDialog.show();
                        sendOtpCode();
                    } else {
                        if (amountEt.getText().toString().trim().length() > 0) {

                            try {
                                // Both values are parsed as float. Non-numeric input, or a
                                // non-numeric bill amount, throws NumberFormatException and
                                // reaches the catch, which shows "Please Enter Valid Amount".
                                float enteredVal = Float.parseFloat(amountEt.getText().toString().trim());
                                float compVal = Float.parseFloat(AppConfig.billAmount.trim());

                                boolean isProceed = true;

                                // With a bill of 500 under rule "2", entering 450 passes and 550
                                // fails. Under rule "1" the reverse holds. Under any other rule
                                // value only 500 passes, and "500.00" also passes because it
                                // parses to the same float.
                                if (AppConfig.amountRule.equals("2")) {     //upper limit exists

                                    isProceed = enteredVal <= compVal;

                                    if (!isProceed) {
                                        amountEt.setError("Amount should be same or below bill amount.");
                                    }
                                } else if (AppConfig.amountRule.equals("1")) {     //lower limit exists

                                    isProceed = enteredVal >= compVal;

                                    if (!isProceed) {
                                        amountEt.setError("Amount should be same or above bill amount.");
                                    }
                                } else {     //exact amount required

                                    isProceed = enteredVal == compVal;

                                    if (!isProceed) {
                                        amountEt.setError("Amount should be same as bill amount.");
                                    }
                                }

                                if (isProceed) {
                                    amountEt.setError(null);
                                    progressDialog = new LoadingDialog(getContext());
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("please wait ...");
                                    progressDialog.show();
                                    // The entered text, untrimmed, replaces the fetched bill
                                    // amount before the OTP request, so later steps use the user's
                                    // amount.
                                    AppConfig.billAmount = amountEt.getText().toString();
                                    sendOtpCode();
                                }
                            } catch (Exception e) {
                                amountEt.setError("Please Enter Valid Amount");
                            }
                        } else {
                            amountEt.setError("Please Enter Amount");
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "Please Select Your Account !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        accountSelectEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap with the current accounts list and is kept in
                // the field so onMessageEvent can dismiss it.
                accountDialog = new AccountListDialog(getActivity(), accounts);
                accountDialog.show();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means account selections are only
        // received while the fragment is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a SendOTPCode request from the mobile number, the account fields that onMessageEvent
     * stored in AppConfig, the bank id and the IMEI, and posts it through ApiClient. It expects
     * the caller to have shown progressDialog, and every path, including the outer catch,
     * dismisses it. A status of "1" opens OtpDialog; other statuses show the server's
     * ResponseMessage.
     */
    public final void sendOtpCode() {

        try {
            // Kept final so the callback can check that the response echoes this same reference
            // number.
            final String reqRefNum = AppConfig.generateRefNum();

            JSONObject requestJson = new JSONObject();

            requestJson.put("function", "SendOTPCode");
            requestJson.put("REQ_REF_NUM", reqRefNum);


            JSONObject parameter = new JSONObject();

            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("Argacccode", AppConfig.accountCode);
            parameter.put("Argbranchcode", AppConfig.branchCode);
            parameter.put("Argactyp", AppConfig.accountType);
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgSource", "BBPS");
            parameter.put("ArgIMEI", AppConfig.imei);

            requestJson.putOpt("parameter", parameter);

            String requestBodyJson = requestJson.toString();

            Logger.log(requestBodyJson);


            ApiClient.getInstance().sendRequest(getActivity(), requestBodyJson, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            if (response.code() == 200) {

                                try {
                                    String responseEncrypted = response.body().string();
                                    Logger.log(responseEncrypted);

                                    String decryptedJson = responseDecryptor.decrypt(responseEncrypted);
                                    Logger.log(decryptedJson);

                                    progressDialog.dismiss();

                                    JSONObject jsonObject = new JSONObject(decryptedJson);


                                    // The checks run in a fixed order: a mismatched echoed
                                    // reference number is treated as an expired session, then
                                    // Status is checked for session expiry, and only after that is
                                    // "1" taken as success.
                                    if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                        AlertHelper.showSessionExpired(getActivity());
                                    } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                        AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));

                                    } else {
                                        if (jsonObject.getString("Status").equals("1")) {
                                            OtpDialog dialog = new OtpDialog((AppCompatActivity) getActivity(), getParentFragmentManager());
                                            dialog.show();
                                        } else {
                                            AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                        }
                                    }
                                    // Returning here skips the generic server error below, which
                                    // is meant only for non-200 codes or for failures while
                                    // reading, decrypting or parsing the response.
                                    return;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            AlertHelper.showServerError(getContext());
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            AlertHelper.showServerError(getContext());
                            progressDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }


    /**
     * Posts a GetAccountList request for the bank id and mobile number and turns the ResponseJSON
     * array into AccountItem objects. Unlike sendOtpCode it does not check the status code;
     * Retrofit gives a null body for unsuccessful responses, so reading it throws and the catch
     * shows a server error.
     */
    public final void fetchAccountList() {
        try {
            final String reqRefNum = AppConfig.generateRefNum();

            JSONObject requestJson = new JSONObject();

            requestJson.put("function", "GetAccountList");
            requestJson.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameter = new JSONObject();

            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);

            requestJson.putOpt("parameter", parameter);

            String requestBodyJson = requestJson.toString();

            Logger.log(requestBodyJson);


            ApiClient.getInstance().sendRequest(getActivity(), requestBodyJson, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            super.onResponse(call, response);

                            try {
                                String responseEncrypted = response.body().string();
                                Logger.log(responseEncrypted);

                                String decryptedJson = responseDecryptor.decrypt(responseEncrypted);
                                Logger.log(decryptedJson);

                                // Once decryption succeeds the list is reset to empty before any
                                // check, so after a mismatch, an expired session or a failure
                                // status the picker shows no accounts instead of an older list.
                                accounts = new ArrayList<>();
                                progressDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(decryptedJson);


                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));

                                } else {
                                    if (jsonObject.getString("Status").equals("1")) {

                                        JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");

                                        // Each element must carry all nine keys. getString throws
                                        // on a missing one, which ends the loop, keeps the
                                        // accounts already added and shows a server error.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            AccountItem item = new AccountItem();
                                            JSONObject accountObject = jsonArray.getJSONObject(i);

                                            item.setBankId(accountObject.getString("BankId"));
                                            item.setAccCode(accountObject.getString("AccCode"));
                                            item.setAcno(accountObject.getString("Acno"));
                                            item.setActyp(accountObject.getString("Actyp"));
                                            item.setBranchCode(accountObject.getString("BranchCode"));
                                            item.setCurBal(accountObject.getString("CurBal"));
                                            item.setEmail(accountObject.getString("Email"));
                                            item.setGender(accountObject.getString("Gender"));
                                            item.setName(accountObject.getString("Name"));

                                            accounts.add(item);
                                        }

                                    } else {
                                        AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                AlertHelper.showServerError(getContext());
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            AlertHelper.showServerError(getContext());
                            progressDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

    }

    /**
     * Has the same effect as setCustomerParams, because both assign the same field.
     */
    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    /**
     * BillFetchFragment passes the entered customer parameters here. They are shown as the first
     * rows, so this too must be called before onCreateView.
     */
    public void setCustomerParams(HashMap<String, String> customerParams) {
        this.extras = customerParams;
    }

    /**
     * Runs on the main thread. It dismisses the picker, then shows "Name (Acno)" in the account
     * field, which is the text the confirm check relies on. The AppConfig fields written here are
     * the ones sendOtpCode sends as the account, branch and account-type codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {

        accountDialog.dismiss();

        accountSelectEt.setText(event.getName() + " (" + event.getAcno() + ")");

        AppConfig.selectedBankId = event.getBankId();
        AppConfig.accountType = event.getActyp();
        AppConfig.accountCode = event.getAccCode();
        AppConfig.selectedBalance = event.getCurBal();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.accountNumber = event.getAcno();
    }
}
