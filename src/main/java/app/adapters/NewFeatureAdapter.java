/*
 * Shows a list of new-feature entries, one TextView row per item holding its title. The view
 * holder looks up the title view once when the row is created, and each bind only sets the text
 * from the item at that position. getItemCount follows the size of the list passed to the
 * constructor, and RecyclerView does not watch that list, so changes to it appear only after the
 * adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

import java.util.List;

import app.models.NewFeatureItem;

public class NewFeatureAdapter extends RecyclerView.Adapter<NewFeatureAdapter.NewFeatureViewHolder> {
    public Context context;
    public List<NewFeatureItem> items;

    public NewFeatureAdapter(Context context, List<NewFeatureItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public NewFeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_new_feature_view, parent, false);
        return new NewFeatureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewFeatureViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewFeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public NewFeatureViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_new_feature);
        }
    }
}
