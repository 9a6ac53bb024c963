/*
 * Builds the concrete binding for bbps_new_confirm from a root view. mapBindings fills a nine-slot
 * array: slot 0 holds the root LinearLayout, and slots 1 to 8 hold the eight views found by id.
 * The private constructor passes those eight, reordered, to the parent constructor, then clears
 * the root's tag, registers on the root and marks a pass pending. The layout has no variables, so
 * executeBindings only clears the single dirty bit.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Binding with no variables or expressions. One dirty bit tracks whether a pass is pending.
 */
public class BbpsNewConfirmBindingImpl extends BbpsNewConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids in the layout. Each must match an index cast in
        // the private constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.Bill_amount_tv, 2);
        sViewsWithIds.put(R.id.Bill_details_rv, 3);
        sViewsWithIds.put(R.id.Account_select_et, 4);
        sViewsWithIds.put(R.id.bill_amount_linear, 5);
        sViewsWithIds.put(R.id.amount_et, 6);
        sViewsWithIds.put(R.id.confirm_bill_tv, 7);
        sViewsWithIds.put(R.id.cancel_bill_tv, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BbpsNewConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BbpsNewConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's alphabetical parameter order. For example, AccountSelectEt
        // comes first and is slot 4 (R.id.Account_select_et), and tvTitle comes last and is slot
        // 1. Moving a slot without changing its index here would put the wrong view in a field or
        // throw a ClassCastException.
        super(bindingComponent, root, 0
            , (CustomNonSelectableEditText) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (CustomNonSelectableEditText) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag has been used by mapBindings and is cleared now.
        this.mboundView0.setTag(null);
        // Stores the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the one pending bit.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass; executePendingBindings runs it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
