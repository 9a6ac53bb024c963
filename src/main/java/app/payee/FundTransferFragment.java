/*
 * Lets the user pick a source account and then choose one of three transfer kinds. onCreateView
 * shows a loading dialog and calls loadAccounts, which sends a GetAccountList request and, on
 * status "1", fills the accounts list from the reply. Tapping the account field opens an
 * AccountListDialog over that list. The choice comes back as an AccountSelectedEvent on the
 * EventBus, received only between onStart and onStop; it fills the field, shows the balance and
 * copies the account into AppConfig. The three option rows then open a payee list, but only once
 * the account field holds text.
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

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentFundTransferBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import okhttp3.ResponseBody;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

/**
 * Parent Screen for Fund Transfer
 */
public class FundTransferFragment extends Fragment implements View.OnClickListener {

    /**
     * Evaluates to "SBFundTransferFragment".
     */
    public static final String TAG = "SB" + FundTransferFragment.class.getSimpleName();
    public FragmentFundTransferBinding binding;
    public LoadingDialog progressDialog;
    public ResponseDecryptor cipher;
    /**
     * Filled by loadAccounts and read by the account field's click handler. It starts empty, so
     * the chooser cannot open until a successful reply has added accounts.
     */
    public List<AccountItem> accounts;
    /**
     * A new dialog is created on each tap of the account field; onMessageEvent dismisses whichever
     * one was opened last.
     */
    public AccountListDialog accountChooser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fund_transfer, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle("Fund Transfer");
        progressDialog = new LoadingDialog(getActivity());
        cipher = new ResponseDecryptor();
        accounts = new ArrayList<>();

        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        // The dialog is shown here rather than inside loadAccounts, and every exit path in
        // loadAccounts dismisses it.
        progressDialog.show();

        loadAccounts();

