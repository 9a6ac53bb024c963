/*
 * Loads the chequebook request status for the current account as soon as the view is created and
 * shows it in a RecyclerView. onAttach stores the host Context. onCreateView and the request
 * callbacks then use it for the title, the dialog, alerts and the adapter. onCreateView opens a
 * non-cancelable loading dialog and calls fetchChequebookStatus, which posts a JSON request built
 * only from AppConfig values. The callback decrypts the reply, checks the echoed reference number
 * and the status, and turns each array entry into a ChequebookItem for the adapter. Every error
 * path closes the dialog and shows a generic message.
 */
package app.payee;

import android.content.Context;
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
import in.co.dravelin.mobileapp.databinding.FragmentChequebookStatusBinding;

import app.adapters.ChequebookStatusAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;
import app.models.ChequebookItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Chequebook status fragment
 * For display cheque status
 */
public class ChequebookStatusFragment extends Fragment {

    /**
     * Log tag made from a fixed prefix and the simple class name, giving
     * "SBChequebookStatusFragment".
     */
    public static final String TAG = "SB" + ChequebookStatusFragment.class.getSimpleName();
    /**
     * Set in onAttach, which the fragment lifecycle calls before onCreateView, so it is non-null
     * there when it is cast to AppCompatActivity for the title.
     */
    public Context context;
    public ResponseDecryptor responseDecoder;
    public LoadingDialog progressHelper;

    /**
     * Replaced by a new list on each reply, so it holds only the latest rows. It is empty when the
     * reply was not a Status "1" result.
     */
    public List<ChequebookItem> chequebookItems;
    public FragmentChequebookStatusBinding binding;
    public RecyclerView historyList;

    public ChequebookStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chequebook_status, container, false);
        View view = binding.getRoot();

        historyList = binding.rvChequebookStatus;

        ((AppCompatActivity) context).getSupportActionBar().setTitle("Chequebook Status");

        // The dialog is built from the stored context rather than getActivity(). It is shared with
        // the callbacks, which close it.
        progressHelper = new LoadingDialog(context);
        responseDecoder = new ResponseDecryptor();

        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait..");
        progressHelper.show();

        // Called on every onCreateView, so each time the view is rebuilt the status is fetched
        // again.
        fetchChequebookStatus();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the callbacks and onCreateView can use the host without calling getActivity().
        this.context = context;
    }

    // ******************************************************************************
    // ******************************* OTHER FUNCTIONS ******************************
    // ******************************************************************************

    /**
     * Fetch chequebook status for current user
     */
    public final void fetchChequebookStatus() {
        try {
            // A fresh reference number for this request, captured by the callback so the echoed
            // value in the reply can be compared with it.
            final String UNIQUE_REQUEST_REF_NUM = AppConfig.generateRefNum();
            JSONObject requestJSONObject = new JSONObject();
            requestJSONObject.put("function", "ChequeBookStatus");
            requestJSONObject.put("REQ_REF_NUM", UNIQUE_REQUEST_REF_NUM);

            JSONObject parameterJSONObject = new JSONObject();
            parameterJSONObject.put("ArgBankId", AppConfig.bankId);
            parameterJSONObject.put("ArgIMEI", AppConfig.imei);
            parameterJSONObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSONObject.put("ArgBrCode", AppConfig.branchCode);
            parameterJSONObject.put("ArgActyp", AppConfig.accountType);
            // No user input is needed; the request carries only the six AppConfig values.
            parameterJSONObject.put("ArgAccCode", AppConfig.accountCode);

            requestJSONObject.putOpt("parameter", parameterJSONObject);

            final String postData = requestJSONObject.toString();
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
                    new ApiCallback<ResponseBody>(context) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                            // Unlike the cheque lookup, a transport failure here shows a generic
                            // alert as well as closing the dialog.
                            AlertHelper.showMessage(context, "Something wrong!");
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // OkHttp's string() consumes the body, so it is read once and kept
                                // in this local.
                                String encryptedJsonResponse = response.body().string();
                                Logger.log(encryptedJsonResponse);
                                String decryptedJsonResponse = responseDecoder.decrypt(encryptedJsonResponse);
                                Logger.log(decryptedJsonResponse);

                                // The dialog is closed before parsing, so any later alert appears
                                // without it.
                                progressHelper.dismiss();

                                JSONObject responseJSONObject = new JSONObject(decryptedJsonResponse);
                                // The new list is made before the checks, so a mismatch, an
                                // expired session or a non-"1" status leaves the field as an empty
                                // list.
                                chequebookItems = new ArrayList<>();

                                // If the reply has no REQ_REF_NUM, getString throws and control
                                // goes to the catch below.
                                final String REQ_REF_NUM = responseJSONObject.getString("REQ_REF_NUM");
                                // When the echoed number does not match this request's number, the
                                // reply is treated as an expired session and nothing is listed.
                                if (AppConfig.isRefNumMismatch(REQ_REF_NUM, UNIQUE_REQUEST_REF_NUM)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else {
                                    final String STATUS = responseJSONObject.getString("Status");
                                    // The expired-session check runs before the Status "1" check,
                                    // so an expired status is never treated as a plain error
                                    // message.
                                    if (AppConfig.isSessionExpired(STATUS)) {
                                        AlertHelper.showSessionExpired(getActivity(), responseJSONObject.getString("ResponseMessage"));
                                    } else {
                                        // Status "1" means ResponseJSON is an array of chequebook
                                        // requests. An empty array shows the empty-status row.
                                        if (responseJSONObject.getString("Status").equals("1")) {
                                            JSONArray responseJSONArray = responseJSONObject.getJSONArray("ResponseJSON");
                                            for (int i = 0; i < responseJSONArray.length(); i++) {
                                                JSONObject jsonObject = responseJSONArray.getJSONObject(i);
                                                ChequebookItem chequebookItem = new ChequebookItem();
                                                // Each entry must have all six keys. One missing key
                                                // throws, the loop stops and the adapter is not
                                                // replaced.
                                                chequebookItem.setUserId(jsonObject.getString("USER_ID"));
                                                chequebookItem.setEcsAccCode(jsonObject.getString("ECS_ACC_CODE"));
                                                chequebookItem.setReqDate(jsonObject.getString("REQ_DATE"));
                                                chequebookItem.setReqTime(jsonObject.getString("REQ_TIME"));
                                                chequebookItem.setChqBkLeaf(jsonObject.getString("CHQ_BK_LEAF"));
                                                chequebookItem.setStatus(jsonObject.getString("STATUS"));
                                                chequebookItems.add(chequebookItem);
                                            }

                                            // The layout manager and adapter are rebuilt for each
                                            // reply, using the freshly filled field list.
                                            historyList.setHasFixedSize(true);
                                            historyList.setLayoutManager(new LinearLayoutManager(context));
                                            historyList.setAdapter(new ChequebookStatusAdapter(context, chequebookItems));
                                        } else {
                                            // With any other status the server's message
                                            // is shown and the list is left unchanged.
                                            AlertHelper.showMessage(context, responseJSONObject.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                // Like onFailure, a parse or decryption error closes the dialog
                                // and shows a generic message.
                                exception.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(context, "Something wrong!");
                            }
                        }
                    }
                );
        } catch (Exception exception) {
            // Reached when building the JSON or starting the call throws. The dialog is closed and
            // the same generic message is shown.
            exception.printStackTrace();
            progressHelper.dismiss();
            AlertHelper.showMessage(context, "Something wrong!");
        }
    }
}
