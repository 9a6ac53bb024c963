/*
 * Drives a feedback form: it fetches the user's accounts, then the feedback subjects, and finally
 * posts the chosen subject and typed message to the server. The flow is chained, with onCreateView
 * calling loadAccounts, whose successful response calls loadSubjects, which fills the category
 * spinner. Submitting goes from onClick through the Saripaar validator to onValidationSucceeded
 * and then submitFeedback. All three requests share one LoadingDialog and one ResponseDecryptor.
 * The account picked from AccountListDialog arrives as an EventBus event and is written into
 * static AppConfig fields, which submitFeedback later reads.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.adapters.SubjectAdapter;
import app.bbps.otp.AccountListDialog;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentFeedbackBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.events.AccountSelectedEvent;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.AccountItem;
import app.models.SubjectItem;

/**
 * Acts as its own Saripaar listener and as the click listener for the submit button, so validation
 * results and button clicks come back to methods of this class.
 */
public class FeedbackFragment extends Fragment implements Validator.ValidationListener, View.OnClickListener {

    public static final String TAG = "SB" + FeedbackFragment.class.getSimpleName();
    public Validator validator;

    /**
     * In Java an annotation on a field declaration with several variables applies to each of them,
     * so all three inputs are checked as NotEmpty when validator.validate runs.
     */
    @NotEmpty
    public CustomNonSelectableEditText subjectInput, messageInput, accountInput;
    public Button submitButton;
    public ResponseDecryptor responseParser;
    /**
     * One dialog is shared by every request; each response path dismisses it before showing any
     * alert, and the account step re-shows it for the subject step.
     */
    public LoadingDialog progressDialog;

    public Spinner categorySpinner;

    /**
     * Filled only by a successful account response; while it stays empty, tapping the account
     * field does nothing.
     */
    public List<AccountItem> accountList;

    /**
     * Starts as the empty string, which onClick treats as no category chosen; only the spinner's
     * selection listener changes it.
     */
    public String subject = "";
    public FragmentFeedbackBinding binding;


    /**
     * Created fresh on each tap of the account field; onMessageEvent dismisses whichever instance
     * was created last.
     */
    public AccountListDialog accountDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Feedback Form");

        categorySpinner = binding.spFeedbackCategoryList;
        subjectInput = binding.etFeedbackSubject;
        messageInput = binding.etFeedbackMessage;
        submitButton = binding.btnFeedback;

        accountInput = binding.etAccountList;

        progressDialog = new LoadingDialog(getActivity());

        responseParser = new ResponseDecryptor();
        // The validator scans this fragment's annotated fields, so it must be built after the
        // inputs are assigned from the binding.
        validator = new Validator(this);
        validator.setValidationListener(this);

        submitButton.setOnClickListener(this);

        // Recreated before loadAccounts runs, so each new view starts from an empty list and the
        // response loop only appends to it.
        accountList = new ArrayList<>();

        // The dialog is shown here and stays up across the account request; it cannot be dismissed
        // by the user while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();

        // Only the account request is started here; the subject request waits for a successful
        // account response.
        loadAccounts();

        accountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents opening an empty picker while the account request is still pending or
                // after it failed.
                if (!accountList.isEmpty()) {
                    accountDialog = new AccountListDialog(getActivity(), accountList);
                    accountDialog.show();
                }
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Starts listening for account selection events.
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    // Stops listening for account selection events.
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the subject list and binds it to the category spinner. It is called only from the
     * account response, with the shared dialog already showing "Please wait..".
     */
    public final void loadSubjects() {
        try {
            // Kept in a local so the callback can compare it with the REQ_REF_NUM echoed in the
            // response.
            String referenceNumber = AppConfig.generateRefNum();


            JSONObject request = new JSONObject();
            request.put("function", "BindFeedbackSubject");
            request.put("REQ_REF_NUM", referenceNumber);

            JSONObject params = new JSONObject();
            // The subject request takes no arguments, so an empty parameter object is sent.
            request.putOpt("parameter", params);

            String data = request.toString();
            Logger.log(data);

            // The JSON text is passed together with the key and connection values from AppConfig.
            // The outcome comes back asynchronously through the callback below.
            ApiClient.getInstance().sendRequest(
                    getActivity(),
                    data,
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
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // Retrofit returns a null body for an unsuccessful HTTP status, so
                                // the call then throws and falls into the catch, which shows
                                // "Something wrong!".
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                // The raw body is decrypted first; every field read below comes
                                // from the decrypted JSON text.
                                String result = responseParser.decrypt(responseBody);
                                Logger.log(result);
                                progressDialog.dismiss();

                                List<SubjectItem> subjectItems = new ArrayList<>();
                                JSONObject mainObject = new JSONObject(result);
                                // getString throws if a key is missing. The catch below then
                                // dismisses the dialog and shows a message.
                                String referenceNumberResponse = mainObject.getString("REQ_REF_NUM");

                                // The echoed reference is checked against the one generated for
                                // this call through AppConfig.isRefNumMismatch. When that check
                                // returns true, the session-expired alert is shown and nothing is
                                // parsed.
                                if (AppConfig.isRefNumMismatch(referenceNumberResponse, referenceNumber)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else {
                                    String respStatus = mainObject.getString("Status");
                                    if (AppConfig.isSessionExpired(respStatus)) {
                                        AlertHelper.showSessionExpired(getActivity(), mainObject.getString("ResponseMessage"));
                                    } else {
                                        // Status "1" is success. Any other status that is not
                                        // an expired session only shows the server's message.
                                        if (respStatus.equals("1")) {
                                            JSONArray responseArray = mainObject.getJSONArray("ResponseJSON");
                                            // Each array entry needs both SRNO and SUBJECT. One
                                            // missing key throws, abandons the whole list and
                                            // shows the generic message.
                                            for (int i = 0; i < responseArray.length(); i++) {
                                                JSONObject subObj = responseArray.getJSONObject(i);
                                                SubjectItem subjectItem = new SubjectItem();
                                                subjectItem.setSrno(subObj.getString("SRNO"));
                                                subjectItem.setSubject(subObj.getString("SUBJECT"));
                                                subjectItems.add(subjectItem);

                                            }

                                            // On Android, setting a non-empty adapter normally
                                            // fires onItemSelected for position 0 once the view is
                                            // laid out, so subject takes the first entry's text
                                            // without any user action. An empty array leaves
                                            // subject as "".
                                            categorySpinner.setAdapter(new SubjectAdapter(getActivity(), subjectItems));
                                            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // The adapter is expected to return SubjectItem
                                                    // objects; only the subject text is kept, and SRNO
                                                    // is not sent with the feedback.
                                                    SubjectItem item = (SubjectItem) parent.getItemAtPosition(position);

                                                    subject = item.getSubject();
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {
                                                    Toast.makeText(getActivity(), "Please select category.", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } else {
                                            AlertHelper.showMessage(getActivity(), mainObject.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Loads the account list, then the feedback subjects.
     */
    public final void loadAccounts() {
        try {

            String referenceNumber = AppConfig.generateRefNum();


            JSONObject request = new JSONObject();
            request.put("function", "GetAccountList");
            request.put("REQ_REF_NUM", referenceNumber);

            JSONObject params = new JSONObject();
            // The account request is keyed by the bank id and mobile number already held in
            // AppConfig.
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgMobile", AppConfig.mobileNumber);

            request.putOpt("parameter", params);

            String data = request.toString();

            Logger.log(data);

            ApiClient.getInstance().sendRequest(
                    getActivity(),
                    data,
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
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                String result = responseParser.decrypt(responseBody);
                                Logger.log(result);
                                progressDialog.dismiss();

                                JSONObject mainObject = new JSONObject(result);
                                // getString throws JSONException when the key is missing, which
                                // routes to the catch and its generic alert.
                                String referenceNumberResponse = mainObject.getString("REQ_REF_NUM");

                                if (AppConfig.isRefNumMismatch(referenceNumberResponse, referenceNumber)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else {
                                    String respStatus = mainObject.getString("Status");
                                    if (AppConfig.isSessionExpired(respStatus)) {
                                        AlertHelper.showSessionExpired(getActivity(), mainObject.getString("ResponseMessage"));
                                    } else {
                                        if (respStatus.equals("1")) {
                                            JSONArray responseArray = mainObject.getJSONArray("ResponseJSON");
                                            // Every one of the nine keys must be present in each
                                            // entry, because getString throws on the first missing
                                            // one. Any entries added before that point stay in
                                            // accountList.
                                            for (int i = 0; i < responseArray.length(); i++) {
                                                AccountItem accountItem = new AccountItem();
                                                JSONObject subObj = responseArray.getJSONObject(i);

                                                accountItem.setBankId(subObj.getString("BankId"));
                                                accountItem.setAccCode(subObj.getString("AccCode"));
                                                accountItem.setAcno(subObj.getString("Acno"));
                                                accountItem.setActyp(subObj.getString("Actyp"));
                                                accountItem.setBranchCode(subObj.getString("BranchCode"));
                                                accountItem.setCurBal(subObj.getString("CurBal"));
                                                accountItem.setEmail(subObj.getString("Email"));
                                                accountItem.setGender(subObj.getString("Gender"));
                                                accountItem.setName(subObj.getString("Name"));

                                                accountList.add(accountItem);
                                            }

                                            // The dialog was already dismissed after decryption.
                                            // It is shown again here with a new message so the
                                            // subject request also runs behind a blocking dialog.
                                            progressDialog.dismiss();
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please wait..");
                                            progressDialog.show();

                                            // The next step starts only after accountList is
                                            // filled, so the account picker already has data by
                                            // the time subjects load.
                                            loadSubjects();

                                        } else {
                                            // For a non-"1" status the chain stops here: the
                                            // spinner gets no adapter, subject stays "", and a
                                            // submit attempt shows "Please select category.".
                                            progressDialog.dismiss();
                                            AlertHelper.showMessage(getActivity(), mainObject.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Posts the feedback once validation has passed. It is called only from onValidationSucceeded,
     * which has already shown the dialog.
     */
    public final void submitFeedback() {
        try {

            String referenceNumber = AppConfig.generateRefNum();


            JSONObject request = new JSONObject();
            request.put("function", "Feedback");
            request.put("REQ_REF_NUM", referenceNumber);

            // The branch, account type and account code come from AppConfig, where onMessageEvent
            // stores the picked account. ArgBankId reads AppConfig.bankId, not the selectedBankId
            // written by that handler.
            JSONObject params = new JSONObject();
            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgIMEI", AppConfig.imei);
            params.put("ArgMobile", AppConfig.mobileNumber);
            params.put("ArgBrCode", AppConfig.branchCode);
            params.put("ArgActyp", AppConfig.accountType);
            params.put("ArgAccCode", AppConfig.accountCode);
            params.put("ArgEmailID", AppConfig.emailId);
            params.put("ArgSubject", subject);
            // The message is trimmed, so surrounding spaces are not sent.
            params.put("ArgMessage", messageInput.getText().toString().trim());

            request.putOpt("parameter", params);

            String data = request.toString();

            Logger.log(data);

            ApiClient.getInstance().sendRequest(
                    getActivity(),
                    data,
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
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String responseBody = response.body().string();
                                Logger.log(responseBody);
                                String result = responseParser.decrypt(responseBody);
                                Logger.log(result);
                                progressDialog.dismiss();

                                JSONObject mainObject = new JSONObject(result);
                                String referenceNumberResponse = mainObject.getString("REQ_REF_NUM");

                                if (AppConfig.isRefNumMismatch(referenceNumberResponse, referenceNumber)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else {
                                    String respStatus = mainObject.getString("Status");
                                    if (AppConfig.isSessionExpired(respStatus)) {
                                        AlertHelper.showSessionExpired(getActivity(), mainObject.getString("ResponseMessage"));
                                    } else {
                                        // On success the message box is cleared for another entry,
                                        // while the subject and the picked account stay as they
                                        // are.
                                        if (respStatus.equals("1")) {
                                            AlertHelper.showMessage(getActivity(), mainObject.getString("ResponseMessage"));
                                            messageInput.setText("");
                                        } else {
                                            AlertHelper.showMessage(getActivity(), mainObject.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    // Submit button clicked
    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener; the id check keeps other views
        // from triggering a submit.
        if (v.getId() == R.id.btn_feedback) {
            // The category is checked before the validator runs, so a missing category shows one
            // alert instead of field errors.
            if (subject.equals("") || subject.isEmpty()) {
                // Category not selected.
                AlertHelper.showMessage(getActivity(), "Please select category.");
            } else {
                // Validate fields.
                validator.validate();
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views. Events arrive only while
     * registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AccountSelectedEvent event) {
        // Assumes the picker opened from the account field is the source of the event, since
        // accountDialog is only assigned when that field is tapped.
        accountDialog.dismiss();
        accountInput.setText(event.getAccountName());
        AppConfig.selectedBankId = event.getBankId();
        AppConfig.accountType = event.getAccountType();
        AppConfig.accountCode = event.getAccountCode();
        AppConfig.accountNumber = event.getAcno();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.accountName = event.getAccountName();
    }

    // Form validation events

    @Override
    public void onValidationSucceeded() {
        // Blocks the screen with the shared dialog before the request starts; every response path
        // of submitFeedback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait. . ");
        progressDialog.show();
        submitFeedback();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errorList) {
        // Saripaar returns one error per failed view. For example, an empty message box yields a
        // single error whose collated text is set on that field.
        for (ValidationError error : errorList) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                // A Spinner has no setError of its own, so the error is placed on the TextView it
                // shows for the current selection.
                Spinner spinner = (Spinner) view;
                TextView selectedTextView = (TextView) spinner.getSelectedView();
                selectedTextView.setError(message);
            } else {
                // Views that are neither an EditText nor a Spinner get their message as a long
                // toast instead.
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
