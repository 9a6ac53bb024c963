/*
 * Shows a searchable list of payees of one type and lets the user set a payee's account type or
 * pick a payee to transfer to. When the view is created it requests the account types, and only a
 * successful reply starts the payee list request. Both replies are decrypted, checked against the
 * request's reference number and status, then parsed into model lists. allPayees holds every
 * loaded payee and filteredPayees the subset matching the search box; filtering, loading and the
 * account-type event handler all work on these two lists. Choosing an account type opens a dialog
 * whose result arrives as an EventBus event while the fragment is started, and saving it sends a
 * modify request followed by a fresh list load.
 */
package app.payee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentPayeeListBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PayeeListAdapter3;
import app.bbps.otp.BankAccountListDialog;
import app.events.AccountTypeEvent;
import app.models.AccountType;
import app.models.Payee;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.logging.Logger;
import app.utils.ResponseDecryptor;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's action listener, so row actions for choosing a type, saving it and
 * selecting a payee arrive in the overridden callbacks below.
 */
public class PayeeListFragment3 extends Fragment implements PayeeListAdapter3.PayeeActionListener {
    public FragmentPayeeListBinding binding;
    public LoadingDialog loader;
    public ResponseDecryptor decryptor;
    public PayeeListAdapter3 adapter;
    /**
     * Every payee from the last successful list reply. The filter always rebuilds from here, so a
     * change that must survive a new search goes on these objects.
     */
    public final ArrayList<Payee> allPayees = new ArrayList<>();
    /**
     * Rows the adapter shows. It holds the same Payee objects as allPayees, not copies, so a
     * change made to an object through one list shows in the other.
     */
    public final ArrayList<Payee> filteredPayees = new ArrayList<>();

    /**
     * Null until the first account-type reply arrives. Each reply resets it to a new list, which
     * is filled only when Status is "1"; it feeds the account-type dialog.
     */
    public List<AccountType> accountTypes;
    public BankAccountListDialog accountTypeDialog;
    /**
     * Payee whose type dialog is open; set when the dialog opens and cleared once its event is
     * handled.
     */
    public Payee selectedPayee;

    /**
     * Read from the "PAYEE_TYPE" argument, sent as ArgPayeeType in the list request and passed on
     * as "TYPE" to the preview screen.
     */
    public String payeeType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payee_list, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Payee List");

        loader = new LoadingDialog(getActivity());
        decryptor = new ResponseDecryptor();

        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // carrying "PAYEE_TYPE".
        payeeType = getArguments().getString("PAYEE_TYPE");

        binding.rvPayeeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over filteredPayees, the list that every refresh here changes
        // before calling notifyDataSetChanged.
        adapter = new PayeeListAdapter3(getActivity(), filteredPayees, this);
        binding.rvPayeeList.setAdapter(adapter);

        binding.etSearchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke, so the list follows the search box without a
                // submit action.
                filterPayees(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Account types are loaded first; the payee list is fetched once they arrive
        fetchAccountTypes();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from start to stop, so an AccountTypeEvent posted while the
        // fragment is stopped does not reach this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop () {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveAccountType(Payee payeeMaster) {
        if(payeeMaster.accountType==null){
            AlertHelper.showMessage(requireContext(), "Please select account type from dropdown.");
        }else{
            modifyPayee(payeeMaster);
        }
    }

    @Override
    public void onAccountTypeSelected(Payee payeeMaster) {
        selectedPayee = payeeMaster;

        accountTypeDialog = new BankAccountListDialog(getActivity(), accountTypes);
        accountTypeDialog.show();
    }

    /**
     * Rebuilds filteredPayees from allPayees. A blank or whitespace-only query shows everything;
     * otherwise a payee is kept when its name, bene code or account number contains the query,
     * ignoring case. For example, query "sh" keeps a payee named "Ashok" and one with account
     * number "SH001". A non-blank query is not trimmed, so surrounding spaces take part in the
     * match.
     */
    public final void filterPayees(String query) {
        filteredPayees.clear();
        if (query.trim().isEmpty()) {
            filteredPayees.addAll(allPayees);
        } else {
            String lowerQuery = query.toLowerCase();
            for (Payee bank : allPayees) {
                if (bank.getName().toLowerCase().contains(lowerQuery)
                        || bank.getBeneCode().toLowerCase().contains(lowerQuery)
                        || bank.getAccountNumber().toLowerCase().contains(lowerQuery)) {
                    filteredPayees.add(bank);
                }
            }
        }

        // Runs in both branches, so the list view refreshes even when nothing matched and
        // filteredPayees is empty.
        adapter.notifyDataSetChanged();
    }

