/*
 * Shows an account's transactions in a list, first the latest ten and then any range the user
 * picks between two dates, and lets the user download an invoice for a single transaction. Each
 * request builds a JSON body with a fresh reference number and account fields from AppConfig,
 * sends it through ApiClient, decrypts the reply and checks that the reference number matches and
 * the session is alive before it refills the shared transactions list and refreshes the adapter.
 * The two nested date-picker dialogs write the chosen dates into static fields and the static text
 * fields, and the submit handler and the range request read them back. Tapping a row's download
 * reaches onStatementDownload, which fetches an invoice link and hands it to the system
 * DownloadManager; a broadcast receiver shows a toast when that download completes.
 */
package app.payee;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentViewTransactionBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.adapters.DownloadStatementAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.AccountStatement;
import app.network.ApiCallback;
import app.network.ApiClient;
import okhttp3.ResponseBody;
import app.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's download listener, so a row tap in the list calls back into
 * onStatementDownload with the row's position.
 */
public class ViewTransactionFragment extends Fragment implements DownloadStatementAdapter.OnStatementDownloadListener {

    public static final String TAG = "SB" + ViewTransactionFragment.class.getSimpleName();

    /**
     * Set in onCreateView and read again in onDestroyView to tell whether the static date fields
     * still point at this view.
     */
    public FragmentViewTransactionBinding binding;

    /**
     * One loading dialog is shared by all three requests: callers show it before a request, and
     * every callback path dismisses it.
     */
    public LoadingDialog progressHelper;

    public ResponseDecryptor responseDecryptor;

    /**
     * Static so the static nested picker dialogs, which hold no reference to the outer fragment,
     * can write the chosen date into the on-screen fields.
     */
    public static CustomNonSelectableEditText fromDateField, toDateField;

    /**
     * Month is zero-based, as Calendar and DatePicker report it. These values are where the
     * from-picker opens, and updateDate rewrites them after each pick.
     */
    public static int fromDay, fromMonth, fromYear;

    /**
     * The same as the from fields, but for the to-picker; seeded with today in onCreateView.
     */
    public static int toDay, toMonth, toYear;

    /**
     * The adapter was given this same list, so it is cleared and filled in place and never
     * replaced; final keeps that reference fixed.
     */
    public final List<AccountStatement> transactions = new ArrayList<>();

    public DownloadStatementAdapter transactionAdapter;

    /**
     * Absolute path where the latest enqueued download will be written, built in downloadFile from
     * the same file name passed to the DownloadManager request.
     */
    public String downloadedPath = "";

    /**
     * Id of the last download this fragment enqueued, or -1 before any; the receiver compares
     * against it.
     */
    public long downloadId = -1;

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DOWNLOAD_COMPLETE is broadcast for downloads from any app, so the id check limits
            // the toast to the download enqueued here; -1 is the value used when the extra is
            // absent.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id)
                Toast.makeText(getActivity(), "Transaction invoice Downloaded...", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_transaction, container,
                false);

        // Both ranges start at today, so each picker first opens on the current date.
        Calendar c = Calendar.getInstance();
        fromYear = c.get(Calendar.YEAR);
        fromMonth = c.get(Calendar.MONTH);
        fromDay = c.get(Calendar.DAY_OF_MONTH);
        toYear = c.get(Calendar.YEAR);
        toMonth = c.get(Calendar.MONTH);
        toDay = c.get(Calendar.DAY_OF_MONTH);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

        appCompatActivity.getSupportActionBar().setTitle("View Transaction");

        progressHelper = new LoadingDialog(getActivity());

        responseDecryptor = new ResponseDecryptor();

        fromDateField = binding.etFromDate;

        toDateField = binding.etToDate;

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        binding.rvViewStatement.setLayoutManager(llm);

        binding.rvViewStatement.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        binding.rvViewStatement.setItemAnimator(new DefaultItemAnimator());

