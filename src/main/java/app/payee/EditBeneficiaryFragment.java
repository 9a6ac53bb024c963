/*
 * Shows a form prefilled from the fragment arguments for editing a saved payee and sends the
 * changed email, mobile and account type to the server. Creating the view shows the progress
 * dialog and requests the account types. That list feeds a picker dialog opened from the
 * account-type field, and the picked value comes back as an EventBus AccountTypeEvent while the
 * fragment is started. The update button runs annotation validation, then onValidationSucceeded
 * checks the mobile and email, shows the progress dialog and calls updateBeneficiary. The network
 * callbacks dismiss that same progress dialog.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.bbps.otp.BankAccountListDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.AccountTypeEvent;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.models.AccountType;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentEditBeneficiaryBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EditBeneficiaryFragment extends Fragment
        implements Validator.ValidationListener {

    public static final String TAG = "SB" + EditBeneficiaryFragment.class.getSimpleName();
    /**
     * Null until the first account-type response parses as JSON. Each parsed response then
     * replaces it with a new list, so it stays empty when the status is not "1". The click handler
     * fetches again on null or empty, while updateBeneficiary fetches again only on null.
     */
    public List<AccountType> beneficiaryTypes;
    /**
     * The only annotated field here, so the Validator's single rule is that the account-type box
     * is not empty.
     */
    @NotEmpty
    public CustomNonSelectableEditText accountTypeField;
    public LoadingDialog progressHelper;
    public ResponseDecryptor responseDecoder;

    /**
     * Both flags are recomputed at the start of every onValidationSucceeded before they are read,
     * so their starting values never decide the outcome.
     */
    public boolean    mobileValid = true;
    public boolean    emailValid;
    /**
     * A new dialog is built on every tap once types are loaded; onMessageAccountTypeEvent
     * dismisses the latest one.
     */
    public BankAccountListDialog accountTypeDialog;
    public FragmentEditBeneficiaryBinding binding;
    public Validator validator;
    /**
     * Taken from the "type" argument; only the exact value "P2P" changes the account-number hint.
     */
    public String transferType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_beneficiary, group, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Edit Beneficiary");

        // Points the annotated field at the account-type view so that @NotEmpty checks what the
        // user sees there.
        accountTypeField = binding.etToAccType;

        progressHelper = new LoadingDialog(getActivity());
        responseDecoder = new ResponseDecryptor();
        // The fragment is both the object scanned for rules and the listener that receives the
        // results.
        validator = new Validator(this);
        validator.setValidationListener(this);
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait. . ");
        // Shown before fetchAccountTypes, whose callbacks dismiss it when the request ends.
        progressHelper.show();

        fetchAccountTypes();
        binding.etBeneficiaryName.setText(getArguments().getString("beneName"));
        binding.etToAccNumber.setText(getArguments().getString("actNo"));
        // The prefilled "actyp" text is later compared with the loaded descriptions to find the
        // code to send.
        binding.etToAccType.setText(getArguments().getString("actyp"));
        binding.etPayeeMobNo.setText(getArguments().getString("mono"));
        binding.etPayeeEmailAdd.setText(getArguments().getString("email"));
        transferType = getArguments().getString("type");

        if (transferType.equals("P2P"))
        {
            binding.tiToAccNumber.setHint("Beneficiary MMID");
        }

        binding.etToAccType.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Without loaded types the tap only shows the progress dialog and fetches again;
                // the fetch does not open the picker, so the user has to tap again after it
                // finishes.
                if (beneficiaryTypes != null && !beneficiaryTypes.isEmpty())
                {
                    accountTypeDialog = new BankAccountListDialog(getActivity(), beneficiaryTypes);
                    accountTypeDialog.show();
                }
                else
                {
                    progressHelper.setCancelable(false);
                    progressHelper.setMessage("Please wait. . ");
                    progressHelper.show();
                    fetchAccountTypes();
                }
            }
        });

        binding.btnUpdateBeneficiary.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Runs the annotation rules and calls back onValidationFailed or
                // onValidationSucceeded.
                validator.validate();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the unregister in onStop, so AccountTypeEvent stops reaching this fragment after
        // that call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds {"function":"GetBeneAccType","REQ_REF_NUM":ref,"parameter":{bank id, IMEI, mobile}},
     * sends it through ApiClient and fills beneficiaryTypes in the asynchronous callback. Callers
     * show progressHelper first.
     */
    public final void fetchAccountTypes()
    {
        try
        {
            // Kept by the callback and compared with the REQ_REF_NUM echoed in the response.
            String requestRefNum = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "GetBeneAccType");
            request.put("REQ_REF_NUM", requestRefNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);

            request.putOpt("parameter", parameter);
            String requestData = request.toString();
            Logger.log(requestData);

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
                    try
                    {
                        // A null body throws here and lands in the catch below, which dismisses
                        // the dialog.
                        String responseData = response.body().string();
                        Logger.log(responseData);
                        responseData = responseDecoder.decrypt(responseData);
                        Logger.log(responseData);
                        progressHelper.dismiss();
                        JSONObject responseJson = new JSONObject(responseData);
                        beneficiaryTypes = new ArrayList<AccountType>();
                        // The checks run in this order: a reference mismatch first, then session
                        // expiry, then status "1" as success, and any other status shows the
                        // server's message.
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
                            JSONArray accountTypes = responseJson.getJSONArray("ResponseJSON");
                            // Each entry maps ACTYP to the code and ACDESC to the description. A
                            // missing key throws partway through, which leaves the entries added
                            // so far in the list.
                            for (int accountTypeIndex = 0; accountTypeIndex < accountTypes.length(); accountTypeIndex++)
                            {
                                AccountType accountType = new AccountType();
                                JSONObject accountTypeJson = accountTypes.getJSONObject(accountTypeIndex);
                                accountType.setCode(accountTypeJson.getString("ACTYP"));
                                accountType.setDescription(accountTypeJson.getString("ACDESC"));
                                beneficiaryTypes.add(accountType);
                            }
                        }
                        else
                        {
                            AlertHelper.showMessage(getActivity(), responseJson.getString("ResponseMessage"));
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        progressHelper.dismiss();
                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                    }

                }

            });
        }
        catch (Exception e)
        {
            // Reached when building the JSON or sendRequest throws before any callback exists, so
            // the dialog is dismissed here.
            e.printStackTrace();
            progressHelper.dismiss();
        }
    }

    public final void updateBeneficiary()
    {
        // Stays empty when no loaded description matches the field, and an empty code is then
        // sent.
        String beneficiaryAccountType = "";
        if (beneficiaryTypes == null)
        {
            // Account types have not loaded yet; tell the user and load them again. The fetch
            // dismisses the progress dialog on every outcome.
            AlertHelper.showMessage(getContext(), "Account types could not be loaded. Please try again.");
            fetchAccountTypes();
            return;
        }
        try
        {
            String requestRefNum = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "ModifyPayeeDetail");
            request.put("REQ_REF_NUM", requestRefNum);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            // The client id is always sent as an empty string.
            parameter.put("ArgClientId", "");
            // The payee id comes only from the "beneID" argument; it is not shown on the form.
            parameter.put("ArgBeneId", getArguments().getString("beneID"));
            parameter.put("ArgBeneEmail", binding.etPayeeEmailAdd.getText().toString());
            parameter.put("ArgBeneMobile", binding.etPayeeMobNo.getText().toString());
            // Map the displayed account type back to its code
            for (int accountTypeIndex = 0; accountTypeIndex < beneficiaryTypes.size(); accountTypeIndex++)
            {
                // Match is case-insensitive and the first hit wins. A null beneficiaryTypes is
                // handled before the request is built, so nothing is sent in that case.
                if (beneficiaryTypes.get(accountTypeIndex).getDescription().equalsIgnoreCase(binding.etToAccType.getText().toString()))
                {
                    beneficiaryAccountType = beneficiaryTypes.get(accountTypeIndex).getCode();
                    break;
                }
            }
            // Example: the field holds "savings" and the list has {code "SB", description
            // "Savings"}; the case-insensitive match sends "SB".
            parameter.put("ArgBeneAccType", beneficiaryAccountType);
            request.putOpt("parameter", parameter);
            String requestData = request.toString();
            Logger.log(requestData);
            ApiClient.getInstance().sendRequest(getContext(), requestData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getContext())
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
                    try
                    {

                        String responseData = response.body().string();
                        responseData = responseDecoder.decrypt(responseData);
                        Logger.log(responseData);
                        progressHelper.dismiss();
                        JSONObject responseJson = new JSONObject(responseData);

                        // Uses the same check order as fetchAccountTypes, with this request's own
                        // reference number.
                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), requestRefNum))
                        {

                            AlertHelper.showSessionExpired(getContext());
                        }
                        else if (AppConfig.isSessionExpired(responseJson.getString("Status")))
                        {
                            AlertHelper.showSessionExpired(getContext(), responseJson.getString("ResponseMessage"));
                        }
                        else
                        {
                            if (responseJson.getString("Status").equals("1"))
                            {
                                AlertHelper.showMessage(getContext(), responseJson.getString("ResponseMessage"));
                                // A successful update shows the server message and pops the back
                                // stack to leave this screen.
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                            else
                            {
                                AlertHelper.showMessage(getContext(), responseJson.getString("ResponseMessage"));
                            }
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        progressHelper.dismiss();
                        AlertHelper.showMessage(getContext(), "Something wrong!");
                    }
                }
            });
            return;
        }
        catch (Exception exception1)
        {
            // A request that fails to build or send never reaches a callback, so the dialog shown
            // by onValidationSucceeded is dismissed here.
            exception1.printStackTrace();
            progressHelper.dismiss();
        }
    }

    @Subscribe
    public void onMessageAccountTypeEvent(AccountTypeEvent event)
    {
        // Expects accountTypeDialog to have been created by an earlier tap. Only the description
        // is stored in the field, and updateBeneficiary maps it back to a code.
        accountTypeDialog.dismiss();
        binding.etToAccType.setText(event.getDescription());
    }

    @Override
    public void onValidationFailed(List<ValidationError> list)
    {
        // A CustomNonSelectableEditText gets an inline error, a Spinner's selected view gets the
        // error, and any other view gets a long toast with the message.
        for (ValidationError validationError : list)
        {
            View view = validationError.getView();
            String msg = validationError.getCollatedErrorMessage(getActivity());
            if (view instanceof CustomNonSelectableEditText)
            {
                ((CustomNonSelectableEditText) view).setError(msg);
            } else
            if (view instanceof Spinner)
            {
                View selectedView = ((Spinner) view).getSelectedView();
                ((TextView) selectedView).setError(msg);
            } else
            {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onValidationSucceeded()
    {
        // The mobile number is optional: empty passes, and otherwise the length must be exactly 10
        // characters. Only the length is checked here, so "98765" fails with 5.
        if(binding.etPayeeMobNo.getText().length() > 0) {
            if (binding.etPayeeMobNo.getText().length() != 10) {
                binding.etPayeeMobNo.setError("Enter Your 10 Digit Mobile No.");
                mobileValid = false;
            } else {
                mobileValid = true;
                binding.etPayeeMobNo.setError(null);
            }
        }
        else
        {
            mobileValid = true;
            binding.etPayeeMobNo.setError(null);
        }
        if(binding.etPayeeEmailAdd.getText().length() > 0) {
            if (binding.etPayeeEmailAdd.getText().toString().trim().matches("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")) {
                emailValid = true;
                binding.etPayeeEmailAdd.setError(null);

            } else {
                emailValid = false;
                binding.etPayeeEmailAdd.setError("Enter Valid Email Address");
            }
        }
        else
        {
            binding.etPayeeEmailAdd.setError(null);
            emailValid = true;
        }
        // The email is checked before the mobile, and both show the same toast, so the user is not
        // told which field failed.
        if(!emailValid)
        {
            Toast.makeText(getContext(), "Please Fill Proper Details", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!mobileValid)
        {
            Toast.makeText(getContext(), "Please Fill Proper Details", Toast.LENGTH_SHORT).show();
            return;
        }
        progressHelper.setCancelable(false);
        progressHelper.setMessage("Please wait");
        // The dialog is shown before the request so that the callbacks in updateBeneficiary can
        // dismiss it.
        progressHelper.show();
        updateBeneficiary();
    }

}
