/*
 * Shows a list of account types as tappable "code - name" rows and announces the tapped one on the
 * default EventBus as an AccountTypeEvent. RecyclerView calls onCreateViewHolder to inflate a row
 * and onBindViewHolder to fill it and attach the click listener. The adapter and its caller share
 * one list reference. setAccounts replaces that reference and rebinds every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import app.events.AccountTypeEvent;

import app.models.AccountType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AccountPickerAdapter extends RecyclerView.Adapter<AccountPickerAdapter.AccountPickerViewHolder> {
    /**
     * Used only to get a LayoutInflater, so any Context that can inflate the row layout works.
     */
    public Context context;
    /**
     * Stored as given, not copied, so changes the caller makes to this list show up in
     * getItemCount and binding.
     */
    public List<AccountType> accounts;

    public AccountPickerAdapter(Context context, List<AccountType> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Looks up the row's TextView once per holder, so binding does not call findViewById again.
     */
    public class AccountPickerViewHolder extends RecyclerView.ViewHolder {
        public TextView accountText;

        public AccountPickerViewHolder(View view) {
            super(view);
            accountText = view.findViewById(R.id.tv_account);
        }
    }

    /**
     * Passing parent with attachToRoot false gives the row its layout params, and RecyclerView
     * still attaches the view itself.
     */
    @Override
    public AccountPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.single_account_list_row_view, parent, false);
        AccountPickerViewHolder vh = new AccountPickerViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AccountPickerViewHolder holder, int position) {

        // Joins code and name with a spaced dash, e.g. code "10" and name "Savings" give "10 -
        // Savings".
        holder.accountText.setText(accounts.get(position).getCode() + " - " + accounts.get(position).getName());
        holder.accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code and name travel in the event; subscribers on the default bus get no
                // other AccountType fields.
                EventBus.getDefault().post(new AccountTypeEvent(accounts.get(position).getCode(),
                        accounts.get(position).getName()
                ));
            }
        });

    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }


    /**
     * notifyDataSetChanged rebinds all visible rows without diffing, which suits a list swapped as
     * a whole.
     */
    public void setAccounts(List<AccountType> accounts) {
        this.accounts = accounts;
        this.notifyDataSetChanged();
    }
}
