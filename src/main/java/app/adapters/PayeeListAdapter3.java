/*
 * Lists saved payees, each row showing the name, the account number, an optional payee limit, and
 * either a saved account type or a dropdown with a save button. Whether the limit shows depends on
 * the global AppConfig.payeeLimitEnabled flag together with the payee's own limit. Row taps,
 * dropdown taps and save taps pass the Payee to one PayeeActionListener. The adapter changes no
 * data itself.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SinglePayeeListRowViewBinding;

import java.text.MessageFormat;
import java.util.List;

import app.utils.AppConfig;
import app.models.Payee;

public class PayeeListAdapter3 extends RecyclerView.Adapter<PayeeListAdapter3.PayeeViewHolder> {

    public Context context;
    public List<Payee> payees;
    public PayeeActionListener listener;

    public PayeeListAdapter3(Context context, List<Payee> payees, PayeeActionListener listener) {
        this.context = context;
        this.payees = payees;
        this.listener = listener;
    }

    @Override
    public PayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SinglePayeeListRowViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_payee_list_row_view, parent, false);
        return new PayeeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PayeeViewHolder holder, int position) {
        // Read once and captured by the click lambdas, so each tap reports the payee bound to this
        // row.
        Payee payee = payees.get(position);

        holder.binding.tvBeneName.setText(payee.getBeneName());
        holder.binding.tvBeneAcNo.setText(MessageFormat.format("Account No.: {0}", payee.getBeneAccNo()));

        // The limit shows only when AppConfig.payeeLimitEnabled is exactly "Y" and the payee's limit
        // is not the string "0". With flag "Y" and limit "500" the row shows "Payee Limit: 500".
        // With flag "N", or with limit "0", it is hidden.
        if(!(AppConfig.payeeLimitEnabled.equals("Y") && !payee.getPayeeLimit().equals("0"))) {
            // The hidden case leaves the old text in place, but it is not visible.
            holder.binding.tvPayeeLimit.setVisibility(View.GONE);
        } else {
            // The text is rewritten before the view is shown, so a recycled row never shows
            // another payee's limit.
            holder.binding.tvPayeeLimit.setText(MessageFormat.format("Payee Limit: {0}", payee.getPayeeLimit()));
            holder.binding.tvPayeeLimit.setVisibility(View.VISIBLE);
        }


        // TextUtils.isEmpty is true for both null and "", so either value gives the editor. Any
        // non-empty account type shows read-only text.
        if (TextUtils.isEmpty(payee.getAccountType())) {
            // Each branch sets both visibilities, because a recycled row may have shown the other
            // state.
            holder.binding.layoutAccTypeDropdown.setVisibility(View.VISIBLE);
            holder.binding.tvAccountType.setVisibility(View.GONE);

            // accountType is the pending choice kept on the Payee. It shows blank until
            // something outside this adapter sets it.
            holder.binding.dropdownAccountType.setText(payee.accountType != null ? payee.accountType.getName() : "");
            holder.binding.dropdownAccountType.setOnClickListener(v -> openAccountTypeDropdown(payee, v));
            holder.binding.btnSaveAccountType.setOnClickListener(v -> saveAccountType(payee, v));

        } else {
            holder.binding.layoutAccTypeDropdown.setVisibility(View.GONE);
            holder.binding.tvAccountType.setVisibility(View.VISIBLE);
            // For example, an account type of "Current" shows "Account Type: Current".
            holder.binding.tvAccountType.setText(MessageFormat.format("Account Type: {0}", payee.getAccountType()));
        }

        // A tap on the row selects the payee, whether or not the account type editor is shown.
        holder.binding.linearPayee.setOnClickListener(v -> selectPayee(payee, v));

    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    /**
     * Each of these handlers forwards only the Payee, so the listener decides what a dropdown tap,
     * a save tap or a row tap does.
     */
    private void openAccountTypeDropdown(Payee payee, View view) {
        listener.onAccountTypeSelected(payee);
    }

    private void saveAccountType(Payee payee, View view) {
        listener.onSaveAccountType(payee);
    }

    private void selectPayee(Payee payee, View view) {
        listener.onPayeeSelected(payee);
    }

    public class PayeeViewHolder extends RecyclerView.ViewHolder {
        public SinglePayeeListRowViewBinding binding;

        public PayeeViewHolder(SinglePayeeListRowViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Three callbacks, one for each tappable part of a row, and each receives the row's Payee.
     */
    public interface PayeeActionListener {
        void onPayeeSelected(Payee payee);
        void onAccountTypeSelected(Payee payee);
        void onSaveAccountType(Payee payee);
    }
}
