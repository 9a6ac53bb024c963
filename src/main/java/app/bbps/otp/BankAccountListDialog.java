/*
 * Shows a searchable list of account types in a dialog. onCreate inflates the shared account-list
 * layout, widens the window, sets up a RecyclerView, attaches a watcher that calls filterAccounts
 * on each text change, and then gives an AccountPickerAdapter the full list. Filtering builds a
 * new list for the adapter and leaves the accounts field whole, so deleting the search text brings
 * every entry back.
 */
package app.bbps.otp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AccountPickerAdapter;
import app.models.AccountType;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

public class BankAccountListDialog extends app.bbps.otp.BaseDialog {
    public Context context;
    public List<AccountType> accounts;
    public AccountPickerAdapter adapter;

    public LinearLayoutManager layoutManager;
    public RecyclerView accountList;
    public CustomNonSelectableEditText searchField;

    public BankAccountListDialog(Context context, List<AccountType> accounts) {
        super(context);
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Keeps entries whose name or code contains the filter, ignoring case. An empty filter keeps
     * all. For example, "sav" matches a name of "Savings" or a code of "SAV01". It uses adapter,
     * which exists only after onCreate.
     */
    public void filterAccounts(String filter) {
        List<AccountType> filteredAccounts = new ArrayList<>();

        for(AccountType account : accounts) {
            if(account.getName().toLowerCase().contains(filter.toLowerCase()) || account.getCode().toLowerCase().contains(filter.toLowerCase())) {
                filteredAccounts.add(account);
            }
        }

        // The adapter gets a new list each time, so each search is matched against the full
        // accounts list.
        adapter.setAccounts(filteredAccounts);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_list);
        searchField = (CustomNonSelectableEditText) findViewById(R.id.et_search_data);
        accountList = (RecyclerView) findViewById(R.id.rv_account);

        // Applied after the content view is set, so the window fills the screen width and wraps
        // its content in height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        accountList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        accountList.setLayoutManager(layoutManager);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on each edit with the whole field text, not just the changed part.
                filterAccounts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new AccountPickerAdapter(context, accounts);
        accountList.setAdapter(adapter);
    }
}
