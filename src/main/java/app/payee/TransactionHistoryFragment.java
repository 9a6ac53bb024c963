/*
 * Lets the user look up transactions either by a date range or by a transaction reference. A
 * dateMode flag, switched by the field the user last tapped, picks what the submit button does. In
 * date mode it checks that both dates are filled and in order, then passes them as "fromDate" and
 * "toDate" in a Bundle to TransactionHistoryFragment2. In reference mode it sends a status request
 * for the reference and lists the entries it finds in one alert. Two nested date-picker dialogs
 * write into static fields and the static date text fields, which is how they reach this
 * fragment's view. Tapping one mode's field clears the other mode's inputs.
 */
package app.payee;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.logging.Logger;
import app.models.TransactionItem3;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionHistoryBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Tapping a date field or the reference field changes mode and clears the other inputs; submit
 * reads the mode, and each nested picker writes its own date.
 */
public class TransactionHistoryFragment extends Fragment {

    public FragmentTransactionHistoryBinding binding;
    public static final String TAG = "SB" + TransactionHistoryFragment.class.getSimpleName();
    public LoadingDialog progressHelper;
    public ResponseDecryptor responseDecryptor;
    /**
     * Static so the static picker fragments can write the chosen date into the current view.
     * onDestroyView clears them only while they still point at this instance's views.
     */
    public static CustomNonSelectableEditText fromDateField;
    public static CustomNonSelectableEditText toDateField;
    /**
     * Last chosen picker dates. Months are zero-based, as in Calendar. They are reset to today in
     * onCreateView and are the initial dates of the picker dialogs.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    /**
     * Starts in date mode, so submit checks dates unless the reference field was tapped last.
     */
    public Boolean dateMode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        // The statics are shared across instances, so a new view resets both pickers to today
        // instead of keeping an earlier screen's choice.
        Calendar now = Calendar.getInstance();
        toYear = fromYear = now.get(Calendar.YEAR);
        toMonth = fromMonth = now.get(Calendar.MONTH);
        fromDay = toDay = now.get(Calendar.DAY_OF_MONTH);
        // set toolbar title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Transaction History");
        // initiate dialog helper
        progressHelper = new LoadingDialog(getActivity());
        // Initiate response decryptor
        responseDecryptor = new ResponseDecryptor();
        //**************************************************************** View ************************************************************
        fromDateField=binding.etFromDate;
        toDateField=binding.etToDate;

