/*
 * Shows a searchable list of accounts in a dialog. onCreate inflates the layout, widens the
 * window, sets up a RecyclerView, hooks the search field so each text change calls filterAccounts,
 * and finally gives an AccountSelectAdapter the full list. Filtering never changes the accounts
 * field; it hands the adapter a fresh list of matches, so clearing the search shows every account
 * again.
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

import app.adapters.AccountSelectAdapter;
import app.models.AccountItem;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

public class AccountListDialog extends app.bbps.otp.BaseDialog {
    public Context context;
    public List<AccountItem> accounts;
    public AccountSelectAdapter adapter;

    public LinearLayoutManager layoutManager;
    public RecyclerView accountList;
    public CustomNonSelectableEditText searchField;

    public AccountListDialog(Context context, List<AccountItem> accounts) {
        super(context);
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Keeps accounts whose name or number contains the filter, ignoring case. An empty filter
     * keeps all of them, since contains("") is true. For example, "12" keeps an account numbered
     * "001234" whatever its name. It needs adapter, which onCreate creates, so it must not run
     * before onCreate.
     */
    public void filterAccounts(String filter) {
        List<AccountItem> filteredAccounts = new ArrayList<>();

        for(AccountItem account : accounts) {
            if(account.getAccountName().toLowerCase().contains(filter.toLowerCase()) || account.getAccountNumber().toLowerCase().contains(filter.toLowerCase())) {
                filteredAccounts.add(account);
            }
        }

        // The adapter gets a new list each time, so every search starts again from the full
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

        // Set after setContentView, so the dialog spans the screen width and is only as tall as
        // its content.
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
                // Runs on every keystroke with the whole current text, so each result is a fresh
                // match against all accounts, not a narrowing of the last one.
                filterAccounts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new AccountSelectAdapter(context, accounts);
        accountList.setAdapter(adapter);
    }
}
