package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import app.http.ApiResponseBody;
import app.logging.Logger;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Services menu screen. It loads the customer's accounts once per view and lets the user pick one.
 * Each menu row opens its own screen in frame_container, and most rows refuse to open until an
 * account has been picked.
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
    public List<AccountItem> accounts;
    public AccountListDialog accountDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        ((androidx.appcompat.app.d_2) z()).i0().z("Services");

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

        progressDialog = new LoadingDialog(z());
        cipher = new ResponseDecryptor();
        // loadAccounts appends rows without clearing the list, so this fresh list is what keeps
        // rows from an earlier view from being added twice.
        accounts = new ArrayList<>();

        // The dialog is shown here, not inside loadAccounts, and loadAccounts calls
        // progressDialog.c() on its exit paths.
        progressDialog.a(false);
        progressDialog.b("Getting account list . . ");
        progressDialog.d();
        loadAccounts();


        // Taps do nothing until the list has rows, which covers both a load still in flight and a
        // load that failed or returned none.
        accountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!accounts.isEmpty()) {
                    accountDialog = new AccountListDialog(z(), accounts);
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
    public void H0() {
        super.H0();
    }

    @Override
    public void X0() {
        super.X0();
        // This is paired with the matching call in Y0 on the same instance, so change the two
        // together.
        nb.c_2.c().o(this);
    }

    @Override
    public void Y0() {
        super.Y0();
        nb.c_2.c().q(this);
    }

    /**
     * accountDialog is the dialog opened by the account input's click listener. The text set here
     * is what onClick checks before it opens any account-bound screen.
     */
    @nb.m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent account) {
        accountDialog.dismiss();
        accountInput.setText(account.b());

        // These are static fields, so the chosen account's values outlive this fragment being
        // replaced by one of the menu screens.
        AppConfig.k0 = account.d();
        AppConfig.l0 = account.c();
        AppConfig.m0 = account.a();
        AppConfig.n0 = account.f();
        AppConfig.o0 = account.e();
        AppConfig.p0 = account.b();
    }

    /**
     * Sends GetAccountList for the configured bank id and mobile number and appends one
     * AccountItem per returned row. Any exception, whether thrown while building the request or
     * while reading the reply, is printed and the loading dialog is closed. accounts is left
     * holding whatever had already been added.
     */
    public final void loadAccounts() {
        try {
            // refNum is final so the callback can compare the reply against the value sent in this
            // same request.
            final String refNum = AppConfig.j();
            JSONObject jsonMain = new JSONObject();
            jsonMain.put("function", "GetAccountList");
            jsonMain.put("REQ_REF_NUM", refNum);

            JSONObject jsonParam = new JSONObject();

            jsonParam.put("ArgBankId", AppConfig.p);
            jsonParam.put("ArgMobile", AppConfig.v);

            jsonMain.putOpt("parameter", jsonParam);

            final String requestBody = jsonMain.toString();

            Logger.b(requestBody);

            ApiClient.b().a(
                    z(),
                    requestBody,
                    AppConfig.k,
                    AppConfig.o,
                    AppConfig.n,
                    AppConfig.q,
                    AppConfig.r,
                    AppConfig.u,
                    AppConfig.s,
                    new ApiCallback<ApiResponseBody>(z()) {
                        @Override
                        public void onFailure(Call<ApiResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.c();
                        }

                        @Override
                        public void onResponse(Call<ApiResponseBody> call, Response<ApiResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                final String responseBody = response.body().string();
                                Logger.b(responseBody);

                                String decipher = cipher.a(responseBody);
                                Logger.b(decipher);

                                final JSONObject jsonResponse = new JSONObject(decipher);
                                // The checks run in a fixed order: the reference number first,
                                // then AppConfig.i on Status. Only a Status of exactly "1" is
                                // parsed into accounts, and any other Status shows
                                // ResponseMessage.
                                if (AppConfig.h(jsonResponse.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.f(z());

                                } else if (AppConfig.i(jsonResponse.getString("Status"))) {
                                    AlertHelper.g(
                                            z(),
                                            jsonResponse.getString("ResponseMessage"));


                                } else if (jsonResponse.getString("Status").equals("1")) {


                                    JSONArray jsonArray = jsonResponse.getJSONArray("ResponseJSON");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        AccountItem account = new AccountItem();

                                        // getString throws on a missing key, so one incomplete row
                                        // ends the loop in the catch below. Rows added before it
                                        // stay in accounts.
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        account.m(jsonObj.getString("BankId"));
                                        account.j(jsonObj.getString("AccCode"));
                                        account.k(jsonObj.getString("Acno"));
                                        account.l(jsonObj.getString("Actyp"));
                                        account.n(jsonObj.getString("BranchCode"));
                                        account.o(jsonObj.getString("CurBal"));
                                        account.p(jsonObj.getString("Email"));
                                        account.q(jsonObj.getString("Gender"));
                                        account.r(jsonObj.getString("Name"));
                                        accounts.add(account);
                                    }

                                    progressDialog.c();


                                } else {

                                    progressDialog.c();
                                    AlertHelper.a(
                                            z(),
                                            jsonResponse.getString("ResponseMessage"));

                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                                progressDialog.c();
                            }
                        }
                    }
            );

        } catch (final Exception e) {

            e.printStackTrace();
            progressDialog.c();
        }
    }

    @Override
    public void onClick(View view) {

        // Every path that breaks out of the switch assigns toast. Paths that navigate or show an
        // alert return early instead.
        Toast toast = null;
        Fragment fragment;
        switch (view.getId()) {
            case R.id.linear_view_statement:
                // The text is trimmed first, so an input holding only spaces counts as no account
                // selected.
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {

                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ViewTransactionFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_imps_mini_statement:

                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    // The IMPS rows also need AppConfig.i to equal "Y" exactly. Both outcomes
                    // return, so neither one reaches toast.show().
                    if (AppConfig.i.equals("Y")) {
                        fragment = new MiniStatementFragment();
                        AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    } else {
                        AlertHelper.a(z(), "IMPS not active.");
                    }
                    return;
                }
                break;
            case R.id.linear_email_statement:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new EmailStatementFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_cheque_book_request:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequebookRequestFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_cheque_transaction:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequeTransactionFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_stop_cheque:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new StopChequePaymentFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            case R.id.linear_imps_transaction_status:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    // This check matches the mini-statement row: anything other than "Y" shows an
                    // alert and opens nothing.
                    if (AppConfig.i.equals("Y")) {
                        fragment = new ImpsStatusFragment();
                        AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    } else {
                        AlertHelper.a(z(), "IMPS not active.");
                    }
                    return;
                }
                break;
            case R.id.linear_cheque_status:
                if (accountInput.getText().toString().trim().isEmpty() || accountInput.getText().toString().trim().isEmpty()) {
                    toast = Toast.makeText(z(), "Please select account.", Toast.LENGTH_SHORT);
                } else {
                    fragment = new ChequebookStatusFragment();
                    AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                    return;
                }
                break;
            // The last three rows open without checking for a selected account.
            case R.id.linear_register_complaint:
                fragment = new RegisterComplaintFragment();
                AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                return;
            case R.id.linear_complaint_status:
                fragment = new ComplaintStatusFragment2();
                AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                return;
            case R.id.linear_user_details:
                fragment = new EmailStatementFragment2();
                AppConfig.a(fragment, z().W(), R.id.frame_container, true, null);
                return;
            default:
                toast = Toast.makeText(z(), "Select any.", Toast.LENGTH_SHORT);
        }
        // This is reached only from paths that assigned toast.
        toast.show();
    }
}
