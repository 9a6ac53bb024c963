/*
 * Lists recent bill payments. Each row shows the biller name and the last paid date, with a Pay
 * button. A tap on Pay goes through onPayClicked, which hands the record at the row's bound
 * position to the listener supplied by the host, so the adapter itself makes no payment call.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleRecentTransactionRowViewBinding;

import java.util.List;

import app.models.BillRecord;

public class RecentTransactionAdapter extends RecyclerView.Adapter<RecentTransactionAdapter.RecentTransactionViewHolder> {
    public Context context;
    public List<BillRecord> items;
    public PayClickListener listener;

    public interface PayClickListener {
        void onPay(BillRecord record);
    }

    public RecentTransactionAdapter(Context context, List<BillRecord> items, PayClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static class RecentTransactionViewHolder extends RecyclerView.ViewHolder {
        public final SingleRecentTransactionRowViewBinding binding;

        public RecentTransactionViewHolder(SingleRecentTransactionRowViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecentTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleRecentTransactionRowViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_recent_transaction_row_view,
                        parent, false);
        return new RecentTransactionViewHolder(binding);
    }

    /**
     * SetTextI18n is suppressed because the date line joins a fixed English prefix to the record's
     * getLastPaidDate value instead of using a string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecentTransactionViewHolder holder, int position) {
        holder.binding.tvBillerName.setText(items.get(position).getBillerName());
        holder.binding.tvDate.setText("Last bill paid on " + items.get(position).getLastPaidDate());
        holder.binding.btnPay.setOnClickListener(v -> onPayClicked(position, v));
    }

    /**
     * The record is read at click time from the position captured at bind. listener is called with
     * no null check, so the constructor must receive one.
     */
    private void onPayClicked(int position, View v) {
        listener.onPay(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
