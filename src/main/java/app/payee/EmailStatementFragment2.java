/*
 * Lets the user pick an account, a date range and a delivery mode, then asks the server for a
 * statement that is either emailed or returned as a PDF. onCreateView seeds both date pickers with
 * today, shows a loading dialog and calls fetchAccountList, which fills accountList from the
 * decrypted reply. Tapping the account field opens AccountListDialog, and its choice comes back
 * through EventBus to onMessageEvent, which stores the account details in AppConfig. Submit checks
 * the dates and email, then calls sendEmailStatementRequest, which sends those AppConfig values
 * with the date text. In download mode the Base64 PDF is written to the Downloads folder and
 * announced by showDownloadedFile. The chosen dates live in static fields shared with the nested
 * picker dialogs, and EventBus delivery is live only between onStart and onStop.
 */
package app.payee;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentUserDetailsBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import app.logging.Logger;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * View references and request state are public instance fields, while the chosen dates are static
 * so that the static nested picker dialogs can read and write them without holding a reference to
 * this fragment.
 */
public class EmailStatementFragment2 extends Fragment {

    public static final String TAG = "SB" + EmailStatementFragment2.class.getSimpleName();
    public FragmentUserDetailsBinding binding;
    /**
     * Static so the picker dialogs can set their text directly; onDestroyView clears them only
     * while they still point at this instance's views.
     */
    public static CustomNonSelectableEditText fromDateEditText, toDateEditText;
    /**
     * Start date as day, zero-based month and year; seeded with today in onCreateView, used as the
     * picker's opening value, and updated by FromDatePickerFragment.updateDate.
     */
    public static int fromDay, fromMonth, fromYear;
    /**
     * End date in the same form as the start date, kept by ToDatePickerFragment.
     */
    public static int toDay, toMonth, toYear;
    public CustomNonSelectableEditText emailEditText;
    public TextInputLayout emailLayout;
    public Button submitButton;
    public LoadingDialog progressDialog;
    public RadioGroup sendDownloadGroup;
    public RadioButton sendEmailRadio, downloadRadio;
    /**
     * Either "E" for email or "D" for download; set by the radio group listener, sent as
     * ArgSend_Download, and checked again when the reply arrives to choose how to handle it.
     */
    public String sendMode = "E";

    /**
     * Every response body is passed through this before JSON parsing, in both request methods.
     */
    public ResponseDecryptor responseProcessor;
    /**
     * The Saripaar annotation only marks the field for a validator; the submit handler below does
     * its own checks and does not read this field.
     */
    @NotEmpty
    public CustomNonSelectableEditText accountEditText;

    /**
     * Filled by fetchAccountList; the account dialog opens only when it holds at least one item.
     */
    public List<AccountItem> accountList;
    /**
     * A new dialog is created on each tap of the account field, and onMessageEvent dismisses
     * whichever one this field holds.
     */
    public AccountListDialog accountDialog;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public EmailStatementFragment2() {
    }

    /**
     * A static nested class so the framework can recreate the dialog; it reaches the fragment only
     * through the static date fields and edit text.
     */
    @SuppressLint("ValidFragment")
    public static class FromDatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens at the last chosen start date (today on first use), with this dialog as the
            // date-set listener.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, fromYear, fromMonth, fromDay);
            // Capping the picker at the current time keeps future days from being chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Turns picker values into the "dd/MM/yyyy" text shown in the field and later sent to the
         * server; a month argument of 0 prints as 01 and a day of 5 as 05, because Calendar months
         * are zero-based.
         */
        public final String formatDate(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Resetting to epoch first clears hours, minutes, seconds and milliseconds, since
            // set(year, month, day) changes only those three fields.
            calendar.setTimeInMillis(0);
            calendar.set(year, month, day);
            java.util.Date chosenDate = calendar.getTime();

            String formatToYesterdayOrToday = "dd/MM/yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    formatToYesterdayOrToday);
            String newformat = dateFormat.format(chosenDate);

            return newformat;
        }

