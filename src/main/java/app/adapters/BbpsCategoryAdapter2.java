/*
 * Shows a list of bill-payment categories. Each row is bound through a generated data-binding
 * class with the category name and an icon found by its drawable resource name at bind time. Rows
 * are inflated once per view holder and rebound as they scroll. A tap on a row hands that row's
 * category to the listener given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleBbpsCategoryRowBinding;

import java.util.List;

import app.models.BbpsCategory;

public class BbpsCategoryAdapter2 extends RecyclerView.Adapter<BbpsCategoryAdapter2.BbpsCategoryViewHolder> {
    public Context context;
    public List<BbpsCategory> categories;
    public CategoryClickListener listener;

    /**
     * Callback supplied by the host screen. It is invoked directly on tap with no null check, so
     * the constructor's listener must not be null.
     */
    public interface CategoryClickListener {
        void onCategoryClick(BbpsCategory category);
    }

    public BbpsCategoryAdapter2(Context context, List<BbpsCategory> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    public static class BbpsCategoryViewHolder extends RecyclerView.ViewHolder {
        public final SingleBbpsCategoryRowBinding binding;

        public BbpsCategoryViewHolder(SingleBbpsCategoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public BbpsCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        SingleBbpsCategoryRowBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_bbps_category_row,
                        parent, false);
        return new BbpsCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BbpsCategoryViewHolder holder, int position) {
        holder.binding.tvCatNm.setText(categories.get(position).getName());
        // If the lookup or load throws, the row keeps its name and its image is cleared, so a
        // recycled row does not show the previous category's icon.
        try {
            // Icon is looked up by its drawable resource name
            int resId = context.getResources().getIdentifier(categories.get(position).getIconName(), "drawable",
                    context.getPackageName());
            // getIdentifier returns 0 when no drawable has the given name, and loading id 0 throws
            // Resources.NotFoundException, so an unknown icon name ends in the catch with an empty
            // image.
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            holder.binding.imgCat.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.imgCat.setImageDrawable(null);
        }
        // The listener gets the category at the position captured when this row was bound.
        holder.binding.LinearMain.setOnClickListener(v -> listener.onCategoryClick(categories.get(position)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
