/*
 * Shows a searchable, sortable list of bill-payment billers fetched from the server, and passes
 * the chosen one on to the bill fetch screen. onCreateView builds the views and an adapter over
 * the billers list, then calls loadBillers. loadBillers sends a GetBBPSBiller request tagged with
 * a fresh reference number and, on a status "1" reply, fills that same list and refreshes the
 * adapter. The search box filters through the adapter, and the sort label reorders the list by
 * name. onBillerSelected copies the picked biller into AppConfig fields before switching
 * fragments.
 */
package app.payee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapters.BillerAdapter;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.models.Biller;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Page  : Select Biller Screen
 */
public class BBPSBillersFragment extends Fragment implements BillerAdapter.BillerSelectListener {

    public String logTag = "BBPSBillersFragment";

    public RecyclerView billersRecycler;
    public BillerAdapter adapter;
    public LoadingDialog progressDialog;
    /**
     * Backing list handed to the adapter when it is created; loadBillers appends to it and the
     * sort handler reorders it in place, each followed by notifyDataSetChanged.
     */
    public List<Biller> billers;
    /**
     * Turns each encrypted response body into the JSON text that loadBillers parses.
     */
    public ResponseDecryptor cipher;
    public TextView sortView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bbps_biller_fragment, container, false);

        // The view is cast to CustomNonSelectableEditText but held as a TextView, which is all the
        // text watcher needs.
        TextView searchEt = (CustomNonSelectableEditText) view.findViewById(R.id.search_bar_et);
        sortView = view.findViewById(R.id.tv_sort);
        BBPSActivity activity = (BBPSActivity) getActivity();
        activity.getSupportActionBar().setTitle("Select Service");

        billersRecycler = view.findViewById(R.id.billers_recycler);

        progressDialog = new LoadingDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait ...");

        billers = new ArrayList<>();
        cipher = new ResponseDecryptor();

        // The watcher is attached before the adapter is assigned further down, so onTextChanged
        // checks for null; each keystroke passes the whole current text, not just the change, to
        // the adapter's filter.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A one-column grid lays the billers out as a single vertical list.
        billersRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        billersRecycler.setHasFixedSize(true);

        // The adapter receives this fragment as its select listener, which is how taps reach
        // onBillerSelected.
        adapter = new BillerAdapter(getActivity(), billers, this);
        billersRecycler.setAdapter(adapter);

        // Called after the adapter is set, so the response handler can notify it once billers
        // arrive.
        loadBillers();

        sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sorts by name with String.compareTo, which is case-sensitive: "Zeta" sorts
                // before "airtel" because uppercase letters come first. Tapping before the fetch
                // completes sorts an empty list, and billers appended later are not re-sorted.
                Collections.sort(billers, new Comparator<Biller>() {
                    @Override
                    public int compare(Biller one, Biller two) {
                        return one.getName().compareTo(two.getName());
                    }
                });
                adapter.notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Get list of all Billers
     */
    public final void loadBillers() {
        try {

            // The callback below captures this reference number and compares it with the
            // REQ_REF_NUM echoed in the reply.
            String requestRefNum = AppConfig.generateRefNum();

            // The dialog is shown before the request is built, so a JSON error while building
            // still reaches the outer catch, which dismisses it.
            progressDialog.show();

            JSONObject requestJson = new JSONObject();
            requestJson.put("function", "GetBBPSBiller");
            requestJson.put("REQ_REF_NUM", requestRefNum);

            JSONObject innerJsonObj = new JSONObject();
            innerJsonObj.put("ArgBankId", AppConfig.bankId);
            innerJsonObj.put("ArgMobile", AppConfig.mobileNumber);
            innerJsonObj.put("ArgIMEI", AppConfig.imei);
            innerJsonObj.put("ArgCategory", AppConfig.category);

            // The request is two levels deep: function and REQ_REF_NUM at the top, and the bank,
            // mobile, IMEI and category arguments nested under "parameter".
            requestJson.putOpt("parameter", innerJsonObj);

            Logger.log(requestJson.toString());


            ApiClient.getInstance().sendRequest(getActivity(), requestJson.toString(), AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // The body is read once as a string. A null body, or a decrypt or
                                // parse failure, throws into the catch below, which dismisses the
                                // dialog and shows a generic message.
                                String encryptedStr = response.body().string();
                                String msg = cipher.decrypt(encryptedStr);


                                Logger.log(msg);
                                JSONObject jsonObject = new JSONObject(msg);
                                // Checks run in order. A reference mismatch is treated as an
                                // expired session before Status is even read; then an expired
                                // status is handled, then success on "1". Any other status shows
                                // the server's ResponseMessage.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), requestRefNum)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    progressDialog.dismiss();
                                    JSONArray billerList = jsonObject.getJSONArray("ResponseJSON");
                                    // Entries are appended without clearing, so each successful
                                    // call adds to whatever the list already holds. A missing key
                                    // in any item makes getString throw into the catch, after the
                                    // items before it were already added.
                                    for (int i = 0; i < billerList.length(); i++) {
                                        JSONObject item = billerList.getJSONObject(i);

                                        // Only the exact string "Y" marks an adhoc biller; "y",
                                        // "N" or any other value gives false.
                                        boolean isAdhoc = item.getString("IS_ADHOC").equals("Y");
                                        billers.add(new Biller("" + item.getString("BILLER_NAME"), "" + item.getString("BILLER_ID"), "" + item.getString("CATEGORY"), "" + item.getString("CUSTOMER_PARA"), isAdhoc, "" + item.getString("CUSTOMER_PARA_MINLENGTH"), "" + item.getString("CUSTOMER_PARA_MAXLENGTH"), "" + item.getString("CUSTOMER_PARA_REGEX"), "" + item.getString("BILLER_ICON"), "" + item.getString("PAYMENT_AMOUNT_EXACTNESS")));
                                    }
                                    adapter.notifyDataSetChanged();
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
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            AlertHelper.showMessage(getActivity(), "Something wrong!");
        }
    }

    @Override
    public void onBillerSelected(Biller biller) {
        // The chosen biller's fields are written to shared AppConfig fields before
        // BillFetchFragment is created and swapped in. Both exactness and amountRule receive
        // getExactness().
        AppConfig.billerId = biller.getId();
        AppConfig.billerCategory = biller.getCategory();
        AppConfig.billerName = biller.getName();
        AppConfig.customerPara = biller.getCustomerPara();
        AppConfig.minLength = biller.getMinLength();
        AppConfig.maxLength = biller.getMaxLength();
        AppConfig.regex = biller.getRegex();
        AppConfig.exactness = biller.getExactness();
        AppConfig.isAdhoc = biller.isAdhoc();
        AppConfig.amountRule = biller.getExactness();

        // logTag is joined with no separator, so a minimum length of 4 logs as
        // "BBPSBillersFragmentMin length 4".
        Logger.log(logTag + "Min length " + AppConfig.minLength);
        Logger.log(logTag + "Max length " + AppConfig.maxLength);
        Logger.log(logTag + "REGEX " + AppConfig.regex);
        Logger.log(logTag + "PAYMENT_AMOUNT_EXACTNESS " + AppConfig.exactness);

        // Replaces the bbps_frame content through the parent fragment manager, passing true and a
        // null bundle to AppConfig.replaceFragment.
        AppConfig.replaceFragment(new BillFetchFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
    }
}
