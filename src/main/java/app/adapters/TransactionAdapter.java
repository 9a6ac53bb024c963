/*
 * Shows transaction notifications as rows of date and time, amount and description, with
 * backgrounds alternating by position. getItemViewType gives type 0 to even positions and type 1
 * to odd ones. onBindViewHolder reads that type back to pick the colour, so the striping follows
 * adapter positions rather than the data.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.NotificationItem;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    public Context context;
    public List<NotificationItem> items;

    public TransactionAdapter(Context context, List<NotificationItem> items) {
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
        // Type 1 gets colorAccent and type 0 gets white. For example, position 0 is white,
        // position 1 is accent and position 2 is white again.
        if (getItemViewType(position) == 1) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else
            holder.container.setBackgroundColor(Color.WHITE);
        // Date and time are joined by one space. The amount is trimmed before the rupee sign is
        // added, so " 250 " shows as "₹ 250".
        holder.dateView.setText(items.get(position).getDate() + " " + items.get(position).getTime());
        holder.amountView.setText("₹ " + items.get(position).getAmount().trim());
        holder.descView.setText(items.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Odd rows use a different view type so they get the alternate background
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return 0;
        }
        return 1;
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView amountView;
        public LinearLayout container;
        public TextView descView;

        /**
         * The container cast assumes ll_transaction is a LinearLayout in
         * single_view_transaction_row_view.
         */
        public TransactionViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_transaction);
            dateView = (TextView) itemView.findViewById(R.id.tv_transaction_date);
            amountView = (TextView) itemView.findViewById(R.id.tv_transaction_amount);
            descView = (TextView) itemView.findViewById(R.id.tv_transaction_desc);
        }
    }
}
