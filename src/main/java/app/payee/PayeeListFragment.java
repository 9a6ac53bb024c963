/*
 * Shows the user's P2P payees in a searchable list and lets each payee's account type be chosen
 * and saved to the server. onCreateView wires up the list and the search box, then starts
 * fetchAccountTypes, whose successful reply triggers fetchPayeeList; modifyPayee likewise reloads
 * the list after a successful save. Every request follows one pattern: a JSON body with a function
 * name, a fresh REQ_REF_NUM and a parameter object, shown under a non-cancelable progress dialog.
 * Its callback decrypts the reply, checks the echoed reference number and Status, then acts.
 * allPayees holds everything loaded and filteredPayees the subset matching the search text, while
 * account-type picks arrive as AccountTypeEvent posts on the EventBus.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.P2pPayeeAdapter;
import app.bbps.otp.BankAccountListDialog;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentP2pPayeeBinding;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.events.AccountTypeEvent;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.AccountType;
import app.models.Payee;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayeeListFragment extends Fragment implements P2pPayeeAdapter.P2pPayeeActionListener {

    public FragmentP2pPayeeBinding binding;
    public LoadingDialog progressHelper;
    public ResponseDecryptor responseDecoder;

    public P2pPayeeAdapter payeeAdapter; // Adapter instance.

    /**
     * The full set from the last payee-list reply; filterPayees rebuilds filteredPayees from it
     * every time.
     */
    public final ArrayList<Payee> allPayees = new ArrayList<>(); // holds all items
    /**
     * The shown subset; filterPayees clears and refills this same list object, which payeeAdapter
     * was given in onCreateView, then notifies the adapter.
     */
    public final ArrayList<Payee> filteredPayees = new ArrayList<>(); // filtered payee list
    /**
     * Set by onAccountTypeSelected and cleared once an AccountTypeEvent has been applied; while it
     * is null, an incoming event only closes the dialog.
     */
    public Payee selectedPayee; // hold payee object if user has clicked on account type spinner
    /**
     * Null until the first account-type reply, which replaces it with a new list before any status
     * check, so a rejected reply leaves it empty.
     */
    public List<AccountType> accountTypes; // Member variable for account types list.
    /**
     * Replaced on every selection; the event handler dismisses whichever dialog was opened last.
     */
    public BankAccountListDialog accountTypeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize data binding instance.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_payee, container, false);

        // Update toolbar title.
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle("Payee List");

        // Created before fetchAccountTypes runs below, since that call shows it immediately.
        progressHelper = new LoadingDialog(requireActivity());
        responseDecoder = new ResponseDecryptor(); // Result decoder instance.

        binding.rvPayee.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Must exist before any filter or fetch, since both call notifyDataSetChanged on it.
        payeeAdapter = new P2pPayeeAdapter(requireActivity(), filteredPayees, this);
        binding.rvPayee.setAdapter(payeeAdapter); // binds recycler view with the adapter
        // Search bar filter
        binding.etSearchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Lowercases the whole text on each change because filterPayees compares against
            // lowercased fields; e.g. typing "RAM" filters with "ram".
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // filter the recycler view
                filterPayees(charSequence.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Fetch the account types for populating the spinner.
        fetchAccountTypes();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While unregistered, an AccountTypeEvent posted to the bus is not delivered here, so no
        // payee gets that pick.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implements adapter callback when save buttons are clicked for respective account type
     */
    @Override
    public void onSaveAccountType(Payee payee) {
        // Checks accountType, which in this class only the AccountTypeEvent handler sets, not the
        // server's accountTypeCode. modifyPayee reads its code, so this guard must stay in front
        // of that call.
        if (payee.accountType == null) {
            AlertHelper.showMessage(requireContext(), "Please select account type from dropdown.");
        } else {
            modifyPayee(payee); // Modify the account type of beneficiary.
        }
    }

    /**
     * On spinner open listener..
     */
    @Override
    public void onAccountTypeSelected(Payee payee) {
        // Hold the selected payee if needed later.
        this.selectedPayee = payee;

        // Open the dialog to allow user to select the account type among these list.
        this.accountTypeDialog = new BankAccountListDialog(getActivity(), this.accountTypes);
        // accountTypes is passed as it stands, so a dialog opened before the first account-type
        // reply gets null.
        this.accountTypeDialog.show();
    }

    // Filtering method
    public final void filterPayees(String text) {
        // Rebuilds from scratch on each call, so the result never depends on the previous query.
        filteredPayees.clear();
        // Whitespace-only text counts as empty and shows every payee. Otherwise the untrimmed text
        // is used, so " ra" with a leading space matches only where that space occurs.
        if (text.trim().isEmpty()) {
            filteredPayees.addAll(allPayees);
        } else {
            for (Payee p : allPayees) {
                // Expects text already lowercased by the caller. A payee matches if the text
                // occurs in its name, code or account number, e.g. "45" matches account "0045123".
                if (p.getName().toLowerCase().contains(text) || p.getCode().toLowerCase().contains(text) || p.getAccountNumber().toLowerCase().contains(text)) {
                    filteredPayees.add(p);
                }
            }
        }
        payeeAdapter.notifyDataSetChanged();
    }

    // Fetch account types to populate spinner items..
    public final void fetchAccountTypes() {
        // Not cancelable, so the screen stays blocked until the callback or the catch below
        // dismisses the dialog.
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait..");
        progressHelper.show();

        try {
            // A fresh reference number for each request; the callback captures key and treats a
            // reply echoing any other value as an expired session.
            String key = AppConfig.generateRefNum(); // Get REQ_REF_NUM
            JSONObject dataSet = new JSONObject();
            dataSet.put("function", "GetBeneAccType");
            dataSet.put("REQ_REF_NUM", key);

            //Parameters
            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgMobile", AppConfig.mobileNumber);
            dataSet.putOpt("parameter", param);

            final String requestData = dataSet.toString();

            Logger.log(requestData); // Log the request JSON
            // Both callback methods dismiss the progress dialog, whether the call fails outright
            // or returns a reply.
            ApiCallback<ResponseBody> logoutCallback = new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressHelper.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // Any failure from here on, including a key missing from the response,
                        // lands in the catch below, which dismisses the dialog and shows a message.
                        String responseJsonStr = response.body().string();
                        String responseRefined = responseDecoder.decrypt(responseJsonStr);
                        Logger.log(responseRefined); // Log the response JSON
                        // Dismissed before parsing; on success fetchPayeeList shows it again at
                        // once for the second request.
                        progressHelper.dismiss();
                        JSONObject responseData = new JSONObject(responseRefined);

                        // Re-intialize the list.
                        accountTypes = new ArrayList<>();

                        // The checks run in a fixed order: reference mismatch, then session expiry
                        // via Status, then Status "1" as success. Any other Status shows the
                        // server's ResponseMessage.
                        if (AppConfig.isRefNumMismatch(responseData.getString("REQ_REF_NUM"), key)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseData.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseData.getString("ResponseMessage"));
                        } else if (responseData.getString("Status").equals("1")) {
                            // Retrieve account types as per response object.
                            JSONArray accTypes = responseData.getJSONArray("ResponseJSON");
                            // Each entry needs ACTYP and ACDESC; a missing key throws into the
                            // catch, leaving accountTypes with the entries parsed so far and the
                            // payee list unfetched.
                            for (int i = 0; i < accTypes.length(); i++) {
                                AccountType obj = new AccountType();
                                JSONObject account = accTypes.getJSONObject(i);
                                obj.setCode(account.getString("ACTYP"));
                                obj.setDescription(account.getString("ACDESC"));
                                accountTypes.add(obj);
                            }

                            // Chained here so payees load only after account types succeed; if any
                            // step above fails, the payee list is never requested.
                            fetchPayeeList(); // Once loaded, proceed to payee list fetch method.

                        } else {
                            AlertHelper.showMessage(getActivity(), responseData.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHelper.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }

            };


            ApiClient.getInstance()
                    .sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, logoutCallback);


        } catch (Exception e) {
            // Reached if building the request or calling sendRequest throws; the dialog closes
            // without any message.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /*
     * On payee clicked on the recycler view..
     * */
    @Override
    public void onPayeeSelected(Payee payee) {

        // Perform check here for account type as mandatory field.
        if (TextUtils.isEmpty(payee.getAccountTypeCode())) {
            // The check is on accountTypeCode from the server's Bene_Acctype, not on the locally
            // picked accountType. A type chosen in the dialog therefore counts only after it is
            // saved and the list reloaded.
            AlertHelper.showMessage(getContext(), "Account type selection is required.");
        } else {
            // Store the selected beneficiary id in app config.
            AppConfig.beneficiaryId = payee.getBeneficiaryId();

            // Pass the payee details on.
            Bundle bundle = new Bundle();
            // The account number is stored under the key "mmid", alongside mobile, name and
            // beneId.
            bundle.putString("mmid", payee.getAccountNumber());
            bundle.putString("mobile", payee.getMobile());
            bundle.putString("name", payee.getName());
            bundle.putString("beneId", payee.getBeneficiaryId());

            // Open the next screen.
            AppConfig.replaceFragment(new ImpsTransferFragment(), requireActivity().getSupportFragmentManager(), R.id.frame_container, true, bundle);
        }

    }

    // Fetch the payee list
    public final void fetchPayeeList() {
        // Clear the list of payees and update the adapter.
        allPayees.clear();
        // Both lists are emptied and the adapter is notified before the request, so old rows
        // disappear while loading and stay gone if the request fails.
        filteredPayees.clear();
        payeeAdapter.notifyDataSetChanged(); // notify the data set changing..

        // Implement Loading Bar to Page.
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait..");
        progressHelper.show();

        try {
            String key = AppConfig.generateRefNum(); // Get REQ_REF_NUM
            JSONObject dataSet = new JSONObject();
            dataSet.put("function", "GetPayeeList");
            dataSet.put("REQ_REF_NUM", key);

            //Parameters
            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgMobile", AppConfig.mobileNumber);
            // Limits the request to payees of type P2P.
            param.put("ArgPayeeType", "P2P");
            dataSet.putOpt("parameter", param);

            final String requestData = dataSet.toString();

            Logger.log(requestData); // Log the request JSON
            ApiCallback<ResponseBody> logoutCallback = new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressHelper.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseJsonStr = response.body().string();
                        String responseRefined = responseDecoder.decrypt(responseJsonStr);
                        Logger.log(responseRefined); // Log the response JSON
                        progressHelper.dismiss();
                        JSONObject responseData = new JSONObject(responseRefined);
                        // Same check order as in fetchAccountTypes.
                        if (AppConfig.isRefNumMismatch(responseData.getString("REQ_REF_NUM"), key)) {
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(responseData.getString("Status"))) {
                            AlertHelper.showSessionExpired(getActivity(), responseData.getString("ResponseMessage"));
                        } else if (responseData.getString("Status").equals("1")) {
                            // Retrieve payee list as per response JSON.
                            JSONArray payees = responseData.getJSONArray("ResponseJSON");
                            // getString throws when a key is absent, so one incomplete payee ends
                            // parsing there, and the catch shows the payees read so far.
                            for (int i = 0; i < payees.length(); i++) {
                                JSONObject payee = payees.getJSONObject(i);
                                // Add the retrieved payee to the list..
                                Payee p = new Payee();
                                // Every reload builds new Payee objects without setting
                                // accountType, so an unsaved pick from the dialog is dropped; a
                                // saved type comes back through Bene_Acctype.
                                p.setAccountNumber(payee.getString("Bene_Ac_No"));
                                p.setName(payee.getString("Bene_Name"));
                                p.setCode(payee.getString("Bene_Code"));
                                p.setBank(payee.getString("Bene_Bank"));
                                p.setBranch(payee.getString("Bene_Brach"));
                                p.setBeneficiaryId(payee.getString("Beneficiary_ID"));
                                p.setIfscCode(payee.getString("IFSCCODE"));
                                p.setPayeeLimit(payee.getString("Payee_Limit"));
                                p.setMobile(payee.getString("Bene_Mobile"));
                                p.setEmail(payee.getString("Bene_Email"));
                                p.setAccountTypeCode(payee.getString("Bene_Acctype"));

                                // Added to both lists, but the filterPayees call after the loop
                                // clears filteredPayees and rebuilds it from allPayees with the
                                // current search text. A list reloaded while "ra" is typed
                                // therefore shows only the payees matching "ra".
                                allPayees.add(p);
                                filteredPayees.add(p);
                            }
                            // Filter the payees when the search view text is not empty and filteredPayees needs to be updated.
                            filterPayees(binding.etSearchData.getText().toString().toLowerCase());
                            // Update the list initially
                            payeeAdapter.notifyDataSetChanged();
                        } else {
                            AlertHelper.showMessage(getActivity(), responseData.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHelper.dismiss();
                        // Keep the adapter in step with whatever was loaded and tell the user.
                        filterPayees(binding.etSearchData.getText().toString().toLowerCase());
                        AlertHelper.showMessage(getActivity(), "Unable to load payee list.");
                    }
                }

            };


            ApiClient.getInstance()
                    .sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, logoutCallback);


        } catch (Exception e) {
            // As in fetchAccountTypes, a failure building or sending the request only closes the
            // dialog, and both lists stay empty.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Precondition: payee.accountType is non-null, since its code is read for ArgBeneAccType;
     * onSaveAccountType checks this before calling.
     */
    public final void modifyPayee(Payee payee) {
        // Implement Loading Bar to Page.
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait..");
        progressHelper.show();

        try {
            String key = AppConfig.generateRefNum(); // Get REQ_REF_NUM
            JSONObject dataSet = new JSONObject();
            dataSet.put("function", "ModifyPayeeDetail");
            dataSet.put("REQ_REF_NUM", key);

            //Parameters
            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgMobile", AppConfig.mobileNumber);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgClientId", "");
            param.put("ArgBeneId", payee.getBeneficiaryId());
            // Email and mobile are sent as already held on the payee, while the account type comes
            // from the dialog pick.
            param.put("ArgBeneEmail", payee.getEmail());
            param.put("ArgBeneMobile", payee.getMobile());
            param.put("ArgBeneAccType", payee.accountType.getCode());
            dataSet.putOpt("parameter", param);

            final String requestData = dataSet.toString();

            Logger.log(requestData); // Log the request JSON
            ApiCallback<ResponseBody> logoutCallback = new ApiCallback<ResponseBody>(getContext()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressHelper.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String responseJsonStr = response.body().string();
                        String responseRefined = responseDecoder.decrypt(responseJsonStr);
                        Logger.log(responseRefined); // Log the response JSON
                        progressHelper.dismiss();
                        JSONObject responseData = new JSONObject(responseRefined);
                        // Same check order as the fetches; on success the server message is shown
                        // and the list is reloaded.
                        if (AppConfig.isRefNumMismatch(responseData.getString("REQ_REF_NUM"), key)) {
                            AlertHelper.showSessionExpired(getContext());
                        } else if (AppConfig.isSessionExpired(responseData.getString("Status"))) {
                            AlertHelper.showSessionExpired(getContext(), responseData.getString("ResponseMessage"));
                        } else if (responseData.getString("Status").equals("1")) {
                            AlertHelper.showMessage(getContext(), responseData.getString("ResponseMessage"));

                            // Shows the progress dialog again and rebuilds both lists from the
                            // server, which brings the saved type back as accountTypeCode.
                            fetchPayeeList(); // Again, reload the list.
                        } else {
                            AlertHelper.showMessage(getContext(), responseData.getString("ResponseMessage"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHelper.dismiss();
                        AlertHelper.showMessage(getContext(), "Something wrong!");
                    }
                }

            };


            ApiClient.getInstance()
                    .sendRequest(getContext(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, logoutCallback);


        } catch (Exception e) {
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    // Bus for selected account type.
    @Subscribe
    public void onMessageAccountTypeEvent(AccountTypeEvent event) {
        // Close the dialog when event triggered.
        accountTypeDialog.dismiss();

        // A new AccountType built from the event's code and description, not one of the objects in
        // accountTypes.
        AccountType accountType = new AccountType();
        accountType.setCode(event.getCode());
        accountType.setDescription(event.getDescription());

        // iterate on the selected or active payee object for spinner.
        if(this.selectedPayee!=null) {
            // Matches by beneficiary id in allPayees and stops at the first hit. filteredPayees
            // holds the same objects, so the change appears there after the refilter below. For
            // example, with selectedPayee id "B7", the first payee whose id equals "B7" gets the
            // type.
            for (int i = 0; i < this.allPayees.size(); i++) {
                if (this.allPayees.get(i).getBeneficiaryId().equals(this.selectedPayee.getBeneficiaryId())) {
                    this.allPayees.get(i).accountType = accountType;
                    break; // break the loop when found.
                }
            }

            // Update the filter accordingly..
            this.filterPayees(this.binding.etSearchData.getText().toString().toLowerCase());
            // Cleared so that a later event without a new selection changes no payee.
            this.selectedPayee = null;
        }
    }
}
