/*
 * RecyclerView adapter that shows one TransactionModel per row in three TextViews held by a
 * TransactionViewHolder. onCreateViewHolder inflates the row and looks up its views once.
 * onBindViewHolder fills them from the item at that position and attaches no click handling.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.TransactionModel;

/**
 * Read-only list of recent transfers: date, payment type with beneficiary and UTR number, amount.
 */
public class TransactionAdapter2 extends RecyclerView.Adapter<TransactionAdapter2.TransactionViewHolder> {
    public Context context;
    public List<TransactionModel> items;

    public TransactionAdapter2(Context context, List<TransactionModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_view_transaction_row_view, parent, false);
        return new TransactionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.dateView.setText(items.get(position).getTdt());
        // Joins payment type and beneficiary with a dash and puts the UTR number on a second line;
        // for example, IMPS, payee and 42 give "IMPS - payee" followed by "UTR No. 42".
        holder.descView.setText(items.get(position).getPaymentType() + " - " + items.get(position).getBeneDetails()
                + "\nUTR No. " + items.get(position).getUtrNo());
        holder.amountView.setText("\u20B9 " + items.get(position).getAmount().trim());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the date, description and amount views so that binding does no view lookups.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView descView;
        public TextView amountView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_transaction_date);
            descView = (TextView) itemView.findViewById(R.id.tv_transaction_desc);
            amountView = (TextView) itemView.findViewById(R.id.tv_transaction_amount);
        }
    }
}
