/*
 * Collects a biller's customer parameters, checks them, and asks the server for the bill. It also
 * lists recent bill transactions, and any of them can be fetched again with one tap. onCreateView
 * builds one input row per "|"-separated entry of AppConfig.customerPara. It stores typed text and
 * length errors in paramValues and paramErrors, keyed by row position. The fetch button and a
 * recent row's pay action both send the same request function. Each checks the echoed REQ_REF_NUM,
 * stores the bill in AppConfig and opens BillConfirmFragment with a name-to-value map of the
 * parameters.
 */
package app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.adapters.BindingListAdapter;
import app.adapters.RecentTransactionAdapter;
import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.databinding.BbpsSingleCustomerParamBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiCallback;
import app.logging.Logger;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.ResponseDecryptor;
import app.utils.LoadingDialog;
import app.models.BillRecord;
import app.models.CustomerParam;
import okhttp3.ResponseBody;

/**
 * Acts as the PayClickListener given to RecentTransactionAdapter, so a pay tap on a recent row
 * comes back through onPay.
 */
public class BillFetchFragment extends Fragment implements RecentTransactionAdapter.PayClickListener {
    private String tag = getClass().getName();
    @NotEmpty
    private RecyclerView customerParamsRecycler;
    private RecyclerView recentTransactionRecycler;
    /**
     * Holds one CustomerParam per customerPara entry, and its index is the row position used as
     * the key in paramValues and paramErrors.
     */
    private List<CustomerParam> customerParams;
    private List<BillRecord> recentTransactions;
    /**
     * Maps a row position as a string, such as "0", to that row's non-empty text. It is created
     * fresh in each onCreateView.
     */
    private HashMap<String, String> paramValues;
    private TextView noTransactionsText;
    private TextView recentTransactionsText;
    /**
     * Maps a row position to the marker "error" while that row breaks its length bounds. Any entry
     * here blocks the fetch button.
     */
    private HashMap<String, String> paramErrors = new HashMap<>();
    private CustomNonSelectableEditText amountEt;
    private LinearLayout billAmountLayout;
    private ResponseDecryptor responseDecoder;

    /**
     * Set to false when the whole AppConfig.maxLength string is "null", which skips every per-row
     * max check. A single "null" entry is handled per row instead. minLengthEnabled works the same
     * way for minimums.
     */
    private boolean maxLengthEnabled = true;
    private boolean minLengthEnabled = true;
    private RecentTransactionAdapter recentAdapter;

