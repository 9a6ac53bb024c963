/*
 * Runs the chequebook request screen for the current account. On view creation it shows a blocking
 * progress dialog and asks the server for the leaf counts on offer, fills a spinner with them and
 * stores the user's pick in selectedPages. The request button checks that a count was picked,
 * shows the dialog again and sends a chequebook request carrying that count. Both calls build a
 * JSON body with a fresh reference number, send it through ApiClient with the AppConfig
 * credentials, decrypt the reply, show the session dialog when the echoed reference does not
 * match, and then branch on Status. Every shown path that ends a call dismisses the shared dialog.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChequebookRequestAdapter;
import app.logging.Logger;
import app.models.ChequeLeafItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentChequebookRequestBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChequebookRequestFragment extends Fragment implements View.OnClickListener {

    public FragmentChequebookRequestBinding binding;
    public static final String TAG = "SB" + ChequebookRequestFragment.class.getSimpleName();
    public LinearLayout mainLayout;
    public TextView emptyText;
    public RecyclerView chequeRequestList;
    public TextView accountNumberText;
    public Button requestButton;
    /**
     * Spinner filled from the pages reply; its listener is what writes selectedPages.
     */
    public Spinner pagesSpinner;

    /**
     * One decryptor per view creation, shared by both request callbacks.
     */
    public ResponseDecryptor responseDecryptor;
    /**
     * Shared progress dialog: shown before each request, dismissed by that request's callbacks and
     * catch blocks.
     */
    public LoadingDialog progressHelper;
    /**
     * Leaf count sent as ArgNoOfLeaf. It starts empty, and onClick refuses to send a request while
     * it is empty, so a request needs a spinner selection first.
     */
    public String selectedPages = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned root is attached by the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chequebook_request, container, false);

        // set views
        chequeRequestList = binding.rvChequeRequest;
        accountNumberText = binding.tvAcNumber;
        requestButton = binding.btnChequeBookRequest;
        pagesSpinner = binding.spChequeNo;
        mainLayout = binding.linearChequebookMain;
        emptyText = binding.tvChequebookEmptyRequest;


        // set toolbar title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Chequebook Request");
        // initiate dialog helper
        progressHelper = new LoadingDialog(getActivity());
        // Initiate response decryptor
        responseDecryptor = new ResponseDecryptor();

        // Taken from shared AppConfig state once, at view creation; later changes to it are not
        // shown.
        accountNumberText.setText(AppConfig.accountNumber);

        // show progress and fetch chequebook pages
        progressHelper.setCancelable(false);
        // Not cancelable, so the user cannot act on the screen until the pages reply arrives and a
        // callback path dismisses the dialog.
        progressHelper.setMessage("Getting chequebook details. .");
        progressHelper.show();
        // fetch chequebook pages
        fetchChequeBookPages();

        // Clicks go to onClick below, which only acts on the request button's id.
        requestButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called from onClick only after selectedPages is non-empty and the dialog is showing; every
     * outcome below dismisses that dialog.
     */
    public final void requestChequebook(){
        try {

            // generate request reference number
            String reqRefNumber = AppConfig.generateRefNum();

            // create valid request json string from parameters
            JSONObject requestJsonObject = new JSONObject();
            requestJsonObject.put("function", "ChequeBookRequest");
            requestJsonObject.put("REQ_REF_NUM", reqRefNumber);

            JSONObject param = new JSONObject();
            // Account identifiers come from AppConfig; unlike the pages fetch, this request also
            // carries branch and account code plus the chosen leaf count.
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgActyp", AppConfig.accountType);
            param.put("ArgMobile", AppConfig.mobileNumber);
            param.put("ArgBrCode", AppConfig.branchCode);
            param.put("ArgAccCode", AppConfig.accountCode);
            param.put("ArgNoOfLeaf", selectedPages);

            // param is never null here, so putOpt behaves like put.
            requestJsonObject.putOpt("parameter", param);

            String requestJsonString = requestJsonObject.toString();
            Logger.log(requestJsonString);

            // Passed with the echoed REQ_REF_NUM to isRefNumMismatch in the callback.
            final String finalReqRefNumber = reqRefNumber;
            ApiClient.getInstance().sendRequest(getActivity(), requestJsonString,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base ApiCallback handling runs before the dialog is closed.
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // Any exception from reading, decrypting or parsing the body from
                                // here on lands in the catch below.
                                String jsonString = response.body().string();
                                Logger.log(jsonString);
                                // decrypt response json data
                                jsonString = responseDecryptor.decrypt(jsonString);
                                Logger.log(jsonString);

                                // Dismissed before parsing, so every alert below appears without
                                // the dialog in front of it.
                                progressHelper.dismiss();

                                JSONObject jsonObject = new JSONObject(jsonString);
                                // The reference check runs first, so a mismatched reply never
                                // reaches the status branches.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), finalReqRefNumber)) {
                                    // show session expiry dialog
                                    AlertHelper.showSessionExpired(getActivity());

                                } else {
                                    // parse json response
                                    if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                        // A status recognised by isSessionExpired shows the
                                        // server's message in the session dialog.
                                        AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                    } else if (jsonObject.getString("Status").equals("1")) {

                                        // Status "1": the server message is shown, then
                                        // HomeFragment replaces frame_container. Because the
                                        // transaction is on the back stack, Back pops it and
                                        // brings this screen back.
                                        AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                        HomeFragment fragment = new HomeFragment();
                                        FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                                        // replace fragment container
                                        fragmentManager.replace(R.id.frame_container, fragment);
                                        // add this transaction to the back stack
                                        fragmentManager.addToBackStack(null);
                                        fragmentManager.commit();

                                    } else {
                                        // Any other status shows the server message and leaves
                                        // this screen as it is, so the user can try again.
                                        AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                    }

                                }

                            } catch (Exception e) {
                                // Missing keys also end up here, because getString throws
                                // JSONException when a key is absent.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                // The wording points the user to the request status because the
                                // server may already have taken the request even though the reply
                                // could not be read.
                                AlertHelper.showMessage(getActivity(), "Could not read the chequebook request reply. Please check the request status before trying again.");
                            }
                        }
                    });

        } catch (Exception e1) {
            // Covers errors while building the JSON or thrown directly by sendRequest; the dialog
            // is closed with no alert.
            e1.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Called once from onCreateView while the dialog is showing; the reply decides whether the
     * pages layout or the empty-request text is visible.
     */
    public final void fetchChequeBookPages() {

        try {

            // generate request reference number
            String reqRefNumber = AppConfig.generateRefNum();

            // create valid request json string from parameters
            JSONObject requestJsonObject = new JSONObject();
            // Only bank, device, account type and mobile identify the account here.
            requestJsonObject.put("function", "GetChequeBookPages");
            requestJsonObject.put("REQ_REF_NUM", reqRefNumber);

            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgActyp", AppConfig.accountType);
            param.put("ArgMobile", AppConfig.mobileNumber);

            requestJsonObject.putOpt("parameter", param);

            String requestJsonString = requestJsonObject.toString();
            Logger.log(requestJsonString);

            final String finalReqRefNumber = reqRefNumber;
            ApiClient.getInstance().sendRequest(getActivity(), requestJsonString,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressHelper.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        String jsonString = response.body().string();
                        Logger.log(jsonString);
                        // decrypt response json data
                        jsonString = responseDecryptor.decrypt(jsonString);
                        Logger.log(jsonString);

                        // Filled only on the success branch; other branches leave it empty and
                        // unused.
                        List<ChequeLeafItem> chequebookPageItemList = new ArrayList<>();

                        progressHelper.dismiss();

                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), finalReqRefNumber)) {
                            // show session expiry dialog
                            AlertHelper.showSessionExpired(getActivity());

                        } else {
                            // parse json response
                            if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                            } else if (jsonObject.getString("Status").equals("1")) {

                                // show chequebook pages spinner
                                binding.linearChequebookMain.setVisibility(View.VISIBLE);
                                binding.tvChequebookEmptyRequest.setVisibility(View.GONE);

                                // chequebook pages returned successfully.. parse json and store information
                                JSONArray resArray = jsonObject.getJSONArray("ResponseJSON");

                                // iterate through it and store the values

                                for (int i = 0; i < resArray.length(); i++) {
                                    // Each entry needs a LEAF key. A missing one throws, and the
                                    // catch closes the dialog and tells the user the pages could not be loaded.
                                    JSONObject leafObject = resArray.getJSONObject(i);
                                    ChequeLeafItem leafItem = new ChequeLeafItem();
                                    leafItem.setLeaf(leafObject.getString("LEAF"));

                                    chequebookPageItemList.add(leafItem);
                                }

                                // create adapter for spinner
                                ChequebookRequestAdapter adapter = new ChequebookRequestAdapter(getActivity(), chequebookPageItemList);
                                // set adapter to spinner
                                binding.spChequeNo.setAdapter(adapter);

                                // add spinner item click listener
                                binding.spChequeNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // get selected page
                                        ChequeLeafItem selectedPageItem = (ChequeLeafItem) parent.getItemAtPosition(position);
                                        selectedPages = selectedPageItem.getLeaf();

                                    }

                                    // Nothing is done here, so selectedPages keeps its last value.
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                // hide chequebook pages spinner
                                binding.linearChequebookMain.setVisibility(View.GONE);
                                // Any status other than "1" that is not an expired session counts as no
                                // pages available. An expired session goes to the session alert instead
                                // and leave the layout unchanged.
                                binding.tvChequebookEmptyRequest.setVisibility(View.VISIBLE);
                                // The server's message explains why no pages are offered.
                                AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                            }

                        }

                    } catch (Exception e1) {
                        // Parsing failures are printed and reported to the user. The spinner keeps whatever adapter it
                        // had, possibly none.
                        e1.printStackTrace();
                        progressHelper.dismiss();
                        // The generic message stands in for the server's ResponseMessage, which
                        // may not have been read.
                        AlertHelper.showMessage(getActivity(), "Could not load chequebook pages. Please try again later.");
                    }
                }
            });

        } catch (Exception e1) {
            // Errors raised before the call is queued close the dialog without telling the user.
            e1.printStackTrace();
            progressHelper.dismiss();
        }

    }

    @Override
    public void onClick(View view) {

        // Only the request button registers this listener, so other ids fall through without
        // action.
        switch (view.getId()) {
            case R.id.btn_cheque_book_request:
                // Both checks test for an empty string. Until the spinner reports a selection this
                // path shows the prompt and sends nothing.
                if (selectedPages.equals("") || selectedPages.isEmpty()) {
                    AlertHelper.showMessage(getActivity(), "Please select No. of pages you want.");
                } else {
                    // Shown before the request so the user cannot press the button again while it
                    // is in flight.
                    progressHelper.setCancelable(false);
                    progressHelper.setMessage("Chequebook request..");
                    progressHelper.show();
                    // request cheque book now
                    requestChequebook();
                }
                break;
        }

    }

}