        // Passing this as the listener is what routes row download taps to onStatementDownload.
        transactionAdapter = new DownloadStatementAdapter(getActivity(), transactions, this);

        binding.rvViewStatement.setAdapter(transactionAdapter);

        // The dialog is shown before the first fetch; that fetch's callbacks dismiss it, and
        // setCancelable(false) keeps the user from closing it before the reply arrives.
        progressHelper.setCancelable(false);

        progressHelper.setMessage("Getting transaction details. .");

        progressHelper.show();

        // This must run after the adapter is created, because the fetch calls notifyDataSetChanged
        // on transactionAdapter right away.
        fetchLastTenTransactions();

        binding.tvAccountNumber.setText(AppConfig.accountNumber);

        // Registered on each view creation and unregistered in onDestroyView, which keeps one
        // registration per view.
        ContextCompat.registerReceiver(requireContext(), downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

        fromDateField.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                DialogFragment fromNewFragment = new FromDatePickerFragment();

                // The dialog goes through the activity's fragment manager; the picker's onDateSet
                // then writes back through the static fields.
                fromNewFragment.show(getActivity().getSupportFragmentManager(), "From Date");
            }
        });

        toDateField.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                DialogFragment toNewFragment = new ToDatePickerFragment();

                toNewFragment.show(getActivity().getSupportFragmentManager(), "To Date");
            }
        });

        binding.btnTranSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception in this handler, including a date that fails to parse, is caught
                // below, and the click then does nothing more.
                try {

                    SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yy");

                    Date fromDate = curFormater.parse(fromDay + "/" + fromMonth + "/" + fromYear);

                    Calendar c1 = new GregorianCalendar();

                    c1.setTime(fromDate);

                    Date toDate = curFormater.parse(toDay + "/" + toMonth + "/" + toYear);

                    Calendar c2 = new GregorianCalendar();

                    c2.setTime(toDate);

                    c2.get(Calendar.YEAR);
                    c1.get(Calendar.YEAR);
                    c2.get(Calendar.MONTH);
                    c1.get(Calendar.MONTH);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    // The fields are filled only by the pickers, so empty text means that date was
                    // never chosen.
                    if (fromDateField.getText().toString().length() == 0) {

                        AlertHelper.showMessage(getActivity(), "Please Select From Date!");
                    } else if (toDateField.getText().toString().length() == 0) {

                        AlertHelper.showMessage(getActivity(), "Please Select To Date!");
                    } else {

                        // Dates are compared as parsed from the dd/MM/yyyy text. For example,
                        // 05/03/2024 to 05/03/2024 passes because equal dates give 0, while
                        // 06/03/2024 to 05/03/2024 gives a positive result and shows the alert.
                        Date fdate = sdf.parse(fromDateField.getText().toString().trim());

                        Date tdate = sdf.parse(toDateField.getText().toString().trim());

                        if (fdate.compareTo(tdate) <= 0) {

                            // Shown again here because fetchTransactionsInRange does not show the
                            // dialog itself but does dismiss it in every callback.
                            progressHelper.setCancelable(false);

                            progressHelper.setMessage("Getting transaction details. .");

                            progressHelper.show();

                            fetchTransactionsInRange();
                        } else {

                            AlertHelper.showMessage(getActivity(), "To Date must be after From Date!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the registration in onCreateView; the view is gone, so the toast receiver is no
        // longer wanted.
        getActivity().unregisterReceiver(downloadReceiver);

        // The identity checks clear the static fields only if they still hold this view's fields,
        // so fields that another view has since stored there are left alone.
        if (fromDateField == binding.etFromDate) {
            fromDateField = null;
        }
        if (toDateField == binding.etToDate) {
            toDateField = null;
        }
    }

    /**
     * Asks the server for the invoice link of one transaction, identified by its type, id and
     * effective date, and on success passes the first link in the reply to downloadFile. The
     * caller must show progressHelper first, since every path here dismisses it.
     */
    public final void requestInvoiceLink(AccountStatement transaction) {

        try {

            // Kept final so the callback can compare it with the number the server echoes back.
            final String REQ_REF_NUM = AppConfig.generateRefNum();

            JSONObject request = new JSONObject();
            request.put("function", "DownloadFiles");
            request.put("REQ_REF_NUM", REQ_REF_NUM);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            parameter.put("Trantype", transaction.getTranType());
            parameter.put("TranID", transaction.getTranId());
            parameter.put("ArgMsg", "");
            parameter.put("EFFDATE", transaction.getEffDate());

            // With a non-null parameter object, putOpt stores it just as put would.
            request.putOpt("parameter", parameter);
            String data = request.toString();
            Logger.log(data);
            ApiClient api = ApiClient.getInstance();

            // The request text goes out together with the key, connection, auth, version, device
            // and checksum values from AppConfig; the reply arrives in one of the two callbacks
            // below.
            api.sendRequest(getActivity(), data, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base ApiCallback handles the failure first, and then the dialog
                            // is dismissed so the screen is not left blocked.
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            super.onResponse(call, response);

                            try {

                                // Despite its name, this holds the raw body as received; the
                                // decrypt call on the next step produces the JSON text that is
                                // parsed.
                                final String decryptedResponse = response.body().string();

                                Logger.log(decryptedResponse);

                                String decryptedResult = responseDecryptor.decrypt(decryptedResponse);

                                Logger.log(decryptedResult);

                                // Dismissed before parsing, so every branch below, including the
                                // alerts, runs with the dialog already gone.
                                progressHelper.dismiss();

                                JSONObject jsonObject = new JSONObject(decryptedResult);

                                final String REQREFNO = jsonObject.getString("REQ_REF_NUM");

                                // The checks run in order: a reference-number mismatch is treated
                                // as an expired session, then the server's own session-expired
                                // status, then a Status of "1" takes the success branch, and any
                                // other status shows the server's ResponseMessage.
                                if (AppConfig.isRefNumMismatch(REQREFNO, REQ_REF_NUM)) {

                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {

                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");

                                    // Only the first element is used. An empty array throws here,
                                    // the catch below handles it and tells the user.
                                    JSONObject obj = jsonArray.getJSONObject(0);

                                    // getString throws if the key is missing, and the catch below
                                    // then tells the user.
                                    String invoiceLink = obj.getString("TRAN_INVOICE_LINK");

                                    downloadFile(invoiceLink);
                                } else {

                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                // Catches a null body, a decrypt failure or missing JSON keys; the
                                // second dismiss covers failures that happen before the dismiss
                                // above is reached.
                                e.printStackTrace();

                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches errors while the request JSON is built, before anything is sent, so the
            // dialog the caller showed is still closed.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Loads the most recent transactions for the configured account into the list. The list is
     * cleared and the adapter notified before the request, so old rows vanish while the reply is
     * awaited; the caller must have created the adapter and shown progressHelper.
     */
    public final void fetchLastTenTransactions() {

        transactions.clear();
        transactionAdapter.notifyDataSetChanged();

        try {

            // Kept final for the reference-number comparison in onResponse.
            final String REQ_REF_NUM = AppConfig.generateRefNum();

            JSONObject request = new JSONObject();
            request.put("function", "GetLastTenTransWithBal");
            request.put("REQ_REF_NUM", REQ_REF_NUM);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgAccCode", AppConfig.accountCode);

            request.putOpt("parameter", parameter);
            String data = request.toString();
            Logger.log(data);
            ApiClient api = ApiClient.getInstance();

            api.sendRequest(getActivity(), data, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            super.onResponse(call, response);

                            try {

                                final String decryptedResponse = response.body().string();

                                Logger.log(decryptedResponse);

                                String decryptedResult = responseDecryptor.decrypt(decryptedResponse);

                                Logger.log(decryptedResult);

                                progressHelper.dismiss();

                                JSONObject jsonObject = new JSONObject(decryptedResult);

                                final String REQREFNO = jsonObject.getString("REQ_REF_NUM");

                                // The same check order as in requestInvoiceLink: mismatch, expired
                                // session, success, then the server's message.
                                if (AppConfig.isRefNumMismatch(REQREFNO, REQ_REF_NUM)) {

                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {

                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");

                                    // Each array element becomes one AccountStatement. A missing
                                    // key in any element throws and sends control to the catch, so
                                    // notifyDataSetChanged after the loop is skipped.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject responseJSON = jsonArray.getJSONObject(i);

                                        AccountStatement transaction = new AccountStatement();
                                        transaction.setAmount(responseJSON.getString("Amount"));
                                        transaction.setDescription(responseJSON.getString("Descrip"));
                                        transaction.setTranDate(responseJSON.getString("Trandate"));
                                        transaction.setTranId(responseJSON.getString("TRANID"));
                                        transaction.setTranType(responseJSON.getString("TRANTYPE"));
                                        // IS_PDF and EFFDATE are kept as text; EFFDATE, TRANID and
                                        // TRANTYPE are sent back later when the invoice for this
                                        // row is requested.
                                        transaction.setIsPdf(responseJSON.getString("IS_PDF"));
                                        transaction.setEffDate(responseJSON.getString("EFFDATE"));

                                        transactions.add(transaction);
                                    }
                                    // One notification after the whole loop redraws every added
                                    // row at once.
                                    transactionAdapter.notifyDataSetChanged();
                                } else {

                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * Loads the transactions between the two chosen dates; apart from the function name and the
     * two date arguments, it works like fetchLastTenTransactions. The submit handler validates the
     * dates and shows progressHelper before calling it.
     */
    public final void fetchTransactionsInRange() {

        transactions.clear();
        transactionAdapter.notifyDataSetChanged();

        try {

            final String REQ_REF_NUM = AppConfig.generateRefNum();

            JSONObject request = new JSONObject();
            request.put("function", "GetTransactionsWithBal");
            request.put("REQ_REF_NUM", REQ_REF_NUM);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            // The dates are sent as the trimmed dd/MM/yyyy text from the static fields, which the
            // submit handler has already checked are non-empty and in order.
            parameter.put("ArgFromdt", fromDateField.getText().toString().trim());
            parameter.put("ArgTodt", toDateField.getText().toString().trim());

            request.putOpt("parameter", parameter);
            String data = request.toString();
            Logger.log(data);
            ApiClient api = ApiClient.getInstance();

            api.sendRequest(getActivity(), data, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            super.onResponse(call, response);

                            try {

                                final String decryptedResponse = response.body().string();

                                Logger.log(decryptedResponse);

                                String decryptedResult = responseDecryptor.decrypt(decryptedResponse);

                                Logger.log(decryptedResult);

                                progressHelper.dismiss();

                                JSONObject jsonObject = new JSONObject(decryptedResult);

                                final String REQREFNO = jsonObject.getString("REQ_REF_NUM");

                                if (AppConfig.isRefNumMismatch(REQREFNO, REQ_REF_NUM)) {

                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {

                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {

                                    // An empty array adds no rows, and the list stays cleared from
                                    // the start of this method.
                                    JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject responseJSON = jsonArray.getJSONObject(i);

                                        AccountStatement transaction = new AccountStatement();
                                        transaction.setAmount(responseJSON.getString("Amount"));
                                        transaction.setDescription(responseJSON.getString("Descrip"));
                                        transaction.setTranDate(responseJSON.getString("Trandate"));
                                        transaction.setTranId(responseJSON.getString("TRANID"));
                                        transaction.setTranType(responseJSON.getString("TRANTYPE"));
                                        transaction.setIsPdf(responseJSON.getString("IS_PDF"));
                                        transaction.setEffDate(responseJSON.getString("EFFDATE"));

                                        transactions.add(transaction);
                                    }
                                    transactionAdapter.notifyDataSetChanged();
                                } else {

                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    /**
     * A static nested dialog, so it has no outer-fragment reference and shares state only through
     * the static from-date fields.
     */
    @SuppressLint("ValidFragment")
    public static class FromDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Opens on the last chosen from-date, or on today after onCreateView has seeded the
            // fields.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, fromYear, fromMonth, fromDay);

            // The maximum date is now, so future days cannot be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            return dialog;
        }

        /**
         * Starting from epoch instead of now fixes the fields that set() leaves alone, and only
         * the date part is formatted. Month is zero-based, so (2024, 2, 5) formats as 05/03/2024,
         * the same pattern the submit handler parses back.
         */
        public final String formatDate(int year, int month, int day) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(0);
            calendar.set(year, month, day);
            Date chosenDate = calendar.getTime();
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            return df.format(chosenDate);
        }

        /**
         * The text and the static fields are updated together, so the submit check sees the date
         * and the picker reopens on it.
         */
        public void updateDate(int year, int month, int day) {

            fromDateField.setText(formatDate(year, month, day));
            fromDay = day;
            fromMonth = month;
            fromYear = year;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // The date picker calls this with a zero-based month, which updateDate stores
            // unchanged.
            updateDate(year, month, day);
        }
    }

    /**
     * Mirrors FromDatePickerFragment but reads and writes the static to-date fields.
     */
    @SuppressLint("ValidFragment")
    public static class ToDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Opens on the last chosen to-date, or on today.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, toYear, toMonth, toDay);

            // As with the from-picker, no future day can be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            return dialog;
        }

        /**
         * The same formatting as the from-picker, so both fields share the dd/MM/yyyy pattern the
         * submit handler parses.
         */
        public final String formatDate(int year, int month, int day) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(0);
            calendar.set(year, month, day);
            Date chosenDate = calendar.getTime();
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            return df.format(chosenDate);
        }

        public void updateDate(int year, int month, int day) {

            // The to-date text and fields change together, as in the from-picker.
            toDateField.setText(formatDate(year, month, day));
            toDay = day;
            toMonth = month;
            toYear = year;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            updateDate(year, month, day);
        }
    }

    public final void downloadFile(String url) {

        if (!url.toLowerCase(Locale.ROOT).startsWith("http")) {

            Toast.makeText(getActivity(), "Transaction invoice not found!", Toast.LENGTH_SHORT).show();
        } else {

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            request.setDescription("Downloading Statement" + url.substring(url.lastIndexOf('/') + 1));

            request.setTitle("Downloading Statement");

            // if you want to be available from media scanner
            request.allowScanningByMediaScanner();
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // file name: current time in millis followed by the last segment of the URL

            String name = Calendar.getInstance().getTimeInMillis() + url.substring(url.lastIndexOf('/') + 1);

            // The millis prefix keeps repeated downloads of the same invoice from overwriting each
            // other; at millis 12345 the file is 12345inv.pdf.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

            downloadedPath = "";
            downloadedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + name;

            DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);

            downloadId = -1;

            // enqueue returns the id that the completion broadcast carries, which the receiver
            // compares with this field.
            downloadId = manager.enqueue(request);
        }
    }

    /**
     * The position comes from the adapter, which shows this same transactions list, so it indexes
     * directly into it.
     */
    @Override
    public void onStatementDownload(int position) {

        AccountStatement transaction = transactions.get(position);

        // The dialog is shown here and dismissed in requestInvoiceLink's callbacks or its catch
        // blocks.
        progressHelper.setCancelable(false);

        progressHelper.setMessage("Getting Transaction Invoice. .");

        progressHelper.show();

        requestInvoiceLink(transaction);
    }
}
