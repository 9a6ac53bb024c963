/*
 * Lets the user pick one of their accounts and a transaction type, then fetches and lists that
 * account's recent transactions. When the view is created it shows a loading dialog and requests
 * the account list. The account field opens a picker over that list, and the pick comes back as an
 * AccountSelectedEvent over EventBus while the fragment is started. The event handler writes the
 * chosen account into static AppConfig fields, which fetchTransactionHistory reads once submit
 * passes validation. Both requests follow one pattern: send, decrypt, check the reference number,
 * branch on Status, and dismiss the shared loading dialog on every path.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TransactionAdapter2;
import app.bbps.otp.AccountListDialog;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.events.AccountSelectedEvent;
import app.models.AccountItem;
import app.models.TransactionModel;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionBinding;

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

public class AccountTransactionFragment extends Fragment {

    public static final String TAG = "SB" + AccountTransactionFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; every listener and callback reaches the views through it, so none
     * of them may run before the view is created.
     */
    public FragmentTransactionBinding binding;

    /**
     * One dialog serves both requests: each request path shows it first, and each response or
     * failure path dismisses it.
     */
    public LoadingDialog loadingDialog;
    public ResponseDecryptor decrypter;
    /**
     * Filled by fetchAccountList and handed to AccountListDialog. It is replaced with an empty
     * list each time the view is created, so accounts from an earlier view are not carried over or
     * duplicated.
     */
    public List<AccountItem> accountList;
    /**
     * Created on each account-field click while accounts exist; onMessageEvent dismisses it when a
     * pick arrives.
     */
    public AccountListDialog accountDialog;
    /**
     * Sent as ArgTranType. It stays empty until a radio button is checked, then becomes "N" for
     * rb_neft and "I" for any other button. While it is empty, submit refuses with "Please select
     * type."
     */
    public String type = "";

    public AccountTransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction, container, false);

        loadingDialog = new LoadingDialog(getActivity());
        decrypter = new ResponseDecryptor();
        accountList = new ArrayList<>();

        // Not cancelable, so the dialog stays up until one of fetchAccountList's paths dismisses
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Getting account list . . ");
        loadingDialog.show();

        fetchAccountList();

        binding.etAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the fetch is pending, or after it failed or returned no rows, accountList
                // is empty and the click does nothing, so no empty picker opens.
                if (!accountList.isEmpty()) {
                    accountDialog = new AccountListDialog(getActivity(), accountList);
                    accountDialog.show();
                }
            }
        });

        binding.rgTransType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_neft maps to "I", so a third radio button would
                // also send "I".
                if (checkedId == R.id.rb_neft) {
                    type = "N";
                } else {
                    type = "I";
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is checked before account, so with neither chosen the user sees only
                // "Please select type."
                if (type.equals("")) {
                    Toast.makeText(getActivity(), "Please select type.", Toast.LENGTH_SHORT).show();
                } else if (binding.etAccount.getText().toString().trim().equals("") || binding.etAccount.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT).show();
                } else {
                    // Reuses the shared dialog with a new message; fetchTransactionHistory's
                    // callbacks dismiss it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setMessage("Getting transaction . . ");
                    loadingDialog.show();

                    fetchTransactionHistory();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to while the fragment is
        // started. An AccountSelectedEvent posted outside that window does not reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can touch the views directly. The
     * AppConfig fields it writes are static, so they outlive this fragment and are what
     * fetchTransactionHistory sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {
        accountDialog.dismiss();

        binding.etAccount.setText(event.getAcno());
        AppConfig.selectedBankId = event.getBankId();
        AppConfig.accountType = event.getActyp();
        AppConfig.accountCode = event.getAccCode();
        AppConfig.selectedBalance = event.getCurBal();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.accountNumber = event.getAcno();
    }

    /**
     * Requests the accounts for AppConfig.bankId and mobile and appends them to accountList. Every
     * response is decrypted, and its REQ_REF_NUM must match the reference sent. Status then
     * decides the outcome: an expired session gives the session alert, "1" means success with a
     * ResponseJSON array, and anything else shows ResponseMessage.
     */
    public final void fetchAccountList() {
        try {
            // The reference is a local captured by the callback, so each response is compared with
            // the reference of the request that produced it.
            String referenceNumber = AppConfig.generateRefNum();

            JSONObject requestJson = new JSONObject();
            requestJson.put("function", "GetAccountList");
            requestJson.put("REQ_REF_NUM", referenceNumber);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            requestJson.putOpt("parameter", parameter);

            final String request = requestJson.toString();
            Logger.log(request);

            // Results reach this method only through the callback below; nothing after this call
            // depends on the response.
            ApiClient.getInstance().sendRequest(getActivity(), request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey
                    , AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);

                    // Here a failure only closes the dialog; nothing else in this method reacts to
                    // it.
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);

                    try {
                        // The decrypted text must be a JSON object holding REQ_REF_NUM. Otherwise
                        // parsing or getString throws and the catch below handles it.
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String decryptedResponse = decrypter.decrypt(responseString);
                        Logger.log(decryptedResponse);

                        JSONObject jsonObject = new JSONObject(decryptedResponse);
                        String requestRef = jsonObject.getString("REQ_REF_NUM");

                        // A mismatched reference gets the same session-expired alert as an expired
                        // session, and Status is never read.
                        if (AppConfig.isRefNumMismatch(requestRef, referenceNumber)) {
                            loadingDialog.dismiss();
                            AlertHelper.showSessionExpired(getActivity());
                        } else {
                            String status = jsonObject.getString("Status");

                            if (AppConfig.isSessionExpired(status)) {
                                loadingDialog.dismiss();
                                AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                            } else if (status.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");

                                // Items are appended one at a time. If the third of five objects
                                // lacks "Email", getString throws there and the catch runs. The
                                // first two accounts stay in accountList and the picker can still
                                // show them.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    AccountItem item = new AccountItem();
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    item.setBankId(object.getString("BankId"));
                                    item.setAccCode(object.getString("AccCode"));
                                    item.setAcno(object.getString("Acno"));
                                    item.setActyp(object.getString("Actyp"));
                                    item.setBranchCode(object.getString("BranchCode"));
                                    item.setCurBal(object.getString("CurBal"));
                                    item.setEmail(object.getString("Email"));
                                    item.setGender(object.getString("Gender"));
                                    item.setName(object.getString("Name"));
                                    accountList.add(item);
                                }

                                // Dismissed only after the loop, so the dialog stays up until
                                // every row is parsed.
                                loadingDialog.dismiss();
                            } else {
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        // Decryption, parsing and missing-key failures end here. They dismiss
                        // the dialog and tell the user.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or sending the request throws, such as a JSONException from
            // put. The dialog closes with no message to the user.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests the transactions for the account picked in onMessageEvent and the current type,
     * then shows them in rvTransList. Response handling mirrors fetchAccountList: decrypt, compare
     * REQ_REF_NUM, then branch on Status. The submit handler calls it only after its checks pass
     * and the dialog is shown.
     */
    public final void fetchTransactionHistory() {
        try {
            String referenceNumber = AppConfig.generateRefNum();

            JSONObject requestJson = new JSONObject();
            requestJson.put("function", "GetLastTenTransHist");
            requestJson.put("REQ_REF_NUM", referenceNumber);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            // These come from the account fields set in onMessageEvent.
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            // Always "N" or "I" here, since submit refuses while type is empty.
            parameter.put("ArgTranType", type);
            requestJson.putOpt("parameter", parameter);

            final String request = requestJson.toString();
            Logger.log(request);

            ApiClient.getInstance().sendRequest(getActivity(), request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey
                    , AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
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
                        String responseString = response.body().string();
                        Logger.log(responseString);

                        String decryptedResponse = decrypter.decrypt(responseString);
                        Logger.log(decryptedResponse);

                        JSONObject jsonObject = new JSONObject(decryptedResponse);
                        String requestRef = jsonObject.getString("REQ_REF_NUM");

                        if (AppConfig.isRefNumMismatch(requestRef, referenceNumber)) {
                            loadingDialog.dismiss();
                            AlertHelper.showSessionExpired(getActivity());
                        } else {
                            String status = jsonObject.getString("Status");

                            if (AppConfig.isSessionExpired(status)) {
                                loadingDialog.dismiss();
                                AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                            } else if (status.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");
                                // Built locally and handed to the adapter only after the loop. A
                                // parse failure on any row therefore leaves whatever list is
                                // already on screen unchanged.
                                List<TransactionModel> list = new ArrayList<>();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    TransactionModel model = new TransactionModel();
                                    model.setTdt(object.getString("TDT"));
                                    model.setPaymentType(object.getString("PAYMENT_TYPE"));
                                    model.setBeneDetails(object.getString("BENE_DETAILS"));
                                    model.setAmount(object.getString("AMOUNT"));
                                    model.setUtrNo(object.getString("UTR_NO"));
                                    list.add(model);
                                }

                                // Each successful fetch sets a new layout manager and a new
                                // adapter instead of updating the old ones, so the previous
                                // submit's rows are replaced entirely.
                                binding.rvTransList.setHasFixedSize(true);
                                binding.rvTransList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                binding.rvTransList.setAdapter(new TransactionAdapter2(getActivity(), list));

                                loadingDialog.dismiss();
                            } else {
                                AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                loadingDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Unable to get transactions.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }
}
