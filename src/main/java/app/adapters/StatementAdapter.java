/*
 * Lists account statement entries, one row per StatementItem, with date, amount and description.
 * Binding reads only the list at the given position. getItemCount follows the list size with no
 * empty-row case, so an empty list shows no rows.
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

import app.models.StatementItem;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {

    public Context context;
    public List<StatementItem> statements;

    public StatementAdapter(Context context, List<StatementItem> statements) {
        this.context = context;
        this.statements = statements;
    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new StatementViewHolder(
                LayoutInflater.from(context).inflate(R.layout.single_view_statement_row_view, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, int position) {

        holder.dateText.setText(statements.get(position).getDate());

        // The amount is shown as getAmount() gives it, after a fixed symbol and a space, with no
        // number formatting here.
        holder.amountText.setText("\u20B9 " + statements.get(position).getAmount());

        holder.descText.setText(statements.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    public class StatementViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, amountText, descText;

        /**
         * Looks up the three text views once per row view, so binding only sets text.
         */
        public StatementViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.tv_statement_date);
            amountText = view.findViewById(R.id.tv_statement_amount);
            descText = view.findViewById(R.id.tv_statement_desc);

        }
    }
}
