/*
 * RecyclerView adapter for a titled picker list. Each row shows the name of one DropdownItem. A
 * tap posts a SelectionEvent on the default EventBus, with the adapter's title as the event type
 * and the item's name and value. setItems swaps the backing list and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import app.events.SelectionEvent;

import app.models.DropdownItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Lists the entries of a SearchableListDialog by name. A tap posts a SelectionEvent with action "c",
 * the dialog's title as its type, and the entry's text and value.
 */
public class TitledListAdapter extends RecyclerView.Adapter<TitledListAdapter.TitledListViewHolder> {
    public Context context;
    public List<DropdownItem> items;
    public String title;

    public TitledListAdapter(Context context, List<DropdownItem> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public class TitledListViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public TitledListViewHolder(View view) {
            super(view);
            // The row's TextView is looked up once per holder and reused across binds.
            itemText = view.findViewById(R.id.tv_account);
        }
    }

    @Override
    public TitledListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.single_account_list_row_view, parent, false);
        return new TitledListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TitledListViewHolder holder, int position) {
        holder.itemText.setText(items.get(position).getName());
        // A new listener is set on every bind, so a tap reports the item that the recycled row
        // shows now.
        holder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at tap time through the position captured at bind time. After
                // the list changes, rows must be rebound, which the notifyDataSetChanged call in
                // setItems does.
                EventBus.getDefault().post(new SelectionEvent("c", title, items.get(position).getName(),
                        items.get(position).getValue()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(List<DropdownItem> items) {
        // The new list is kept by reference, so later changes to it need another notify before the
        // rows match.
        this.items = items;
        this.notifyDataSetChanged();
    }
}
