/*
 * Builds the fragment_chequebook_request binding by mapping six ids to array slots, handing those
 * views up, and tracking a single pending-pass bit. The constructor runs mapBindings, clears the
 * root's tag, stores itself on the root, and then calls invalidateAll, which sets the bit and
 * requests a rebind. executeBindings clears the bit and writes to no view, so hasPendingBindings
 * turns false after the first pass.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

/**
 * Six id'd views and no variables, so a single dirty bit is enough.
 */
public class FragmentChequebookRequestBindingImpl extends FragmentChequebookRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root; the ids take slots 1 to 6 in layout order, and these are the
        // indexes the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ac_number, 1);
        sViewsWithIds.put(R.id.linear_chequebook_main, 2);
        sViewsWithIds.put(R.id.sp_cheque_no, 3);
        sViewsWithIds.put(R.id.btn_cheque_book_request, 4);
        sViewsWithIds.put(R.id.tv_chequebook_empty_request, 5);
        sViewsWithIds.put(R.id.rv_cheque_request, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChequebookRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array: the root plus the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChequebookRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, btn_cheque_book_request from
        // slot 4 comes first, and the two TextViews come from slots 1 and 5 in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The cast fails with ClassCastException if the root is no longer a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view can find it.
        setRootTag(root);
        // Comes after every field is set, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to bit 0.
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
        // The parent is built with a local field count of 0, so nothing is observed here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass does nothing but this, as the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
