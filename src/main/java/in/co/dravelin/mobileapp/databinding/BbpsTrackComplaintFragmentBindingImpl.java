/*
 * Concrete binding for the complaint tracking screen. A static table numbers the seven id-bearing
 * views 1 to 7, mapBindings fills an eight-slot array with the root at slot 0, and the constructor
 * casts those slots into the parent's fields before tagging the root and requesting the first
 * pass. With no variables or expressions, the rebind cycle only clears the dirty flag, so the
 * views keep whatever the screen code puts in them.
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
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public class BbpsTrackComplaintFragmentBindingImpl extends BbpsTrackComplaintFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its array slot. The array passed to mapBindings has 8 slots, one more
        // than the highest index, because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_complaint_type, 1);
        sViewsWithIds.put(R.id.spn_complaint_type, 2);
        sViewsWithIds.put(R.id.ll_customer_mob_no, 3);
        sViewsWithIds.put(R.id.edt_customer_mob_no, 4);
        sViewsWithIds.put(R.id.ll_complaint_id, 5);
        sViewsWithIds.put(R.id.edt_complaint_id, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public BbpsTrackComplaintFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BbpsTrackComplaintFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump
        // around. For example, edtCustomerMobNo gets slot 4 because edt_customer_mob_no maps to 4,
        // and llComplaintType gets slot 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (CustomNonSelectableEditText) bindings[6]
            , (CustomNonSelectableEditText) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (AppCompatSpinner) bindings[2]
            );
        // The root layout has no public field, so it is held here and its binding tag is cleared.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so bind() on the same view returns it instead of
        // building a new one.
        setRootTag(root);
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
            // No variables exist, so every id is answered true and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the dirty state is reset; there are no expressions to evaluate or views to write.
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
