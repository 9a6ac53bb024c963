/*
 * Lists saved payees, one RecyclerView row each, and from each row opens a detail screen, an edit
 * screen, a delete confirmation or a limit-change dialog. Delete and limit change each build a
 * JSON request and send it through ApiClient. Their callbacks decrypt the reply with
 * ResponseDecryptor, check the echoed reference number, then the session status, then Status, and
 * report the result with AlertHelper and an EventBus event. One LoadingDialog per adapter covers
 * both requests. The context must be an AppCompatActivity, because the row clicks cast it to reach
 * the fragment manager.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleManagePayeeListRowViewBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.events.DeletePayeeEvent;
import app.events.ModifyPayeeLimitEvent;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import app.payee.EditBeneficiaryFragment;
import app.payee.PayeeDetailFragment;

import app.models.Payee;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.network.ApiCallback;
import app.network.ApiClient;

import okhttp3.ResponseBody;

import app.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayeeListAdapter extends RecyclerView.Adapter<PayeeListAdapter.PayeeViewHolder> {
    public Context context;
    public List<Payee> payees;
    /**
     * Turns the raw response body text into the JSON string that both callbacks parse; a single
     * instance serves both requests.
     */
    public ResponseDecryptor crypto;
    /**
     * Shared by both requests and built once with the adapter's context; the response, failure and
     * outer exception paths all dismiss it.
     */
    public LoadingDialog progressDialog;
    public static final String TAG = "SB" + PayeeListAdapter.class.getSimpleName();

    /**
     * Holds the caller's list itself, so the successful remove in runRemovePayee also removes the
     * payee from the caller's list.
     */
    public PayeeListAdapter(Context context, List<Payee> payees) {
        this.context = context;
        this.payees = payees;
        progressDialog = new LoadingDialog(context);
        crypto = new ResponseDecryptor();
    }

    public class PayeeViewHolder extends RecyclerView.ViewHolder {
        public SingleManagePayeeListRowViewBinding binding;

        public PayeeViewHolder(SingleManagePayeeListRowViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        return payees.size();
    }


    /**
     * Each click listener below keeps the position of this bind and reads payees.get(position)
     * only when tapped.
     */
    @Override
    public void onBindViewHolder(PayeeViewHolder holder, int position) {


        holder.binding.tvBeneName.setText(payees.get(position).getBeneName());
        holder.binding.tvBeneNickName.setText(MessageFormat.format("Nick Name: {0}", payees.get(position).getNickName()));
        holder.binding.tvBeneAcNo.setText(MessageFormat.format("Account No.: {0}", payees.get(position).getAccountNo()));
        holder.binding.tvPayeeIfsc.setText(MessageFormat.format("IFSC Code: {0}", payees.get(position).getIfsc()));
        holder.binding.tvPayeeType.setText(MessageFormat.format("Account Type: {0}", payees.get(position).getAccountType()));

        // The limit line appears only when the payee-limit flag is "Y" and the payee's limit isn't
        // the string "0". For example, with the flag on, a limit of "50000" shows as "Payee Limit:
        // 50000", while "0" hides the line.
        if (AppConfig.payeeLimitEnabled.equals("Y") && !payees.get(position).getPayeeLimit().equals("0")) {
            holder.binding.tvPayeeLimit.setText(MessageFormat.format("Payee Limit: {0}", payees.get(position).getPayeeLimit()));
            holder.binding.tvPayeeLimit.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPayeeLimit.setVisibility(View.GONE);
        }


        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped payee is serialized by Gson as a one-element JSON array under
                // PAYEE_LIST, with the type fixed to "YBA". Adding the transaction to the back
                // stack lets Back return to this list.
                PayeeDetailFragment fragment = new PayeeDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PAYEE_TYPE", "YBA");

                Gson gson = new Gson();
                String data = gson.toJson(Collections.singletonList(payees.get(position)));
                bundle.putString("PAYEE_LIST", data);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        holder.binding.ivRemovePayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion asks first; only Ok starts the request, and Cancel just closes the
                // dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("Do you want to delete payee?");
                dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The wait dialog can't be cancelled, so it stays up until a
                        // runRemovePayee path dismisses it. runRemovePayee expects this dialog to
                        // be showing already.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait. . ");
                        progressDialog.show();
                        runRemovePayee((payees.get(position).getBeneId()), position);
                    }
                });
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = dialog.create();
                // Keep the dialog out of screenshots and screen recordings
                alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                alertDialog.show();
            }
        });

        holder.binding.tvModifyPayeeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so only Cancel or a valid Change closes it. Its
                // field starts with the current limit.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.payee_limit_dialog);
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);

                TextInputLayout txtPayee = dialog.findViewById(R.id.txt_payee);
                CustomNonSelectableEditText etPayeeLimit = dialog.findViewById(R.id.et_payee_limit);
                etPayeeLimit.setText(payees.get(position).getPayeeLimit());
                Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                Button btnChange = dialog.findViewById(R.id.btn_change);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a whole number above zero is accepted, after trimming. An empty
                        // entry or "abc" shows "enter limit.", and "0" or "-5" shows "0 not
                        // allowed.". " 2500 " is sent as "2500", and "007" is sent as "7" via
                        // String.valueOf. Values outside the int range fail parseInt and get
                        // "enter limit.".
                        if (!TextUtils.isEmpty(etPayeeLimit.getText().toString().trim())) {
                            int value;
                            try {
                                value = Integer.parseInt(etPayeeLimit.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                txtPayee.setError("enter limit.");
                                return;
                            }
                            if (value > 0) {
                                // Closed before the call, because runModifyPayeeLimit shows its
                                // own wait dialog.
                                dialog.dismiss();
                                runModifyPayeeLimit(String.valueOf(value), position);
                            } else {
                                txtPayee.setError("0 not allowed.");
                            }
                        } else {
                            txtPayee.setError("enter limit.");
                        }
                    }
                });
                dialog.show();
            }
        });

        holder.binding.ivEditPayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the payee's fields as separate strings with type "OBA",
                // while the detail screen gets "YBA". The same bundle goes both to setArguments
                // and to AppConfig.replaceFragment.
                EditBeneficiaryFragment fragment = new EditBeneficiaryFragment();
                Bundle arguments = new Bundle();
                arguments.putString("beneName", payees.get(position).getBeneName());
                arguments.putString("actNo", payees.get(position).getAccountNo());
                arguments.putString("mono", payees.get(position).getMobileNo());
                arguments.putString("email", payees.get(position).getEmail());
                arguments.putString("actyp", payees.get(position).getAccountType());
                arguments.putString("beneID", payees.get(position).getBeneId());
                arguments.putString("type", "OBA");
                fragment.setArguments(arguments);

                AppConfig.replaceFragment(fragment, ((AppCompatActivity) context).getSupportFragmentManager(), R.id.frame_container, true, arguments);

            }
        });
    }

    @Override
    public PayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleManagePayeeListRowViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_manage_payee_list_row_view, parent, false);
        return new PayeeViewHolder(binding);
    }

    /**
     * Sends a RemovePayee request carrying the bene id plus the session values from AppConfig. On
     * Status "1" it removes the row at position. The caller must already have shown
     * progressDialog; this method only dismisses it.
     */
    public final void runRemovePayee(String beneId, int position) {
        String REQ_REF_NUM;
        try {
            // A fresh reference number goes with the request, and the callback compares it with
            // the one echoed in the reply.
            REQ_REF_NUM = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "RemovePayee");
            request.put("REQ_REF_NUM", REQ_REF_NUM);
            JSONObject jParameter = new JSONObject();
            jParameter.put("ArgBeneId", beneId);
            jParameter.put("ArgMobile", AppConfig.mobileNumber);
            jParameter.put("ArgBankId", AppConfig.bankId);
            jParameter.put("ArgIMEI", AppConfig.imei);
            jParameter.put("ArgSystemIp", "");

            request.putOpt("parameter", jParameter);
            String jsonString = request.toString();
            Logger.log(jsonString);
            ApiClient.getInstance().sendRequest(context, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(context) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // The body is read once as text and decrypted. The plain text must be a
                        // JSON object with REQ_REF_NUM, Status and ResponseMessage; otherwise
                        // getString throws and the catch below runs.
                        String res = response.body().string();
                        Logger.log(res);
                        String decryptedRes = crypto.decrypt(res);
                        Logger.log(decryptedRes);
                        // Dismissed before parsing, so the wait dialog closes whether or not the
                        // reply can be used.
                        progressDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(decryptedRes);
                        // The reference check comes first. A reply whose number differs from the
                        // one sent is handled as an expired session even if its Status is "1", so
                        // such a reply never removes a row.
                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), REQ_REF_NUM)) {
                            AlertHelper.showSessionExpired(context);
                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                            AlertHelper.showSessionExpired(context, jsonObject.getString("ResponseMessage"));
                        } else {
                            if (jsonObject.getString("Status").equals("1")) {
                                AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                // Removes by the position kept when the row was bound.
                                // notifyDataSetChanged then rebinds every row, so the rows below
                                // get listeners with their new positions. DeletePayeeEvent("Y") is
                                // posted to any EventBus subscribers.
                                payees.remove(position);
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new DeletePayeeEvent("Y"));
                            } else {
                                AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(context, "Could not confirm payee removal. Please refresh the payee list.");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike runRemovePayee, this method shows the wait dialog itself. It then sends
     * ModifyPayeeLimit with the new limit string. On Status "1" it only shows the message and
     * posts ModifyPayeeLimitEvent("Y"); the list and the row's shown limit are not changed here.
     */
    public final void runModifyPayeeLimit(String Limit, int position) {
        String REQ_REF_NUM;
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        try {
            REQ_REF_NUM = AppConfig.generateRefNum();
            JSONObject request = new JSONObject();
            request.put("function", "ModifyPayeeLimit");
            request.put("REQ_REF_NUM", REQ_REF_NUM);
            JSONObject jParameter = new JSONObject();
            jParameter.put("ArgBankId", AppConfig.bankId);
            jParameter.put("ArgMobile", AppConfig.mobileNumber);
            jParameter.put("ArgIMEI", AppConfig.imei);
            // The bene id is read from the list by position when the request is built.
            jParameter.put("ArgBeneId", payees.get(position).getBeneId());
            jParameter.put("ArgPayeeLimit", Limit);

            request.putOpt("parameter", (Object) jParameter);
            String jsonString = request.toString();
            Logger.log(jsonString);

            ApiClient.getInstance().sendRequest(context, jsonString, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(context) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try {
                        // The reply goes through the same steps as a removal: decrypt, dismiss the
                        // wait dialog, check the reference number, check the session, then check
                        // Status "1".
                        String res = response.body().string();
                        String decryptedRes = crypto.decrypt(res);
                        Logger.log(decryptedRes);
                        progressDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(decryptedRes);
                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), REQ_REF_NUM)) {
                            AlertHelper.showSessionExpired(context);
                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                            AlertHelper.showSessionExpired(context, jsonObject.getString("ResponseMessage"));
                        } else {
                            if (jsonObject.getString("Status").equals("1")) {
                                AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                                EventBus.getDefault().post(new ModifyPayeeLimitEvent("Y"));
                            } else {
                                AlertHelper.showMessage(context, jsonObject.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        // A failure here may mean the limit changed on the server without the app
                        // being told, so the user is asked to refresh rather than given an error.
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AlertHelper.showMessage(context, "Could not confirm the payee limit change. Please refresh the payee list.");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Besides whatever the base onFailure does, only the wait dialog is closed,
                    // and the new limit is not confirmed.
                    super.onFailure(call, t);
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            // Covers errors while building the request or calling sendRequest, so the wait dialog
            // shown above is still closed.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

}