    /**
     * Shown by the fetch methods before a request and dismissed in their callbacks. It cannot be
     * cancelled, so the user waits for the reply.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bbps_bill_fetch_fragment, container, false);
        customerParamsRecycler = rootView.findViewById(R.id.Customer_params_recycler);
        recentTransactionRecycler = rootView.findViewById(R.id.recent_transaction_recycler);

        noTransactionsText = rootView.findViewById(R.id.tv_no_trans_found);
        recentTransactionsText = rootView.findViewById(R.id.tv_recent_tranaction);
        paramValues = new HashMap<>();

        ((BBPSActivity) getActivity()).getSupportActionBar().setTitle(AppConfig.title);

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Please Wait ...");
        responseDecoder = new ResponseDecryptor();

        TextView tv_nextBill_fetch = rootView.findViewById(R.id.btn_fetch_bill);
        amountEt = rootView.findViewById(R.id.amount_et);
        billAmountLayout = rootView.findViewById(R.id.bill_amount_linear);

        customerParamsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        Logger.log("ADHOC -> " + AppConfig.isAdhoc);
        // The amount field appears only for adhoc billers. For other billers both fetch paths send
        // ArgAmount 0.
        if (AppConfig.isAdhoc) {
            billAmountLayout.setVisibility(View.VISIBLE);
        } else {
            billAmountLayout.setVisibility(View.GONE);
        }
        final String[] minLength, maxLength;
        // The pattern is escaped because split takes a regex, and a bare "|" is alternation.
        // Entries of minLength, maxLength and custom pair up by index. For example, customerPara
        // "ConsumerNo|Mobile" with minLength "5|10" sets a minimum of 5 for row 0 and 10 for row
        // 1.
        minLength = AppConfig.minLength.split("\\|");
        maxLength = AppConfig.maxLength.split("\\|");
        final String[] custom = AppConfig.customerPara.split("\\|");
        if (AppConfig.maxLength.equalsIgnoreCase("null"))
            maxLengthEnabled = false;
        if (AppConfig.minLength.equalsIgnoreCase("null"))
            minLengthEnabled = false;
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) ;

        recentTransactionRecycler.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recentTransactionRecycler.getContext(),
                llm.getOrientation());
        recentTransactionRecycler.addItemDecoration(dividerItemDecoration);

        customerParams = new ArrayList<>();
        recentTransactions = new ArrayList<>();
        for (String param : custom) {
            // Each "|" entry of AppConfig.customerPara becomes one input field, in order.
            customerParams.add(new CustomerParam(param));
        }
        // The lambda gets a row's position, its binding and the item list. It wires that row's
        // text and focus listeners and sets its hint from items.get(position).
        BindingListAdapter listAdapter = new BindingListAdapter<>(
                customerParams,
                BbpsSingleCustomerParamBinding.class, ( position, binding, items) -> {
            binding.CustomerParamEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals("")) {
                        // Values are keyed by field position as a string. Empty text removes
                        // the key, so a cleared field holds no value. The size
                        // comparison in the click handler counts these keys.
                        paramValues.put(position + "", s.toString());
                    } else {
                        paramValues.remove(position + "");
                    }
                }
            });
            // Validate the field's length against the configured bounds when it loses focus
            binding.CustomerParamEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The minimum is tested first and the maximum only if the minimum passes,
                        // so a row shows at most one error. Length is counted after trimming: with
                        // minimum "5", the text " 12 " has length 2 and gets "Min. length 5". A
                        // "null" entry for a row skips that bound for that row only.
                        if (minLengthEnabled && !minLength[position].equalsIgnoreCase("null") && Integer.parseInt(minLength[position]) > binding.CustomerParamEt.getText().toString().trim().length()) {
                            binding.CustomerParamEt.setError("Min. length " + minLength[position]);
                            paramErrors.put(position + "", "error");
                        } else if (maxLengthEnabled && !maxLength[position].equalsIgnoreCase("null") && Integer.parseInt(maxLength[position]) < binding.CustomerParamEt.getText().toString().trim().length()) {
                            binding.CustomerParamEt.setError("Max. length " + maxLength[position]);
                            paramErrors.put(position + "", "error");
                        } else {
                            // Passing both bounds clears the row's error marker, so the fetch
                            // button can go on.
                            if (paramErrors.containsKey(position + "")) {
                                paramErrors.remove(position + "");
                            }
                        }
                    }
                }
            });
            binding.setHint(items.get(position));
            // executePendingBindings applies the new hint at once instead of waiting for the next
            // frame.
            binding.executePendingBindings();

        });
        customerParamsRecycler.setAdapter(listAdapter);
        tv_nextBill_fetch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus makes the focused row lose focus. That runs its length check and
                // updates paramErrors before the two maps are tested below.
                customerParamsRecycler.clearFocus();
                // Cleared rows drop their key, so the sizes match only when every row has text.
                // With two rows and only row 0 filled, size 1 against 2 shows the toast.
                if (paramValues.size() != customerParams.size() || paramErrors.size() > 0) {
                    Toast.makeText(getContext(), "Enter valid data!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (AppConfig.isAdhoc && amountEt.getText().length() <= 0) {
                    Toast.makeText(getContext(), "Please Fill all Fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                fetchBill();
            }
        });

        // Runs once per view creation. The list fills in later, when the reply arrives in the
        // callback.
        loadRecentTransactions();

        return rootView;
    }

    /**
     * Sends the typed parameters to the server. The click checks must pass first, because the
     * parameter loop reads keys "0" to paramValues.size()-1 from paramValues and uses the same
     * index into customerParams.
     */
    public void fetchBill() {
        try {
            // The callback keeps reqRefNo and compares it with the reply's REQ_REF_NUM to reject a
            // reply meant for another request.
            String reqRefNo = AppConfig.generateRefNum();

            loadingDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "FetchBBPSBill_NEW");
            jsonObject.put("REQ_REF_NUM", reqRefNo);

            JSONObject parameterObject = new JSONObject();
            parameterObject.put("ArgBankId", AppConfig.bankId);
            parameterObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterObject.put("ArgIMEI", AppConfig.imei);
            parameterObject.put("ArgBillerID", AppConfig.billerId);
            // An adhoc biller sends the typed amount text; any other biller sends 0.
            if (AppConfig.isAdhoc)
                parameterObject.put("ArgAmount", amountEt.getText());
            else
                parameterObject.put("ArgAmount", 0);
            StringBuilder customerParaList = new StringBuilder();

            // Joins "name~value" pairs with "|" and leaves no separator after the last pair. Rows
            // "ConsumerNo"="123" and "Mobile"="987" give "ConsumerNo~123|Mobile~987". The loop
            // count equals customerParams.size() only because the click check required it.
            for (int i = 0; i < paramValues.size(); i++) {
                String name = "";
                if (customerParams.get(i).getName().contains(" ")) {
                    for (String s : customerParams.get(i).getName().split("")) {
                        name = name + s;
                    }
                } else {
                    name = customerParams.get(i).getName();
                }

                customerParaList.append((i == paramValues.size() - 1 ? (name + "~" + paramValues.get(i + "")).trim() : (name + "~" + paramValues.get(i + "") + "|").trim()));
            }
            parameterObject.put("ArgCustomerPara", customerParaList.toString());
            jsonObject.putOpt("parameter", parameterObject);
            Logger.log(jsonObject.toString());
            // Sends the request with keys and IDs taken from AppConfig, and the reply arrives in
            // one of the two callbacks below.
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonObject.toString(),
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
                           // A network failure closes the dialog and shows a generic alert,
                           // leaving the user on the input screen to try again.
                           loadingDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // A null body, a failed decryption or malformed JSON throws inside
                                // this try. The catch at the end then dismisses the dialog and
                                // shows the generic alert.
                                String encryptedResponseData = response.body().string();
                                String responseData = responseDecoder.decrypt(encryptedResponseData);
                                Logger.log(responseData);
                               // Dismissing before parsing closes the dialog on every branch,
                               // including the mismatch and expired-session ones, which do not dismiss it
                               // themselves.
                               loadingDialog.dismiss();
                                JSONObject jsonObject = new JSONObject(responseData);
                                // A reply whose REQ_REF_NUM differs from the one sent is treated
                                // as an expired session. This is checked before Status is read.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    JSONArray resArray = jsonObject.getJSONArray("ResponseJSON");
                                    JSONObject pObject;
                                    // Only entries holding TNX_REF_CD update the shared AppConfig
                                    // bill fields, and if several do, the last one wins.
                                    // billAmount takes AMOUNT and is replaced by TOTALAMOUNT when
                                    // present, so AMOUNT "500" with TOTALAMOUNT "510" leaves
                                    // "510".
                                    for (int i = 0; i < resArray.length(); i++) {
                                        pObject = resArray.getJSONObject(i);
                                        if (pObject.has("TNX_REF_CD")) {
                                            AppConfig.txnRefCode = pObject.getString("TNX_REF_CD");
                                            AppConfig.billDetails = pObject;
                                            AppConfig.billAmount = pObject.getString("AMOUNT");
                                            if(pObject.has("TOTALAMOUNT")){
                                                AppConfig.billAmount = pObject.getString("TOTALAMOUNT");
                                            }
                                        }
                                    }
                                    BillConfirmFragment fragment = new BillConfirmFragment();
                                    HashMap<String, String> param = new HashMap<>();
                                    // The confirmation screen gets the parameters keyed by display
                                    // name. Two rows with the same name would keep only the later
                                    // value.
                                    for (int i = 0; i < customerParams.size(); i++) {
                                        param.put(customerParams.get(i).getName(), paramValues.get(i + ""));
                                    }
                                    fragment.setCustomerParams(param);
                                    // Replaces the content of the bbps_frame container with the
                                    // confirmation fragment.
                                    AppConfig.replaceFragment(fragment, getParentFragmentManager(), R.id.bbps_frame, true, null);
                                } else {
                                   loadingDialog.dismiss();
                                    // For other statuses the server's own ResponseMessage is shown
                                    // to the user.
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                               loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // JSON errors while building the request are only printed, and no alert is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onPay(BillRecord trans) {
        fetchBillForTransaction(trans);
    }

