/*
 * Displays the user's payees and runs three row actions: deleting a payee, changing its payee
 * limit and opening it for editing. Deleting and changing the limit each build a JSON request with
 * a fresh reference number and send it through ApiClient with session values held in AppConfig.
 * The reply is decrypted, its REQ_REF_NUM and session status are checked, and only then is Status
 * acted on. One LoadingDialog is shared by both calls: it is shown before a request and dismissed
 * on failure, on a response, or in a catch. A confirmed delete also removes the row locally, and
 * both confirmed operations post an EventBus event.
 */
package app.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleManagePayeeListRowViewBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.payee.EditBeneficiaryFragment;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.events.DeletePayeeEvent;
import app.events.ModifyPayeeLimitEvent;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.logging.Logger;
import app.models.Payee;

import java.text.MessageFormat;
import java.util.List;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayeeListAdapter2 extends RecyclerView.Adapter<PayeeListAdapter2.PayeeViewHolder> {
    public static final String TAG = "SB" + PayeeListAdapter2.class.getSimpleName();
    public Context context;
    public List<Payee> payees;
    /**
     * One dialog instance serves both removePayee and modifyPayeeLimit, so overlapping requests
     * show and dismiss the same window.
     */
    public LoadingDialog loadingDialog;
    public ResponseDecryptor responseDecoder;
    public PayeeListAdapter2(Context context, List<Payee> payees) {
        this.context = context;
        this.payees = payees;
        loadingDialog = new LoadingDialog(context);
        responseDecoder = new ResponseDecryptor();

    }

    public class PayeeViewHolder extends RecyclerView.ViewHolder {
        public SingleManagePayeeListRowViewBinding binding;

        public PayeeViewHolder(SingleManagePayeeListRowViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public PayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleManagePayeeListRowViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_manage_payee_list_row_view,
                        parent, false);


        return new PayeeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PayeeViewHolder holder, int position) {
        // The row shows the name, the nickname, the account number under an MMID label and the
        // account type, each filled into a MessageFormat pattern.
        holder.binding.tvBeneName.setText(payees.get(position).getBeneName());
        holder.binding.tvBeneNickName.setText(MessageFormat.format("Nick Name: {0}", payees.get(position).getNickName()));
        holder.binding.tvBeneAcNo.setText(MessageFormat.format("MMID: {0}", payees.get(position).getActNo()));
        holder.binding.tvPayeeType.setText(MessageFormat.format("Account Type: {0}", payees.get(position).getAccountType()));
        // The IFSC line is hidden for every row of this list.
        holder.binding.tvPayeeIfsc.setVisibility(View.GONE);

        // The limit line appears only when AppConfig.payeeLimitEnabled is "Y" and the payee's
        // limit is not the string "0". Both other branches hide it explicitly because a recycled
        // row may still show it from an earlier payee.
        if (AppConfig.payeeLimitEnabled.equals("Y")) {
            if (!payees.get(position).getPayeeLimit().equals("0")) {
                holder.binding.tvPayeeLimit.setText(MessageFormat.format("Payee Limit: {0}", payees.get(position).getPayeeLimit()));
                holder.binding.tvPayeeLimit.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvPayeeLimit.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvPayeeLimit.setVisibility(View.GONE);
        }
        // Deleting asks for confirmation first. Only Ok starts the request; Cancel just closes the
        // dialog.
        holder.binding.ivRemovePayee.setOnClickListener(view -> {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
            builder2.setTitle("Do you want to delete payee?");
            builder2.setPositiveButton("Ok", (dialogInterface, i) -> {
                // The loading dialog is shown here rather than inside removePayee. It cannot be
                // cancelled, so it stays up until removePayee's callbacks or catch blocks dismiss
                // it.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Please wait. . ");
                loadingDialog.show();
                // The index comes from holder.getAdapterPosition() when Ok is tapped, not from the position
                // captured when the row was bound.
                removePayee(payees.get(holder.getAdapterPosition()).getBeneId(), holder.getAdapterPosition());
            });
            builder2.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
            builder2.create().show();
        });
        holder.binding.tvModifyPayeeLimit.setOnClickListener(view -> {
            // Builds a dialog with no title, stretched to full width with its height wrapped to
            // the content. It can be closed only by Cancel or by a Change that passes validation.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.payee_limit_dialog);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            TextInputLayout payeeLayout = (TextInputLayout) dialog.findViewById(R.id.txt_payee);
            CustomNonSelectableEditText limitInput = (CustomNonSelectableEditText) dialog.findViewById(R.id.et_payee_limit);
            // The input starts with the limit of the payee at the position captured when the row
            // was bound.
            limitInput.setText(payees.get(position).getPayeeLimit());
            Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
            Button changeButton = (Button) dialog.findViewById(R.id.btn_change);
            cancelButton.setOnClickListener(v -> dialog.dismiss());
            changeButton.setOnClickListener(v -> {
                // Blank input shows "enter limit.". Input such as "abc", or "3000000000" (beyond
                // int range), throws NumberFormatException and also shows "enter limit.". "0" and
                // "-5" parse but fail the positive check and show "0 not allowed.". "0250" passes
                // and is sent as "250", because the parsed int is turned back into a string.
                if (!TextUtils.isEmpty(limitInput.getText().toString().trim())) {
                    int limit;
                    try {
                        limit = Integer.parseInt(limitInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        payeeLayout.setError("enter limit.");
                        return;
                    }
                    if (limit > 0) {
                        dialog.dismiss();
                        // The dialog closes before the request starts, and the payee index is read
                        // from the holder at tap time.
                        modifyPayeeLimit(String.valueOf(limit), holder.getAdapterPosition());
                    } else {
                        payeeLayout.setError("0 not allowed.");
                    }
                } else {
                    payeeLayout.setError("enter limit.");
                }
            });
            dialog.show();
        });
        holder.binding.ivEditPayee.setOnClickListener(view -> {
            // Passes the payee's details to the edit screen under fixed argument keys. The cast
            // requires the adapter's context to be an AppCompatActivity, whose fragment manager
            // places the fragment in frame_container.
            Fragment fragment = new EditBeneficiaryFragment();
            Bundle args = new Bundle();
            args.putString("beneName", payees.get(position).getBeneName());
            args.putString("actNo", payees.get(position).getActNo());
            args.putString("mono", payees.get(position).getMonoNo());
            args.putString("email", payees.get(position).getEmail());
            args.putString("actyp", payees.get(position).getAccountType());
            args.putString("beneID", payees.get(position).getBeneId());
            args.putString("type", "P2P");
            fragment.setArguments(args);
            AppConfig.replaceFragment(fragment, ((AppCompatActivity) context).getSupportFragmentManager(), R.id.frame_container, true, args);
        });

    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    /**
     * Sends the RemovePayee request for one beneficiary. On a confirmed success it removes the
     * entry at position from the list. The caller must already have shown loadingDialog; every
     * exit here dismisses it. The list changes only when the reply arrives, so the index passed in
     * is used as it stands at that moment.
     */
    public final void removePayee(String benId, int position) {
        try {
            // A new reference number is made for each request. If the reply does not echo it in
            // REQ_REF_NUM, the reply is handled as an expired session.
            String refNum = AppConfig.generateRefNum();

            // Request shape: an object with function "RemovePayee", REQ_REF_NUM and a parameter
            // object holding the beneficiary id, mobile number, bank id, IMEI and system IP. It is
            // serialised and logged before sending.
            JSONObject root = new JSONObject();
            root.put("function", "RemovePayee");
            root.put("REQ_REF_NUM", refNum);

            JSONObject paramRoot = new JSONObject();
            paramRoot.put("ArgBeneId", benId);
            paramRoot.put("ArgMobile", AppConfig.mobileNumber);
            paramRoot.put("ArgBankId", AppConfig.bankId);
            paramRoot.put("ArgIMEI", AppConfig.imei);
            paramRoot.put("ArgSystemIp", "");
            root.putOpt("parameter", paramRoot);
            String request = root.toString();
            Logger.log(request);
            // The request string goes to ApiClient together with the key, connection id, auth key,
            // version, IMEI, checksum and device type from AppConfig. Replies arrive in the
            // anonymous ApiCallback below.
            ApiClient.getInstance().sendRequest(context, request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                    AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(
                            context) {
                        @Override
                        public void onFailure(Call<ResponseBody> call,
                                              Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure hides the loading dialog and leaves the list
                            // unchanged.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(
                                Call<ResponseBody> call,
                                Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {

                                // For a non-2xx response Retrofit gives a null body. The resulting
                                // exception lands in the catch below, which hides the dialog and shows a message.
                                String res = response.body().string();
                                Logger.log(res);
                                // The reply is decrypted before JSON parsing, and the dialog is
                                // dismissed only after decryption succeeds. A decryption or parse
                                // error falls to the catch, which dismisses the dialog there.
                                String decodedResponse = responseDecoder.decrypt(res);
                                Logger.log(decodedResponse);
                                loadingDialog.dismiss();
                                JSONObject parent = new JSONObject(decodedResponse);
                                // Checks run in order: a mismatched reference number first, then
                                // an expired-session Status, then Status "1" for success. Any
                                // other Status just shows the server's ResponseMessage.
                                if (AppConfig.isRefNumMismatch(parent.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(context);
                                } else {
                                    if (AppConfig.isSessionExpired(parent.getString("Status"))) {
                                        AlertHelper.showSessionExpired(context, parent.getString("ResponseMessage"));
                                    } else {
                                        if (parent.getString("Status").equals("1")) {
                                            AlertHelper.showMessage(context, parent.getString(
                                                    "ResponseMessage"));
                                            // The row is removed only after the server confirms.
                                            // notifyDataSetChanged rebinds every visible row, so
                                            // the remaining rows pick up their shifted positions.
                                            payees.remove(position);
                                            notifyDataSetChanged();
                                            // Posts DeletePayeeEvent("Y") on the default EventBus
                                            // for subscribers to payee changes.
                                            EventBus.getDefault().post(new DeletePayeeEvent("Y"));
                                        } else {
                                            AlertHelper.showMessage(context, parent.getString(
                                                    "ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(context, "Could not confirm payee removal. Please refresh the payee list.");
                            }
                        }
                    });
        } catch (Exception e) {
            // If building the JSON or starting the request throws, the dialog is dismissed and no
            // message is shown.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends the ModifyPayeeLimit request for the payee at position with a limit string that has
     * already been validated. Unlike removePayee, it shows the loading dialog itself. On success
     * the local list is not changed; a ModifyPayeeLimitEvent("Y") is posted instead, so the limit
     * shown in the row stays as it was unless the list is reloaded.
     */
    public final void modifyPayeeLimit(String limit, int position) {
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Please wait");
        loadingDialog.show();
        try {
            String refNum = AppConfig.generateRefNum();
            JSONObject root = new JSONObject();
            root.put("function", "ModifyPayeeLimit");
            root.put("REQ_REF_NUM", refNum);
            JSONObject paramRoot = new JSONObject();
            paramRoot.put("ArgBankId", AppConfig.bankId);
            paramRoot.put("ArgMobile", AppConfig.mobileNumber);
            paramRoot.put("ArgIMEI", AppConfig.imei);
            // The beneficiary id is read from the list while the request is built, using the index
            // taken at tap time.
            paramRoot.put("ArgBeneId", payees.get(position).getBeneId());
            paramRoot.put("ArgPayeeLimit", limit);
            root.putOpt("parameter", paramRoot);
            String request = root.toString();
            Logger.log(request);
            ApiClient.getInstance().sendRequest(context, request, AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(context) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(
                                Call<ResponseBody> call,
                                Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // The reply is handled the same way as in removePayee: decrypt,
                                // dismiss, match REQ_REF_NUM, check the session, then check for
                                // Status "1". A null body from a non-2xx reply throws here and
                                // ends in the catch.
                                String res = response.body().string();
                                String decodedResponse = responseDecoder.decrypt(res);
                                Logger.log(decodedResponse);
                                loadingDialog.dismiss();
                                JSONObject parent = new JSONObject(decodedResponse);
                                if (AppConfig.isRefNumMismatch(parent.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(context);
                                } else {
                                    if (AppConfig.isSessionExpired(parent.getString("Status"))) {
                                        AlertHelper.showSessionExpired(context, parent.getString("ResponseMessage"));
                                    } else {
                                        if (parent.getString("Status").equals("1")) {
                                            AlertHelper.showMessage(context, parent.getString("ResponseMessage"));
                                            EventBus.getDefault().post(new ModifyPayeeLimitEvent("Y"));
                                        } else {

                                            AlertHelper.showMessage(context, parent.getString("ResponseMessage"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                AlertHelper.showMessage(context, "Could not confirm the payee limit change. Please refresh the payee list.");
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or starting the request only dismisses the dialog.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }
}