        /**
         * Writes the formatted text and stores the raw values, so the next time the picker opens
         * it starts on the same day.
         */
        public void updateDate(int year, int month, int day) {

            fromDateEditText.setText(formatDate(year, month, day));
            fromDay = day;
            fromMonth = month;
            fromYear = year;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Called by DatePickerDialog when the user confirms; month arrives zero-based.
            updateDate(year, month, day);
        }
    }

    /**
     * Mirrors FromDatePickerFragment but works on the end-date fields and the to-date edit text.
     */
    @SuppressLint("ValidFragment")
    public static class ToDatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Opens at the last chosen end date, with the same future-date cap as the start
            // picker.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, toYear, toMonth, toDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Same formatting as the start picker; month is zero-based on input and printed one-based.
         */
        public final String formatDate(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(0);
            calendar.set(year, month, day);
            java.util.Date chosenDate = calendar.getTime();

            String formatToYesterdayOrToday = "dd/MM/yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    formatToYesterdayOrToday);
            String newformat = dateFormat.format(chosenDate);

            return newformat;
        }

        public void updateDate(int year, int month, int day) {

            // The end date's text and raw values are updated together, as for the start date.
            toDateEditText.setText(formatDate(year, month, day));
            toDay = day;
            toMonth = month;
            toYear = year;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            updateDate(year, month, day);
        }
    }

    /**
     * Releases the static view references so they do not outlive this view; the identity checks
     * leave alone any views a newer instance has already put there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fromDateEditText == binding.etFromDateEmailStatement) fromDateEditText = null;
        if (toDateEditText == binding.etToDateEmailStatement) toDateEditText = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        fromDateEditText = binding.etFromDateEmailStatement;
        toDateEditText  = binding.etToDateEmailStatement;
        emailEditText   = binding.etEmailId;
        accountEditText = binding.etAccountList;
        emailLayout     = binding.txtEmail;
        submitButton    = binding.btnSubmitEmailStatement;
        sendDownloadGroup=binding.rgSendDownload;
        sendEmailRadio=binding.rbSendEmail;
        downloadRadio=binding.rbEmail;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Smart Statement");

        // Each time the view is created, both pickers reset to today, so earlier choices are not
        // carried over.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        fromYear=yy;
        fromMonth=mm;
        fromDay=dd;

        toYear=yy;
        toMonth=mm;
        toDay=dd;

        // Working on Progress Dialog
        progressDialog = new LoadingDialog(getActivity());
        // Setting Response decryption class
        responseProcessor = new ResponseDecryptor();
        // Initialize the account list
        accountList = new ArrayList<>();

        // The dialog cannot be cancelled; every outcome in fetchAccountList (failure, each
        // response branch and both catches) dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();
        // Send request account list
        fetchAccountList();

        // From date starts
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            // Opens the start-date picker; the date text changes only when the user confirms a
            // date.
            public void onClick(View v) {
                DialogFragment newFragment = new FromDatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "From Date");
            }
        });

                // Setting the account list dialog
        accountEditText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // An empty list means the fetch has not returned, failed or found no
                        // accounts, and in all of these cases the tap does nothing.
                        if(!accountList.isEmpty()){
                            accountDialog = new AccountListDialog(getActivity(),accountList);
                            accountDialog.show();
                        }
                    }
                });

                // Sets the email field's starting visibility; the radio listener below changes it
                // only when the checked button changes.
                if(sendEmailRadio.isEnabled()){
                    emailLayout.setVisibility(View.VISIBLE);
                }else{
                    emailLayout.setVisibility(View.GONE);
                }

                // To date
                toDateEditText.setOnClickListener(new View.OnClickListener() {
                    // Opens the end-date picker, which writes into the static end-date fields.
                    public void onClick(View v) {
                        DialogFragment newFragment = new ToDatePickerFragment();
                        newFragment.show(getActivity().getSupportFragmentManager(), "To Date");
                    }
                });

                // Selection for sending email statement or download it.
                sendDownloadGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Reads the buttons' checked state rather than the id argument; in the
                        // last branch sendMode keeps its previous value.
                        if(sendEmailRadio.isChecked()){
                            sendMode="E";
                            emailLayout.setVisibility(View.VISIBLE);
                        } else if(downloadRadio.isChecked()){
                            sendMode="D";
                            emailLayout.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(getContext(), "Please select one option",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // On click of submit button to send statement request
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every parse below throws on text that does not match, including an empty
                        // field, and that failure lands in the catch that shows "Select Date.".
                        try {
                            // Rebuilds dates from the stored fields using a two-digit-year
                            // pattern; the range check further down compares the dates parsed from
                            // the field text instead.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
                            Date currDate = dateFormat.parse(fromDay + "/" + fromMonth + "/" + fromYear);
                            Calendar cal = new GregorianCalendar();
                            cal.setTime(currDate);
                            Date chkToDate = dateFormat.parse(toDay + "/" + toMonth + "/" + toYear);
                            Calendar cal2 = new GregorianCalendar();
                            cal2.setTime(chkToDate);

                            int year1 = cal2.get(Calendar.YEAR);
                            int year2 = cal.get(Calendar.YEAR);

                            int month1 = cal2.get(Calendar.MONTH);
                            int month2 = cal.get(Calendar.MONTH);

                            // The range check is done on the visible text, read with the same
                            // "dd/MM/yyyy" pattern the pickers write.
                            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                            Date date1 = dates.parse(fromDateEditText.getText().toString().trim());
                            Date date2 = dates.parse(toDateEditText.getText().toString().trim());

                            if (fromDateEditText.getText().toString().length() == 0) {
                                AlertHelper.showMessage(getActivity(), "Please Select From Date!");
                            } else if (toDateEditText.getText().toString().length() == 0) {
                                AlertHelper.showMessage(getActivity(), "Please Select To Date!");
                            } else if (date1.compareTo(date2) <= 0) {
                                if(sendMode.equals("E")){
                                    if(!emailEditText.getText().toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
                                        // When email entered wrong
                                        Toast.makeText(getActivity(), "Please enter email-ID.",Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        // The same loading dialog is reused; each path in
                                        // sendEmailStatementRequest dismisses it.
                                        progressDialog.setCancelable(false);
                                        progressDialog.setMessage("Please wait. . ");
                                        progressDialog.show();
                                        // Send email statement
                                        sendEmailStatementRequest();
                                    }
                                }else {
                                    // Download mode skips the email check, but the email text is
                                    // still sent as ArgEmailID.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait. . ");
                                    progressDialog.show();
                                    // Download email statement
                                    sendEmailStatementRequest();
                                }
                            } else {
                                AlertHelper.showMessage(getActivity(), "To Date must be after From Date!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Select Date.",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return binding.getRoot();
    }

    /**
     * Registering here and unregistering in onStop means onMessageEvent is called only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // subscribe to apiEvents
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unsubscribe from events
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the email statement request
     */
    public final void sendEmailStatementRequest(){
        // The outer catch covers JSON building and request setup, and it dismisses the dialog that
        // submit opened.
        try {
            // Key generation for request
            final String KEY = AppConfig.generateRefNum();

            // Creating email statement request
            JSONObject requestEmailStatement = new JSONObject();
            // The request body is an object holding "function", "REQ_REF_NUM" and a nested
            // "parameter" object with the Arg fields.
            requestEmailStatement.put("function", "doIntertactivePDF");
            requestEmailStatement.put("REQ_REF_NUM", KEY);
            JSONObject emailStatementParameters = new JSONObject();
            emailStatementParameters.put("ArgBankId", AppConfig.bankId);
            emailStatementParameters.put("ArgIMEI", AppConfig.imei);
            emailStatementParameters.put("ArgMobile", AppConfig.mobileNumber);
            emailStatementParameters.put("ArgBrCode", AppConfig.branchCode);
            emailStatementParameters.put("ArgActyp", AppConfig.accountType);
            // Account type, code and branch come from AppConfig, which onMessageEvent sets when an
            // account is picked; without a pick they hold whatever AppConfig already had.
            emailStatementParameters.put("ArgAccCode", AppConfig.accountCode);
            // Dates are sent as the "dd/MM/yyyy" text shown in the fields, not as the stored
            // numbers.
            emailStatementParameters.put("ArgStartDT", fromDateEditText.getText().toString().trim());
            emailStatementParameters.put("ArgEndDT", toDateEditText.getText().toString().trim());
            emailStatementParameters.put("ArgEmailID", emailEditText.getText().toString().trim());
            emailStatementParameters.put("ArgSend_Download", sendMode);
            requestEmailStatement.putOpt("parameter", emailStatementParameters);
            final String emailStatement_Request = requestEmailStatement.toString();

            Logger.log(emailStatement_Request);

            // Calling API to download statement
            ApiClient.getInstance().sendRequest(getActivity(),
                    emailStatement_Request,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base callback's handling runs first; this override then only
                            // dismisses the loading dialog.
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            // Reading the response
                            try {
                                // A ResponseBody can be read only once, so the string is kept and
                                // reused for logging and decryption.
                                String responsedData = response.body().string();
                                Logger.log(responsedData);
                                // Decrypting the downloaded data
                                String dataDownloaded = responseProcessor.decrypt(responsedData);
                                Logger.log(dataDownloaded);

                                // Dismissed before parsing; if an earlier step throws, the catch
                                // below dismisses it instead.
                                progressDialog.dismiss();
                                // Coverting the data-string into JSON-object
                                JSONObject downloadStatement = new JSONObject(dataDownloaded);
                                // Validation for error from server
                                if (AppConfig.isRefNumMismatch(downloadStatement.getString("REQ_REF_NUM"), KEY)) {
                                    AlertHelper.showSessionExpired(EmailStatementFragment2.this.getActivity());
                                } else if (AppConfig.isSessionExpired(downloadStatement.getString("Status"))) {
                                    AlertHelper.showSessionExpired(EmailStatementFragment2.this.getActivity(), downloadStatement.getString("ResponseMessage"));
                                } else {
                                    if(downloadStatement.getString("Status").equals("1")){
                                        // Branches on the current sendMode, so changing the radio
                                        // while the request is in flight changes how the reply is
                                        // handled.
                                        if(sendMode.equals("E")){
                                            AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), downloadStatement.getString("ResponseMessage"));
                                        }else if(sendMode.equals("D")){
                                            // Each element overwrites PDF, so only the last entry
                                            // in ResponseJSON is kept; an empty array leaves PDF
                                            // as the empty string.
                                            String PDF = "";
                                            JSONArray pdf           = downloadStatement.getJSONArray("ResponseJSON");
                                            for (int i = 0; i < pdf.length(); i++) {
                                                JSONObject pdf_json= pdf.getJSONObject(i);
                                                PDF         = pdf_json.getString("PDF");
                                            }
                                            Logger.log(PDF);

                                            // Shown after the file is written, joining the
                                            // server's message and the save note.
                                            final String savedMessage = downloadStatement.getString("ResponseMessage")+"\n File save in Downloads folder.";

                                            // Write and read the downloaded file
                                            final String dataString = PDF;
                                            // A Handler with no arguments binds to the current
                                            // thread's looper, so the file write runs on that
                                            // thread 3000 ms later.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The name is fixed, so each download overwrites the
                                                        // previous EmailStatement.pdf in the public
                                                        // Downloads folder.
                                                        String filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/EmailStatement.pdf";
                                                        File storePdf = new File(filePath);
                                                        if(!storePdf.exists()) {
                                                            // Create a file if it doesn't exists for not
                                                            storePdf.createNewFile();
                                                        }
                                                        // Decode the file content
                                                        byte[] datatoWrite= Base64.decode(dataString, 0);
                                                        // Write into file
                                                        FileOutputStream fileOutputStream = new FileOutputStream(storePdf);
                                                        // The finally block closes the stream even if the
                                                        // write fails; the outer catch then shows the
                                                        // save-failure message.
                                                        try {
                                                            fileOutputStream.write(datatoWrite);
                                                        } finally {
                                                            fileOutputStream.close();
                                                        }

                                                        AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), savedMessage);
                                                        // Posts a notification whose tap opens the saved
                                                        // file, but only after a write that succeeded.
                                                        showDownloadedFile(filePath);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), "Unable to save file in Downloads folder.");
                                                    }
                                                }
                                            },3000);
                                        }
                                    }else {
                                        // Any Status other than "1" (and not caught as an expired
                                        // session) shows the server's ResponseMessage.
                                        AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), downloadStatement.getString("ResponseMessage"));
                                    }
                                }
                            } catch (Exception exp) {
                                exp.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches account list
     */
    public final void fetchAccountList() {
        // Builds a GetAccountList request with only the bank id and mobile number, and on success
        // appends one AccountItem for each entry in the reply.
        try {
            // Key generation for request
            final String KEY = AppConfig.generateRefNum();

            // Stores the request into JSON object
            JSONObject requestLogin = new JSONObject();
            requestLogin.put("function", "GetAccountList");
            // The reference number is checked against the reply with AppConfig.isRefNumMismatch,
            // as in the statement request.
            requestLogin.put("REQ_REF_NUM", KEY);
            JSONObject loginParameters = new JSONObject();
            loginParameters.put("ArgBankId", AppConfig.bankId);
            loginParameters.put("ArgMobile", AppConfig.mobileNumber);
            requestLogin.putOpt("parameter", loginParameters);

            // Converting account list request into string
            final String login_Request = requestLogin.toString();

            // Calling API to fetch account list
            ApiClient.getInstance().sendRequest(getActivity(),
                    login_Request,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base callback handles the failure first; this override then
                            // dismisses the loading dialog that onCreateView opened.
                            super.onFailure(call, t);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            // Reading the response
                            try {
                                // Read once and decrypted before it can be parsed as JSON.
                                String responsedData = response.body().string();
                                // Decrypting the downloaded data
                                String dataDownloaded = responseProcessor.decrypt(responsedData);

                                // Coverting the data-string into JSON-object
                                JSONObject accountListResponse = new JSONObject(dataDownloaded);
                                // Validation for error from server
                                if (AppConfig.isRefNumMismatch(accountListResponse.getString("REQ_REF_NUM"), KEY)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(EmailStatementFragment2.this.getActivity());
                                } else if (AppConfig.isSessionExpired(accountListResponse.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(EmailStatementFragment2.this.getActivity(), accountListResponse.getString("ResponseMessage"));
                                } else {
                                    // Only Status "1" fills the list; any other status leaves it
                                    // empty, so the account field does nothing when tapped.
                                    if (accountListResponse.getString("Status").equals("1")) {
                                        // Converting JSON string to JSON array
                                        JSONArray accounts = accountListResponse.getJSONArray("ResponseJSON");
                                        // getString throws if any key is missing, which jumps to
                                        // the catch and leaves the items added so far in the list.
                                        for (int i = 0; i < accounts.length(); i++) {
                                            AccountItem accItem = new AccountItem();
                                            JSONObject accParts = accounts.getJSONObject(i);
                                            accItem.setBankId(accParts.getString("BankId"));
                                            accItem.setAccCode(accParts.getString("AccCode"));
                                            accItem.setAcno(accParts.getString("Acno"));
                                            accItem.setActyp(accParts.getString("Actyp"));
                                            accItem.setBranchCode(accParts.getString("BranchCode"));
                                            accItem.setCurBal(accParts.getString("CurBal"));
                                            accItem.setEmail(accParts.getString("Email"));
                                            accItem.setGender(accParts.getString("Gender"));
                                            accItem.setName(accParts.getString("Name"));
                                            // Adding to the account list
                                            accountList.add(accItem);
                                        }
                                        // Progress out
                                        progressDialog.dismiss();
                                    } else {
                                        // Progress out
                                        progressDialog.dismiss();
                                        // Alerts for server error
                                        AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), accountListResponse.getString("ResponseMessage"));
                                    }
                                }
                            } catch (Exception exp) {
                                exp.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(EmailStatementFragment2.this.getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Displays the downloaded file
     * @param filePath path of the downloaded PDF
     */
    public final void showDownloadedFile(String filePath){
        // Wraps the saved PDF in a view intent and posts a notification that opens it through a
        // chooser when tapped.
        File pdfFile = new File(filePath);
        Intent pdfIntent ;

        pdfIntent= new Intent(Intent.ACTION_VIEW);
        // A content URI from FileProvider is used instead of a file URI; the authority string must
        // match a provider declared for the app.
        Uri photoURI = FileProvider.getUriForFile(getContext(),
                "in.co.dravelin.mobileapp.provider",
                pdfFile);

        pdfIntent.setDataAndType(photoURI, "application/pdf");

        // The viewer app needs read access to the content URI
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The chooser lets the user pick a PDF viewer; the read permission flag goes with the
        // wrapped intent.
        Intent viewFile=Intent.createChooser(pdfIntent,"Open File");

        NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each new download notification replaces the previous one.
        int notification_id = 0;
        NotificationCompat.Builder mBuilder ;
        String notificationChannelId = "in.co.dravelin.mobileapp";
        // From Android O, notifications need a channel; creating a channel whose id already exists
        // is allowed and does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, "DownLoadNotification", importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(getContext(), notificationChannel.getId())
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(""+pdfFile.getName()+" is Downloaded.").setPriority(0);
        }else{
            // Before O, the builder ignores the channel id, so no channel is created.
            mBuilder = new NotificationCompat.Builder(getContext(), notificationChannelId)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentText(""+pdfFile.getName()+" is Downloaded.").setPriority(0);
        }

        // Request code 0 is always used; FLAG_ONE_SHOT lets the PendingIntent fire only once, and
        // FLAG_IMMUTABLE stops other apps from changing it.
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0,
                viewFile, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The final builder calls set the title, text, sound and large icon for both branches,
        // overwriting anything the branch already set.
        mNotificationManager.notify(notification_id, mBuilder
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setLargeIcon((BitmapFactory.decodeResource(getActivity().getResources(),
                        R.mipmap.ic_launcher)))
                .setTicker("setTicker")
                .setContentText(pdfFile.getName()+" is Downloaded.")
                .setSound(soundUri)
                .setDefaults(6)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pdfFile.getName()+" is Downloaded."))
                .setContentIntent(contentIntent).build());
    }

    /**
     * Subscribe method for events from AccountListDialog
     * @param event the selected account
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, and only between onStart and onStop;
        // it dismisses the dialog this fragment opened most recently.
        accountDialog.dismiss();
        // Selecting of account successful
        accountEditText.setText(event.getAccountName());
        // Saving the selected account details
        AppConfig.accountNumber = event.getAccountNumber();
        // These AppConfig fields are global; sendEmailStatementRequest reads the account type,
        // code and branch from them, so the selection holds until another screen changes them.
        AppConfig.accountType = event.getAccountType();
        AppConfig.accountCode = event.getAccountCode();
        AppConfig.emailId = event.getEmail();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.accountName = event.getAccountName();
    }
}
