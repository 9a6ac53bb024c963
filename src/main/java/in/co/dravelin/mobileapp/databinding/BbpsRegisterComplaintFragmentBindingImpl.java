/*
 * Builds the concrete binding for bbps_register_complaint_fragment from a root view. mapBindings
 * fills a five-slot array: slot 0 holds the root LinearLayoutCompat, and slots 1 to 4 hold the
 * three spinners and the submit view, found by id. The private constructor passes those four to
 * the parent, clears the root's tag, registers on the root and marks a pass pending. The layout
 * has no variables, so a pass only resets the one dirty bit.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Binding with no variables or expressions. One dirty bit tracks whether a pass is pending.
 */
public class BbpsRegisterComplaintFragmentBindingImpl extends BbpsRegisterComplaintFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the type spinner is 1, against is 2, reason is 3 and submit
        // is 4.
        sViewsWithIds.put(R.id.spn_complaint_type, 1);
        sViewsWithIds.put(R.id.spn_complaint_against, 2);
        sViewsWithIds.put(R.id.spn_complaint_reason, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public BbpsRegisterComplaintFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BbpsRegisterComplaintFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's alphabetical order: btnSubmit gets slot 4,
        // spnComplaintAgainst 2, spnComplaintReason 3 and spnComplaintType 1. A mismatch would
        // give a spinner field the wrong spinner without any error.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatSpinner) bindings[2]
            , (AppCompatSpinner) bindings[3]
            , (AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's binding tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Makes the binding reachable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single pending bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass; executePendingBindings forces it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run once since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
