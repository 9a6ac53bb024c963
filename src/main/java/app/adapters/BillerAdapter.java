/*
 * Shows a searchable list of billers in a RecyclerView, each row with a name, an icon chosen by
 * that name, and a click that hands the biller to a listener. The adapter keeps two lists:
 * billers, the full set given at construction, and filteredBillers, which starts as the same list
 * and is what counting, binding and clicks read. The Filter from getFilter builds a new sublist
 * from billers, and publishResults swaps it into filteredBillers and redraws. Searching therefore
 * never edits the full list; it only replaces which list is shown.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.BbpsSingleBillerRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

import app.models.Biller;

public class BillerAdapter extends RecyclerView.Adapter<BillerAdapter.BillerViewHolder> implements Filterable {
    public Context context;
    /**
     * filteredBillers starts as the very same list object as billers, not a copy; the filter
     * replaces it and never edits it.
     */
    public List<Biller> billers, filteredBillers;
    public BillerSelectListener listener;
    public Resources resources;
    public BillerAdapter(Context context, List<Biller> billers, BillerSelectListener listener) {
        this.context = context;
        this.billers = billers;
        filteredBillers = billers;
        this.listener = listener;
        resources = context.getResources();
    }

    @Override
    public BillerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row through data binding with attachToParent false, because RecyclerView
        // adds the row to the list itself.
        BbpsSingleBillerRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bbps_single_biller_recycler, parent, false);
        return new BillerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BillerViewHolder holder, int position) {
        holder.binding.BillerNameTv.setText(filteredBillers.get(position).getBillerName());

        // The icon is picked by an exact, case-sensitive match on the biller name. A name matching
        // none of the three has its image cleared.
        if (filteredBillers.get(position).getBillerName().equals("Indane Gas (Indian Oil)"))
            holder.binding.ImgPreview.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_indane_gas_indian_oil));
        else if (filteredBillers.get(position).getBillerName().equals("HP Gas (HPCL)"))
            holder.binding.ImgPreview.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hp_gas_hpcl));
        else if (filteredBillers.get(position).getBillerName().equals("Bharat Gas (BPCL)"))
            holder.binding.ImgPreview.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bharat_gas_bpcl));
        else
            holder.binding.ImgPreview.setImageDrawable(null);

        // The click reads filteredBillers at the position captured when this row was bound, so it
        // reports the biller shown under the latest filter.
        holder.binding.LinearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBillerSelected(filteredBillers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredBillers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // android.widget.Filter runs performFiltering on a worker thread; this method only
                // reads billers and builds a fresh list, leaving the shown list untouched.
                String key = constraint.toString();
                List<Biller> tempList = new ArrayList<>();
                List<Biller> result;
                // An empty query returns the full list itself. Any other query is a
                // case-insensitive substring test: the query "gas" keeps "HP Gas (HPCL)" and
                // "Bharat Gas (BPCL)", and so does "GAS".
                if (key.isEmpty()) {
                    result = billers;
                } else {
                    for (Biller item : billers) {
                        if (item.getBillerName().toLowerCase().contains(key.toLowerCase())) {
                            tempList.add(item);
                        }
                    }
                    result = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // publishResults runs on the main thread, so swapping the list and calling
                // notifyDataSetChanged here keeps the RecyclerView and its data in step.
                filteredBillers = (ArrayList<Biller>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class BillerViewHolder extends RecyclerView.ViewHolder {
        public final BbpsSingleBillerRecyclerBinding binding;
        public BillerViewHolder(BbpsSingleBillerRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped Biller, taken from the filtered list rather than the full one.
     */
    public interface BillerSelectListener {
        void onBillerSelected(Biller biller);
    }
}
