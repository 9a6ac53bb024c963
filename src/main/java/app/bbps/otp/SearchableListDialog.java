/*
 * Shows a titled list of dropdown items that can be searched. onCreate inflates the list layout,
 * widens the window, and builds the RecyclerView with a TitledListAdapter over all items and the
 * title. It then attaches a watcher that calls filterItems on every text change. Filtering matches
 * names only, ignoring case, and passes the adapter a new list, so the items field always keeps
 * the complete set.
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

import app.adapters.TitledListAdapter;
import app.models.DropdownItem;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchableListDialog extends app.bbps.otp.BaseDialog {
    public Context context;
    public List<DropdownItem> items;
    public String title;
    public TitledListAdapter adapter;

    public RecyclerView itemList;
    public CustomNonSelectableEditText searchField;

    public SearchableListDialog(Context context, List<DropdownItem> items, String title) {
        super(context);
        this.context = context;
        this.items = items;
        this.title = title;
    }

    /**
     * An empty filter keeps every item. For example, "ban" keeps both "Bank" and "Urban", since
     * the match can be anywhere in the name. It depends on the adapter that onCreate creates.
     */
    public void filterItems(String filter) {
        List<DropdownItem> filteredItems = new ArrayList<DropdownItem>();

        for(DropdownItem item : items) {
            if(item.getName().toLowerCase().contains(filter.toLowerCase())) {
                filteredItems.add(item);
            }
        }

        // A new list each time, so the next search still starts from all items.
        adapter.setItems(filteredItems);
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
        setContentView(R.layout.dialog_list);
        searchField = (CustomNonSelectableEditText) findViewById(R.id.et_search);
        itemList = (RecyclerView) findViewById(R.id.rv_dialog_list);

        // Applied after setContentView, so the window spans the screen width and wraps its content
        // in height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created before the watcher is attached, so any text change already finds
        // a non-null adapter.
        adapter = new TitledListAdapter(context, items, title);
        itemList.setAdapter(adapter);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the whole current text on each keystroke.
                filterItems(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