        binding.etAccountList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list, for example while the request is pending or after a failed
                // one, the tap does nothing.
                if (!accounts.isEmpty()) {
                    accountChooser = new AccountListDialog(getActivity(), accounts);
                    accountChooser.show();
                }
            }
        });

        // All three option rows share this fragment's onClick, which tells them apart by view id.
        binding.linearYba.setOnClickListener(this);
        binding.linearOba.setOnClickListener(this);
        binding.linearPToP.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs each registration with one
        // removal. Events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadAccounts() {
        try {

            // This number is compared against the REQ_REF_NUM echoed in the reply.
            String requestRefNum = AppConfig.generateRefNum();
            JSONObject requestJson = new JSONObject();
            requestJson.put("function", "GetAccountList");
            requestJson.put("REQ_REF_NUM", requestRefNum);

            JSONObject innerJsonObj = new JSONObject();
            innerJsonObj.put("ArgBankId", AppConfig.bankId);
            innerJsonObj.put("ArgMobile", AppConfig.mobileNumber);
            requestJson.putOpt("parameter", innerJsonObj);
            // Only the bank id and mobile number are sent as arguments under "parameter".
            String msg = requestJson.toString();
            Logger.log(msg);
            ApiClient.getInstance().sendRequest(getActivity(), msg, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure only dismisses the dialog here. The accounts list stays
                    // empty, so the account field cannot open a chooser.
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {

                        String encryptedStr = response.body().string();
                        Logger.log(encryptedStr);
                        String msg = cipher.decrypt(encryptedStr);
                        Logger.log(msg);
                        JSONObject jsonObject = new JSONObject(msg);
                        // The dialog closes as soon as the reply decrypts and parses, before any
                        // of the status checks.
                        progressDialog.dismiss();
                        // Order matters: a reference mismatch is checked first, then an expired
                        // session, then success on "1"; any other status shows the server's
                        // ResponseMessage.
                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), requestRefNum)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                        } else if (jsonObject.getString("Status").equals("1")) {

                            JSONArray accjArray = jsonObject.getJSONArray("ResponseJSON");

                            // Each account is built field by field and appended, and the list is
                            // never cleared, so a second call adds to the existing entries. A
                            // missing key throws into the catch, keeping the accounts added before
                            // it.
                            for (int index = 0; index < accjArray.length(); index++) {
                                AccountItem accountItem = new AccountItem();
                                JSONObject obj = accjArray.getJSONObject(index);
                                accountItem.setBankId(obj.getString("BankId"));
                                accountItem.setAccCode(obj.getString("AccCode"));
                                accountItem.setAcno(obj.getString("Acno"));
                                accountItem.setActyp(obj.getString("Actyp"));
                                accountItem.setBranchCode(obj.getString("BranchCode"));
                                accountItem.setCurBal(obj.getString("CurBal"));
                                accountItem.setEmail(obj.getString("Email"));
                                accountItem.setGender(obj.getString("Gender"));
                                accountItem.setName(obj.getString("Name"));


                                accounts.add(accountItem);

                            }

                            progressDialog.dismiss();


                        } else {
                            progressDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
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
    public void onClick(View view) {
        Toast toastNotification;
        switch (view.getId()) {
            case R.id.linear_yba: {
                // The two tests are equivalent after trim. Either way, the field must have been
                // filled by onMessageEvent before any option proceeds.
                if (binding.etAccountList.getText().toString().trim().equals("") || binding.etAccountList.getText().toString().trim().isEmpty()) {
                    toastNotification = Toast.makeText(getActivity(), "Select account.", Toast.LENGTH_SHORT);

                } else {
                    Bundle bundle = new Bundle();
                    // PAYEE_TYPE is the only difference between the YBA and OBA paths, which both
                    // open PayeeListFragment3.
                    bundle.putString("PAYEE_TYPE", "YBA");
                    PayeeListFragment3 ybaTransferFragment = new PayeeListFragment3();
                    // The return skips the toast at the end, so only paths that assigned
                    // toastNotification reach show().
                    AppConfig.replaceFragment(ybaTransferFragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                    return;

                }

            }
            break;
            case R.id.linear_p_to_p: {
                if (binding.etAccountList.getText().toString().trim().equals("") || binding.etAccountList.getText().toString().trim().isEmpty()) {
                    toastNotification = Toast.makeText(getActivity(), "Select account.", Toast.LENGTH_SHORT);

                } else {
                    // Pay-to-person opens PayeeListFragment with no arguments.
                    PayeeListFragment payToPersonFragment = new PayeeListFragment();
                    AppConfig.replaceFragment(payToPersonFragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;

                }

            }
            break;
            case R.id.linear_oba: {

                if (binding.etAccountList.getText().toString().trim().equals("") || binding.etAccountList.getText().toString().trim().isEmpty()) {
                    toastNotification = Toast.makeText(getActivity(), "Select account.", Toast.LENGTH_SHORT);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PAYEE_TYPE", "OBA");
                    PayeeListFragment3 ybaTransferFragment = new PayeeListFragment3();
                    AppConfig.replaceFragment(ybaTransferFragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
                    return;

                }

            }
            break;
            default:
                // Any other id shows a generic prompt; every path that leaves the switch without
                // returning has assigned a toast.
                toastNotification = Toast.makeText(getActivity(), "Select any.", Toast.LENGTH_SHORT);
                break;
        }
        toastNotification.show();
    }

    // Account picked in the account list dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {

        // Closes the chooser that delivered the choice before filling the field.
        accountChooser.dismiss();
        binding.etAccountList.setText(event.getAccountNumber());
        // For a balance of "1500.00" the label reads "Current Balance :- 1500.00".
        binding.tvCurBal.setText("Current Balance :- " + event.getBalance());

        // The selected account is copied into shared AppConfig fields. The bank code goes into
        // selectedBankId and the customer id into accountCode.
        AppConfig.selectedBankId = event.getBankCode();
        AppConfig.accountType = event.getAccountType();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.selectedBalance = event.getBalance();
        AppConfig.accountCode = event.getCustomerId();
        AppConfig.accountNumber = event.getAccountNumber();
    }
}
