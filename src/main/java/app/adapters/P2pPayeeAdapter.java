/*
 * Lists P2P payees, each row showing the name, the MMID value, and either a saved account type or
 * an editor for picking one. Row taps, dropdown taps and save taps all pass the Payee to one
 * P2pPayeeActionListener. The adapter changes no data itself, so a new choice shows only after the
 * listener updates the Payee and the list is redrawn.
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
import in.co.dravelin.mobileapp.databinding.SinglePayeeViewP2pBinding;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.models.Payee;

public class P2pPayeeAdapter extends RecyclerView.Adapter<P2pPayeeAdapter.P2pPayeeViewHolder> {
    public Context context;
    public List<Payee> payees;
    public P2pPayeeActionListener listener;

    public P2pPayeeAdapter(Context context, ArrayList<Payee> payees, P2pPayeeActionListener listener) {
        this.context = context;
        this.payees = payees;
        this.listener = listener;
    }

    @Override
    public P2pPayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SinglePayeeViewP2pBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_payee_view_p2p, parent, false);
        return new P2pPayeeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(P2pPayeeViewHolder holder, int position) {
        // Read once and captured by the click lambdas, so each tap reports the payee bound to this
        // row.
        Payee payee = payees.get(position);
        holder.binding.tvBeneName.setText(payees.get(position).getBeneName());
        // The value labelled MMID comes from getBeneAccNo().
        holder.binding.tvBeneAccNo.setText(MessageFormat.format("MMID: {0}", payees.get(position).getBeneAccNo()));

        // TextUtils.isEmpty is true for both null and "", so a payee with no saved account type
        // gets the dropdown and the save button. Any non-empty value shows as read-only text.
        if (TextUtils.isEmpty(payee.getAccountType())) {
            // Each branch sets both visibilities, because a recycled row may have shown the other
            // state.
            holder.binding.layoutAccTypeDropdown.setVisibility(View.VISIBLE);
            holder.binding.tvAccountType.setVisibility(View.GONE);

            // accountType is the pending choice kept on the Payee between binds. The field
            // stays blank until the list screen sets it; this adapter never does.
            holder.binding.dropdownAccountType.setText(payee.accountType != null ? payee.accountType.getName() : "");
            holder.binding.dropdownAccountType.setOnClickListener(v -> openAccountTypeDropdown(payee, v));
            holder.binding.btnSaveAccountType.setOnClickListener(v -> saveAccountType(payee, v));

        } else {
            holder.binding.layoutAccTypeDropdown.setVisibility(View.GONE);
            holder.binding.tvAccountType.setVisibility(View.VISIBLE);
            // For example, an account type of "Savings" shows "Account Type: Savings".
            holder.binding.tvAccountType.setText(MessageFormat.format("Account Type: {0}", payees.get(position).getAccountType()));
        }

        // A tap anywhere on the card selects the payee, whether or not the dropdown is shown.
        holder.binding.cardMain.setOnClickListener(v -> selectPayee(payee, v));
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

    public class P2pPayeeViewHolder extends RecyclerView.ViewHolder {
        public SinglePayeeViewP2pBinding binding;

        public P2pPayeeViewHolder(SinglePayeeViewP2pBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Three callbacks, one for each tappable part of a row, and each receives the row's Payee.
     */
    public interface P2pPayeeActionListener {
        void onPayeeSelected(Payee payee);
        void onAccountTypeSelected(Payee payee);
        void onSaveAccountType(Payee payee);
    }
}
