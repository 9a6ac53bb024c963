/*
 * Shows each transaction's recipient mobile, rupee amount, status, id, category, biller and date
 * in one row layout. It offers an invoice download button only for successful transactions, and a
 * tap on that button hands the whole TransactionItem2 to OnInvoiceDownloadListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.TransactionItem2;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHolder> {

    public Context context;
    public List<TransactionItem2> transactions;
    public OnInvoiceDownloadListener listener;

    public TransactionHistoryAdapter(Context context, List<TransactionItem2> transactions, OnInvoiceDownloadListener listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_view_transaction_history_date, parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case 0:
        }

        // Every field is set on each bind, so a reused row shows only the current transaction.
        holder.mobileText.setText("TO : " + transactions.get(position).getMobile());
        // The amount is trimmed and shown after the rupee sign; it must not be null.
        holder.amountText.setText("\u20B9 " + transactions.get(position).getAmount().trim());
        holder.statusText.setText(transactions.get(position).getStatus());
        holder.idText.setText(transactions.get(position).getId());
        holder.categoryText.setText(transactions.get(position).getCategory());
        holder.billerText.setText(transactions.get(position).getBiller());
        holder.dateText.setText(transactions.get(position).getDate());

        // Status "Success", in any letter case, shows the button and any other status hides it,
        // which also resets a reused row.
        if (transactions.get(position).getStatus().equalsIgnoreCase("Success"))
            holder.invoiceButton.setVisibility(View.VISIBLE);
        else
            holder.invoiceButton.setVisibility(View.GONE);

        holder.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up with the position captured at bind time.
                listener.onDownloadClick(transactions.get(position));
            }
        });

    }

    public class TransactionHolder extends RecyclerView.ViewHolder {

        public LinearLayout transactionLayout;

        public TextView mobileText, amountText, statusText, idText, categoryText, billerText, dateText;

        public Button invoiceButton;

        public TransactionHolder(View itemView) {
            super(itemView);

            transactionLayout = (LinearLayout) itemView.findViewById(R.id.ll_transaction);
            mobileText = (TextView) itemView.findViewById(R.id.tv_transaction_mob);
            statusText = (TextView) itemView.findViewById(R.id.tv_transaction_status);
            idText = (TextView) itemView.findViewById(R.id.tv_transaction_id);
            categoryText = (TextView) itemView.findViewById(R.id.tv_transaction_category);
            billerText = (TextView) itemView.findViewById(R.id.tv_transaction_biller);
            dateText = (TextView) itemView.findViewById(R.id.tv_transaction_date);
            amountText = (TextView) itemView.findViewById(R.id.tv_transaction_amount);
            invoiceButton = (Button) itemView.findViewById(R.id.tv_download_invoice);
        }
    }

    /**
     * Called with the transaction whose invoice button was tapped.
     */
    public interface OnInvoiceDownloadListener {
        void onDownloadClick(TransactionItem2 item);
    }
}
