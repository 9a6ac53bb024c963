/*
 * Builds the concrete binding for the complaint registration layout. A single mapBindings walk
 * fills six slots: 0 holds the root NestedScrollView, 1 holds a LinearLayout kept only privately,
 * and 2 to 5 hold the views the parent exposes. After wiring, only a dirty flag is kept, because
 * the layout binds no variables. invalidateAll raises the flag and schedules a rebind, and
 * executeBindings clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentRegisterComplaintBindingImpl extends FragmentRegisterComplaintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by mboundView0 and mboundView1,
        // which have no entry in this table.
        sViewsWithIds.put(R.id.sp_type, 2);
        sViewsWithIds.put(R.id.linear_service, 3);
        sViewsWithIds.put(R.id.sp_complaint_against_type, 4);
        sViewsWithIds.put(R.id.btn_register_complaint, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRegisterComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests six slots, covering indices 0 to 5. The walk runs inside the this(...) argument
        // because no statement may precede that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: btn_register_complaint was put at 5, so bindings[5] becomes
        // btnRegisterComplaint, and sp_type at 2 becomes spType. A mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            );
        // Slot 0 is the root. Its plain tag is cleared, and setRootTag then records this binding
        // on it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is absent from sViewsWithIds yet is still read and cast to LinearLayout, and its
        // plain tag is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value makes hasPendingBindings return true.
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
        boolean variableSet = true;
            return variableSet;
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
