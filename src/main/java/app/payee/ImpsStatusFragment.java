/*
 * Lets the user pick an account and check the status of IMPS transfers, using JSON requests sent
 * through ApiClient whose replies are decrypted before parsing. Creating the view loads the
 * account list. A chosen account arrives as an AccountSelectedEvent, is copied into shared
 * AppConfig fields and triggers checkImpsActive. That call either loads a transaction list or
 * shows a manual transaction-number entry. A tap on a list row (onStatusCheck) and a validated
 * submit both lead to fetchTransactionStatus, which fills the status text views. One LoadingDialog
 * serves every request: the caller shows it before sending, and that request's callback or catch
 * closes it.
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
import in.co.dravelin.mobileapp.databinding.FragmentImpstransactionStatusBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.adapters.TransactionStatusAdapter;
import app.bbps.otp.AccountListDialog;
import app.events.AccountSelectedEvent;
import app.logging.Logger;
import app.models.AccountItem;
import app.models.TransactionItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the Saripaar listener for the transaction number field, as the click listener for the
 * submit button and as the status-check callback handed to each TransactionStatusAdapter, so every
 * user action returns to a method of this class.
 */
public class ImpsStatusFragment extends Fragment implements Validator.ValidationListener, View.OnClickListener, TransactionStatusAdapter.StatusCheckListener
{

    public static final String logTag = "SB" + ImpsStatusFragment.class.getSimpleName();
    /**
     * One decryptor per view is shared by all four requests; every reply body passes through it
     * before it is parsed as JSON.
     */
    public ResponseDecryptor responseDecoder;
    /**
     * Shared by every request. Callers set its message and show it before sending, and the
     * request's callback or catch block closes it.
     */
    public LoadingDialog progressDialog;
    public Validator validator;
    /**
     * Created empty in onCreateView and filled by loadAccountList. The account field's click
     * handler hands it to AccountListDialog only once it has at least one entry.
     */
    public List<AccountItem> accountList;
    /**
     * Set only when the account field is tapped with a non-empty list. onMessageEvent dismisses
     * whatever dialog this reference holds.
     */
    public AccountListDialog accountDialog;

    // Layout Specific
    public FragmentImpstransactionStatusBinding binding;
    /**
     * Receives a layout manager and a new adapter each time loadTransactionList gets a Status 1
     * reply.
     */
    public RecyclerView statusRecycler;

    @NotEmpty
    public CustomNonSelectableEditText transactionNoInput;
    public Button submitButton;