    /**
     * Sends the same request and handles the reply like fetchBill. Here the biller, amount and
     * parameters come from the stored BillRecord, not from the input rows.
     */
    public void fetchBillForTransaction(BillRecord trans) {
        try {
            String reqRefNo = AppConfig.generateRefNum();

            loadingDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "FetchBBPSBill_NEW");
            jsonObject.put("REQ_REF_NUM", reqRefNo);

            JSONObject parameterObject = new JSONObject();
            parameterObject.put("ArgBankId", AppConfig.bankId);
            parameterObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterObject.put("ArgIMEI", AppConfig.imei);
            // Taking the biller from the record lets a recent row fetch its own biller rather than
            // the one currently set in AppConfig.
            parameterObject.put("ArgBillerID", trans.getBillerId());
            if (AppConfig.isAdhoc)
                parameterObject.put("ArgAmount", trans.getAmount());
            else
                parameterObject.put("ArgAmount", 0);
            // The stored parameter string is sent unchanged, since it is already in
            // "name~value|name~value" form.
            parameterObject.put("ArgCustomerPara", trans.getCustomerPara());
            jsonObject.putOpt("parameter", parameterObject);
            Logger.log(jsonObject.toString());
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonObject.toString(),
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
                            loadingDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedResponseData = response.body().string();
                                String responseData = responseDecoder.decrypt(encryptedResponseData);
                                Logger.log(responseData);
                                loadingDialog.dismiss();
                                JSONObject jsonObject = new JSONObject(responseData);
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNo)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    JSONArray resArray = jsonObject.getJSONArray("ResponseJSON");
                                    JSONObject pObject;
                                    for (int i = 0; i < resArray.length(); i++) {
                                        pObject = resArray.getJSONObject(i);
                                        if (pObject.has("TNX_REF_CD")) {
                                            AppConfig.txnRefCode = pObject.getString("TNX_REF_CD");
                                            AppConfig.billDetails = pObject;
                                            AppConfig.billAmount = pObject.getString("AMOUNT");
                                            if(pObject.has("TOTALAMOUNT")){
                                                AppConfig.billAmount = pObject.getString("TOTALAMOUNT");
                                            }
                                        }
                                    }
                                    BillConfirmFragment fragment = new BillConfirmFragment();
                                    HashMap<String, String> param = new HashMap<>();
                                    // Customer params arrive as "name~value|name~value"
                                    if (!TextUtils.isEmpty(trans.getCustomerPara())) {
                                        // For example, "ConsumerNo~123|Mobile~987" gives
                                        // {ConsumerNo=123, Mobile=987}, and an empty string leaves
                                        // the map empty. A piece without "~" has no second
                                        // element, so it throws ArrayIndexOutOfBoundsException,
                                        // and the catch below turns that into the generic alert.
                                        String[] customParams = trans.getCustomerPara().split("\\|");
                                        for (int i = 0; i < customParams.length; i++) {
                                            String[] keyValuePair = customParams[i].split("~");
                                            param.put(keyValuePair[0], keyValuePair[1]);
                                        }
                                    }

