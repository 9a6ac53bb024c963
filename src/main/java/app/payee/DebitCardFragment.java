/*
 * Lists the user's accounts and, once one is picked, shows that account's debit cards.
 * onCreateView shows a blocking progress dialog and calls fetchAccountList, whose callback fills
 * the shared accounts list. Tapping the account field opens AccountListDialog over that list. A
 * picked account arrives as an AccountSelectedEvent through the EventBus subscription held between
 * onStart and onStop; the handler records the account in AppConfig's static fields and calls
 * fetchCardDetails to fill the RecyclerView. Both requests are built as JSON with a fresh
 * reference number, sent through ApiClient, decrypted by cipher, and checked in the same order.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentDebitcardRequestBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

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

import app.adapters.DebitCardAdapter;
import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import app.logging.Logger;
import app.models.AccountItem;
import app.models.AtmCard;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

/**
 * Each path through the shown request callbacks ends by dismissing progressDialog, whether the
 * call fails, the reply is rejected or parsing throws.
 */
public class DebitCardFragment extends Fragment {

    //UI
    public CustomNonSelectableEditText accountInput;
    public RecyclerView cardList;

    //Util Objects
    public Context context;
    /**
     * Shared by both response callbacks to turn the encrypted body into the JSON text they parse.
     */
    public ResponseDecryptor cipher;
    /**
     * One dialog instance is reused for the account fetch and for each card fetch, and its message
     * is reset before every show.
     */
    public LoadingDialog progressDialog;
    public static final String TAG = "SB" + DebitCardFragment.class.getSimpleName();
    /**
     * Only the success branch of fetchAccountList fills this list, and the click listener reads
     * it. onCreateView recreates it empty, so a new view does not append to the previous list.
     */
    public List<AccountItem> accounts;
    /**
     * Created on each tap of the account field and dismissed by onMessageEvent, so a selection
     * event is expected only after a tap has set it.
     */
    public AccountListDialog accountDialog;
    public FragmentDebitcardRequestBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debitcard_request, container, false);
        accountInput = binding.etAccountList;
        cardList = binding.rvDebitCard;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Debit Card");
        progressDialog = new LoadingDialog(getActivity());
        cipher = new ResponseDecryptor();
        accounts = new ArrayList<>();
        // Not cancelable, so it stays up until one of fetchAccountList's callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();
        // The request runs asynchronously, so accounts is still empty when onCreateView returns.
        fetchAccountList();

        accountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing if the account list has not loaded yet, came back empty, or
                // failed.
                if (!accounts.isEmpty()) {
                    accountDialog = new AccountListDialog(getActivity(), accounts);
                    accountDialog.show();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests the cards for one account. The body holds the function name, a fresh reference
     * number and a parameter object with the bank id, IMEI and mobile number from AppConfig
     * statics, plus the given account value.
     */
    public final void fetchCardDetails(String accCode) {
        try {
            // Captured by the callback so that the reply's REQ_REF_NUM can be matched against this
            // exact request.
            String refNumber = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "GetATMCardDetails");
            request.put("REQ_REF_NUM", refNumber);
            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgMobile", AppConfig.mobileNumber);
            param.put("ArgEcsAccCode", accCode);
            request.putOpt("parameter", param);
            String json = request.toString();
            Logger.log(TAG + " - " + json);
            // The callback runs later on, after this method has returned, and it uses the
            // progressDialog, cipher and cardList fields.
            ApiClient.getInstance().sendRequest(getActivity(), json, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // For an unsuccessful HTTP reply Retrofit's body() is null, so this throws
                        // and the catch below shows the generic message.
                        String encString = response.body().string();
                        Logger.log(encString);
                        String decryptedString = cipher.decrypt(encString);
                        Logger.log(decryptedString);
                        // Dismissed before parsing, so every branch below runs with the dialog
                        // already closed, including a parse failure.
                        progressDialog.dismiss();
                        List<AtmCard> cards = new ArrayList<>();
                        JSONObject data = new JSONObject(decryptedString);
                        // The checks run in this order. First, a reply whose reference number
                        // differs from the one sent shows the session-expired alert before Status
                        // is read. Next comes a Status that AppConfig flags as expired, then "1"
                        // as success. Any other Status shows the server's ResponseMessage.
                        if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), refNumber)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), data.getString("ResponseMessage"));
                        } else if (data.getString("Status").equals("1")) {
                            // Each element becomes one AtmCard. An empty array leaves cards empty,
                            // and an empty list is still shown.
                            JSONArray dataArray = data.getJSONArray("ResponseJSON");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.getJSONObject(i);
                                AtmCard atmCard = new AtmCard();
                                // getString throws on a missing key, which abandons the whole
                                // list; the catch dismisses the dialog and shows a message.
                                atmCard.setAtmEnabled(object.getString("ATM_YN"));
                                atmCard.setCardSerialNo(object.getString("ATM_CARD_SRNO"));
                                atmCard.setIssueDate(object.getString("ATM_ISSUE_DT"));
                                atmCard.setExpiryDate(object.getString("ATM_EXPIRE_DT"));
                                cards.add(atmCard);
                            }

                            // The layout manager and a new adapter are set on every successful
                            // reply, replacing whatever the list showed for the previously chosen
                            // account.
                            cardList.setVisibility(View.VISIBLE);
                            cardList.setHasFixedSize(true);
                            cardList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            cardList.setAdapter(new DebitCardAdapter(getActivity(), cards));

                        } else {
                            AlertHelper.showMessage(getActivity(), data.getString("ResponseMessage"));
                            // Hidden on a non-success Status so an earlier account's cards are not
                            // left on screen. On an exception the list keeps its previous state.
                            cardList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong! Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches the accounts for the configured bank and mobile number and appends them to accounts.
     * Unlike fetchCardDetails, it sends no IMEI parameter and dismisses the dialog inside each
     * branch rather than before parsing.
     */
    public final void fetchAccountList() {
        try {
            String refNumber = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "GetAccountList");
            request.put("REQ_REF_NUM", refNumber);
            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgMobile", AppConfig.mobileNumber);
            request.putOpt("parameter", param);
            String json = request.toString();
            Logger.log(json);
            ApiClient.getInstance().sendRequest(getActivity(), json, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure only closes the dialog and leaves accounts empty, so
                    // taps on the field then do nothing.
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String encString = response.body().string();
                        Logger.log(encString);
                        String decryptedString = cipher.decrypt(encString);
                        Logger.log(decryptedString);
                        JSONObject data = new JSONObject(decryptedString);
                        // Same order of checks as in fetchCardDetails: reference number, then
                        // expired session, then "1" as success.
                        if (AppConfig.isRefNumMismatch(data.getString("REQ_REF_NUM"), refNumber)) {
                            progressDialog.dismiss();
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(data.getString("Status"))) {
                            progressDialog.dismiss();
                            AlertHelper.showSessionExpired(getActivity(), data.getString("ResponseMessage"));
                        } else if (data.getString("Status").equals("1")) {
                            // Every listed key must be present in each element. One missing key
                            // throws mid-loop; the items already added stay in accounts, and the
                            // catch shows the generic message.
                            JSONArray dataArray = data.getJSONArray("ResponseJSON");
                            for (int i = 0; i < dataArray.length(); i++) {
                                AccountItem item = new AccountItem();
                                JSONObject object = dataArray.getJSONObject(i);
                                item.setBankId(object.getString("BankId"));
                                item.setAccountCode(object.getString("AccCode"));
                                item.setAccountNo(object.getString("Acno"));
                                item.setAccountType(object.getString("Actyp"));
                                item.setBranchCode(object.getString("BranchCode"));
                                item.setCurrentBalance(object.getString("CurBal"));
                                item.setEmail(object.getString("Email"));
                                item.setGender(object.getString("Gender"));
                                item.setName(object.getString("Name"));

                                accounts.add(item);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), data.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong! Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Registration here pairs with unregister in onStop. A second register without unregistering makes
     * EventBus throw.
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
     * MAIN thread mode delivers the event on the UI thread, which the dialog and view calls in
     * this handler need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {
        // Assumes the tap listener created accountDialog before this event arrived.
        accountDialog.dismiss();
        accountInput.setText(event.getAccountNumber());
        // These AppConfig fields are static, so the selection persists after this fragment is
        // gone.
        AppConfig.accountCode = event.getAccountCode();
        AppConfig.accountName = event.getAccountName();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.selectedBalance = event.getBalance();
        AppConfig.accountType = event.getAccountType();
        AppConfig.accountNumber = event.getAccountNumber();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        // The dialog shown just above is dismissed by fetchCardDetails' callbacks.
        fetchCardDetails(event.getAccountNumber());
    }
}
