/*
 * Shows each BbpsCategory as a RecyclerView row with its name and a drawable icon found by
 * resource name, and passes the tapped row's category to the OnCategoryClickListener given to the
 * constructor. The adapter holds the caller's list itself rather than a copy, so changes to that
 * list appear only after the adapter is notified. onCreateViewHolder inflates each row through
 * data binding, and onBindViewHolder fills it in.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.SingleBbpsCategoryRowBinding;

import java.util.List;

import app.models.BbpsCategory;

public class BbpsCategoryAdapter extends RecyclerView.Adapter<BbpsCategoryAdapter.CategoryViewHolder> {
    public Context context;
    public List<BbpsCategory> categories;
    public OnCategoryClickListener listener;

    public BbpsCategoryAdapter(Context context, List<BbpsCategory> categoryList, OnCategoryClickListener listener) {
        this.context=context;
        this.categories = categoryList;
        this.listener = listener;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder{
        public final SingleBbpsCategoryRowBinding binding;

        public CategoryViewHolder(SingleBbpsCategoryRowBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    /**
     * Implemented by the host screen to receive the tapped category; it is called without a null
     * check, so the constructor needs a non-null listener.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick2(BbpsCategory category);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        SingleBbpsCategoryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_bbps_category_row, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int i) {
        final BbpsCategory category = categories.get(i);
        holder.binding.tvCatNm.setText(category.getCategoryName());
        // getIdentifier returns 0 when no drawable has that name. Any exception from the icon
        // lookup is logged and clears the image, so a recycled row does not keep an earlier icon.
        try {
            // The category's icon is looked up by its drawable resource name
            int resId = context.getResources().getIdentifier(categories.get(i).getImageName(), "drawable", context.getPackageName());
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            holder.binding.imgCat.setImageDrawable(drawable);
        }
        catch (Exception e){
            e.printStackTrace();
            holder.binding.imgCat.setImageDrawable(null);
        }
        // A new listener is set on every bind, so a recycled row never reports its earlier item.
        // The listener keeps this bind's index i and reads the list only when the row is tapped.
        holder.binding.LinearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick2(categories.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list on every call, so it follows additions and
        // removals made by the owner.
        return categories.size();
    }
}
