/*
 * Spinner adapter that shows each SubjectItem's subject text in an inflated row. getView reuses a
 * recycled row when it is given one. The row's TextView is kept in a SubjectHolder stored as the
 * view tag, so findViewById runs only when a row is first inflated.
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

import app.models.SubjectItem;

/**
 * BaseAdapter for the feedback subject spinner; each row shows one subject.
 */
public class SubjectAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<SubjectItem> items;

    public SubjectAdapter(Context context, List<SubjectItem> items) {
        this.context = context;
        this.items = items;

        // The inflater is fetched once here and reused by every getView call.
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
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubjectHolder holder;

        if (convertView == null) {
            // With a null parent, the layout params of the row's root element are not applied.
            convertView = inflater.inflate(R.layout.single_que_row_view, null);
            holder = new SubjectHolder();
            holder.subjectView = (TextView) convertView.findViewById(R.id.tv_chequebook_page);

            // The holder goes into the tag so that a recycled row takes the else branch and skips
            // the lookup.
            convertView.setTag(holder);
        } else
            holder = (SubjectHolder) convertView.getTag();

        holder.subjectView.setText(items.get(position).getSubject());

        return convertView;
    }

    public class SubjectHolder {
        public TextView subjectView;
    }
}
