/*
 * Feeds a BaseAdapter-driven view with cheque leaf counts, one row per ChequeLeafItem showing "<n>
 * Leaves". Rows are recycled: a new row stores a ChequebookRowHolder in its tag, and reused rows
 * read it back, so findViewById runs once per row view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.ChequeLeafItem;

public class ChequebookRequestAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<ChequeLeafItem> items;

    public ChequebookRequestAdapter(Context context, List<ChequeLeafItem> items) {
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChequebookRowHolder holder;

        if(convertView == null) {

            // Inflated with no parent, so the list's layout params are not applied to the row root
            // from XML.
            convertView = inflater.inflate(R.layout.single_chequebook_request_row_view, null);
            holder = new ChequebookRowHolder();
            holder.pagesView = (TextView) convertView.findViewById(R.id.tv_chequebook_page);

            convertView.setTag(holder);
        }
        else
            holder = (ChequebookRowHolder) convertView.getTag();

        // For example, getLeaves() of 25 shows "25 Leaves".
        holder.pagesView.setText(items.get(position).getLeaves() + " Leaves");

        return convertView;
    }

    public class ChequebookRowHolder {
        public TextView pagesView;
    }
}
