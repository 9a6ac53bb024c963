/*
 * Binds the fund transfer layout's five id'd views to the typed fields of
 * FragmentFundTransferBinding; the layout has no data expressions. The constructor walks the
 * inflated tree once through mapBindings, which uses sViewsWithIds to put each id'd view at a
 * fixed slot of an array. It casts those slots into the superclass constructor, tags the root with
 * this binding and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * share one lock-guarded flag: invalidateAll sets it to 1, hasPendingBindings tests it for
 * nonzero, and executeBindings clears it without touching any view.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

/**
 * Five id'd views and no variables, so a single dirty bit is enough.
 */
public class FragmentFundTransferBindingImpl extends FragmentFundTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array. For example, R.id.tv_cur_bal maps to 2, so
        // bindings[2] is cast to TextView and passed as the fifth view argument of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_account_list, 1);
        sViewsWithIds.put(R.id.tv_cur_bal, 2);
        sViewsWithIds.put(R.id.linear_yba, 3);
        sViewsWithIds.put(R.id.linear_oba, 4);
        sViewsWithIds.put(R.id.linear_p_to_p, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFundTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is slot 0 for the root LinearLayout plus the five mapped ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFundTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 was found through its layout tag; clearing that tag frees the view's tag before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer of -1 runs after super(...) returns, so this call from the
                // constructor leaves exactly bit 1 set. hasPendingBindings then reports true until
                // executeBindings resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so none is ever set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
