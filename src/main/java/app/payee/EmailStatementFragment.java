/*
 * Collects a date range, an email address and a delivery mode for the current account, checks
 * them, and asks the server for a statement. onCreateView sets up the date pickers, the email
 * field and four radio buttons that write statementType. The submit click runs onClick's checks,
 * shows the loading dialog and calls requestStatement. The decrypted reply is checked against the
 * request's reference number and the session status. On success the email mode only shows the
 * server message, while the three download modes take a base64 payload from ResponseJSON, write it
 * under Downloads and pass it to openFile. statementType is read again when the reply arrives, so
 * a radio tap while a request is pending changes how that reply is handled.
 */
package app.payee;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentEmailStatementBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.DatePickerHelper;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;

public class EmailStatementFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SB" + EmailStatementFragment.class.getSimpleName();

    public FragmentEmailStatementBinding binding;
    public CustomNonSelectableEditText fromDateField;
    public CustomNonSelectableEditText toDateField;
    public LoadingDialog loadingDialog;
    /**
     * Created in onCreateView and reused by each response callback to turn the encrypted body into
     * JSON text.
     */
    public ResponseDecryptor responseDecryptor;
    /**
     * Used for alerts, toasts, the loading dialog and the FileProvider lookup in openFile.
     */
    public Context context;
    /**
     * Sent as ArgSend_Download. "E" emails the statement, and "D", "X" and "C" download it as PDF,
     * XLS or CSV. It starts as "E", so a submit before any radio tap is handled in email mode,
     * including the email-address check in onClick.
     */
    public String statementType = "E";

    /**
     * Builds the view and installs every listener. The dialog and decryptor created here are the
     * ones requestStatement and its callbacks use later, so requestStatement must not run before
     * this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This code reads context, which is assigned only in onAttach. If context is still null here,
        // the cast on the next line fails.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_statement, container, false);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Email Statement");
        loadingDialog = new LoadingDialog(context);
        responseDecryptor = new ResponseDecryptor();

        fromDateField = binding.etFromDateEmailStatement;
        toDateField = binding.etToDateEmailStatement;

        // Shows the account number held in AppConfig. The request sends branch code, account type
        // and account code rather than this number.
        binding.tvAccNumber.setText(AppConfig.accountNumber);
        binding.btnSubmitEmailStatement.setOnClickListener(this);

        // CustomNonSelectableEditText ke liye date picker
        fromDateField.setOnClickListener(view -> {
            // The field's current text and the current time go to the helper. The callback writes
            // the chosen date string back into the same field and returns null to satisfy the
            // callback's return type.
            DatePickerHelper.INSTANCE.showDatePicker(
                    getActivity(),
                    fromDateField.getText().toString(),
                    System.currentTimeMillis(),
                    date -> {
                        // onClick parses this text as dd/MM/yyyy, so the picker's output must
                        // match that pattern; otherwise submitting ends in the "Select Date."
                        // toast.
                        fromDateField.setText(date);
                        return null;
                    }
            );
        });

        toDateField.setOnClickListener(view -> {
            DatePickerHelper.INSTANCE.showDatePicker(
                    getActivity(),
                    toDateField.getText().toString(),
                    System.currentTimeMillis(),
                    date -> {
                        toDateField.setText(date);
                        return null;
                    }
            );
        });

        // A stored email is prefilled. Otherwise the field is emptied and enabled so the user can
        // type one. AppConfig.emailId must not be null here, or length() throws.
        if (AppConfig.emailId.length() > 0) {
            binding.etEmailId.setText(AppConfig.emailId);
        } else {
            binding.etEmailId.setText("");
            binding.etEmailId.setEnabled(true);
        }

        // RadioButton listeners
        binding.rbSendEmail.setOnClickListener(v -> {
            // Each radio listener unchecks the other three buttons itself and sets its own code,
            // so exactly one button stays checked and statementType matches it. Adding another
            // option means updating all four listeners.
            binding.rbPdf.setChecked(false);
            binding.rbXls.setChecked(false);
            binding.rbCsv.setChecked(false);
            binding.rbSendEmail.setChecked(true);
            statementType = "E";
        });

        binding.rbPdf.setOnClickListener(v -> {
            binding.rbSendEmail.setChecked(false);
            binding.rbXls.setChecked(false);
            binding.rbCsv.setChecked(false);
            binding.rbPdf.setChecked(true);
            // "D" is the code that the response handler maps to the PDF key and that saveAndOpen
            // maps to a .pdf file.
            statementType = "D";
        });

        binding.rbXls.setOnClickListener(v -> {
            binding.rbSendEmail.setChecked(false);
            binding.rbPdf.setChecked(false);
            binding.rbCsv.setChecked(false);
            binding.rbXls.setChecked(true);
            // "X" maps to the EXCEL key in the response and to an .xls file.
            statementType = "X";
        });

        binding.rbCsv.setOnClickListener(v -> {
            binding.rbSendEmail.setChecked(false);
            binding.rbPdf.setChecked(false);
            binding.rbXls.setChecked(false);
            binding.rbCsv.setChecked(true);
            // "C" maps to the CSV key in the response and to a .csv file.
            statementType = "C";
        });

        return binding.getRoot();
    }

    /**
     * Builds the GetEmailStatement request from AppConfig's session values and the current field
     * contents, then sends it. The loading dialog is expected to be showing already, since onClick
     * shows it; the failure handler, the response handler and the outer catch each dismiss it.
     */
    public final void requestStatement() {
        try {
            // A fresh reference number is made for each request. The response handler compares the
            // echoed REQ_REF_NUM with this local copy, so each call accepts only its own reply.
            String refNum = AppConfig.generateRefNum();
            JSONObject mainObject = new JSONObject();
            mainObject.put("function", "GetEmailStatement");
            mainObject.put("REQ_REF_NUM", refNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            // Both dates are sent as the raw trimmed field text, in the dd/MM/yyyy form that
            // onClick has already parsed and ordered.
            parameter.put("ArgStartDT", fromDateField.getText().toString().trim());
            parameter.put("ArgEndDT", toDateField.getText().toString().trim());
            parameter.put("ArgEmailID", binding.etEmailId.getText().toString().trim());
            parameter.put("ArgSend_Download", statementType);

            mainObject.putOpt("parameter", parameter);

            String jsonStr = mainObject.toString();
            Logger.log(jsonStr);

            // The callback's overrides call super first, so ApiCallback's shared handling runs
            // before this fragment's own handling.
            ApiClient.getInstance().sendRequest(getActivity(), jsonStr,
                    AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // Reads the whole body once. A null body throws here and lands in
                                // the catch, which dismisses the dialog and shows the generic
                                // message.
                                String encryptData = response.body().string();
                                String dDataStr = responseDecryptor.decrypt(encryptData);
                                Logger.log(dDataStr);
                                // Dismissed before any branching, so every outcome below shows its
                                // alert without the dialog on top.
                                loadingDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(dDataStr);
                                // The order matters. A reference mismatch is checked before any
                                // Status is trusted, then an expired session, then "1" for success.
                                // Any other status only shows the server message.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (jsonObject.getString("Status").equals("1")) {
                                    // Both dates are cleared only on success, so a failed request
                                    // keeps the user's range for another try.
                                    fromDateField.setText("");
                                    toDateField.setText("");

                                    if (statementType.equals("E")) {
                                        AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                    } else if (statementType.equals("D") || statementType.equals("X") || statementType.equals("C")) {
                                        AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage")+"\n File save in Downloads folder.");

                                        // Walks every entry of ResponseJSON and keeps the payload
                                        // of the last one, under the key for the current mode.
                                        // With one entry, that entry's base64 text is used; with
                                        // an empty array the payload stays empty. A missing key
                                        // throws a JSONException into the catch.
                                        JSONArray jsonArray = jsonObject.getJSONArray("ResponseJSON");
                                        String mFileData = "";
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject mobj = jsonArray.getJSONObject(i);
                                            String mdata;
                                            if (statementType.equals("D")) {
                                                mdata = mobj.getString("PDF");
                                            } else if (statementType.equals("X")) {
                                                mdata = mobj.getString("EXCEL");
                                            } else if (statementType.equals("C")) {
                                                mdata = mobj.getString("CSV");
                                            } else {
                                                continue;
                                            }
                                            mFileData = mdata;
                                        }

                                        String finalMFileData = mFileData;
                                        // Posted on a Handler bound to the current thread's
                                        // looper, so saving and opening the chooser run after this
                                        // callback returns, about 100 ms later.
                                        new Handler().postDelayed(() -> saveAndOpen(finalMFileData), 100);
                                    }
                                } else {
                                    // Any status other than session expiry or "1" only shows the
                                    // server's message. The dates stay filled.
                                    AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(context, "Something wrong!");
                            }
                        }

                        // Writes the decoded payload to a new file in the public Downloads
                        // directory and then opens it. Any error here is reported only by a toast.
                        private void saveAndOpen(String mFileData) {
                            try {
                                String extension = "";
                                if (statementType.equals("D")) {
                                    extension = ".pdf";
                                } else if (statementType.equals("X")) {
                                    extension = ".xls";
                                } else if (statementType.equals("C")) {
                                    extension = ".csv";
                                }

                                String pathToWrite = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                                // The name is <app_name>_Statement_<millis><extension>, for
                                // example AppName_Statement_123456789.csv. The millisecond suffix
                                // keeps repeated downloads from overwriting each other.
                                String fileFullPath = pathToWrite + "/" + getString(R.string.app_name) + "_Statement_" + System.currentTimeMillis() + extension;

                                File mfile = new File(fileFullPath);
                                // createNewFile runs only when the file is absent. The
                                // FileOutputStream below opens it for writing from the start,
                                // replacing any existing content.
                                if (!mfile.exists()) {
                                    mfile.createNewFile();
                                }

                                // Decode base64 to bytes
                                byte[] decodedBytes = Base64.decode(mFileData, Base64.DEFAULT);

                                // Write to file
                                FileOutputStream fileOutputStream = new FileOutputStream(mfile);
                                // Errors while writing or opening the file are shown in a toast.
                                // By then the success alert has already told the user the file was
                                // saved.
                                fileOutputStream.write(decodedBytes);
                                fileOutputStream.close();

                                // The extension is passed along so openFile can pick the MIME
                                // type.
                                openFile(fileFullPath, extension);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Unable to save file in Downloads folder.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        } catch (Exception e) {
            // Catches errors while building or sending the request, such as a JSONException.
            // Dismissing here keeps the dialog that onClick showed from staying up.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Checks run in order: from date, to date, date order, then the email address in email mode
     * only. The first failure shows a message and stops. Only when all pass is the non-cancelable
     * dialog shown and requestStatement called.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit_email_statement) {
            try {
                if (fromDateField.getText().toString().trim().isEmpty()) {
                    AlertHelper.showMessage(getActivity(), "Please Select From Date!");
                    return;
                }

                if (toDateField.getText().toString().trim().isEmpty()) {
                    AlertHelper.showMessage(getActivity(), "Please Select To Date!");
                    return;
                }

                // SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
                // the next month instead of failing. Text it cannot parse throws a ParseException,
                // which the catch turns into the "Select Date." toast.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date startDate = sdf.parse(fromDateField.getText().toString().trim());
                Date endDate = sdf.parse(toDateField.getText().toString().trim());
                // Only a start date after the end date is rejected. Equal dates pass, so a one-day
                // statement is allowed.
                if (startDate.compareTo(endDate) > 0) {
                    AlertHelper.showMessage(getActivity(), "To Date must be after From Date!");
                    return;
                }

                // The email pattern is checked only in mode "E". The download modes still send
                // whatever the email field holds.
                if (statementType.equals("E") && !Patterns.EMAIL_ADDRESS.matcher(binding.etEmailId.getText().toString().trim()).matches()) {
                    Toast.makeText(getActivity(), "Please enter email-ID.", Toast.LENGTH_SHORT).show();
                    return;
                }

                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Please wait. . ");
                loadingDialog.show();
                requestStatement();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Select Date.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the saved file through a chooser, passing a FileProvider content URI rather than a raw
     * file path. ext picks the MIME type: anything other than .xls or .csv is treated as PDF.
     */
    public void openFile(String path, String ext) {
        File pdfFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String mime = ext.equals(".xls") ? "application/vnd.ms-excel" : (ext.equals(".csv") ? "text/csv" : "application/pdf");
        intent.setDataAndType(FileProvider.getUriForFile(context, "in.co.dravelin.mobileapp.provider", pdfFile), mime);
        // NO_HISTORY keeps the viewer out of the activity history once the user leaves it.
        // GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            // The catch shows a toast when no activity can handle the chooser intent.
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app to read PDF File", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs before onCreateView in the fragment lifecycle. It stores the host context for use
     * throughout the fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
