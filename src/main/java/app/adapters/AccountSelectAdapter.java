/*
 * Lists customer accounts through a data-bound row layout and, when a row is tapped, posts an
 * AccountSelectedEvent that carries that account's fields on the default EventBus.
 * onCreateViewHolder inflates the generated binding, onBindViewHolder fills its text view and
 * click listener, and getItemCount reports the size of the shared list. setAccounts swaps the list
 * and rebinds all rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleAccountListRowViewBinding;

import app.events.AccountSelectedEvent;

import app.models.AccountItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AccountSelectAdapter extends RecyclerView.Adapter<AccountSelectAdapter.AccountSelectViewHolder> {
    /**
     * Used only to obtain the LayoutInflater for the binding.
     */
    public Context context;
    /**
     * Kept by reference, so the caller's list and the adapter's view of it are the same object
     * until setAccounts replaces it.
     */
    public List<AccountItem> accounts;

    public AccountSelectAdapter(Context context, List<AccountItem> accounts) {
        this.context = context;
        this.accounts = accounts;

    }

    /**
     * Holds the generated binding and gives its root view to RecyclerView, so tvAccount is reached
     * through the binding without a lookup.
     */
    public class AccountSelectViewHolder extends RecyclerView.ViewHolder {
        public SingleAccountListRowViewBinding binding;

        public AccountSelectViewHolder(SingleAccountListRowViewBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    @Override
    public AccountSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // DataBindingUtil.inflate returns the typed binding for the row layout, and attachToRoot
        // false leaves attaching to RecyclerView.
        SingleAccountListRowViewBinding v = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.single_account_list_row_view, parent, false);
        return new AccountSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AccountSelectViewHolder holder, int position) {

        // Shows account number then type, e.g. number "00123" and type "Savings" give "00123 -
        // Savings".
        holder.binding.tvAccount.setText(accounts.get(position).getAccountNo() + " - " + accounts.get(position).getAccountType());
        holder.binding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are positional (id, name, branch code, balance, member id, type,
                // product code, number, status), so their order must match the
                // AccountSelectedEvent constructor exactly.
                EventBus.getDefault().post(new AccountSelectedEvent(accounts.get(position).getAccountId(),
                        accounts.get(position).getAccountName(), accounts.get(position).getBranchCode(),
                        accounts.get(position).getBalance(), accounts.get(position).getMemberId(),
                        accounts.get(position).getAccountType(), accounts.get(position).getProductCode(),
                        accounts.get(position).getAccountNo(), accounts.get(position).getStatus()
                ));
            }
        });

    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Replaces the list reference and rebinds every row; use this rather than assigning the field
     * so the view refreshes.
     */
    public void setAccounts(List<AccountItem> accounts) {
        this.accounts = accounts;
        this.notifyDataSetChanged();
    }
}
