/*
 * Lists mini statement entries, one row per item, showing date, amount, beneficiary name,
 * transaction reference and status as labelled text. Each view holder finds its five TextViews
 * once when it is created, and onBindViewHolder only fills them from the item at the given
 * position.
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

import app.models.MiniStatementItem;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.MiniStatementViewHolder> {
    public Context context;
    public List<MiniStatementItem> items;

    public MiniStatementAdapter(Context context, List<MiniStatementItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MiniStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_mini_statement_row_view, parent, false);
        return new MiniStatementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MiniStatementViewHolder holder, int position) {
        holder.dateView.setText(items.get(position).getDate());
        // The amount is prefixed with the rupee sign and a space, so an amount of "500" shows as
        // "₹ 500". String concatenation turns a null amount into "₹ null".
        holder.amountView.setText("₹ " + items.get(position).getAmount());
        holder.beneNameView.setText(items.get(position).getBeneName());
        // Produces the label "TransRefNo :- " followed by the reference number, for example
        // "TransRefNo :- 12345".
        holder.transRefNoView.setText("TransRefNo " + ":- " + items.get(position).getTransRefNo());
        holder.statusView.setText("Status :- " + items.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MiniStatementViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView amountView;
        public TextView beneNameView;
        public TextView transRefNoView;
        public TextView statusView;

        /**
         * The casts assume each of these ids is a TextView in single_mini_statement_row_view;
         * findViewById returns null for an id missing from that layout.
         */
        public MiniStatementViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_mini_statement_date);
            amountView = (TextView) itemView.findViewById(R.id.tv_mini_statement_amount);
            beneNameView = (TextView) itemView.findViewById(R.id.tv_mini_statement_bene_name);
            transRefNoView = (TextView) itemView.findViewById(R.id.tv_mini_statement_transRefNo);
            statusView = (TextView) itemView.findViewById(R.id.tv_mini_statement_status);
        }
    }
}