        // Choosing a date switches to date mode and clears the reference; the picker is shown with
        // the activity's fragment manager.
        fromDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateMode = true;
                Log.e("isDate",dateMode.toString().trim());
                binding.etTransactionRef.setText("");
                DialogFragment newFragment = new FromDatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "From Date");
            }
        });

        // Same as the from field, but opens the to-date picker.
        toDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateMode = true;
                Log.e("isDate",dateMode.toString().trim());
                binding.etTransactionRef.setText("");
                DialogFragment newFragment = new ToDatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "To Date");
            }
        });

        // Tapping the reference switches to reference mode and clears both date texts. The static
        // day, month and year values keep the earlier picks.
        binding.etTransactionRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dateMode = false;
                Log.e("isDate",dateMode.toString().trim());
                fromDateField.setText("");
                toDateField.setText("");
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The mode chosen by the last tapped field decides whether dates are checked or a
                // reference lookup is sent.
                if(dateMode)
                {


                    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yy");
                    Date convertedDatefrom = null;
                    Date convertedDateTo = null;
                    Calendar fromCal = null;
                    Calendar toCal = null;
                    // Any exception in this block, from either parse step, only prints a trace;
                    // the user gets no alert.
                    try {
                        convertedDatefrom = dates.parse(fromDay +"/"+fromMonth+"/"+fromYear);
                        fromCal = new GregorianCalendar();
                        fromCal.setTime(convertedDatefrom);


                        convertedDateTo = dates.parse(toDay +"/"+toMonth+"/"+toYear);

                        toCal = new GregorianCalendar();
                        toCal.setTime(convertedDateTo);

                        int toY = toCal.get(Calendar.YEAR);
                        int fromY = fromCal.get(Calendar.YEAR);
                        int toM = toCal.get(Calendar.MONTH);
                        int fromM = fromCal.get(Calendar.MONTH);


                        // Same pattern formatDate writes, so the field texts parse back into
                        // dates.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


                        // The empty checks run before parsing, so a missing date gets a prompt
                        // instead of a parse exception.
                        if(fromDateField.getText().toString().length() ==0 )
                        {
                            AlertHelper.showMessage(getActivity(), "Please Select From Date!");

                        } else if(toDateField.getText().toString().length() ==0)
                        {
                            AlertHelper.showMessage(getActivity(), "Please Select To Date!");
                        }
                        else {
                            // parse only once both dates are present
                            Date date1 = sdf.parse(fromDateField.getText().toString().trim());
                            Date date2 = sdf.parse(toDateField.getText().toString().trim());
                            // Only a From Date strictly later than the To Date is rejected. With
                            // both dates the same day, compareTo returns 0 and the range is
                            // accepted.
                            if (date1.compareTo(date2) > 0) {
                                AlertHelper.showMessage(getActivity(), "To Date must be after From Date!");
                            }else{
                                Bundle data = new Bundle();
                                data.putString("fromDate", fromDateField.getText().toString().trim());
                                data.putString("toDate", toDateField.getText().toString().trim());
                                // The dates go on as the trimmed field texts in dd/MM/yyyy form.
                                AppConfig.replaceFragment(new TransactionHistoryFragment2(), getActivity().getSupportFragmentManager(), R.id.bbps_frame, true, data);

                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                else{
                    // Reference mode needs non-empty text; the check uses the untrimmed length,
                    // while the request trims.
                    if (binding.etTransactionRef.getText().toString().length() ==0)
                    {
                        AlertHelper.showMessage(getActivity(), "Please Enter Transaction Ref ID!");
                    }
                    else {
                        // The dialog is shown before the request starts, and each callback path
                        // dismisses it.
                        progressHelper.setCancelable(false);
                        progressHelper.setMessage("Getting transaction details. .");
                        progressHelper.show();
                        startTransactionStatus();
                    }

                }



            }
        });


        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Identity checks, so a newer instance that has already stored its own views is not
        // cleared.
        if (fromDateField == binding.etFromDate) fromDateField = null;
        if (toDateField == binding.etToDate) toDateField = null;
    }

    /**
     * Sends the trimmed reference with the account identifiers and shows the matching entries or
     * the server's message.
     */
    public final void startTransactionStatus(){
        try {

            // generate request reference number
            String reqRefNumber = AppConfig.generateRefNum();

            // create valid request json string from parameters
            JSONObject requestJsonObject = new JSONObject();
            // The function name is sent exactly as the server expects it.
            requestJsonObject.put("function", "BBPSTransactioStatus");
            requestJsonObject.put("REQ_REF_NUM", reqRefNumber);

            JSONObject param = new JSONObject();
            param.put("ArgBankId", AppConfig.bankId);
            param.put("ArgIMEI", AppConfig.imei);
            param.put("ArgBrCode", AppConfig.branchCode);
            param.put("ArgActyp", AppConfig.accountType);
            param.put("ArgMobile", AppConfig.mobileNumber);
            param.put("ArgAccCode", AppConfig.accountCode);
            param.put("ArgTnxID", binding.etTransactionRef.getText().toString().trim());

            requestJsonObject.putOpt("parameter", param);

            String requestJsonString = requestJsonObject.toString();
            Logger.log(requestJsonString);

            // Kept for the callback, where the echoed REQ_REF_NUM is passed with this value to
            // isRefNumMismatch.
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

                                // Filled only on the success branch.
                                List<TransactionItem3> transactionItemList = new ArrayList<>();

                                progressHelper.dismiss();

                                JSONObject jsonObject = new JSONObject(jsonString);
                                // The reference check comes before Status is read, so a mismatched
                                // reply shows the expiry dialog whatever the status is.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), finalReqRefNumber)) {
                                    // show session expiry dialog
                                    AlertHelper.showSessionExpired(getActivity());

                                } else {
                                    // parse json response
                                    if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                        // Statuses recognised by isSessionExpired use the session
                                        // dialog, "1" is success, and any other status shows the
                                        // server message as a plain alert.
                                        AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                    } else if (jsonObject.getString("Status").equals("1")) {

                                        // Each entry needs Amount, Descrip and Trandate. A missing
                                        // key throws and lands in the catch below.
                                        JSONArray resObjArray = jsonObject.getJSONArray("ResponseJSON");

                                        for (int i = 0; i < resObjArray.length(); i++) {
                                            JSONObject obj = resObjArray.getJSONObject(i);
                                            TransactionItem3 item = new TransactionItem3();
                                            item.setAmount(obj.getString("Amount"));
                                            item.setDescription(obj.getString("Descrip"));
                                            item.setTransactionDate(obj.getString("Trandate"));

                                            transactionItemList.add(item);
                                        }
                                        // The found transactions are shown in one alert, a blank line between entries.
                                        AlertHelper.showMessage(getActivity(), TextUtils.join("\n\n", transactionItemList));

                                    } else {
                                        // Any other status shows the server's message.
                                        AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                    }

                                }

                            } catch (Exception e) {
                                // This covers an unreadable body, a decryption failure or
                                // malformed JSON. The dialog is closed and an alert is shown.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                AlertHelper.showMessage(getActivity(), "Unable to get transaction details!");
                            }
                        }
                    });

        } catch (Exception e1) {
            // Errors while building the request or from sendRequest close the dialog without an
            // alert.
            e1.printStackTrace();
            progressHelper.dismiss();
        }


    }



    /**
     * Static nested dialog. It reaches the screen only through the outer static date fields and
     * values.
     */
    @SuppressLint("ValidFragment")
    public static class FromDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this,
                    fromYear, fromMonth, fromDay);
            // The maximum date is now, so future dates cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Turns a picker date into dd/MM/yyyy. setTimeInMillis(0) clears the time of day first,
         * and the zero-based month becomes one-based: month 0, day 5 gives "05/01/" followed by
         * the year.
         */
        public final String formatDate(int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(0);
            c.set(year, month, day);
            Date chosenDate = c.getTime();
            SimpleDateFormat df_medium_us = new SimpleDateFormat("dd/MM/yyyy");
            String df_ShortMedium_String = df_medium_us.format(chosenDate);
            return df_ShortMedium_String;
        }

        /**
         * Updates both the text and the statics, so reopening the picker starts at the chosen
         * date.
         */
        public void applyDate(int year, int month, int day) {
            fromDateField.setText(formatDate(year, month, day));
            fromDay = day;
            fromMonth = month;
            fromYear = year;
        }

        @Override

        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            // Called when the user confirms a date in the dialog.
            applyDate(year, month, day);            // set date to text field
        }

    }

    /**
     * Mirror of FromDatePickerFragment, working on the to-date field and statics.
     */
    @SuppressLint("ValidFragment")
    public static class ToDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this,
                    toYear, toMonth, toDay);
            // Future dates are blocked here too; the order of the two dates is checked only on
            // submit.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Same conversion as the from picker: zero-based month in, dd/MM/yyyy out.
         */
        public final String formatDate(int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(0);
            c.set(year, month, day);
            Date chosenDate = c.getTime();
            SimpleDateFormat df_medium_us = new SimpleDateFormat("dd/MM/yyyy");
            String df_ShortMedium_String = df_medium_us.format(chosenDate);
            return df_ShortMedium_String;
        }

        /**
         * Writes the field text and the statics that the next picker opening starts from.
         */
        public void applyDate(int year, int month, int day) {
            toDateField.setText(formatDate(year, month, day));
            toDay = day;
            toMonth = month;
            toYear = year;
        }

        @Override

        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            // Called when the user confirms a to date.
            applyDate(year, month, day);            // set date to text field
        }

    }


}
