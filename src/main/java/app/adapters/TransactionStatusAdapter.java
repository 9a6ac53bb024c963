/*
 * Lists transactions whose status can be checked, one row per TransactionItem, with date, amount,
 * beneficiary, reference numbers and a check button. Pressing the button hands that row's
 * TransactionItem to the StatusCheckListener. The adapter itself makes no request and changes no
 * data.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.TransactionItem;

public class TransactionStatusAdapter extends RecyclerView.Adapter<TransactionStatusAdapter.TransactionStatusViewHolder> {

    public Context context;
    public List<TransactionItem> transactions;
    public StatusCheckListener listener;

    public TransactionStatusAdapter(Context context, List<TransactionItem> transactions, StatusCheckListener listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public TransactionStatusViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new TransactionStatusViewHolder(
                LayoutInflater.from(context).inflate(R.layout.single_check_status, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(TransactionStatusViewHolder holder, int position) {

        // Each line puts a fixed label in front of the raw getter value, with no formatting.
        holder.dateText.setText("Bene Date : " + transactions.get(position).getTranDate());

        holder.amountText.setText(("Tran Amt : " + "\u20B9 " + transactions.get(position).getTranAmount()));

        holder.nameText.setText("Bene Name : " + transactions.get(position).getBeneName());

        // Only the exact, case-sensitive transfer type "P2P" shows the MMID value. Every other
        // type, including "p2p", shows the account number.
        if (transactions.get(position).getTransferType().equals("P2P"))
            holder.accountNoText.setText("Bene MMID : " + transactions.get(position).getBeneMmid());
        else
            holder.accountNoText.setText("Bene Acc No : " + transactions.get(position).getBeneAccNo());

        holder.transRefText.setText("Trans Ref No : " + transactions.get(position).getTransRefNo());

        holder.channelRefText.setText("Channel Ref No : " + transactions.get(position).getChannelRefNo());

        // The listener reads the list at the position captured when this row was bound.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStatusCheck(transactions.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Receives the TransactionItem whose button was pressed; the implementer decides what the
     * check does.
     */
    public interface StatusCheckListener {
        public void onStatusCheck(TransactionItem transactionItem);
    }

    public class TransactionStatusViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, amountText, nameText, accountNoText, transRefText, channelRefText, statusText;
        public Button checkButton;

        /**
         * Looks up each view once per row view, so binding only sets text and the click listener.
         */
        public TransactionStatusViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.tv_TrandateTime);
            amountText = view.findViewById(R.id.tv_TranAmount);
            nameText = view.findViewById(R.id.tv_BeneName);
            transRefText = view.findViewById(R.id.tv_TranRefNo);
            channelRefText = view.findViewById(R.id.tv_ChannelRefNo);
            accountNoText = view.findViewById(R.id.tv_BeneAccNo);
            statusText = view.findViewById(R.id.tv_Status);
            checkButton = view.findViewById(R.id.btn_check_status);
        }
    }
}
