/*
 * Shows account statement rows, each with a date, a rupee amount and a description, in alternating
 * colours, and reports download taps by position to OnStatementDownloadListener. getItemViewType
 * only encodes even or odd, and onBindViewHolder uses it to pick the colours; all rows share one
 * layout. The download icon shows only when the statement's download flag is "Y".
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.AccountStatement;
import app.utils.DrawableHelper;

public class DownloadStatementAdapter extends RecyclerView.Adapter<DownloadStatementAdapter.StatementViewHolder> {

    public Context context;

    public List<AccountStatement> statements;

    public OnStatementDownloadListener listener;

    public DownloadStatementAdapter(Context context, List<AccountStatement> statements, OnStatementDownloadListener listener) {
        this.context = context;
        this.statements = statements;
        this.listener = listener;
    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_view_download_statement_row_view, parent, false);
        return new StatementViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for even positions and 1 for odd, e.g. position 3 gives 1. RecyclerView pools
        // holders by view type, so the white text set on odd rows never carries over to even rows,
        // whose branch only resets the background.
        if ((position % 2) == 0)
            return 0;

        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, final int position) {

        // Odd rows are highlighted with the accent color
        if (getItemViewType(position) == 1) {
            holder.statementLayout.setBackgroundColor(DrawableHelper.getColor(context, R.color.colorAccent));
            holder.dateText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.amountText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.descText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.downloadIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite));

        } else
            holder.statementLayout.setBackgroundColor(Color.WHITE);

        holder.dateText.setText(statements.get(position).getDate());
        holder.amountText.setText("\u20B9 " + statements.get(position).getAmount().trim());
        holder.descText.setText(statements.get(position).getDescription());

        // Any flag other than "Y", ignoring case and surrounding spaces, hides the icon; setting
        // visibility both ways also resets a reused row.
        if (!statements.get(position).getDownloadFlag().toString().trim().equalsIgnoreCase("Y"))
            holder.downloadIcon.setVisibility(View.GONE);
        else
            holder.downloadIcon.setVisibility(View.VISIBLE);

        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not the holder's current
                // position.
                listener.onStatementDownload(position);
            }
        });
    }

    public class StatementViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat statementLayout;

        public ImageView downloadIcon;

        public TextView dateText;

        public TextView amountText;

        public TextView descText;

        public StatementViewHolder(View itemView) {
            super(itemView);

            statementLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_statement);
            dateText = (TextView) itemView.findViewById(R.id.tv_statement_date);
            amountText = (TextView) itemView.findViewById(R.id.tv_statement_amount);
            descText = (TextView) itemView.findViewById(R.id.tv_statement_desc);
            downloadIcon = (ImageView) itemView.findViewById(R.id.ivDownload);
        }
    }

    /**
     * Receives the index in the statements list of the row whose download icon was tapped.
     */
    public interface OnStatementDownloadListener {
        void onStatementDownload(int position);
    }
}
