/*
 * Shows the transactions between two dates given in the fragment arguments, and lets the user
 * download an invoice for any row. onCreateView reads fromDate and toDate, opens the spinner and
 * calls fetchTransactionHistory. That method sends GetBBPSTranHistory, decrypts the reply, checks
 * its reference number and session, and fills a RecyclerView. A download tap on a row comes back
 * through onDownloadClick to fetchInvoice, which sends that row's ids. Each invoice link in the
 * reply goes to downloadFile, which queues it with the system DownloadManager.
 */
package app.payee;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TransactionHistoryAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.TransactionItem2;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionHistoryDateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the adapter's OnInvoiceDownloadListener, so a row's download tap comes back into
 * onDownloadClick.
 */
public class TransactionHistoryFragment2 extends Fragment implements TransactionHistoryAdapter.OnInvoiceDownloadListener {

    public FragmentTransactionHistoryDateBinding binding;

    /**
     * Evaluates to "SBTransactionHistoryFragment2".
     */
    public static final String TAG = "SB" + TransactionHistoryFragment2.class.getSimpleName();

    /**
     * One spinner for both requests; onCreateView makes it non-cancelable and sets its message,
     * and fetchInvoice reuses it with that setup.
     */
    public LoadingDialog progress;

    public ResponseDecryptor decryptor;

