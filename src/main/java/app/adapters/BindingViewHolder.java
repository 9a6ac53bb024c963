/*
 * Base view holder that keeps a data-binding object, uses its root as the row view, and leaves
 * filling the row to subclasses through bind(position).
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(int position);
}
