/*
 * Lists the user's debit cards, each row showing the card number, expiry and a switch that is on
 * when the status is "Active", and lets the user block or unblock a card through the server.
 * Tapping the switch opens a confirm dialog: confirming a block reveals the row's reason and
 * remarks form and sets action to "B", while confirming an unblock sends the request at once. The
 * apply button sends "B" or "U" through submitBlock, which builds the JSON request and dismisses
 * the shared LoadingDialog that callers show first. On success the screen is replaced with
 * HomeFragment. The fields reason, action and isActive are shared by all rows, so the row used
 * last sets them.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.List;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.AtmCard;
import app.network.ApiCallback;
import app.network.ApiClient;
import okhttp3.ResponseBody;
import app.payee.HomeFragment;
import app.logging.Logger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardAdapter extends RecyclerView.Adapter<DebitCardAdapter.DebitCardViewHolder> {


    /**
     * Prefix for this class's log lines.
     */
    public static final String TAG = "SB" + DebitCardAdapter.class.getSimpleName();

    public Context context;
    public List<AtmCard> cards;
    /**
     * One value for the whole adapter. Every bind overwrites it with that row's card status, and
     * showToggleDialog sets it again from the tapped row's card before it reads it.
     */
    public boolean isActive;
    /**
     * reason holds the reason picked last in any row's spinner. action is set only in
     * showToggleDialog: "B" after a block is confirmed and "" after a cancel. The apply button
     * sends "U" for any value but "B".
     */
    public String reason = "", action;
    /**
     * One loading dialog for all rows. Callers show it before a request, and each outcome of
     * submitBlock dismisses it.
     */
    public LoadingDialog dialog;
    /**
     * Decrypts the response body in submitBlock before it is parsed as JSON.
     */
    public ResponseDecryptor responseDecoder;

    public DebitCardAdapter(Context context, List<AtmCard> cards) {
        this.context = context;
        this.cards = cards;
        this.dialog = new LoadingDialog(context);
        responseDecoder = new ResponseDecryptor();
    }

    @Override
    public DebitCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_debit_card_a_d_row_view, parent, false);
        return new DebitCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(final DebitCardViewHolder holder, final int position) {

        holder.cardNumberText.setText(cards.get(position).getCardNumber());

        // The literal string "null" counts as no expiry date and leaves the field empty; any other
        // value is shown after a label.
        if (cards.get(position).getExpiryDate().equals("null"))
            holder.expiryText.setText("");
        else
            holder.expiryText.setText("Expire Date:- " + cards.get(position).getExpiryDate());

        // The order matters: the listener and the apply button read positions 0 and 1 as LOST and
        // STOLEN and any other position as OTHER.
        String[] reasons = {"LOST", "STOLEN", "OTHER"};

        // A fresh adapter is set on every bind, which puts the spinner back on its first entry,
        // LOST, for a reused row.
        holder.reasonSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, reasons));

        holder.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    reason = "LOST";
                else if (position == 1)
                    reason = "STOLEN";
                else {
                    // "OTHER": the reason is typed in by the user
                    holder.reasonInput.setVisibility(View.VISIBLE);
                    // For OTHER the reason is read from the text field at the moment of selection,
                    // so it is often empty; the apply button reads the field again when it sends.
                    reason = holder.reasonEdit.getText().toString().trim();
                    return;
                }
                // LOST and STOLEN hide the free-text field; the OTHER branch returns early, so the
                // field stays visible.
                holder.reasonInput.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every bind starts with the reason form hidden; it only appears after a block is
        // confirmed in the toggle dialog.
        holder.reasonLayout.setVisibility(View.GONE);

        // Only the exact, case-sensitive status "Active" counts as on; any other status leaves the
        // switch off.
        if (cards.get(position).getStatus().equals("Active")) {
            holder.cardSwitch.setChecked(true);
            isActive = true;
        } else {
            holder.cardSwitch.setChecked(false);
            isActive = false;
        }

        holder.reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing resets the reason input's error text to empty.
                holder.reasonInput.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A click listener, not a checked-change listener, so only user taps open the dialog and
        // the setChecked calls above do not.
        holder.cardSwitch.setOnClickListener(view -> showToggleDialog(holder, view));

        holder.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a block when the confirmed dialog set action to "B", otherwise an unblock.
                // For spinner positions 0 and 1 the stored reason is sent; for OTHER the typed
                // text is read now, so later edits are included. Example: pick STOLEN and type
                // remarks "x", and this calls submitBlock("B", "STOLEN", "x").
                if (action.equals("B")) {
                    dialog.setCancelable(false);
                    dialog.setMessage("Please wait..");
                    dialog.show();
                    submitBlock("B", (holder.reasonSpinner.getSelectedItemPosition() == 0 ||
                            holder.reasonSpinner.getSelectedItemPosition() == 1) ? reason : holder.reasonEdit.getText().toString().trim(),
                            holder.remarksEdit.getText().toString().trim());

                } else {
                    dialog.setCancelable(false);
                    dialog.setMessage("Please wait..");
                    dialog.show();
                    submitBlock("U", (holder.reasonSpinner.getSelectedItemPosition() == 0 ||
                            holder.reasonSpinner.getSelectedItemPosition() == 1) ? reason : holder.reasonEdit.getText().toString().trim(),
                            holder.remarksEdit.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Looks up each row's views once per inflated row, so a bind only sets values and listeners.
     */
    public class DebitCardViewHolder extends RecyclerView.ViewHolder {

        public TextView cardNumberText, expiryText;

        public SwitchCompat cardSwitch;

        public LinearLayoutCompat reasonLayout;

        public TextInputLayout reasonInput, remarksInput;

        public CustomNonSelectableEditText reasonEdit, remarksEdit;

        public AppCompatButton applyButton;

        public AppCompatSpinner reasonSpinner;

        public DebitCardViewHolder(View itemView) {
            super(itemView);
            cardNumberText = (TextView) itemView.findViewById(R.id.tv_card_number);
            cardSwitch = (SwitchCompat) itemView.findViewById(R.id.switch_debit_card);
            expiryText = (TextView) itemView.findViewById(R.id.tv_ex_date);
            reasonLayout = (LinearLayoutCompat) itemView.findViewById(R.id.linear_reason);
            reasonInput = (TextInputLayout) itemView.findViewById(R.id.txt_reason);
            remarksInput = (TextInputLayout) itemView.findViewById(R.id.txt_remarks);
            reasonEdit = (CustomNonSelectableEditText) itemView.findViewById(R.id.et_reason);
            remarksEdit = (CustomNonSelectableEditText) itemView.findViewById(R.id.et_remarks);
            applyButton = (AppCompatButton) itemView.findViewById(R.id.btn_apply);
            reasonSpinner = (AppCompatSpinner) itemView.findViewById(R.id.sp_reason);
        }
    }

    /**
     * Builds the BlockUnBlockATMCard request for the account held in AppConfig and sends it;
     * blockFlag is "B" or "U", as the callers pass it. The caller must already have shown the
     * loading dialog, because the failure callback, the response handler and the catch below all
     * dismiss it.
     */
    public final void submitBlock(String blockFlag, String reason, String remarks) {

        try {

            // A fresh reference number for each request, held in a local so the response callback
            // can compare the echoed value with it.
            String REQ_REF_NUM = AppConfig.generateRefNum();

            JSONObject request = new JSONObject();
            request.put("function", "BlockUnBlockATMCard");
            request.put("REQ_REF_NUM", REQ_REF_NUM);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgEcsAccCode", AppConfig.accountNumber);
            parameter.put("ArgBlockUnblock", blockFlag);
            parameter.put("ArgReason", reason);
            parameter.put("ArgRemarks", remarks);

            request.putOpt("parameter", parameter);

            final String jsonData = request.toString();

            Logger.log(TAG + " - " + jsonData);

            // Sends the JSON with the key, connection, version, device and checksum values from
            // AppConfig; the result arrives on one of the callbacks below.
            ApiClient.getInstance().sendRequest(context,
                    jsonData, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                    AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(context) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Runs the base callback first, then closes the dialog and shows a
                            // short toast.
                            super.onFailure(call, t);
                            dialog.dismiss();
                            Toast.makeText(context, "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();


                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // The body is decrypted before it is parsed as JSON. A null body,
                                // bad JSON or a missing key ends in the catch, which
                                // dismisses the dialog and shows a message.
                                String secureResponse = response.body().string();
                                Logger.log(secureResponse);
                                String jsonResponse = responseDecoder.decrypt(secureResponse);
                                Logger.log(jsonResponse);
                                dialog.dismiss();
                                // After parsing, the checks run in order: reference mismatch, then
                                // session expiry, then status "1" for success. Any other status
                                // shows the server's ResponseMessage as a toast.
                                JSONObject responseData = new JSONObject(jsonResponse);

                                // The response must echo the request reference number
                                if (AppConfig.isRefNumMismatch(responseData.getString("REQ_REF_NUM"), REQ_REF_NUM))
                                    AlertHelper.showSessionExpired(context);
                                else if (AppConfig.isSessionExpired(responseData.getString("Status")))
                                    AlertHelper.showSessionExpired(context, responseData.getString("ResponseMessage"));
                                else if (responseData.getString("Status").equals("1")) {

                                    // On success the message is toasted and HomeFragment replaces
                                    // the container on the back stack; the cast needs the
                                    // adapter's context to be an AppCompatActivity.
                                    Toast.makeText(context, responseData.getString("ResponseMessage"), Toast.LENGTH_SHORT).show();
                                    HomeFragment fragment = new HomeFragment();
                                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();

                                } else
                                    Toast.makeText(context, responseData.getString("ResponseMessage"), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                AlertHelper.showMessage(context, "Something wrong! Please try after sometimes.");
                            }
                        }
                    });

        } catch (Exception e) {
            // An error while building or sending the request only dismisses the dialog; no message
            // is shown.
            e.printStackTrace();
            dialog.dismiss();

        }

    }


    /**
     * Reads the tapped row's card status and builds a confirm dialog. For an active card, Ok arms
     * a block by showing the reason form and setting action to "B". For an inactive card, Ok sends
     * an unblock straight away. Cancel puts the switch back, hides the form and clears action.
     */
    private void showToggleDialog(final DebitCardViewHolder holder, View view) {

        AlertDialog.Builder alertDialogBuilder;
        DialogInterface.OnClickListener cancelFunction;
        isActive = cards.get(holder.getAdapterPosition()).getStatus().equals("Active");
        if (isActive) {
            alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setTitle("Do you want to Deactivate Debit-card?");
            alertDialogBuilder.setPositiveButton("Ok", (dialogInterface, i) -> {
                isActive = false;
                action = "B";
                holder.reasonLayout.setVisibility(View.VISIBLE);
            });
            // The tap has already turned the switch off, so Cancel turns it back on.
            cancelFunction = (dialog, which) -> {
                if (isActive) {
                    holder.cardSwitch.setChecked(true);
                }
                holder.reasonLayout.setVisibility(View.GONE);
                action = "";
                dialog.dismiss();
            };


        } else {
            alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Do you want to Active Debit-card?");
            alertDialogBuilder.setPositiveButton("Ok", (dialogInterface, i) -> {
                dialog.setCancelable(false);
                dialog.setMessage("Please wait..");
                dialog.show();
                // Unblocking needs no reason or remarks, so both are sent empty.
                submitBlock("U", "", "");
            });
            // The tap has already turned the switch on, so Cancel turns it back off.
            cancelFunction = (dialog, which) -> {
                if (!isActive) {
                    holder.cardSwitch.setChecked(false);
                }
                action = "";
                holder.reasonLayout.setVisibility(View.GONE);
                dialog.dismiss();
            };
        }
        alertDialogBuilder.setNegativeButton("Cancel", cancelFunction);
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
