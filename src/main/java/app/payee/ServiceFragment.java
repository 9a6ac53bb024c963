/*
 * Builds a services menu. When the view is created it shows a loading dialog and fetches the
 * user's accounts into accounts for an account picker. Tapping the account field opens
 * AccountListDialog over that list. The pick comes back as an AccountSelectedEvent through
 * EventBus while the fragment is started, and onMessageEvent writes it into the field and into
 * static AppConfig fields. Each of the eleven menu rows goes through onClick. Most rows need a
 * non-empty account field before they swap in the matching screen in frame_container, and the two
 * IMPS rows also need AppConfig.impsEnabled to be "Y".
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentServiceBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing View.OnClickListener lets one onClick serve all eleven rows registered in
 * onCreateView, told apart by view id.
 */
public class ServiceFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SB" + AccountListFragment.class.getSimpleName();
    public FragmentServiceBinding binding;
    public LoadingDialog progressDialog;
    public Fragment selectedfragment = null;
    public CustomNonSelectableEditText accountInput;
    public TextInputLayout accountInputLayout;
    public LinearLayout impsMiniStatementLayout, emailStatementLayout, viewStatementLayout, chequeBookRequestLayout, chequeTransactionLayout, stopChequeLayout, impsTransactionStatusLayout, chequeStatusLayout, registerComplaintLayout, complaintStatusLayout, userDetailsLayout;


    public ResponseDecryptor cipher;
    /**
     * It is filled only by a Status "1" reply in loadAccounts. The account field ignores taps
     * while the list is empty.
     */
    public List<AccountItem> accounts;
    /**
     * It is assigned only in the account field's click handler and is dismissed in onMessageEvent
     * when a pick arrives.
     */
    public AccountListDialog accountDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DataBindingUtil.inflate returns the generated binding, and the fields assigned below
        // copy the view references it holds.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Services");

        accountInput = binding.etAccountList;
        accountInputLayout = binding.etxAccountList;
        impsMiniStatementLayout = binding.linearImpsMiniStatement;
        emailStatementLayout = binding.linearEmailStatement;
        viewStatementLayout = binding.linearViewStatement;
        chequeBookRequestLayout = binding.linearChequeBookRequest;
        chequeTransactionLayout = binding.linearChequeTransaction;
        stopChequeLayout = binding.linearStopCheque;
        impsTransactionStatusLayout = binding.linearImpsTransactionStatus;
        chequeStatusLayout = binding.linearChequeStatus;
        registerComplaintLayout = binding.linearRegisterComplaint;
        complaintStatusLayout = binding.linearComplaintStatus;
        userDetailsLayout = binding.linearUserDetails;

        progressDialog = new LoadingDialog(getActivity());
        cipher = new ResponseDecryptor();
        // A new list is made per view because loadAccounts appends without clearing. Rows from an
        // earlier view are therefore not carried over.
        accounts = new ArrayList<>();

        // The dialog is shown here, not inside loadAccounts, and loadAccounts calls
        // progressDialog.dismiss() on its exit paths.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();
        loadAccounts();


        accountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a request succeeds with at least one row, taps on the field do nothing.
                // Each tap builds a new dialog over the current list.
                if (!accounts.isEmpty()) {
                    accountDialog = new AccountListDialog(getActivity(), accounts);
                    accountDialog.show();
                }
            }
        });
        viewStatementLayout.setOnClickListener(this);
        impsMiniStatementLayout.setOnClickListener(this);
        emailStatementLayout.setOnClickListener(this);
        chequeBookRequestLayout.setOnClickListener(this);
        chequeTransactionLayout.setOnClickListener(this);
        stopChequeLayout.setOnClickListener(this);
        impsTransactionStatusLayout.setOnClickListener(this);
        chequeStatusLayout.setOnClickListener(this);
        registerComplaintLayout.setOnClickListener(this);
        complaintStatusLayout.setOnClickListener(this);
        userDetailsLayout.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the matching call in onStop on the same instance, so change the two
        // together.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this the fragment is unsubscribed, so a pick can reach onMessageEvent only between
        // onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which lets this method touch the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent account) {
        // This closes the dialog created by the most recent tap on the account field.
        accountDialog.dismiss();
        // The account number written here is the text that onClick later checks for emptiness
        // before opening most screens.
        accountInput.setText(account.getAcno());

        // All six static AppConfig fields come from the same event, so they describe one account.
        // They keep the selection after this fragment is gone.
        AppConfig.selectedBankId = account.getBankId();
        AppConfig.accountType = account.getActyp();
        AppConfig.accountCode = account.getAccCode();
        AppConfig.selectedBalance = account.getCurBal();
        AppConfig.branchCode = account.getBranchCode();
        AppConfig.accountNumber = account.getAcno();
    }

    public final void loadAccounts() {
        try {
            // refNum is final so the callback can compare it with the REQ_REF_NUM echoed in the
            // reply.
            final String refNum = AppConfig.generateRefNum();
            JSONObject jsonMain = new JSONObject();
            jsonMain.put("function", "GetAccountList");
            jsonMain.put("REQ_REF_NUM", refNum);

            JSONObject jsonParam = new JSONObject();

            jsonParam.put("ArgBankId", AppConfig.bankId);
            jsonParam.put("ArgMobile", AppConfig.mobileNumber);

            // putOpt adds the pair only when key and value are both non-null. Here both are, so it
            // acts like put.
            jsonMain.putOpt("parameter", jsonParam);

            final String requestBody = jsonMain.toString();

            Logger.log(requestBody);

            ApiClient.getInstance().sendRequest(
                    getActivity(),
                    requestBody,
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
                            // A network failure only closes the dialog and shows no message of its
                            // own, and accounts stays empty.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // A null body makes string() throw, and the catch below closes the
                                // dialog and shows the generic alert.
                                final String responseBody = response.body().string();
                                Logger.log(responseBody);

                                String decipher = cipher.decrypt(responseBody);
                                Logger.log(decipher);

                                final JSONObject jsonResponse = new JSONObject(decipher);
                                // The checks run in a fixed order: the reference number first,
                                // then AppConfig.isSessionExpired on Status. Only a Status of exactly "1" is
                                // parsed into accounts, and any other Status shows
                                // ResponseMessage.
                                if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), refNum)) {
                                    // A mismatched reference number is reported as an expired
                                    // session, with no server message.
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());

                                } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(
                                            getActivity(),
                                            jsonResponse.getString("ResponseMessage"));


                                } else if (jsonResponse.getString("Status").equals("1")) {


                                    // getString throws on a missing key in any row, which sends
                                    // control to the catch. Rows added before that one stay in
                                    // accounts, so the picker can still show a partial list.
                                    JSONArray jsonArray = jsonResponse.getJSONArray("ResponseJSON");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        AccountItem account = new AccountItem();

                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        account.setBankId(jsonObj.getString("BankId"));
                                        account.setAccCode(jsonObj.getString("AccCode"));
                                        account.setAcno(jsonObj.getString("Acno"));
                                        account.setActyp(jsonObj.getString("Actyp"));
                                        account.setBranchCode(jsonObj.getString("BranchCode"));
                                        account.setCurBal(jsonObj.getString("CurBal"));
                                        account.setEmail(jsonObj.getString("Email"));
                                        account.setGender(jsonObj.getString("Gender"));
                                        account.setName(jsonObj.getString("Name"));
                                        accounts.add(account);
                                    }

                                    // The dialog closes only after every row has been parsed. A
                                    // Status "1" reply with an empty array closes it and leaves
                                    // accounts empty.
                                    progressDialog.dismiss();


                                } else {

                                    progressDialog.dismiss();
                                    AlertHelper.showMessage(
                                            getActivity(),
                                            jsonResponse.getString("ResponseMessage"));

                                }

                            } catch (Exception e) {

                                // This also covers a reply missing REQ_REF_NUM, Status or
                                // ResponseMessage, since getString throws on an absent key.
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    }
            );

        } catch (final Exception e) {

            e.printStackTrace();
            // An exception while building the request closes the dialog. Unlike the response path,
            // it shows no alert.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        // toast stays null only on paths that return. Every path that reaches break or the default
        // assigns it, so the final show never sees null.
        Toast toast = null;
        Fragment fragment;
        // Each case matches one of the rows registered in onCreateView. Any other id falls to
        // default.
        switch (view.getId()) {
            case R.id.linear_view_statement:
                // This reads the text onMessageEvent put in the field. Trimmed empty text means no
                // account has been picked, so the toast is built and shown after the switch.
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {

                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ViewTransactionFragment();
                    // Navigation uses the activity's support fragment manager and frame_container.
                    // The return skips toast.show, which at this point is still null.
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_imps_mini_statement:

                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    // The IMPS rows also need AppConfig.impsEnabled to equal "Y" exactly. Both outcomes
                    // return, so neither one reaches toast.show().
                    if (AppConfig.impsEnabled.equals("Y")) {
                        fragment = new MiniStatementFragment();
                        AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    } else {
                        AlertHelper.showMessage(getActivity(), "IMPS not active.");
                    }
                    return;
                }
                break;
            case R.id.linear_email_statement:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new EmailStatementFragment();
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_cheque_book_request:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequebookRequestFragment();
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_cheque_transaction:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequeTransactionFragment();
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_stop_cheque:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new StopChequePaymentFragment();
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_imps_transaction_status:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    if (AppConfig.impsEnabled.equals("Y")) {
                        fragment = new ImpsStatusFragment();
                        AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    } else {
                        AlertHelper.showMessage(getActivity(), "IMPS not active.");
                    }
                    return;
                }
                break;
            case R.id.linear_cheque_status:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(getActivity(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequebookStatusFragment();
                    AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_register_complaint:
                // The complaint and user-details rows skip the account check and open their
                // screens at once.
                fragment = new RegisterComplaintFragment();
                AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                return;
            case R.id.linear_complaint_status:
                fragment = new ComplaintStatusFragment2();
                AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                return;
            case R.id.linear_user_details:
                fragment = new EmailStatementFragment2();
                AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
                return;
            default:
                // Any other id shows a short prompt instead of opening a screen.
                toast = Toast.makeText(getActivity(), "Select any.", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
