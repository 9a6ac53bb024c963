/*
 * Looks up the history of one cheque number for the current account and lists the results.
 * onCreateView binds the views, shows the account number and wires the submit button. A tap runs
 * the Saripaar validator, which checks the @NotEmpty cheque field and then calls either
 * onValidationFailed, which marks each bad input, or onValidationSucceeded, which shows the
 * loading dialog and calls fetchChequeHistory. That method posts a JSON request built from
 * AppConfig values plus the typed cheque number. Its callback decrypts the reply, checks the
 * echoed reference number and the status, and then fills or hides the RecyclerView. The dialog is
 * shared state: it opens before the request and is dismissed on every callback path.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentChequeTransactionBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.adapters.StatementAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;
import app.models.StatementItem;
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
 * Cheque history fragment
 * Shows cheque transaction history of customer
 */
public class ChequeTransactionFragment extends Fragment
    implements Validator.ValidationListener,
    View.OnClickListener {

    /**
     * Log tag made from a fixed prefix and the simple class name, giving
     * "SBChequeTransactionFragment".
     */
    public static final String TAG = "SB" + ChequeTransactionFragment.class.getSimpleName();
    public ResponseDecryptor responseDecoder;
    /**
     * Created in onCreateView, like responseDecoder, and dismissed from the request callbacks, so
     * fetchChequeHistory depends on onCreateView having run first.
     */
    public LoadingDialog progressHelper;

    public Validator validator;
    public FragmentChequeTransactionBinding binding;
    public Button submitButton;
    public TextView accountNumberText;
    /**
     * Saripaar reads this annotated field each time validate() runs, so the rule only takes effect
     * once onCreateView has stored the bound view here; before that the field is null.
     */
    @NotEmpty
    public CustomNonSelectableEditText chequeNumberInput;
    public RecyclerView historyList;

    public ChequeTransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cheque_transaction, container, false);
        View view = binding.getRoot();

        accountNumberText = binding.tvAccNumber;
        chequeNumberInput = binding.etChequeNumber;
        submitButton = binding.btnSubmitCheque;
        historyList = binding.rvChequeHistory;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Cheque Transaction");

        progressHelper = new LoadingDialog(getActivity());
        responseDecoder = new ResponseDecryptor();

        // Passing this makes Saripaar scan this fragment's annotated fields. The listener sends
        // each result to one of the two validation callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Copied from AppConfig once per view creation; a later change to AppConfig.accountNumber
        // only shows after the view is rebuilt.
        accountNumberText.setText(AppConfig.accountNumber);

        // Clicks are routed through onClick, which acts only on the submit button's id.
        submitButton.setOnClickListener(this);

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
     * Fetch cheque history
     */
    public final void fetchChequeHistory() {
        try {
            // Each lookup gets a fresh reference number. The final local is captured by the
            // callback so the reply can be matched against the request that produced it.
            final String UNIQUE_REQUEST_REF_NUM = AppConfig.generateRefNum();
            JSONObject requestJSONObject = new JSONObject();
            requestJSONObject.put("function", "GetChqNoHistory");
            requestJSONObject.put("REQ_REF_NUM", UNIQUE_REQUEST_REF_NUM);

            JSONObject parameterJSONObject = new JSONObject();
            parameterJSONObject.put("ArgBankId", AppConfig.bankId);
            parameterJSONObject.put("ArgIMEI", AppConfig.imei);
            parameterJSONObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSONObject.put("ArgBrCode", AppConfig.branchCode);
            parameterJSONObject.put("ArgActyp", AppConfig.accountType);
            parameterJSONObject.put("ArgAccCode", AppConfig.accountCode);
            // The typed cheque number is trimmed before sending, so "  123 " goes out as "123".
            parameterJSONObject.put("ArgChqNo", chequeNumberInput.getText().toString().trim());

            // With a non-null value, putOpt stores the nested parameter object exactly as put
            // would.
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
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The base ApiCallback handling runs first, then the dialog opened by
                            // onValidationSucceeded is closed; no message is shown here.
                            super.onFailure(call, t);
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // OkHttp's string() reads and consumes the body, so it can be read
                                // only once.
                                final String encryptedJsonResponse = response.body().string();
                                Logger.log(encryptedJsonResponse);
                                final String decryptedJsonResponse = responseDecoder.decrypt(encryptedJsonResponse);
                                Logger.log(decryptedJsonResponse);
                                List<StatementItem> historyItems = new ArrayList<>();

                                // The dialog is closed before any parsing, so every alert below
                                // appears with the dialog already gone.
                                progressHelper.dismiss();

                                JSONObject responseJSONObject = new JSONObject(decryptedJsonResponse);
                                // The checks run in order: reference mismatch, then expired session,
                                // then Status "1". Any other status shows the server's message.
                                if (AppConfig.isRefNumMismatch(responseJSONObject.getString("REQ_REF_NUM"), UNIQUE_REQUEST_REF_NUM)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else {
                                    if (AppConfig.isSessionExpired(responseJSONObject.getString("Status"))) {
                                        AlertHelper.showSessionExpired(getActivity(), responseJSONObject.getString("ResponseMessage"));
                                    } else {
                                        // The status is compared as the text "1"; a reply with
                                        // Status "0", for example, takes the else branch and shows
                                        // ResponseMessage.
                                        if (responseJSONObject.getString("Status").equals("1")) {
                                            JSONArray responseJSONArray = responseJSONObject.getJSONArray("ResponseJSON");
                                            // Each array element becomes one row and must carry
                                            // Trandate, Descrip and Amount. An empty array still
                                            // reaches the code below and shows a visible list with
                                            // no rows.
                                            for (int i = 0; i < responseJSONArray.length(); i++) {
                                                JSONObject jsonObject = responseJSONArray.getJSONObject(i);
                                                StatementItem historyItem = new StatementItem();
                                                historyItem.setTranDate(jsonObject.getString("Trandate"));
                                                historyItem.setDescription(jsonObject.getString("Descrip"));
                                                historyItem.setAmount(jsonObject.getString("Amount"));
                                                historyItems.add(historyItem);
                                            }

                                            // Set back to VISIBLE because an earlier failed lookup
                                            // may have hidden the list.
                                            historyList.setVisibility(View.VISIBLE);
                                            historyList.setHasFixedSize(true);
                                            // A new layout manager and adapter are made on every
                                            // successful lookup, so earlier results are replaced
                                            // rather than appended.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                            historyList.setLayoutManager(layoutManager);
                                            StatementAdapter historyAdapter = new StatementAdapter(getActivity(), historyItems);
                                            historyList.setAdapter(historyAdapter);
                                        } else {
                                            AlertHelper.showMessage(getActivity(), responseJSONObject.getString("ResponseMessage"));
                                            // Hiding the list means rows from an earlier lookup
                                            // are not left on screen next to this message.
                                            historyList.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A null body, a decryption error or any missing key ends up here.
                                // Any rows parsed so far are dropped, the list is hidden and a
                                // message is shown.
                                e.printStackTrace();
                                progressHelper.dismiss();
                                historyList.setVisibility(View.GONE);
                                AlertHelper.showMessage(getActivity(), "Unable to fetch cheque history. Please try again.");
                            }
                        }
                    }
                );
        } catch (Exception exception) {
            // Reached when building the JSON or starting the call throws. The dialog is closed,
            // but no message is shown.
            exception.printStackTrace();
            progressHelper.dismiss();
        }
    }

    // ******************************************************************************
    // ******************************* INTERFACE METHODS ****************************
    // ******************************************************************************

    /**
     * Listen for click event on views
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The submit button is the only view that registers this listener, but the id is still
        // checked before validating.
        if (viewId == R.id.btn_submit_cheque) {
            // Saripaar runs the field rules and then calls either onValidationSucceeded or
            // onValidationFailed.
            validator.validate();
        }
    }

    /**
     * Listen for validation failed event
     * from form inputs
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that failed on this view.
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                // A Spinner has no setError of its own, so the error is set on its selected row,
                // which is cast to TextView.
                Spinner spinner = (Spinner) view;
                TextView selectedTextView = (TextView) spinner.getSelectedView();
                selectedTextView.setError(message);
            } else {
                // Any other kind of view gets a long toast instead of an inline error.
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Listen for validation success event
     * from form inputs
     */
    @Override
    public void onValidationSucceeded() {
        // The dialog is made non-cancelable so it stays up until one of the request callbacks
        // dismisses it.
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait. . ");
        progressHelper.show();

        // The request is only sent from here, so it never goes out with a cheque number that
        // failed validation.
        fetchChequeHistory();
    }
}
