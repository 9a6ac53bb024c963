/*
 * Concrete binding for the complaint status screen. A static table numbers the six id-bearing text
 * views 1 to 6, mapBindings gathers them and the root into a seven-slot array, and the constructor
 * hands those slots to the parent, tags the root and requests the first pass. As the layout
 * declares no variables, executeBindings only resets the dirty flag and never touches the views'
 * text.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class BbpsTrackComplaintStatusFragmentBindingImpl extends BbpsTrackComplaintStatusFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers decide which array slot each view lands in; 7 slots are requested because
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_assigned_to, 1);
        sViewsWithIds.put(R.id.tv_complaint_status, 2);
        sViewsWithIds.put(R.id.tv_complaint_type, 3);
        sViewsWithIds.put(R.id.tv_complaint_id, 4);
        sViewsWithIds.put(R.id.tv_customer_mob_no, 5);
        sViewsWithIds.put(R.id.btn_dashboard, 6);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public BbpsTrackComplaintStatusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BbpsTrackComplaintStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters: btnDashboard takes
        // slot 6, tvAssignedTo slot 1, tvComplaintId slot 4, tvComplaintStatus slot 2,
        // tvComplaintType slot 3 and tvCustomerMobNo slot 5.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        // The root is not exposed as a public field, so this class keeps it and clears its binding
        // tag.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag bit and schedules a rebind, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any id is reported as handled and then ignored, as the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock ends the pending state that hasPendingBindings reports;
        // nothing else happens in a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