                                    fragment.setCustomerParams(param);
                                    AppConfig.replaceFragment(fragment, getParentFragmentManager(), R.id.bbps_frame, true, null);
                                } else {
                                    loadingDialog.dismiss();
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for recent transactions in AppConfig.category, with ArgFilter sent as "1".
     * It then fills the recent list or shows the empty-list text.
     */
    private void loadRecentTransactions() {
        try {
            String reqRefNo = AppConfig.generateRefNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", "GetBBPSRecentTransaction");
            jsonObject.put("REQ_REF_NUM", reqRefNo);

            JSONObject parameterObject = new JSONObject();
            parameterObject.put("ArgBankId", AppConfig.bankId);
            parameterObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterObject.put("ArgIMEI", AppConfig.imei);
            parameterObject.put("ArgCategory", AppConfig.category);
            parameterObject.put("ArgFilter", "1");

            jsonObject.putOpt("parameter", parameterObject);
            Logger.log(jsonObject.toString());
            ApiClient.getInstance().sendRequest(getActivity(),
                    jsonObject.toString(),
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
                            loadingDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedResponseData = response.body().string();
                                String responseData = responseDecoder.decrypt(encryptedResponseData);
                                Logger.log(responseData);
                                JSONObject jsonObject = new JSONObject(responseData);

                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNo)) {
                                    loadingDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    loadingDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    loadingDialog.dismiss();

                                    JSONArray resArray = jsonObject.getJSONArray("ResponseJSON");
                                    JSONObject pObject;

                                    for (int i = 0; i < resArray.length(); i++) {
                                        pObject = resArray.getJSONObject(i);
                                        // Rows whose STATUS is exactly "Failed" are left out.
                                        // Every other status, including "failed" in other casing,
                                        // is listed.
                                        if (pObject.getString("STATUS").equals("Failed"))
                                            continue;

                                        // The field order must match BillRecord's constructor. A
                                        // missing key makes getString throw, which drops the whole
                                        // list through the catch below. CUSTOMER_PARA is kept so
                                        // fetchBillForTransaction can send it again.
                                        recentTransactions.add(new BillRecord(""+pObject.getString("MOBILE"),""+pObject.getString("TDATE"),""+pObject.getString("CATEGORY"),""+pObject.getString("TRANSACTION_ID"),""+pObject.getString("AMOUNT"),""+pObject.getString("STATUS"),""+pObject.getString("PAYMENT_DATE"),""+pObject.getString("NAME"),""+pObject.getString("BILLER_ID"),""+pObject.getString("CUSTOMER_PARA")));
                                    }
                                    // The adapter is created only when at least one row remains;
                                    // otherwise the no-transactions text replaces the heading.
                                    // Passing this fragment as listener sends pay taps to onPay.
                                    if (recentTransactions.size() > 0) {
                                        noTransactionsText.setVisibility(View.GONE);
                                        recentTransactionsText.setVisibility(View.VISIBLE);
                                        recentAdapter = new RecentTransactionAdapter(getActivity(), recentTransactions, BillFetchFragment.this);
                                        recentTransactionRecycler.setAdapter(recentAdapter);
                                    } else {
                                        noTransactionsText.setVisibility(View.VISIBLE);
                                        recentTransactionsText.setVisibility(View.GONE);
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // When building this request fails, the dialog is dismissed and the generic alert is
            // also shown, unlike the fetch methods.
            e.printStackTrace();
            loadingDialog.dismiss();
            AlertHelper.showMessage(getActivity(), "Something wrong!");
        }
    }


}
