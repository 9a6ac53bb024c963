/*
 * Lists saved payees and lets the user open, edit, delete or change the limit on each one. The
 * delete and limit actions each build a JSON request from AppConfig session values and send it
 * through ApiClient. Each decrypts the reply with ResponseDecryptor and checks the echoed
 * reference number, session state and the Status "1" success code before posting an EventBus
 * event. One shared LoadingDialog covers both network calls. It is shown before a request starts
 * and dismissed on failure, on response and on exceptions.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.payee.EditBeneficiaryFragment;
import app.payee.PayeeDetailFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.logging.Logger;

import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.events.DeletePayeeEvent;
import app.events.ModifyPayeeLimitEvent;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.models.Payee;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ManagePayeeAdapter extends RecyclerView.Adapter<ManagePayeeAdapter.PayeeViewHolder> {
    public static final String LOG_TAG = "SB" + ManagePayeeAdapter.class.getSimpleName();

    public Context context;
    public List<Payee> payees;

    /**
     * Shared by removePayee and modifyPayeeLimit, so only one request's progress can be shown at a
     * time.
     */
    public LoadingDialog progressDialog;
    /**
     * Turns the encrypted response body into the JSON text that the callbacks parse.
     */
    public ResponseDecryptor responseDecoder;

    /**
     * The row click handlers cast context to AppCompatActivity to reach its fragment manager, so
     * an activity context of that type is required.
     */
    public ManagePayeeAdapter(Context context, List<Payee> payees) {
        this.context = context;
        this.payees = payees;

        progressDialog = new LoadingDialog(context);
        responseDecoder = new ResponseDecryptor();
    }

    public class PayeeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat
                layout, payeeContainer;

        public TextView
                nameText, nickNameText, accountNoText, typeText,
                payeeLimitText, ifscText, modifyLimitButton;

        public ImageView
                removeButton, editButton;

        public PayeeViewHolder(View view) {
            super(view);

            layout              = view.findViewById(R.id.ll);
            nameText            = view.findViewById(R.id.tv_bene_name);
            nickNameText        = view.findViewById(R.id.tv_bene_nick_name);
            accountNoText       = view.findViewById(R.id.tv_bene_ac_no);
            payeeContainer      = view.findViewById(R.id.linear_payee);
            removeButton        = view.findViewById(R.id.iv_remove_payee);
            modifyLimitButton   = view.findViewById(R.id.tv_modify_payee_limit);
            payeeLimitText      = view.findViewById(R.id.tv_payee_limit);
            editButton          = view.findViewById(R.id.iv_edit_payee);
            typeText            = view.findViewById(R.id.tv_payee_type);
            ifscText            = view.findViewById(R.id.tv_payee_ifsc);
        }
    }

    @Override
    public PayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(context)
                .inflate(R.layout.single_manage_payee_list_row_view, parent, false);
        return new PayeeViewHolder(view);
    }

    /**
     * Fills the text fields and sets four click listeners: row tap opens details, remove deletes,
     * modify changes the limit, and edit opens the edit screen.
     */
    @Override
    public void onBindViewHolder(final PayeeViewHolder holder, final int position) {
        holder.nameText.setText(payees.get(position).getBeneName());
        holder.nickNameText.setText(MessageFormat.format("Nick Name: {0}", payees.get(position).getNickName()));
        holder.accountNoText.setText(MessageFormat.format("Account No.: {0}", payees.get(position).getAccountNo()));
        holder.typeText.setText(MessageFormat.format("Account Type: {0}", payees.get(position).getAccountType()));
        // The IFSC view exists in the layout but these rows always hide it.
        holder.ifscText.setVisibility(View.GONE);

        // The limit shows only when the feature flag is "Y" and the stored limit is not the string
        // "0". For example "5000" shows "Payee Limit: 5000", while "0" hides the line. The test
        // compares strings, so only an exact "0" counts as zero.
        if (AppConfig.payeeLimitEnabled.equals("Y") && !payees.get(position).getPayeeLimit().equals("0")) {
            holder.payeeLimitText.setVisibility(View.VISIBLE);
            holder.payeeLimitText.setText(MessageFormat.format("Payee Limit: {0}", payees.get(position).getPayeeLimit()));
        } else {
            // Holders are recycled, so hiding the view explicitly stops a row from keeping a limit
            // line shown for an earlier payee.
            holder.payeeLimitText.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment payeeDetailFragment = new PayeeDetailFragment();
                Bundle bundle = new Bundle();
                // The detail screen gets a type marker and a payee list serialized with Gson as a
                // JSON array holding just this payee.
                bundle.putString("PAYEE_TYPE", "YBA");

                Gson gson = new Gson();
                String data = gson.toJson(Collections.singletonList(payees.get(position)));
                bundle.putString("PAYEE_LIST", data);

                payeeDetailFragment.setArguments(bundle);

                // Replaces the content of frame_container and adds the change to the back stack,
                // so Back returns to this list.
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, payeeDetailFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                alertDialogBuilder.setTitle("Do you want to delete payee?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Made non-cancelable and shown here, before the request.
                                // removePayee's callbacks are responsible for dismissing it.
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Please wait. . ");
                                progressDialog.show();

                                removePayee(payees.get(position).getBeneId());
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                Dialog dialog = alertDialogBuilder.create();
                // FLAG_SECURE stops the confirmation window from being captured in screenshots or
                // shown on non-secure displays. getWindow is called after create, once the dialog
                // has a window.
                dialog.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);

                dialog.show();
            }
        });

        holder.modifyLimitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-cancelable with no title, so the dialog closes only through its Cancel or
                // Change buttons.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.payee_limit_dialog);

                // Window attributes are set after setContentView so the dialog fills the screen
                // width and wraps its height.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);

                TextInputLayout payeeLayout = dialog.findViewById(R.id.txt_payee);
                final CustomNonSelectableEditText limitEditText = dialog.findViewById(R.id.et_payee_limit);
                // Prefills the field with the payee's current limit string so the user edits it
                // rather than retyping it.
                limitEditText.setText(payees.get(position).getPayeeLimit());
                Button cancelButton = dialog.findViewById(R.id.btn_cancel);
                Button changeButton = dialog.findViewById(R.id.btn_change);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                changeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Validation order: blank input, or input that is not an int, shows "enter
                        // limit."; zero or a negative number shows "0 not allowed."; only a
                        // positive value closes the dialog and sends the request. For example
                        // "2500" passes, "12a" fails parsing, and "3000000000" overflows int and
                        // fails the same way.
                        if (!TextUtils.isEmpty(limitEditText.getText().toString().trim())) {

                            int payeeLimit;
                            try {
                                payeeLimit = Integer.parseInt(limitEditText.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                payeeLayout.setError("enter limit.");
                                return;
                            }
                            if (payeeLimit > 0) {

                                dialog.dismiss();

                                // The parsed value is sent back as text, so input "0750" goes out
                                // as "750". The dialog is dismissed first, and modifyPayeeLimit
                                // then shows the progress dialog.
                                modifyPayeeLimit(String.valueOf(payeeLimit), position);
                            } else {
                                payeeLayout.setError("0 not allowed.");
                            }
                        } else {
                            payeeLayout.setError("enter limit.");
                        }
                    }
                });

                dialog.show();
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment editBeneficiaryFragment = new EditBeneficiaryFragment();
                Bundle bundle = new Bundle();
                // These key spellings are what the edit screen receives. The same bundle is also
                // passed to replaceFragment.
                bundle.putString("beneName", payees.get(position).getBeneName());
                bundle.putString("actNo", payees.get(position).getAccountNo());
                bundle.putString("mono", payees.get(position).getMobileNo());
                bundle.putString("email", payees.get(position).getEmail());
                bundle.putString("actyp", payees.get(position).getAccountType());
                bundle.putString("beneID", payees.get(position).getBeneId());
                bundle.putString("type", "YBA");
                editBeneficiaryFragment.setArguments(bundle);

                // Navigation goes through the shared AppConfig helper into the same
                // frame_container that the detail screen uses.
                AppConfig.replaceFragment(editBeneficiaryFragment,
                        ((AppCompatActivity) context).getSupportFragmentManager(),
                        R.id.frame_container,
                        true, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    /**
     * Builds a request of the form function RemovePayee, REQ_REF_NUM, and a nested parameter
     * object with the payee id and session fields. The caller must already have shown
     * progressDialog, and every path here dismisses it. refNo is final so the async callback can
     * compare it with the reference number the server echoes back.
     */
    public final void removePayee(String beneID) {
        try {
            final String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "RemovePayee");
            json.put("REQ_REF_NUM", refNo);

            JSONObject parameterJSONObject = new JSONObject();
            parameterJSONObject.put("ArgBeneId", beneID);
            parameterJSONObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSONObject.put("ArgBankId", AppConfig.bankId);
            parameterJSONObject.put("ArgIMEI", AppConfig.imei);
            parameterJSONObject.put("ArgSystemIp", "");

            // putOpt nests the parameter object under "parameter"; since that object is non-null,
            // it behaves like put.
            json.putOpt("parameter", parameterJSONObject);

            String jString = json.toString();
            Logger.log(jString);

            // The request and the session values from AppConfig go to ApiClient, and the result
            // arrives asynchronously in the callback below. Each override calls super first, then
            // does its own handling.
            ApiClient.getInstance()
                    .sendRequest(context,
                            jString,
                            AppConfig.publicKey,
                            AppConfig.liveConnectionId,
                            AppConfig.authKey,
                            AppConfig.apiVersionNumber,
                            AppConfig.imei,
                            AppConfig.checksum,
                            AppConfig.deviceType,
                            new ApiCallback<ResponseBody>(context) {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    super.onFailure(call, t);

                                    // A transport failure only closes the progress dialog here;
                                    // anything else shown to the user comes from the ApiCallback
                                    // base class.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    super.onResponse(call, response);

                                    try {
                                        // The body is read once into a string, logged, then
                                        // decrypted and logged again before parsing.
                                        String s = response.body().string();
                                        Logger.log(s);
                                        String responseData = responseDecoder.decrypt(s);
                                        Logger.log(responseData);

                                        // Dismissed before parsing so the dialog closes as soon as
                                        // a readable reply arrives; the catch below dismisses it
                                        // again if reading or decrypting throws.
                                        progressDialog.dismiss();

                                        JSONObject jsonObject = new JSONObject(responseData);
                                        // Checks in order: a reference-number mismatch is handled
                                        // as an expired session, then a session-expired status,
                                        // then Status "1" as success. Any other status just shows
                                        // the server's message.
                                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNo)) {
                                            AlertHelper.showSessionExpired(context);
                                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                            AlertHelper.showSessionExpired(context, jsonObject.getString("ResponseMessage"));
                                        } else if (jsonObject.getString("Status").equals("1")) {
                                            AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));

                                            // On success, rows rebind and a DeletePayeeEvent goes
                                            // to subscribers on the default bus. This method does
                                            // not remove the entry from payees itself.
                                            ManagePayeeAdapter.this.notifyDataSetChanged();
                                            EventBus.getDefault().post(new DeletePayeeEvent("Y"));
                                        } else {
                                            AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        progressDialog.dismiss();
                                        AlertHelper.showMessage(context, "Unable to confirm whether the payee was deleted. Please check the payee list.");
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();

            progressDialog.dismiss();
        }
    }

    /**
     * Unlike removePayee, this method shows the progress dialog itself. The position is used to
     * read the payee id from the current list when the request is built.
     */
    public final void modifyPayeeLimit(String payeeLimit, int position) {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        try {
            final String refNo = AppConfig.generateRefNum();

            JSONObject json = new JSONObject();
            json.put("function", "ModifyPayeeLimit");
            json.put("REQ_REF_NUM", refNo);

            JSONObject parameterJSONObject = new JSONObject();
            parameterJSONObject.put("ArgBankId", AppConfig.bankId);
            parameterJSONObject.put("ArgMobile", AppConfig.mobileNumber);
            parameterJSONObject.put("ArgIMEI", AppConfig.imei);
            // ArgPayeeLimit is the string validated in the dialog and is always a positive integer
            // when it comes from that path.
            parameterJSONObject.put("ArgBeneId", payees.get(position).getBeneId());
            parameterJSONObject.put("ArgPayeeLimit", payeeLimit);

            json.putOpt("parameter", parameterJSONObject);

            String jString = json.toString();
            Logger.log(jString);

            ApiClient.getInstance()
                    .sendRequest(context,
                            jString,
                            AppConfig.publicKey,
                            AppConfig.liveConnectionId,
                            AppConfig.authKey,
                            AppConfig.apiVersionNumber,
                            AppConfig.imei,
                            AppConfig.checksum,
                            AppConfig.deviceType,
                            new ApiCallback<ResponseBody>(context) {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    super.onFailure(call, t);

                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    super.onResponse(call, response);

                                    try {
                                        // Unlike removePayee, only the decrypted text is logged,
                                        // not the raw body.
                                        String s = response.body().string();
                                        String responseData = responseDecoder.decrypt(s);
                                        Logger.log(responseData);

                                        progressDialog.dismiss();

                                        JSONObject jsonObject = new JSONObject(responseData);
                                        // Uses the same order of reference-number, session and
                                        // status checks as the delete response.
                                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNo)) {
                                            AlertHelper.showSessionExpired(context);
                                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                            AlertHelper.showSessionExpired(context, jsonObject.getString("ResponseMessage"));
                                        } else if (jsonObject.getString("Status").equals("1")) {
                                            AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                            // On success, the event is posted but nothing is
                                            // rebound here, and the limit stored in payees is left
                                            // unchanged by this method.
                                            EventBus.getDefault().post(new ModifyPayeeLimitEvent("Y"));
                                        } else {
                                            AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                        }
                                    } catch (Exception e) {
                                        // A failure while reading or parsing leaves the
                                        // server-side result unknown, so the user is told to check
                                        // the list instead of being told the change failed.
                                        e.printStackTrace();

                                        progressDialog.dismiss();
                                        AlertHelper.showMessage(context, "Unable to confirm whether the payee limit was changed. Please check the payee list.");
                                    }
                                }
                            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the request and only dismisses
            // the dialog that was shown at the start of the method.
            e.printStackTrace();

            progressDialog.dismiss();
        }
    }
}