    /**
     * Taken from the arguments and sent unchanged as ArgFromDt and ArgToDt; their format is not
     * checked here.
     */
    public String fromDate, toDate;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        //Initialize View
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history_date, container, false);

        //Set Title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Transaction History");

        //Loading Dialog
        progress = new LoadingDialog(getActivity());

        //Initialize Response decryptor
        decryptor = new ResponseDecryptor();

        //Get Bundle
        fromDate = getArguments().getString("fromDate");
        // getArguments() must not be null, so the fragment has to be created with a bundle holding
        // both dates.
        toDate = getArguments().getString("toDate");

        //Display Progress Dialog
        progress.setCancelable(false);
        progress.setMessage("Please wait..");
        // The spinner is opened here rather than inside fetchTransactionHistory, so that method
        // does not show it by itself.
        progress.show();

        //Get Transaction
        fetchTransactionHistory();

        return binding.getRoot();
    }

    public final void fetchTransactionHistory() {

        try {

            //Generate Request Reference Number
            String refNum = AppConfig.generateRefNum();

            //Compose Request
            JSONObject json_ = new JSONObject();
            // The request names the server function and carries a fresh reference number that the
            // reply must echo back.
            json_.put("function", "GetBBPSTranHistory");
            json_.put("REQ_REF_NUM", refNum);

            JSONObject json_non_enc = new JSONObject();
            json_non_enc.put("ArgBankId", AppConfig.bankId);
            json_non_enc.put("ArgIMEI", AppConfig.imei);
            json_non_enc.put("ArgMobile", AppConfig.mobileNumber);
            json_non_enc.put("ArgFromDt", fromDate);
            json_non_enc.put("ArgToDt", toDate);

            json_.putOpt("parameter", json_non_enc);

            String encString = json_.toString();
            // Logs the whole request, parameters included.
            Logger.log(encString);

            ApiClient clientApi = ApiClient.getInstance();
            clientApi.sendRequest(getActivity(), encString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);

                    // A transport failure only closes the spinner, and the list stays empty.
                    progress.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);

                    try {

                        // A null body from an unsuccessful HTTP response throws here and ends in
                        // the catch, which closes the spinner and shows an alert.
                        String encryptedResponse = response.body().string();
                        Logger.log(encryptedResponse);

                        //Decrypt response
                        String decryptedResponse = decryptor.decrypt(encryptedResponse);

                        Logger.log(decryptedResponse);

                        List<TransactionItem2> transactionList = new ArrayList<>();

                        // The spinner closes once the reply is decrypted, before parsing; a later
                        // parse error reaches the catch, which dismisses it again.
                        progress.dismiss();

                        JSONObject parentObject = new JSONObject(decryptedResponse);

                        //Check for reference Number and session
                        if (AppConfig.isRefNumMismatch(parentObject.getString("REQ_REF_NUM"), refNum)) {

                            // A reference number other than the one sent is handled as an expired
                            // session, and it is checked before Status.
                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(parentObject.getString("Status"))) {

                            AlertHelper.showSessionExpired(getActivity(), parentObject.getString("ResponseMessage"));
                        } else {
                            // Only Status "1" counts as success; any other status shows
                            // ResponseMessage and clears the back stack.
                            if (parentObject.getString("Status").equals("1")){

                                JSONArray array = parentObject.getJSONArray("ResponseJSON");

                                // getString throws on a missing key, so one incomplete row throws
                                // away the whole list and ends in the catch's message.
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject jsonObject = array.getJSONObject(i);

                                    TransactionItem2 item = new TransactionItem2();
                                    item.setBillerId(jsonObject.getString("BILLER_ID"));
                                    item.setBillerName(jsonObject.getString("BILLER_NAME"));
                                    item.setCategory(jsonObject.getString("CATEGORY"));
                                    item.setMobile(jsonObject.getString("MOBILE"));
                                    item.setPaymentDate(jsonObject.getString("PAYMENT_DATE"));
                                    item.setReferenceId(jsonObject.getString("REFERENCE_ID"));
                                    item.setStatus(jsonObject.getString("STATUS"));
                                    item.setTdate(jsonObject.getString("TDATE"));
                                    item.setTransactionId(jsonObject.getString("TRANSACTION_ID"));
                                    item.setTranAmt(jsonObject.getString("TRAN_AMT"));

                                    transactionList.add(item);
                                }

                                //Setup List
                                binding.rvTransactionDetailsList.setHasFixedSize(true);
                                binding.rvTransactionDetailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // A new adapter is created for each reply with this fragment as
                                // its listener; rows appear only after every one of them has
                                // parsed.
                                binding.rvTransactionDetailsList.setAdapter(new TransactionHistoryAdapter(getActivity(), transactionList, TransactionHistoryFragment2.this));

                            } else {

                                AlertHelper.showMessage(getActivity(), parentObject.getString("ResponseMessage"));
                                // After a failure status the user leaves this screen, because the
                                // parent's back stack is popped.
                                clearBackStack();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        AlertHelper.showMessage(getActivity(), "Unable to load transaction history. Please try again.");
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
        }
    }

    public final void clearBackStack() {


        FragmentManager fm = getParentFragmentManager();

        // popBackStack is asynchronous, so the count does not drop during the loop. The first pass
        // already asks to pop back to and including the bottom entry, and later passes queue pops
        // for the entries above it. Example: with three entries, pops are queued for the ids at
        // indexes 0, 1 and 2.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            if(fm.getBackStackEntryCount() > 0)
                fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public final void downloadFile(String url) {

        Toast.makeText(getContext(), "File is Downloading...", Toast.LENGTH_SHORT).show();

        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);

        //Get File name
        int lastIndexOf = url.lastIndexOf("/");

        // The current time in milliseconds is the fallback name when the URL has no slash;
        // otherwise the name is everything after the last slash. Example: a/b/inv.pdf gives
        // inv.pdf.
        String fileName = String.valueOf(Calendar.getInstance().getTimeInMillis());

        if (lastIndexOf != -1) {
            fileName = url.substring(lastIndexOf + 1);
        }

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("Downloading file " + fileName);
        request.setDescription("Downloading file " + fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Either Wi-Fi or mobile data may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setMimeType("*/*");
        // Saved in the public Downloads folder under the derived name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // DownloadManager carries out the transfer, and its notification stays visible after
        // completion.
        downloadManager.enqueue(request);
    }

    public final void fetchInvoice(TransactionItem2 item) {

        //Display Progress Dialog
        progress.show();

        try {

            //Generate Request Reference Number
            String refNum = AppConfig.generateRefNum();

            //Compose Request
            JSONObject json_ = new JSONObject();
            // Uses the same envelope as the history request, with the row's biller, transaction
            // and reference ids in the parameters.
            json_.put("function", "GetBBPSTranInvoice");
            json_.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgBillerId", item.getBillerId());
            params.put("ArgTRANSACTION_ID", item.getTransactionId());
            params.put("ArgREFERENCE_ID", item.getReferenceId());

            json_.putOpt("parameter", params);

            String encString = json_.toString();
            Logger.log(encString);

            ApiClient clientApi = ApiClient.getInstance();
            clientApi.sendRequest(getActivity(), encString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);

                    // Closes the spinner only, with no message here.
                    progress.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);

                    try {

                        String encryptedResponse = response.body().string();
                        Logger.log(encryptedResponse);

                        //Decrypt response
                        String decryptedResponse = decryptor.decrypt(encryptedResponse);

                        Logger.log(decryptedResponse);

                        progress.dismiss();

                        JSONObject parentObject = new JSONObject(decryptedResponse);
                        if (AppConfig.isRefNumMismatch(parentObject.getString("REQ_REF_NUM"), refNum)) {

                            AlertHelper.showSessionExpired(getActivity());
                        } else if (AppConfig.isSessionExpired(parentObject.getString("Status"))) {

                            AlertHelper.showSessionExpired(getActivity(), parentObject.getString("ResponseMessage"));
                        } else {
                            if (parentObject.getString("Status").equals("1")){

                                JSONArray array = parentObject.getJSONArray("ResponseJSON");

                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject jsonObject = array.getJSONObject(i);

                                    // Rows without BBPS_INVOICE_LINK are skipped, and each row
                                    // that has one starts its own download, so several links give
                                    // several files.
                                    if (jsonObject.has("BBPS_INVOICE_LINK")){

                                        downloadFile(jsonObject.getString("BBPS_INVOICE_LINK"));
                                    }
                                }
                            } else {

                                // Unlike a failed history request, a failure status here keeps the
                                // user on this screen.
                                AlertHelper.showMessage(getActivity(), parentObject.getString("ResponseMessage"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }
                }
            });


        } catch (Exception e) {
            // Reached if building or sending the request throws; it only closes the spinner and
            // shows no message.
            e.printStackTrace();
            progress.dismiss();
        }
    }

    @Override
    public void onDownloadClick(TransactionItem2 item) {

        //Fetch Invoice
        fetchInvoice(item);
    }
}