    /**
     * First step of loading. Sends a GetBeneAccType request and, only if the reply has Status "1",
     * fills accountTypes and starts fetchPayees. A mismatched reference number, an expired session
     * or any other status ends the chain with an alert.
     */
    public final void fetchAccountTypes(){
        // Made non-cancelable so the user cannot dismiss the wait dialog while the request is
        // outstanding; every callback path dismisses it.
        loader.setCancelable(false);
        loader.setMessage("Please wait..");
        loader.show();

        try {
            // A fresh reference number is made for each request. The reply must echo it in
            // REQ_REF_NUM, or the session-expired alert is shown instead.
            String uniqueId = AppConfig.generateRefNum();
            JSONObject JS = new JSONObject();
            JS.put("function", "GetBeneAccType");
            JS.put("REQ_REF_NUM", uniqueId);

            JSONObject JS1 = new JSONObject();
            JS1.put("ArgBankId", AppConfig.bankId);
            JS1.put("ArgIMEI", AppConfig.imei);
            JS1.put("ArgMobile", AppConfig.mobileNumber);

            JS.putOpt("parameter", JS1);

            String reqParams = JS.toString();
            Logger.log(reqParams);

            ApiClient.getInstance().sendRequest(getActivity(), reqParams, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loader.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                ResponseBody responseBody = response.body();
                                String apiResponse = responseBody.string();
                                // The body is decrypted before parsing. A null body, a failed
                                // decrypt or malformed JSON all fall into the catch below, which
                                // dismisses the loader and shows a generic alert.
                                String serverresponse = decryptor.decrypt(apiResponse);
                                Logger.log(serverresponse);

                                // Dismissed before parsing because the success path goes on to
                                // fetchPayees, which shows the loader again for its own request.
                                loader.dismiss();

                                JSONObject jsonObject = new JSONObject(serverresponse);

                                // Reset before the checks, so a failed or rejected reply leaves an
                                // empty list rather than types from an earlier load.
                                accountTypes = new ArrayList<>();
                                if (AppConfig.isRefNumMismatch(
                                        jsonObject.getString("REQ_REF_NUM"), uniqueId)) {
                                    AlertHelper.showSessionExpired(getActivity());

                                } else if (AppConfig.isSessionExpired(
                                        jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));

                                } else {
                                    if (jsonObject.getString("Status").equals("1")) {
                                        JSONArray Data = jsonObject.getJSONArray("ResponseJSON");
                                        for (int i = 0; i < Data.length(); i++) {
                                            AccountType type = new AccountType();
                                            JSONObject json = Data.getJSONObject(i);
                                            // Each ResponseJSON element supplies ACTYP as the code
                                            // and ACDESC as the description. A missing key throws,
                                            // which keeps only the types added so far and stops
                                            // fetchPayees from running.
                                            type.setCode(json.getString("ACTYP"));
                                            type.setDescription(json.getString("ACDESC"));
                                            accountTypes.add(type);
                                        }

                                        fetchPayees();
                                    } else {
                                        AlertHelper.showMessage(getActivity(),
                                                jsonObject.getString("ResponseMessage"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                loader.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or sending the request and dismisses the loader that
            // the callbacks would otherwise close.
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Second load step, also called after a successful modify. Clears both lists and refreshes at
     * once so stale rows disappear while the GetPayeeList request for payeeType runs.
     */
    public final void fetchPayees() {
        allPayees.clear();
        filteredPayees.clear();
        adapter.notifyDataSetChanged();

        loader.setCancelable(false);
        loader.setMessage("Please wait..");
        loader.show();

        try {
            String uniqueId = AppConfig.generateRefNum();
            JSONObject JS = new JSONObject();
            JS.put("function", "GetPayeeList");
            JS.put("REQ_REF_NUM", uniqueId);

            JSONObject JS1 = new JSONObject();
            JS1.put("ArgBankId", AppConfig.bankId);
            JS1.put("ArgIMEI", AppConfig.imei);
            JS1.put("ArgMobile", AppConfig.mobileNumber);
            JS1.put("ArgPayeeType", payeeType);

            JS.putOpt("parameter", JS1);

            String reqParams = JS.toString();
            Logger.log(reqParams);

            ApiClient.getInstance().sendRequest(getActivity(), reqParams, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loader.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                ResponseBody responseBody = response.body();
                                String apiResponse = responseBody.string();
                                String serverresponse = decryptor.decrypt(apiResponse);
                                Logger.log(serverresponse);

                                loader.dismiss();

                                JSONObject jsonObject = new JSONObject(serverresponse);

                                if (AppConfig.isRefNumMismatch(
                                        jsonObject.getString("REQ_REF_NUM"), uniqueId)) {
                                    AlertHelper.showSessionExpired(getActivity());

                                } else if (AppConfig.isSessionExpired(
                                        jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));

                                } else {
                                    if (jsonObject.getString("Status").equals("1")) {
                                        JSONArray Data = jsonObject.getJSONArray("ResponseJSON");
                                        for (int i = 0; i < Data.length(); i++) {
                                            JSONObject json = Data.getJSONObject(i);
                                            // Every payee is rebuilt from the server reply, so a
                                            // type chosen in the dialog but not saved is not
                                            // carried over to these new objects.
                                            Payee payee = new Payee();
                                            payee.setAccountNumber(json.getString("Bene_Ac_No"));
                                            payee.setName(json.getString("Bene_Name"));
                                            payee.setBeneCode(json.getString("Bene_Code"));
                                            payee.setBankName(json.getString("Bene_Bank"));
                                            payee.setBranch(json.getString("Bene_Brach"));
                                            payee.setBeneId(json.getString("Beneficiary_ID"));
                                            payee.setIfsc(json.getString("IFSCCODE"));
                                            payee.setLimit(json.getString("Payee_Limit"));
                                            payee.setEmail(json.getString("Bene_Email"));
                                            payee.setMobile(json.getString("Bene_Mobile"));
                                            // Bene_Acctype is the type saved on the server, which
                                            // onPayeeSelected checks; it is separate from the
                                            // locally chosen accountType field.
                                            payee.setAccType(json.getString("Bene_Acctype"));

                                            allPayees.add(payee);
                                            // The same object goes into both lists, so a later
                                            // change made through allPayees shows in the displayed
                                            // rows.
                                            filteredPayees.add(payee);
                                        }

                                        adapter.notifyDataSetChanged();
                                        // Reapplies whatever is in the search box, so a reload
                                        // does not show unmatched rows while a query is typed.
                                        filterPayees(binding.etSearchData.getText().toString());
                                    } else {
                                        AlertHelper.showMessage(getActivity(),
                                                jsonObject.getString("ResponseMessage"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                loader.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * Sends ModifyPayeeDetail with the payee's id, email, mobile and the code of its locally
     * chosen accountType. The caller must make sure accountType is non-null, as onSaveAccountType
     * does, because getCode() is called on it. On Status "1" the server message is shown and the
     * list is reloaded.
     */
    public final void modifyPayee(Payee payeeMaster) {
        loader.setCancelable(false);
        loader.setMessage("Please wait..");
        loader.show();

        try {
            String uniqueId = AppConfig.generateRefNum();
            JSONObject JS = new JSONObject();
            JS.put("function", "ModifyPayeeDetail");
            JS.put("REQ_REF_NUM", uniqueId);

            JSONObject JS1 = new JSONObject();
            JS1.put("ArgBankId", AppConfig.bankId);
            JS1.put("ArgMobile", AppConfig.mobileNumber);
            JS1.put("ArgIMEI", AppConfig.imei);
            JS1.put("ArgClientId", "");
            JS1.put("ArgBeneId", payeeMaster.getBeneId());
            JS1.put("ArgBeneEmail", payeeMaster.getEmail());
            JS1.put("ArgBeneMobile", payeeMaster.getMobile());
            JS1.put("ArgBeneAccType", payeeMaster.accountType.getCode());

            JS.putOpt("parameter", JS1);

            String reqParams = JS.toString();
            Logger.log(reqParams);

            ApiClient.getInstance().sendRequest(getContext(), reqParams, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getContext()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loader.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                ResponseBody responseBody = response.body();
                                String apiResponse = responseBody.string();
                                String serverresponse = decryptor.decrypt(apiResponse);
                                Logger.log(serverresponse);

                                loader.dismiss();

                                JSONObject jsonObject = new JSONObject(serverresponse);

                                if (AppConfig.isRefNumMismatch(
                                        jsonObject.getString("REQ_REF_NUM"), uniqueId)) {
                                    AlertHelper.showSessionExpired(getContext());

                                } else if (AppConfig.isSessionExpired(
                                        jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getContext(), jsonObject.getString("ResponseMessage"));

                                } else {
                                    if (jsonObject.getString("Status").equals("1")) {
                                        AlertHelper.showMessage(getContext(),
                                                jsonObject.getString("ResponseMessage"));

                                        // Reloading replaces every Payee, so the saved type now
                                        // comes back as Bene_Acctype and the local choice is
                                        // dropped with the old objects.
                                        fetchPayees();
                                    } else {
                                        AlertHelper.showMessage(getContext(),
                                                jsonObject.getString("ResponseMessage"));
                                    }
                                }
                            } catch (Exception e) {
                                // Parse failures are logged and reported; the loader is dismissed here so
                                // the screen does not stay blocked.
                                e.printStackTrace();
                                loader.dismiss();
                                AlertHelper.showMessage(getContext(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }

    @Override
    public void onPayeeSelected(Payee payeeMaster) {
        if(TextUtils.isEmpty(payeeMaster.getAccType())){
            AlertHelper.showMessage(getContext(), "Account type selection is required.");
        }else{
            Fragment homeFragment = new FundTransferPreviewFragment();
            Bundle bundle = new Bundle();
            // FROM_ACC_CODE comes from the global AppConfig.accountCode, not from the payee.
            bundle.putString("FROM_ACC_CODE", AppConfig.accountCode);
            bundle.putString("ACC_NUMBER", payeeMaster.getAccountNumber());
            bundle.putString("BANK_NAME", payeeMaster.getBankName());
            bundle.putString("BRANCH_NAME", payeeMaster.getBranch());
            bundle.putString("BENEFICIARY_CODE", payeeMaster.getBeneCode());
            bundle.putString("BENEFICIARY_NAME", payeeMaster.getName());
            bundle.putString("IFSC_CODE", payeeMaster.getIfsc());
            bundle.putString("BENEFICIARY_ID", payeeMaster.getBeneId());
            bundle.putString("TYPE", payeeType);
            homeFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the container and adding to the back stack lets Back return to this list.
            // Its view is then created again, which loads the data again.
            fragmentTransaction.replace(R.id.frame_container, homeFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Subscribe
    public void onMessageAccountTypeEvent(AccountTypeEvent event){
        accountTypeDialog.dismiss();
        AccountType selectedAccountType = new AccountType();
        selectedAccountType.setCode(event.getCode());
        selectedAccountType.setDescription(event.getDescription());

        if(this.selectedPayee!=null){
            // Matches by bene id rather than by object reference, and only the first payee with
            // that id is updated.
            for(int i=0; i<allPayees.size(); i++){
                if(allPayees.get(i).getBeneId().equals(this.selectedPayee.getBeneId())){
                    allPayees.get(i).accountType = selectedAccountType;
                    break;
                }
            }

            // Refilters so the adapter redraws; the updated object is shared with filteredPayees,
            // so its row shows the new type.
            filterPayees(binding.etSearchData.getText().toString());
        }

        // Cleared even when no payee was selected, so a later event arriving without a row chosen
        // changes no payee.
        this.selectedPayee = null;
    }
}
