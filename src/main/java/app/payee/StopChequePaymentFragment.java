/*
 * Collects a cheque number, amount and reason and submits a StopChequePayment request. The check
 * button first tests the cheque number itself, then runs the Saripaar Validator over the two
 * @NotEmpty fields. onValidationFailed marks the failing views, and onValidationSucceeded shows a
 * loader and calls submitStopChequeRequest. That method sends the field values with the account
 * details held in AppConfig. On Status "1" the callback clears the fields and replaces the screen
 * with a new HomeFragment; any other status clears the fields and shows the server message.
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
import androidx.fragment.app.FragmentTransaction;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentStopChequePaymentBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;

public class StopChequePaymentFragment extends Fragment implements Validator.ValidationListener {
    public static final String TAG = "SB" + StopChequePaymentFragment.class.getSimpleName();
    public FragmentStopChequePaymentBinding binding;
    /**
     * Built with this fragment as its controller, so it reads the annotated fields below by
     * reflection.
     */
    public Validator validator;
    public Button checkButton;
    /**
     * Not annotated, so the validator ignores it, and the click handler checks it before
     * validation runs.
     */
    public CustomNonSelectableEditText chequeNoView;
    /**
     * trim = true makes input of only spaces count as empty, so "   " fails the check.
     */
    @NotEmpty(trim = true)
    public CustomNonSelectableEditText amountView;
    @NotEmpty(trim = true)
    public CustomNonSelectableEditText reasonView;

    public LoadingDialog loader;
    public ResponseDecryptor decryptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stop_cheque_payment, container, false);
        checkButton=binding.btnCheck;
        chequeNoView = binding.etChequeNo;
        reasonView=binding.etReason;
        amountView = binding.etAmount;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Stop Cheque Payment");
        // The fields are assigned above, before the validator is created, so the annotated views
        // are set by the time validate() reads them.
        validator = new Validator(this);
        validator.setValidationListener(this);

        loader = new LoadingDialog(getActivity());
        decryptor = new ResponseDecryptor();

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cheque number that is empty or only spaces stops here with an error on its
                // field. The validator, and then the request, run only when the field has text.
                if (chequeNoView.getText().toString().trim() .equals("")){
                    chequeNoView.setError("Please enter cheque no.");
                }else {
                    validator.validate();
                }

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void submitStopChequeRequest() {
        try {
            // Kept in a local variable so the callback can compare it with the reference echoed in
            // the reply.
            String reqRef = AppConfig.generateRefNum();
            JSONObject requestJSON = new JSONObject();
            requestJSON.put("function", "StopChequePayment");
            requestJSON.put("REQ_REF_NUM", reqRef);

            JSONObject parameterJSON = new JSONObject();
            parameterJSON.put("ArgBankId", AppConfig.bankId);
            parameterJSON.put("ArgIMEI", AppConfig.imei);
            parameterJSON.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSON.put("ArgBrCode", AppConfig.branchCode);
            parameterJSON.put("ArgActyp", AppConfig.accountType);
            parameterJSON.put("ArgAccCode", AppConfig.accountCode);
            // Each value is the trimmed text as typed. The amount is sent as a string, with no
            // numeric parsing in this method.
            parameterJSON.put("ArgAmount", amountView.getText().toString().trim());
            parameterJSON.put("ArgChqNo", chequeNoView.getText().toString().trim());
            parameterJSON.put("ArgReason", reasonView.getText().toString().trim());
            requestJSON.putOpt("parameter", parameterJSON);

            String stringRequestJSON = requestJSON.toString();
            Logger.log(stringRequestJSON);

            ApiClient.getInstance().sendRequest(getActivity(), stringRequestJSON, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loader.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // A null body, a decrypt or parse failure, or a missing key all
                                // land in the catch below. That catch hides the loader and shows
                                // a generic message.
                                String stringResponse = response.body().string();
                                Logger.log(stringResponse);
                                String stringResponseJSON = decryptor.decrypt(stringResponse);
                                Logger.log(stringResponseJSON);
                                // Hidden once decryption succeeds and before parsing. The catch
                                // dismisses again for failures that happen before this point.
                                loader.dismiss();

                                JSONObject responseJSON = new JSONObject(stringResponseJSON);
                                // A reference mismatch is handled like an expired session and
                                // shows the default session-expired alert.
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), reqRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                } else if (responseJSON.getString("Status").equals("1")) {
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                    //clear field
                                    chequeNoView.setText("");
                                    reasonView.setText("");
                                    amountView.setText("");
                                    // A new HomeFragment replaces this screen in frame_container,
                                    // and the transaction is added to the back stack, so pressing
                                    // back reverses the replace.
                                    Fragment fragment = new HomeFragment();
                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                } else {
                                    //clear field
                                    chequeNoView.setText("");
                                    reasonView.setText("");
                                    amountView.setText("");
                                    // The fields are cleared before the message appears, so the
                                    // user enters the values again for another attempt.
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                loader.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers failures while building or sending the request. The loader is hidden, since
            // no callback will hide it.
            e.printStackTrace();
            loader.dismiss();
            AlertHelper.showMessage(getActivity(), "Something wrong!");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error refers to one annotated view. An EditText shows the message inline, a Spinner
        // shows it on its selected TextView, and any other view falls back to a long Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The loader cannot be cancelled, so it stays up until the request's callback or a catch
        // block dismisses it.
        loader.setCancelable(false);
        loader.setMessage("Please wait..");
        loader.show();
        submitStopChequeRequest();
    }
}