    /**
     * Filled by fetchTransactionStatus. When ActCode is 000 they show labelled transfer details;
     * otherwise they are blanked, and beneNameView is reused for the ActCodeDesc text.
     */
    public TextView beneNameView;
    public TextView beneAccNoView;
    public TextView statusView;
    public TextView amountView;
    public TextView tranDateTimeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Layout Specific
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_impstransaction_status, container, false);
        // These views are cached from the binding so that the network callbacks and the validator
        // can reach them after onCreateView returns.
        statusRecycler = binding.rvCheckStatus;
        transactionNoInput = binding.etTransactionNo;
        submitButton = binding.btnSubmitTransactionStatus;
        beneNameView = binding.tvBeneName;
        beneAccNoView = binding.tvBeneAccNo;
        statusView = binding.tvStatus;
        amountView = binding.tvTranAmount;
        tranDateTimeView = binding.tvTrandateTime;
        // Layout Specific

        // Change Title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The host must be an AppCompatActivity with a support action bar for this cast and title
        // call to succeed.
        activity.getSupportActionBar().setTitle("IMPS Status");

        // Validator(this) makes this fragment the object whose annotated fields are checked.
        // setValidationListener routes the outcome to onValidationFailed or onValidationSucceeded.
        validator = new Validator(this);
        validator.setValidationListener(this);

        progressDialog = new LoadingDialog(getActivity());
        responseDecoder = new ResponseDecryptor();
        accountList = new ArrayList<>();

        // The dialog is opened and marked not cancelable before loadAccountList sends its request.
        // That request's callback or catch block closes it again.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting account list . . ");
        progressDialog.show();

        // Runs once per view creation and appends its rows to the accountList created just above.
        loadAccountList();

        submitButton.setOnClickListener(this);

        binding.etAccountList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // While the list is empty, because it is still loading or the request failed, a
                // tap does nothing. Otherwise each tap builds a new dialog from the current list.
                if (!accountList.isEmpty())
                {
                    accountDialog = new AccountListDialog(getActivity(), accountList);
                    accountDialog.show();
                }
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
        // Registration is limited to the started state. AccountSelectedEvent is therefore
        // delivered only between onStart and onStop, and posts made while stopped never reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server which IMPS mode applies to the account currently in AppConfig, then switches
     * the layout to match. It is called from onMessageEvent only after the selected account's
     * type, code and branch have been written to AppConfig, so the request carries that choice.
     */
    public final void checkImpsActive()
    {
        try
        {
            // Each request gets a fresh reference, kept final so the callback can compare it with
            // the REQ_REF_NUM that the reply echoes back.
            final String txnId = AppConfig.generateRefNum();
            JSONObject apiRequest = new JSONObject();
            apiRequest.put("function", "Check_IMPS_Active");
            apiRequest.put("REQ_REF_NUM", txnId);

            JSONObject parameters = new JSONObject();
            parameters.put("ArgBankId", AppConfig.bankId);
            parameters.put("ArgIMEI", AppConfig.imei);
            parameters.put("ArgMobile", AppConfig.mobileNumber);
            parameters.put("ArgBrCode", AppConfig.branchCode);
            parameters.put("ArgActyp", AppConfig.accountType);
            parameters.put("ArgAccCode", AppConfig.accountCode);

            // The body sent is this JSON text: function and REQ_REF_NUM at the top level, and the
            // Arg values nested as an object under parameter.
            apiRequest.putOpt("parameter", parameters);

            String finalRequest = apiRequest.toString();
            Logger.log(finalRequest);

            // The request text goes out together with the key, connection, auth, version, device
            // and checksum values held in AppConfig. The reply arrives in the callback below.
            ApiClient.getInstance().sendRequest(getActivity(),
                               finalRequest,
                               AppConfig.publicKey,
                               AppConfig.liveConnectionId,
                               AppConfig.authKey,
                               AppConfig.apiVersionNumber,
                               AppConfig.imei,
                               AppConfig.checksum,
                               AppConfig.deviceType,
                               new ApiCallback<ResponseBody>(getActivity())
                               {
                                   @Override
                                   public void onFailure(Call<ResponseBody> call, Throwable t)
                                   {
                                       super.onFailure(call, t);
                                       // After the base ApiCallback handling runs, only the dialog
                                       // is closed here; no message is added.
                                       progressDialog.dismiss();
                                   }

                                   @Override
                                   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                                   {
                                       super.onResponse(call, response);
                                       try
                                       {
                                           // For a non-2xx reply Retrofit's body() is null. The
                                           // exception that follows lands in the catch below,
                                           // which dismisses the dialog and tells the user.
                                           String encryptedResponse = response.body().string();
                                           Logger.log(encryptedResponse);
                                           // Decryption has to succeed before anything is parsed.
                                           // If it throws, control goes to the catch, which also
                                           // closes the dialog.
                                           String decryptedResponse = responseDecoder.decrypt(encryptedResponse);
                                           Logger.log(decryptedResponse);

                                           progressDialog.dismiss();

                                           JSONObject finalResponse = new JSONObject(decryptedResponse);
                                           // When isRefNumMismatch returns true for the echoed
                                           // REQ_REF_NUM and txnId, the reply is not processed at
                                           // all and only the session-expired alert is shown.
                                           if (AppConfig.isRefNumMismatch(finalResponse.getString("REQ_REF_NUM"), txnId))
                                           {
                                               AlertHelper.showSessionExpired(getActivity());
                                           }
                                           else
                                           {
                                               // Status is checked for session expiry before the
                                               // success test, so an expired session never reaches
                                               // the layout switch below.
                                               if (AppConfig.isSessionExpired(finalResponse.getString("Status")))
                                               {
                                                   AlertHelper.showSessionExpired(getActivity(), finalResponse.getString("ResponseMessage"));
                                               }
                                               else
                                               {
                                                   // Status 1 is the only value treated as success. Any
                                                   // other Status that is not an expired session shows
                                                   // the server's ResponseMessage.
                                                   if (finalResponse.getString("Status").equals("1"))
                                                   {
                                                       JSONArray resultArray = finalResponse.getJSONArray("ResponseJSON");
                                                       // Example: a ResponseJSON of one entry with
                                                       // IMPS_REQ_TYPE API hides the number entry and
                                                       // statement, shows the list and calls
                                                       // loadTransactionList. Any other type shows the
                                                       // entry and statement instead. Each entry reapplies
                                                       // visibility, so the last entry decides which layout
                                                       // stays visible, and an empty array leaves the
                                                       // layout unchanged.
                                                       for (int l = 0; l < resultArray.length(); l++)
                                                       {
                                                           JSONObject childObject = resultArray.getJSONObject(l);
                                                           String impsType = childObject.getString("IMPS_REQ_TYPE");
                                                           if (impsType.equals("API"))
                                                           {
                                                               // Get Transaction List
                                                               binding.llTransactionNo.setVisibility(View.GONE);
                                                               binding.llStatement.setVisibility(View.GONE);
                                                               binding.llList.setVisibility(View.VISIBLE);

                                                               // The dialog was dismissed earlier in this callback,
                                                               // so it is reopened with a new message for the
                                                               // transaction list request, whose own callback
                                                               // closes it.
                                                               progressDialog.setCancelable(false);
                                                               progressDialog.setMessage("Please wait..");
                                                               progressDialog.show();

                                                               // Refresh Transaction List
                                                               loadTransactionList();
                                                           }
                                                           else
                                                           {
                                                               // Show Transaction Status Layout
                                                               binding.llTransactionNo.setVisibility(View.VISIBLE);
                                                               binding.llStatement.setVisibility(View.VISIBLE);
                                                               binding.llList.setVisibility(View.GONE);
                                                           }
                                                       }
                                                   }
                                                   else
                                                   {
                                                       AlertHelper.showMessage(getActivity(), finalResponse.getString("ResponseMessage"));
                                                   }
                                               }
                                           }
                                       }
                                       catch (Exception e)
                                       {
                                           e.printStackTrace();
                                           progressDialog.dismiss();
                                           AlertHelper.showMessage(getActivity(), "Something wrong!");
                                       }
                                   }
                               });
        }
        catch (Exception e)
        {
            // Reached when building the request or calling sendRequest throws. The dialog the
            // caller opened is closed, and no message is shown.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches the IMPS transfers for the account held in AppConfig and shows them in
     * statusRecycler. Rows report taps back through onStatusCheck.
     */
    public final void loadTransactionList()
    {
        try
        {
            // The reference stays final for the same reason as in checkImpsActive: the callback
            // compares it with the echoed REQ_REF_NUM.
            final String txnID = AppConfig.generateRefNum();
            JSONObject apiRequest = new JSONObject();
            apiRequest.put("function", "GetIMPSCheckStatusTran");
            apiRequest.put("REQ_REF_NUM", txnID);

            JSONObject parameters = new JSONObject();
            parameters.put("ArgBankId", AppConfig.bankId);
            parameters.put("ArgIMEI", AppConfig.imei);
            parameters.put("ArgMobile", AppConfig.mobileNumber);
            parameters.put("ArgBrCode", AppConfig.branchCode);
            parameters.put("ArgActyp", AppConfig.accountType);
            parameters.put("ArgAccCode", AppConfig.accountCode);

            apiRequest.putOpt("parameter", parameters);

            String finalRequest = apiRequest.toString();
            Logger.log(finalRequest);

            ApiClient.getInstance().sendRequest(getActivity(),
                               finalRequest,
                               AppConfig.publicKey,
                               AppConfig.liveConnectionId,
                               AppConfig.authKey,
                               AppConfig.apiVersionNumber,
                               AppConfig.imei,
                               AppConfig.checksum,
                               AppConfig.deviceType,
                               new ApiCallback<ResponseBody>(getActivity())
                               {
                                   @Override
                                   public void onFailure(Call<ResponseBody> call, Throwable t)
                                   {
                                       // A transport failure only closes the dialog, which leaves
                                       // any earlier adapter and its rows in place.
                                       super.onFailure(call, t);
                                       progressDialog.dismiss();
                                   }

                                   @Override
                                   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                                   {
                                       super.onResponse(call, response);
                                       try
                                       {
                                           String encryptedResponse = response.body().string();
                                           Logger.log(encryptedResponse);
                                           String decryptedResponse = responseDecoder.decrypt(encryptedResponse);
                                           Logger.log(decryptedResponse);

                                           progressDialog.dismiss();

                                           JSONObject finalResponse = new JSONObject(decryptedResponse);
                                           // Built fresh for each reply, so the adapter shows only
                                           // this response's rows. A Status 1 reply with an empty
                                           // array yields an empty list.
                                           List<TransactionItem> transItems = new ArrayList<>();
                                           if (AppConfig.isRefNumMismatch(finalResponse.getString("REQ_REF_NUM"), txnID))
                                           {
                                               AlertHelper.showSessionExpired(getActivity());
                                           }
                                           else
                                           {
                                               if (AppConfig.isSessionExpired(finalResponse.getString("Status")))
                                               {
                                                   AlertHelper.showSessionExpired(getActivity(), finalResponse.getString("ResponseMessage"));
                                               }
                                               else
                                               {
                                                   if (finalResponse.getString("Status").equals("1"))
                                                   {
                                                       JSONArray resultArray = finalResponse.getJSONArray("ResponseJSON");
                                                       for (int l = 0; l < resultArray.length(); l++)
                                                       {
                                                           JSONObject childObject = resultArray.getJSONObject(l);
                                                           // getString throws if any of these eight keys is
                                                           // missing from an entry. The whole reply then goes
                                                           // to the catch, and no adapter is set, so no partial
                                                           // list appears.
                                                           String tDate = childObject.getString("TDATE");
                                                           String beneAccNo = childObject.getString("BENE_ACC_NO");
                                                           String beneName = childObject.getString("BENE_NAME");
                                                           String amount = childObject.getString("TRAN_AMT");
                                                           String transRefNo = childObject.getString("TRANS_REF_NO");
                                                           String channelRefNo = childObject.getString("CHANNELREFNO");
                                                           String beneMMID = childObject.getString("BENE_MMID");
                                                           String tranType = childObject.getString("TRAN_TYPE");

                                                           TransactionItem transactionItem = new TransactionItem();
                                                           transactionItem.setBeneName(beneName);
                                                           transactionItem.setTDate(tDate);
                                                           transactionItem.setBeneAccNo(beneAccNo);
                                                           transactionItem.setTranAmt(amount);
                                                           transactionItem.setTransRefNo(transRefNo);
                                                           transactionItem.setChannelRefNo(channelRefNo);
                                                           transactionItem.setBeneMmid(beneMMID);
                                                           transactionItem.setTranType(tranType);
                                                           transItems.add(transactionItem);
                                                       }

                                                       // A new adapter replaces any earlier one.
                                                       // ImpsStatusFragment.this is passed as the
                                                       // StatusCheckListener so that row taps reach
                                                       // onStatusCheck.
                                                       statusRecycler.setHasFixedSize(true);
                                                       statusRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                       statusRecycler.setAdapter(new TransactionStatusAdapter(getActivity(),
                                                                                                              transItems,
                                                                                                              ImpsStatusFragment.this));
                                                   }
                                                   else
                                                   {
                                                       AlertHelper.showMessage(getActivity(), finalResponse.getString("ResponseMessage"));
                                                   }
                                               }
                                           }
                                       }
                                       catch (Exception e)
                                       {
                                           e.printStackTrace();
                                           progressDialog.dismiss();
                                           AlertHelper.showMessage(getActivity(), "Something wrong!");
                                       }
                                   }
                               });
        }
        catch (Exception e)
        {
            // Reached only when building or sending the request throws. The dialog is closed
            // without a message, as in checkImpsActive.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Looks up one transfer by its reference, sent as ArgUtrNo, and fills the status views.
     * onStatusCheck passes a row's TransRefNo and onValidationSucceeded passes the trimmed typed
     * number; both open the dialog before calling.
     */
    public final void fetchTransactionStatus(String transNo, Boolean reLoad)
    {
        try
        {
            // A fresh reference per lookup, kept final so the callback can compare it with the
            // echoed REQ_REF_NUM.
            final String txnId = AppConfig.generateRefNum();
            JSONObject apiRequest = new JSONObject();
            apiRequest.put("function", "TransactionStatus");
            apiRequest.put("REQ_REF_NUM", txnId);

            JSONObject parameters = new JSONObject();
            parameters.put("ArgBankId", AppConfig.bankId);
            parameters.put("ArgMobile", AppConfig.mobileNumber);
            parameters.put("ArgIMEI", AppConfig.imei);
            parameters.put("ArgBrCode", AppConfig.branchCode);
            parameters.put("ArgActyp", AppConfig.accountType);
            parameters.put("ArgAccCode", AppConfig.accountCode);
            parameters.put("ArgUtrNo", transNo);

            apiRequest.putOpt("parameter", parameters);

            String finalRequest = apiRequest.toString();
            Logger.log(finalRequest);

            ApiClient.getInstance().sendRequest(getActivity(),
                                finalRequest,
                                AppConfig.publicKey,
                                AppConfig.liveConnectionId,
                                AppConfig.authKey,
                                AppConfig.apiVersionNumber,
                                AppConfig.imei,
                                AppConfig.checksum,
                                AppConfig.deviceType,
                                new ApiCallback<ResponseBody>(getActivity())
                                {
                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t)
                                    {
                                        // Unlike the other three requests, a transport failure
                                        // here also shows a generic message after the dialog
                                        // closes.
                                        super.onFailure(call, t);
                                        progressDialog.dismiss();

                                        AlertHelper.showMessage(getActivity(), "Something wrong!");
                                    }

                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                                    {
                                        super.onResponse(call, response);
                                        try
                                        {
                                            String encryptedResponse = response.body().string();
                                            Logger.log(encryptedResponse);
                                            String decryptedResponse = responseDecoder.decrypt(encryptedResponse);
                                            Logger.log(decryptedResponse);

                                            progressDialog.dismiss();

                                            JSONObject finalResponse = new JSONObject(decryptedResponse);
                                            // The same reference and session checks as the other
                                            // requests guard the reply before any view changes.
                                            if (AppConfig.isRefNumMismatch(finalResponse.getString("REQ_REF_NUM"), txnId))
                                            {
                                                AlertHelper.showSessionExpired(getActivity());
                                            }
                                            else
                                            {
                                                if (AppConfig.isSessionExpired(finalResponse.getString("Status")))
                                                {
                                                    AlertHelper.showSessionExpired(getActivity(), finalResponse.getString("ResponseMessage"));
                                                }
                                                else
                                                {
                                                    if (finalResponse.getString("Status").equals("1"))
                                                    {
                                                        // Here ResponseJSON is a string, not an array. It is
                                                        // parsed into an object whose XML field is itself
                                                        // JSON text, and that text is parsed a second time
                                                        // to reach keys such as ActCode, BeneName and
                                                        // TranAmount.
                                                        String responseJson = finalResponse.getString("ResponseJSON");
                                                        JSONObject jsonObject = new JSONObject(responseJson);
                                                        String xmlText = jsonObject.getString("XML");
                                                        JSONObject finalXmlText = new JSONObject(xmlText);

                                                        // Show Transaction Status Layout
                                                        binding.llTransactionNo.setVisibility(View.GONE);
                                                        binding.llStatement.setVisibility(View.VISIBLE);
                                                        binding.llList.setVisibility(View.GONE);

                                                        String actCode = finalXmlText.getString("ActCode");
                                                        // ActCode 000 fills all five views with labels. For
                                                        // example, a TranAmount of 150.00 makes the amount
                                                        // view read Amount :- ₹ 150.00.
                                                        if (actCode.equals("000"))
                                                        {
                                                            beneNameView.setText("Bene Name :- " + finalXmlText.getString("BeneName"));
                                                            beneAccNoView.setText("Bene AccNo :- " + finalXmlText.getString("BeneAccNo"));
                                                            statusView.setText("Status :- " + finalXmlText.getString("Status"));
                                                            amountView.setText("Amount :- ₹ " + finalXmlText.getString("TranAmount"));
                                                            tranDateTimeView.setText("Tran Date/Time :- " + finalXmlText.getString("TrandateTime"));
                                                        }
                                                        else
                                                        {
                                                            // Any other ActCode first blanks all five views, so
                                                            // no earlier transfer's details remain. The bene
                                                            // name view then shows ActCodeDesc when the reply
                                                            // includes it.
                                                            beneNameView.setText("");
                                                            beneAccNoView.setText("");
                                                            statusView.setText("");
                                                            amountView.setText("");
                                                            tranDateTimeView.setText("");
                                                            if ((finalXmlText.has("ActCodeDesc")))
                                                            {
                                                                String actCodeDesc = finalXmlText.getString("ActCodeDesc");
                                                                beneNameView.setText(actCodeDesc);
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // A non-1 Status leaves the views as they were and
                                                        // shows only the server's ResponseMessage.
                                                        AlertHelper.showMessage(getActivity(), finalResponse.getString("ResponseMessage"));
                                                    }
                                                }
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            AlertHelper.showMessage(getActivity(), "Something wrong!");
                                        }
                                    }
                                });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();

            // Unlike the other methods' outer catches, this one also tells the user, because the
            // lookup was started directly by a tap.
            AlertHelper.showMessage(getActivity(), "Something wrong!");
        }
    }

    /**
     * Requests the accounts linked to AppConfig.bankId and mobileNumber and appends each one to
     * accountList for the account picker. Only these two values are sent, so this request does not
     * depend on an account having been chosen.
     */
    public final void loadAccountList()
    {
        try
        {
            final String txnId = AppConfig.generateRefNum();
            JSONObject apiRequest = new JSONObject();
            apiRequest.put("function", "GetAccountList");
            apiRequest.put("REQ_REF_NUM", txnId);

            JSONObject parameters = new JSONObject();
            parameters.put("ArgBankId", AppConfig.bankId);
            parameters.put("ArgMobile", AppConfig.mobileNumber);

            apiRequest.putOpt("parameter", parameters);

            String finalRequest = apiRequest.toString();
            Logger.log(finalRequest);

            ApiClient.getInstance().sendRequest(getActivity(),
                               finalRequest,
                               AppConfig.publicKey,
                               AppConfig.liveConnectionId,
                               AppConfig.authKey,
                               AppConfig.apiVersionNumber,
                               AppConfig.imei,
                               AppConfig.checksum,
                               AppConfig.deviceType,
                               new ApiCallback<ResponseBody>(getActivity())
                               {
                                   @Override
                                   public void onFailure(Call<ResponseBody> call, Throwable t)
                                   {
                                       super.onFailure(call, t);
                                       // On a transport failure accountList stays empty, so taps
                                       // on the account field open nothing.
                                       progressDialog.dismiss();
                                   }

                                   @Override
                                   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                                   {
                                       super.onResponse(call, response);
                                       try
                                       {
                                           String encryptedResponse = response.body().string();
                                           Logger.log(encryptedResponse);
                                           String decryptedResponse = responseDecoder.decrypt(encryptedResponse);
                                           Logger.log(decryptedResponse);

                                           // The dialog closes here once the reply is decrypted,
                                           // or in the catch.
                                           progressDialog.dismiss();
                                           JSONObject finalResponse = new JSONObject(decryptedResponse);
                                           if (AppConfig.isRefNumMismatch(finalResponse.getString("REQ_REF_NUM"), txnId))
                                           {
                                               AlertHelper.showSessionExpired(getActivity());
                                           }
                                           else
                                           {
                                               if (AppConfig.isSessionExpired(finalResponse.getString("Status")))
                                               {
                                                   AlertHelper.showSessionExpired(getActivity(), finalResponse.getString("ResponseMessage"));
                                               }
                                               else
                                               {
                                                   if (finalResponse.getString("Status").equals("1"))
                                                   {
                                                       JSONArray jsonArray = finalResponse.getJSONArray("ResponseJSON");
                                                       // Each entry needs all nine keys. A missing key
                                                       // throws into the catch after the earlier entries
                                                       // were already appended, so the picker shows only
                                                       // those earlier accounts.
                                                       for (int l = 0; l < jsonArray.length(); l++)
                                                       {
                                                           AccountItem accountItem = new AccountItem();
                                                           JSONObject childObject = jsonArray.getJSONObject(l);
                                                           accountItem.setBankId(childObject.getString("BankId"));
                                                           accountItem.setAccCode(childObject.getString("AccCode"));
                                                           accountItem.setAcno(childObject.getString("Acno"));
                                                           accountItem.setActyp(childObject.getString("Actyp"));
                                                           accountItem.setBranchCode(childObject.getString("BranchCode"));
                                                           accountItem.setCurBal(childObject.getString("CurBal"));
                                                           accountItem.setEmail(childObject.getString("Email"));
                                                           accountItem.setGender(childObject.getString("Gender"));
                                                           accountItem.setName(childObject.getString("Name"));

                                                           accountList.add(accountItem);
                                                       }

                                                       progressDialog.dismiss();
                                                   }
                                                   else
                                                   {
                                                       progressDialog.dismiss();
                                                       AlertHelper.showMessage(getActivity(), finalResponse.getString("ResponseMessage"));
                                                   }
                                               }
                                           }
                                       }
                                       catch (Exception e)
                                       {
                                           e.printStackTrace();
                                           progressDialog.dismiss();
                                           AlertHelper.showMessage(getActivity(), "Something wrong!");
                                       }
                                   }
                               });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * TransactionStatusAdapter calls this for a tapped row. The dialog opens before the lookup of
     * that row's TransRefNo, and the lookup's callback or catch closes it.
     */
    @Override
    public void onStatusCheck(TransactionItem transactionItem)
    {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();

        fetchTransactionStatus(transactionItem.getTransRefNo(), true);
    }

    @Override
    public void onClick(View v)
    {
        // Only the submit button is registered with this listener. A tap runs Saripaar validation,
        // whose outcome arrives in onValidationFailed or onValidationSucceeded.
        switch (v.getId())
        {
            case R.id.btn_submit_transaction_status:
                validator.validate();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can update views and the dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountSelectedEvent accountItem)
    {
        binding.etAccountList.setText(accountItem.getAcno());
        // Closes the dialog held in accountDialog, which the account field's click handler
        // assigned.
        accountDialog.dismiss();

        // These shared AppConfig fields feed later requests. checkImpsActive, loadTransactionList
        // and fetchTransactionStatus all send accountType, accountCode and branchCode as they are
        // set here.
        AppConfig.selectedBankId = accountItem.getBankId();
        AppConfig.accountType = accountItem.getActyp();
        AppConfig.accountCode = accountItem.getAccCode();
        AppConfig.accountName = accountItem.getName();
        AppConfig.branchCode = accountItem.getBranchCode();
        AppConfig.accountNumber = accountItem.getAcno();

        // Any dialog still showing is closed, then the dialog is reopened with the new message
        // before checkImpsActive runs. That request's callback or catch closes it again.
        progressDialog.dismiss();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();

        checkImpsActive();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors)
    {
        // Each error is shown on the view that failed, in the branch matching its type. An
        // EditText gets an inline error, a Spinner's selected row gets one, and any other view
        // produces a long toast. Here an empty transactionNoInput is the annotated case that lands
        // in this method.
        for (ValidationError error : errors)
        {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText)
            {
                ((EditText) view).setError(message);
            }
            else if (view instanceof Spinner)
            {
                // The Spinner branch relies on the selected row view being a TextView so that an
                // inline error can be set on it.
                TextView selected = (TextView) ((Spinner) view).getSelectedView();
                selected.setError(message);
            }
            else
            {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG)
                     .show();
            }
        }
    }

    @Override
    public void onValidationSucceeded()
    {
        // Reached only after transactionNoInput passes @NotEmpty. The dialog opens before the
        // lookup, and the lookup's callback or catch closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();

        // Surrounding spaces are trimmed from the typed number before it is sent as ArgUtrNo. For
        // example, a typed value of  123456 with a leading space is sent as 123456.
        fetchTransactionStatus(transactionNoInput.getText()
                                                 .toString()
                                                 .trim(), false);
    }
}
