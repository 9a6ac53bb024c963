/*
 * Shows the IMPS mini statement using two chained requests that start as soon as the view is
 * created. onCreateView opens a non-cancelable loading dialog and calls checkImpsActive. Only when
 * that reply passes the reference-number and session checks with Status "1" does its callback
 * reopen the dialog and call fetchMiniStatement. The second reply carries its records as JSON
 * nested in strings, which are parsed level by level into MiniStatementItem rows for the
 * RecyclerView. Each request has its own reference number. The single dialog field is closed at
 * the start of each reply and reopened between the two calls.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentMiniStatementBinding;

import app.adapters.MiniStatementAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;
import app.models.MiniStatementItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MiniStatementFragment extends Fragment {
    /**
     * Log tag made from a fixed prefix and the simple class name, giving
     * "SBMiniStatementFragment".
     */
    public static final String TAG = "SB" + MiniStatementFragment.class.getSimpleName();
    /**
     * One dialog serves both requests. The callbacks of both methods dismiss it, and
     * checkImpsActive's callback shows it again before the second call.
     */
    public LoadingDialog progressHelper;
    public ResponseDecryptor responseDecoder;
    public FragmentMiniStatementBinding binding;
    /**
     * Filled only by fetchMiniStatement; until that reply arrives the list has no adapter and
     * shows nothing.
     */
    public RecyclerView historyList;

    public MiniStatementFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_statement, container, false);
        View view = binding.getRoot();

        historyList = binding.rvMiniStatement;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("IMPS Mini Statement");

        // Both helpers are created here, so checkImpsActive and fetchMiniStatement rely on
        // onCreateView having run first.
        progressHelper = new LoadingDialog(getActivity());
        responseDecoder = new ResponseDecryptor();

        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait..");
        // Opened before the first request. The first callback closes it, so every path of
        // checkImpsActive's callbacks ends with it dismissed or reopened.
        progressHelper.show();

        // Called on every onCreateView, so rebuilding the view repeats both requests.
        checkImpsActive();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // ******************************************************************************
    // ******************************* OTHER FUNCTIONS ******************************
    // ******************************************************************************

    /**
     * Request to check whether IMPS is active, then fetch the mini statement
     */
    public final void checkImpsActive() {
        try {
            // Reference number for the IMPS check only; fetchMiniStatement makes its own fresh
            // one.
            final String UNIQUE_REQUEST_REF_NUM = AppConfig.generateRefNum();
            JSONObject checkImpsActiveRequestJSON = new JSONObject();
            checkImpsActiveRequestJSON.put("function", "Check_IMPS_Active");
            checkImpsActiveRequestJSON.put("REQ_REF_NUM", UNIQUE_REQUEST_REF_NUM);
            JSONObject parameterJSON = new JSONObject();
            parameterJSON.put("ArgBankId", AppConfig.bankId);
            parameterJSON.put("ArgIMEI", AppConfig.imei);
            parameterJSON.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSON.put("ArgBrCode", AppConfig.branchCode);
            parameterJSON.put("ArgActyp", AppConfig.accountType);
            parameterJSON.put("ArgAccCode", AppConfig.accountCode);
            // The check request carries the same six AppConfig values that the statement request
            // sends later.
            checkImpsActiveRequestJSON.putOpt("parameter", parameterJSON);

            final String postData = checkImpsActiveRequestJSON.toString();
            Logger.log(postData);

            ApiClient.getInstance()
                .sendRequest(
                    getActivity(),
                    postData,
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
                            // A transport failure closes the dialog without a message, and the
                            // statement request is never sent.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // OkHttp's string() consumes the body, so it is read once into
                                // this local.
                                String encryptedJsonResponse = response.body().string();
                                Logger.log(encryptedJsonResponse);
                                String decryptedJsonResponse = responseDecoder.decrypt(encryptedJsonResponse);
                                Logger.log(decryptedJsonResponse);

                                // Closed before the checks. On Status "1" the branch below shows
                                // it again for the second request, so it briefly closes between
                                // the two calls.
                                progressHelper.dismiss();

                                JSONObject responseJSON = new JSONObject(decryptedJsonResponse);
                                // A missing REQ_REF_NUM makes getString throw, which lands in the
                                // catch below.
                                final String REQUEST_REF_NUM = responseJSON.getString("REQ_REF_NUM");

                                // A reply whose echoed number does not match this request is
                                // treated as an expired session, and the statement is not
                                // requested.
                                if (AppConfig.isRefNumMismatch(REQUEST_REF_NUM, UNIQUE_REQUEST_REF_NUM)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                }
                                else {
                                    final String STATUS = responseJSON.getString("Status");
                                    if (AppConfig.isSessionExpired(STATUS)) {
                                        AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                    } else {
                                        // Only Status "1" moves on to the statement request. Any
                                        // other status shows the server's message and
                                        // stops.
                                        if (responseJSON.getString("Status").equals("1")) {
                                            // Reopened because it was dismissed above;
                                            // fetchMiniStatement's callbacks close it again.
                                            progressHelper.setCancelable(false);
                                            progressHelper.setMessage("Please wait..");
                                            progressHelper.show();
                                            // Called from inside the callback, so the statement
                                            // request starts only after the IMPS check has replied
                                            // with Status "1".
                                            fetchMiniStatement();
                                        } else {
                                            AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                // A null body, a decryption error or a missing key closes the
                                // dialog, shows an error message and does not send the statement
                                // request.
                                exception.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Unable to process the response. Please try again.");
                            }
                        }
                    }
                )
            ;
        } catch (Exception exception) {
            // Reached when building the check JSON or starting the call throws. The dialog is
            // closed, no message is shown and the statement is never requested.
            exception.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Fetch mini statement for customer
     */
    public final void fetchMiniStatement() {
        try {
            // A fresh reference number independent of the one used by checkImpsActive; the reply
            // is matched against this one only.
            final String UNIQUE_REQUEST_REF_NUM = AppConfig.generateRefNum();
            JSONObject miniStatementRequestJSON = new JSONObject();
            miniStatementRequestJSON.put("function", "MiniStatement");
            miniStatementRequestJSON.put("REQ_REF_NUM", UNIQUE_REQUEST_REF_NUM);

            JSONObject parameterJSON = new JSONObject();
            parameterJSON.put("ArgBankId", AppConfig.bankId);
            parameterJSON.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSON.put("ArgIMEI", AppConfig.imei);
            parameterJSON.put("ArgBrCode", AppConfig.branchCode);
            parameterJSON.put("ArgActyp", AppConfig.accountType);
            parameterJSON.put("ArgAccCode", AppConfig.accountCode);
            // Same six AppConfig values as the IMPS check, with no user input.
            miniStatementRequestJSON.putOpt("parameter", parameterJSON);

            final String postData = miniStatementRequestJSON.toString();
            Logger.log(postData);

            ApiClient.getInstance()
                .sendRequest(
                    getActivity(),
                    postData,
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
                            // A transport failure closes the dialog reopened by the first
                            // callback, with no message.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedJsonResponse = response.body().string();
                                Logger.log(encryptedJsonResponse);
                                String decryptedJsonResponse = responseDecoder.decrypt(encryptedJsonResponse);
                                Logger.log(decryptedJsonResponse);

                                // Closes the dialog that checkImpsActive's callback reopened
                                // before calling this method.
                                progressHelper.dismiss();

                                JSONObject responseJSONObject = new JSONObject(decryptedJsonResponse);
                                // Filled only on Status "1"; in every other branch no adapter is
                                // set.
                                List<MiniStatementItem> historyItems = new ArrayList<>();

                                final String REQ_REF_NUM = responseJSONObject.getString("REQ_REF_NUM");

                                if (AppConfig.isRefNumMismatch(REQ_REF_NUM, UNIQUE_REQUEST_REF_NUM)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                }
                                else {
                                    // Read here for the expired-session check and read again below
                                    // for the "1" comparison; both reads return the same value.
                                    final String Status = responseJSONObject.getString("Status");
                                    if (AppConfig.isSessionExpired(Status)) {
                                        AlertHelper.showSessionExpired(getActivity(), responseJSONObject.getString("ResponseMessage"));
                                    } else {
                                        if (responseJSONObject.getString("Status").equals("1")) {

                                            // Records are nested: ResponseJSON -> XML -> Record
                                            String XMLString = responseJSONObject.getString("ResponseJSON");
                                            // Each level is read with getString and parsed again.
                                            // Because org.json getString also turns a nested
                                            // object into its JSON text, this works whether the
                                            // server sends each level as a string or as an object.
                                            // For example, ResponseJSON
                                            // {"XML":"{\"Record\":[...]}"} yields the XML text,
                                            // which then yields the Record array.
                                            JSONObject XMLJSONObject = new JSONObject(XMLString);
                                            String XMLInnerString = XMLJSONObject.getString("XML");
                                            JSONObject RecordJSONObject = new JSONObject(XMLInnerString);
                                            // getJSONArray throws if Record is missing or is not
                                            // an array, for example a single object. That sends
                                            // control to the catch, and no rows are shown.
                                            JSONArray responseJSONArray = RecordJSONObject.getJSONArray("Record");

                                            // Each record must carry all seven keys; one missing
                                            // key throws before any adapter is set.
                                            for (int i = 0; i < responseJSONArray.length(); i++) {
                                                JSONObject jsonObject = responseJSONArray.getJSONObject(i);
                                                MiniStatementItem historyItem = new MiniStatementItem();
                                                historyItem.setBeneName(jsonObject.getString("BeneName"));
                                                // This is the per-transaction Status inside each
                                                // record, separate from the top-level Status checked
                                                // above.
                                                historyItem.setStatus(jsonObject.getString("Status"));
                                                historyItem.setTranAmount(jsonObject.getString("TranAmount"));
                                                historyItem.setTranIndicator(jsonObject.getString("TranIndicator"));
                                                historyItem.setTranDateTime(jsonObject.getString("TranDateTime"));
                                                historyItem.setTranType(jsonObject.getString("TranType"));
                                                historyItem.setTransRefNo(jsonObject.getString("TransRefNo"));
                                                historyItems.add(historyItem);
                                            }

                                            // Layout manager and adapter are attached only here.
                                            // An empty Record array still attaches an adapter with
                                            // no rows.
                                            historyList.setHasFixedSize(true);
                                            historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            historyList.setAdapter(new MiniStatementAdapter(getActivity(), historyItems));
                                        } else {
                                            // With any status other than "1", only the server's
                                            // message is shown and the list stays without an
                                            // adapter.
                                            AlertHelper.showMessage(getActivity(), responseJSONObject.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                // A parse or decryption error closes the dialog and shows an
                                // error message.
                                exception.printStackTrace();
                                // Any parse or decryption error, including one thrown by the
                                // nested parsing, closes the dialog and shows a generic message.
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Unable to process the response. Please try again.");
                            }
                        }
                    }
                );
        } catch (Exception exception) {
            exception.printStackTrace();
            // Reached when building the statement JSON or starting the call throws. The dialog is
            // closed without a message.
            progressHelper.dismiss();
        }
    }
}
