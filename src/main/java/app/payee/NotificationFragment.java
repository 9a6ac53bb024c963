/*
 * Loads the user's notification entries from the server and lists them in a RecyclerView.
 * onCreateView shows a blocking progress dialog and calls fetchNotifications, which posts
 * GetNotificationDetails with the bank id and mobile number. When the status is "1", each
 * ResponseJSON entry becomes a NotificationItem and the list is given a linear layout, dividers,
 * an animator and a TransactionAdapter. The progress dialog is shared by the callbacks and
 * onDestroyView, which dismisses it so that it does not outlive the view.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransactionAdapter;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.models.NotificationItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentNotificationBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    public static final String TAG = "SB" + NotificationFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView but configured only when a successful response arrives, so it stays
     * empty on any failure.
     */
    public RecyclerView notificationList;
    public LoadingDialog progressHelper;
    public FragmentNotificationBinding binding;
    public ResponseDecryptor responseDecoder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, group, false);
        notificationList = binding.rvNotification;

        responseDecoder = new ResponseDecryptor();
        progressHelper = new LoadingDialog(getActivity());
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Getting transaction details. .");
        // Shown before fetchNotifications so that every response path has a dialog to dismiss.
        progressHelper.show();

        fetchNotifications();
        return  binding.getRoot();
    }
    @Override
    public void onDestroyView()
    {
        // Dismissing here keeps the dialog from staying on screen when the view goes away while
        // the request is still pending.
        if (progressHelper != null)
        {
            progressHelper.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Builds {"function":"GetNotificationDetails","REQ_REF_NUM":ref,"parameter":{bank id, mobile}}
     * and handles the reply asynchronously; the caller must have shown progressHelper.
     */
    public final void fetchNotifications()
    {

        try
        {
            // Captured by the callback to compare with the REQ_REF_NUM the server echoes back.
            String requestRefNum = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "GetNotificationDetails");
            request.put("REQ_REF_NUM", requestRefNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            request.putOpt("parameter", parameter);
            String requestData = request.toString();

            ApiClient.getInstance().sendRequest(getActivity(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity())
            {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable)
                {
                    super.onFailure(call, throwable);
                    progressHelper.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    super.onResponse(call, response);
                    // A null view means onDestroyView has already run and dismissed the dialog, so
                    // the response is dropped before it touches notificationList.
                    if (getView() == null)
                    {
                        return;
                    }
                    try
                    {
                        String responseData = response.body().string();
                        Logger.log(responseData);
                        // Decrypted before parsing; only the raw body is passed to
                        // Logger.log.
                        responseData = responseDecoder.decrypt(responseData);
                        List<NotificationItem> transactions = new ArrayList<NotificationItem>();
                        progressHelper.dismiss();
                        JSONObject responseJson = new JSONObject(responseData);

                        // Checks a reference mismatch first, then session expiry, then status "1"
                        // as success; any other status shows the server's message.
                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), requestRefNum))
                        {
                            AlertHelper.showSessionExpired(getActivity());
                        }
                        else if (AppConfig.isSessionExpired(responseJson.getString("Status")))
                        {
                            AlertHelper.showSessionExpired(getActivity(), responseJson.getString("ResponseMessage"));
                        }
                        else if (responseJson.getString("Status").equals("1"))
                        {
                            JSONArray transactionArray = responseJson.getJSONArray("ResponseJSON");
                            // Every field is read with getString, so a missing key throws into the
                            // catch before the adapter is set, and no partial list is shown.
                            for (int transactionIndex = 0; transactionIndex < transactionArray.length(); transactionIndex++)
                            {
                                JSONObject transaction = transactionArray.getJSONObject(transactionIndex);
                                NotificationItem transactionObj = new NotificationItem();

                                transactionObj.setRemittance(transaction.getString("REMITTANCE"));
                                transactionObj.setBeneficiary(transaction.getString("BENEFICIARY"));
                                transactionObj.setMessage(transaction.getString("MESSAGE"));
                                transactionObj.setDate(transaction.getString("TDATE"));
                                transactionObj.setTime(transaction.getString("TIME"));
                                transactionObj.setTransactionType(transaction.getString("TRAN_TYPE"));
                                transactions.add(transactionObj);
                            }
                            notificationList.setHasFixedSize(true);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            notificationList.setLayoutManager(linearLayoutManager);
                            //Initialize RecyclerView
                            notificationList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
                            notificationList.setItemAnimator(new DefaultItemAnimator());
                            // The adapter gets the list that was just built; each successful
                            // response creates a new adapter and a new list.
                            TransactionAdapter adapter = new TransactionAdapter(getActivity(), transactions);
                            notificationList.setAdapter(adapter);
                        }
                        else
                        {
                            AlertHelper.showMessage(getActivity(), responseJson.getString("ResponseMessage"));
                        }
                    }
                    catch (Exception e)
                    {
                        // A null body, failed decryption or bad JSON dismisses the dialog and
                        // shows a message.
                        e.printStackTrace();
                        progressHelper.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });

        }
        catch (Exception e)
        {
            // Reached only when building or sending throws synchronously, before any callback
            // exists, so the dialog is dismissed here.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }
}
