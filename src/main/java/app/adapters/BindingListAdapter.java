/*
 * Generic RecyclerView adapter that inflates any data-binding class by reflection and hands each
 * row's binding, position and the whole item list to an ItemBinder, which fills in the views.
 * onCreateViewHolder inflates into the shared binding field and wraps the result in a
 * BoundViewHolder. onBindViewHolder then calls that holder's bind, which forwards to the binder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class BindingListAdapter<V extends ViewDataBinding, T> extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Holds the binding inflated most recently. Each new view holder keeps its own reference, so a
     * later inflation doesn't change rows that already exist.
     */
    public V binding;
    public List<T> items;
    public Class bindingClass;
    public ItemBinder binder;

    public BindingListAdapter(List<T> items, Class<V> bindingClass, ItemBinder<V, T> binder) {
        this.items = items;
        this.bindingClass = bindingClass;
        this.binder = binder;
    }

    @Override
    public BindingListAdapter<V, T>.BoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflateBinding(LayoutInflater.from(parent.getContext()), parent);
        return new BoundViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * If the binding class has no static inflate method, or the call throws, the error is printed
     * and the binding held before is returned (null before the first success).
     */
    public V inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        try {
            // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
            Method inflater1 = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Method.invoke ignores its receiver argument for a static method. The parent is
            // passed with attachToParent false so that RecyclerView adds the row.
            binding = (V) inflater1.invoke(binding, inflater, parent, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return binding;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bind(position);
    }

    public class BoundViewHolder extends BindingViewHolder<V> {

        public V binding;

        public BoundViewHolder(V binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binder.onBind(position, binding, items);
        }
    }

    /**
     * The binder gets the whole list rather than one item, so it picks items.get(position) itself.
     */
    public interface ItemBinder<V, T> {
        void onBind(int position, V binding, List<T> items);
    }
}
