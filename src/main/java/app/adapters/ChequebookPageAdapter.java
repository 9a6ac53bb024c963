/*
 * Supplies SecurityAnswer items to a list-style widget as a BaseAdapter, showing each item's text
 * in a one-TextView row; SecurityQuestionAdapter uses it to fill each row's question spinner. Rows
 * are inflated once and then reused, and the PageHolder stored in the view's tag keeps the
 * TextView lookup, so a reused row only has its text reset.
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

import app.models.SecurityAnswer;

public class ChequebookPageAdapter extends BaseAdapter {

    public Context context;
    public List<SecurityAnswer> items;
    public int position;
    public LayoutInflater inflater;

    public ChequebookPageAdapter(Context context, List<SecurityAnswer> items) {
        this.context = context;
        this.items = items;
        this.position = position;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so items can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PageHolder holder = null;

        if (view == null) {
            view = inflater.inflate(R.layout.single_que_row_view, null);
            holder = new PageHolder();
            holder.pageView = (TextView) view.findViewById(R.id.tv_chequebook_page);

            view.setTag(holder);
        } else {
            holder = (PageHolder) view.getTag();
        }
        // The text is set on every call, whether the row is new or reused, so a reused row never
        // keeps an earlier item's text.
        holder.pageView.setText(items.get(position).getText());
        return view;
    }

    public class PageHolder {
        public TextView pageView;
    }
}
