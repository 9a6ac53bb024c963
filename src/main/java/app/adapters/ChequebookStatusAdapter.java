/*
 * Lists cheque book request statuses, one row per ChequebookItem, with date and time, status,
 * account number and pages. An empty list still yields one row, which hides the details layout and
 * shows the empty-status message instead. getItemCount and onBindViewHolder keep this rule
 * together, so both must change together.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.ChequebookItem;

public class ChequebookStatusAdapter extends RecyclerView.Adapter<ChequebookStatusAdapter.ChequebookStatusViewHolder> {

    public Context context;
    public List<ChequebookItem> items;

    public ChequebookStatusAdapter(Context context, List<ChequebookItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ChequebookStatusViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ChequebookStatusViewHolder(
                LayoutInflater.from(context).inflate(R.layout.single_chequebook_status_row_view, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ChequebookStatusViewHolder holder, int position) {

        // Both branches set both visibilities, because a recycled row may come from the other
        // case.
        if(items.size() > 0) {
            holder.chequeBookLayout.setVisibility(View.VISIBLE);
            holder.emptyStatusText.setVisibility(View.GONE);
            // Date and time are joined with a single space.
            holder.dateTimeText.setText(items.get(position).getDate() + " " + items.get(position).getTime());
            holder.statusText.setText(items.get(position).getStatus());
            holder.accountNoText.setText(items.get(position).getAccountNumber());
            // For example, 10 pages shows "Pages :- 10".
            holder.pageNumberText.setText("Pages :- " + items.get(position).getPages());
        }
        else {
            holder.chequeBookLayout.setVisibility(View.GONE);
            holder.emptyStatusText.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // With 0 items the count is 1, so position 0 is bound and takes the empty branch. With 3
        // items the count is 3, and no empty row appears.
        return items.size() > 0 ? items.size() : 1;
    }

    public class ChequebookStatusViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTimeText, accountNoText, statusText, pageNumberText, emptyStatusText;
        public LinearLayout chequeBookLayout;

        public ChequebookStatusViewHolder(View view) {
            super(view);

            dateTimeText = view.findViewById(R.id.tv_chequebook_date_time);
            statusText = view.findViewById(R.id.tv_chequebook_status);
            accountNoText = view.findViewById(R.id.tv_acc_number);
            pageNumberText = view.findViewById(R.id.tv_page_number);
            emptyStatusText = view.findViewById(R.id.tv_empty_status);

            chequeBookLayout = view.findViewById(R.id.linear_cheque_book);
        }
    }
}
