/*
 * Fetches the user's accounts from the server and lets the user pick one to act on. onCreateView
 * shows a loading dialog and calls loadAccountList. That method sends a JSON request tagged with a
 * fresh reference number; its callback decrypts the reply, checks it and fills the accounts list.
 * Tapping the account field opens AccountListDialog over that list. The choice comes back as an
 * AccountSelectedEvent while the fragment is started, which fills the info fields and copies the
 * account's details into static AppConfig fields for later screens. The two buttons open
 * FundTransferFragment or ViewTransactionFragment only once the account field holds text.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentAccountsBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.bbps.otp.AccountListDialog;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.events.AccountSelectedEvent;
import app.models.AccountItem;
import app.logging.Logger;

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

public class AccountListFragment extends Fragment {

    /**
     * The account field; only onMessageEvent sets its text, and both buttons read it to tell
     * whether an account has been chosen.
     */
    @NotEmpty public CustomNonSelectableEditText etAccount;
    public static final String TAG = "SB"+ AccountListFragment.class.getSimpleName();
    public FragmentAccountsBinding binding;
    public LoadingDialog progressDialog;
    /**
     * Filled only by a successful load; until then it is empty. Each onCreateView creates a new
     * list before loading, so a recreated view starts from an empty list.
     */
    public List<AccountItem> accounts;
    public ResponseDecryptor responseParser;
    /**
     * A new dialog is built on each tap of the account field; onMessageEvent dismisses the most
     * recent one.
     */
    public AccountListDialog accountsDialog;
    public Fragment currentFragment = null;

    public AccountListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accounts,container,false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Accounts");
        etAccount = binding.etAccountList;
        accounts = new ArrayList<>();

        progressDialog = new LoadingDialog(getActivity());
        responseParser = new ResponseDecryptor();
        // The dialog cannot be cancelled by the user. Every outcome of loadAccountList ends by
        // dismissing it: success, error status, session checks, network failure and both catch
        // blocks.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();
        loadAccountList();
        binding.btnTrasferMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so a field holding only spaces counts as no selection.
                if (!etAccount.getText().toString().trim().isEmpty() && !etAccount.getText().toString().trim().isEmpty()) {
                    AppConfig.replaceFragment(new FundTransferFragment(),getActivity().getSupportFragmentManager(),R.id.frame_container,true,null);
                } else {
                    Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.btnViewTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etAccount.getText().toString().trim().isEmpty() && !etAccount.getText().toString().trim().isEmpty()) {
                    AppConfig.replaceFragment(new ViewTransactionFragment(),getActivity().getSupportFragmentManager(),R.id.frame_container,true,null);
                } else {
                    Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the list is still loading, or if loading failed, the list is empty and the
                // tap does nothing.
                if (!accounts.isEmpty()) {
                    accountsDialog = new AccountListDialog(getActivity(), accounts);
                    accountsDialog.show();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so events are delivered only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadAccountList() {
        try {
            // The callback captures reqRef and compares it with the REQ_REF_NUM echoed in the
            // reply.
            String reqRef = AppConfig.generateRefNum();
            JSONObject postData = new JSONObject();
            // The request body has the form
            // {"function":"GetAccountList","REQ_REF_NUM":ref,"parameter":{"ArgBankId":...,"ArgMobile":...}}.
            postData.put("function", "GetAccountList");
            postData.put("REQ_REF_NUM", reqRef);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);

            postData.putOpt("parameter", parameter);
            String json = postData.toString();
            Logger.log(json);
            // The call returns at once; the result arrives later in onResponse or onFailure, and
            // either path dismisses the loading dialog.
            ApiClient.getInstance().sendRequest(getActivity(), json,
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
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // The body is decrypted before it is parsed as JSON. Any failure
                                // in reading, decrypting or parsing lands in the catch below,
                                // which dismisses the dialog and tells the user.
                                String encData = response.body().string();
                                Logger.log(encData);

                                String dec = responseParser.decrypt(encData);
                                Logger.log(dec);

                                JSONObject respObj = new JSONObject(dec);
                                // The checks run in order: a reference number that differs from
                                // reqRef is handled as an expired session, then the Status is
                                // checked for session expiry, and only then is it read as success
                                // or error.
                                if (AppConfig.isRefNumMismatch(respObj.getString("REQ_REF_NUM"), reqRef)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(respObj.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), respObj.getString("ResponseMessage"));
                                } else {
                                    // Status "1" is the success case; any other value shows the
                                    // server's ResponseMessage.
                                    if (respObj.getString("Status").equals("1")) {
                                        JSONArray respDataArr = respObj.getJSONArray("ResponseJSON");
                                        // Each array element becomes one AccountItem. getString
                                        // throws on a missing key, which ends the loop in the
                                        // catch below; items added before that point stay in
                                        // accounts.
                                        for(int i = 0; i < respDataArr.length(); i++) {
                                            AccountItem item = new AccountItem();
                                            JSONObject itemObj = respDataArr.getJSONObject(i);
                                            item.setBankId(itemObj.getString("BankId"));
                                            item.setAccCode(itemObj.getString("AccCode"));
                                            item.setAcno(itemObj.getString("Acno"));
                                            item.setActyp(itemObj.getString("Actyp"));
                                            item.setBranchCode(itemObj.getString("BranchCode"));
                                            item.setCurBal(itemObj.getString("CurBal"));
                                            item.setEmail(itemObj.getString("Email"));
                                            item.setGender(itemObj.getString("Gender"));
                                            item.setName(itemObj.getString("Name"));
                                            accounts.add(item);
                                        }
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.dismiss();
                                        AlertHelper.showMessage(getActivity(),  respObj.getString("ResponseMessage"));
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
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {
        accountsDialog.dismiss();
        binding.linearAccountInfo.setVisibility(View.VISIBLE);
        binding.etName.setText(event.getName());
        binding.etCurbal.setText(event.getBalance());
        // The IFSC and MMID fields are cleared on each selection, since the event carries no
        // values for them.
        binding.etIfsc.setText("");
        binding.etMmid.setText("");
        etAccount.setText(event.getAccountNumber());
        // These static AppConfig fields are shared with other screens, and each new selection
        // overwrites them.
        AppConfig.selectedBankId = event.getBankId();
        AppConfig.accountCode = event.getAccountCode();
        AppConfig.accountType = event.getAccountType();
        AppConfig.selectedBalance = event.getBalance();
        AppConfig.branchCode = event.getBranchCode();
        // accountNumber receives the account number. ImpsTransferFragment shows this value
        // as the from-account.
        AppConfig.accountNumber = event.getAccountNumber();
    }
}
